/*
 * Shows a small bottom sheet with two actions, change time and delete, and reports the tapped one
 * to the caller. The factory keeps the callback in a companion field shared by all instances. Each
 * button passes its localized label string (lbl_change_time or lbl_delete) to that callback and
 * then dismisses the sheet. The caller therefore tells the two actions apart by comparing that
 * text.
 */
package com.app.anxietytracker.ui.customize.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.anxietytracker.R
import com.app.anxietytracker.base.BaseBottomSheetDialog
import com.app.anxietytracker.databinding.DialogRemainderSelectionBinding

class RemainderEditDialog : BaseBottomSheetDialog() {
    private lateinit var mBinding: DialogRemainderSelectionBinding

    companion object {
        /**
         * Overwritten by every factory call, so any instance invokes whichever callback was stored
         * last.
         */
        private lateinit var mCallback: (String) -> Unit
        private var remainderEditDialog: RemainderEditDialog? = null
        fun getRemainderEditDialog(callback: (String) -> Unit): RemainderEditDialog {
            mCallback = callback
            remainderEditDialog = RemainderEditDialog()
            return remainderEditDialog!!
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // A sheet restored by the system has no callback from its new host (the companion's
        // belongs to the host that was destroyed, or is unset after process death), so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogRemainderSelectionBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
    }

    private fun setListener() {
        with(this.mBinding) {
            // The callback runs before dismissal and receives the resolved label text, not an id.
            this.textViewChangeTime.setOnClickListener {
                mCallback.invoke(getString(R.string.lbl_change_time))
                dismissAllowingStateLoss()
            }
            this.textViewDeleteTime.setOnClickListener {
                mCallback.invoke(getString(R.string.lbl_delete))
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // A back press or an outside tap closes the sheet without calling the callback.
        dialog?.setCancelable(true)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
