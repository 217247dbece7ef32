/*
 * Acts as a (String) -> Unit callback on the statistics screen. When invoked it reveals the
 * general share button and opens a ShareDialog whose bundle carries the fragment's time range and
 * the path of the file given at construction.
 */
package com.app.anxietytracker.ui.home.fragments

import android.os.Bundle
import com.app.anxietytracker.databinding.FragmentStatisticsBinding
import com.app.anxietytracker.extension.viewVisible
import com.app.anxietytracker.ui.home.dialogs.ShareDialog
import java.io.File

class ShareButtonVisibleAction constructor(
    private val binding: FragmentStatisticsBinding,
    private val fragment: StatisticsFragment,
    private val file: File
) : (String) -> Unit {
    override fun invoke(text: String) {
        binding.buttonShare.viewVisible()
        val shareDialog = ShareDialog()
        val bundle = Bundle()
        bundle.putString("start_time", fragment.startTime)
        bundle.putString("end_time", fragment.endTime)
        bundle.putString("path", file.path)
        shareDialog.arguments = bundle
        // The dialog is shown on the fragment's child manager under the ShareDialog class name,
        // the same tag the other share actions use.
        shareDialog.show(
            fragment.childFragmentManager,
            ShareDialog::class.java.simpleName
        )
    }
}
