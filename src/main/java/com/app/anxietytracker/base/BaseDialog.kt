/*
 * Makes every subclass dialog non-cancelable, full-width and wrap-content tall on a transparent
 * window. This is set in onStart because the dialog's window exists by then.
 */
package com.app.anxietytracker.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

abstract class BaseDialog : DialogFragment() {
    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(false)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

    }

}
