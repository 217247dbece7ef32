/*
 * Base for bottom sheets that builds the dialog so its sheet gets a large peek height once shown.
 * It also offers a styled Snackbar helper and ignores show() when a fragment with the same tag is
 * already added.
 */
package com.app.anxietytracker.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet view only exists after the dialog is shown, which is why the behaviour is
        // looked up inside the show listener.
        dialog.setOnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                // Peek height is in pixels; a peek at least as tall as the sheet's content shows
                // it in full from the start, instead of partly collapsed.
                behavior.peekHeight = 5000
            }
        }
        return dialog
    }
    /**
     * Shows a short white Snackbar with black text and an "Ok" action that dismisses it, anchored
     * to the same view it is attached to; any exception inside the try is silently dropped.
     */
    open fun showMessage(message: String, mView: View? = requireView()) {
        try {
            val snackbar = Snackbar.make(mView!!, message, Snackbar.LENGTH_SHORT)
            snackbar.behavior = BaseTransientBottomBar.Behavior()
            snackbar.anchorView = mView
            val sbView = snackbar.view
            snackbar.setAction(
                "Ok"
            ) {
                snackbar.dismiss()
            }
            snackbar.setActionTextColor(
                ContextCompat.getColor(
                    requireContext(), com.app.anxietytracker.R.color.black
                )
            )
            sbView.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(), com.app.anxietytracker.R.color.white
                )
            )
            val textView =
                sbView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView
            textView.setTextColor(
                ContextCompat.getColor(
                    requireContext(), com.app.anxietytracker.R.color.black
                )
            )
            snackbar.show()
        } catch (e: Exception) {
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Prevents duplicate sheets when show() is called twice with one tag, for example on a
        // double tap.
        if (manager.findFragmentByTag(tag) == null) super.show(manager, tag)
    }
}
