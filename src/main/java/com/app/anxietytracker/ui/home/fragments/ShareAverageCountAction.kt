/*
 * Serves as a (String) -> Unit callback for the statistics screen. A call makes the average-count
 * share button visible and then shows a ShareDialog with the fragment's start time, end time and
 * the captured file's path.
 */
package com.app.anxietytracker.ui.home.fragments

import android.os.Bundle
import com.app.anxietytracker.databinding.FragmentStatisticsBinding
import com.app.anxietytracker.extension.viewVisible
import com.app.anxietytracker.ui.home.dialogs.ShareDialog
import java.io.File

class ShareAverageCountAction constructor(
    private val binding: FragmentStatisticsBinding,
    private val fragment: StatisticsFragment,
    private val file: File,
) : (String) -> Unit {
    override fun invoke(text: String) {
        binding.buttonShareAverageCount.viewVisible()
        val shareDialog = ShareDialog()
        val bundle = Bundle()
        // The fragment's current startTime and endTime are copied into the bundle at invoke time
        // and not when this object is built.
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
