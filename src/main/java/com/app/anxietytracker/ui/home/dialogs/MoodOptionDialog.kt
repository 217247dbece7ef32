/*
 * Shows a bottom sheet with edit, delete and cancel choices for a mood and reports the choice to a
 * caller-supplied callback. Callers get an instance from getMoodOptionDialog, which stores the
 * callback in the companion object. That callback is shared by every instance, and the latest
 * factory call replaces it. Edit and delete invoke the callback with a code and then close the
 * sheet, while cancel only closes it.
 */
package com.app.anxietytracker.ui.home.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.app.anxietytracker.R
import com.app.anxietytracker.base.BaseBottomSheetDialog
import com.app.anxietytracker.databinding.DialogEditMoodBinding

class MoodOptionDialog : BaseBottomSheetDialog() {

    private lateinit var mBinding: DialogEditMoodBinding

    companion object {
        private lateinit var moodOptionDialog: MoodOptionDialog
        private lateinit var mCallback: (String) -> Unit
        /**
         * Use this instead of the constructor, because the click listeners read mCallback, and it
         * is set only here.
         */
        fun getMoodOptionDialog(callback: (String) -> Unit): MoodOptionDialog {
            mCallback = callback
            moodOptionDialog = MoodOptionDialog()
            return moodOptionDialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //this form a style for dialog
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // A sheet the system restores has no caller's callback to report to, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DialogEditMoodBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so mBinding is already set when the listeners are attached.
        initViewObjects()
        setListeners()
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(true)
        // A transparent window background leaves only what the layout itself draws visible.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun setListeners() {
        // The callback receives "1" for edit and "2" for delete
        mBinding.textViewEditMood.setOnClickListener {
            mCallback.invoke("1")
            // dismissAllowingStateLoss still closes the sheet if the host has already saved its
            // state.
            dismissAllowingStateLoss()
        }
        mBinding.textViewDelete.setOnClickListener {
            mCallback.invoke("2")
            dismissAllowingStateLoss()
        }
        mBinding.textViewCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun initViewObjects() {

    }

}
