/*
 * Serves as a (String) -> Unit callback for the statistics screen. Each call reveals the
 * activity-count share button and opens a ShareDialog whose arguments hold the fragment's start
 * and end times and the file path.
 */
package com.app.anxietytracker.ui.home.fragments

import android.os.Bundle
import com.app.anxietytracker.databinding.FragmentStatisticsBinding
import com.app.anxietytracker.extension.viewVisible
import com.app.anxietytracker.ui.home.dialogs.ShareDialog
import java.io.File

class ShareActivityCountAction constructor(
    private val binding: FragmentStatisticsBinding,
    private val fragment: StatisticsFragment,
    private val file: File,
) : (String) -> Unit {
    override fun invoke(text: String) {
        binding.buttonShareActivityCount.viewVisible()
        val shareDialog = ShareDialog()
        val bundle = Bundle()
        // The times are read from the fragment at the moment of the call, so they reflect its
        // current range rather than the range at construction.
        bundle.putString("start_time", fragment.startTime)
        bundle.putString("end_time", fragment.endTime)
        bundle.putString("path", file.path)
        shareDialog.arguments = bundle
        shareDialog.show(
            fragment.childFragmentManager,
            ShareDialog::class.java.simpleName
        )
    }
}
