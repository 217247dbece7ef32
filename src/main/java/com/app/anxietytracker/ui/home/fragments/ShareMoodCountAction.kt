/*
 * A (String) -> Unit callback for the statistics screen. On each call it makes the mood-count
 * share button visible and opens a ShareDialog whose arguments hold the fragment's start and end
 * times and the file's path.
 */
package com.app.anxietytracker.ui.home.fragments

import android.os.Bundle
import com.app.anxietytracker.databinding.FragmentStatisticsBinding
import com.app.anxietytracker.extension.viewVisible
import com.app.anxietytracker.ui.home.dialogs.ShareDialog
import java.io.File

class ShareMoodCountAction constructor(
    private val binding: FragmentStatisticsBinding,
    private val fragment: StatisticsFragment,
    private val file: File
) : (String) -> Unit {
    override fun invoke(text: String) {
        binding.buttonShareMoodCount.viewVisible()
        val shareDialog = ShareDialog()
        val bundle = Bundle()
        bundle.putString("start_time", fragment.startTime)
        bundle.putString("end_time", fragment.endTime)
        bundle.putString("path", file.path)
        shareDialog.arguments = bundle
        // Uses the child fragment manager, so the dialog is tied to the statistics fragment's
        // lifecycle, and uses the class simple name as its tag.
        shareDialog.show(fragment.childFragmentManager, ShareDialog::class.java.simpleName)
    }
}
