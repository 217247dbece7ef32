/*
 * A bottom sheet that offers two choices, add activity or add group, and reports the choice to a
 * callback as "1" or "2" before closing. The callback lives in the companion and is set by
 * getAddOptionsDialog, so it is shared by every instance and replaced on each call. Before the
 * sheet is shown, the caller must also supply arguments with an "activity" string, because
 * onViewCreated reads them to build the title text.
 */
package com.app.anxietytracker.ui.home.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.anxietytracker.R
import com.app.anxietytracker.base.BaseBottomSheetDialog
import com.app.anxietytracker.databinding.DialogAddOptionsBinding

class AddOptionsDialog : BaseBottomSheetDialog() {

    private lateinit var mBinding: DialogAddOptionsBinding

    companion object {
        /**
         * Only the latest callback is kept, so a sheet created earlier reports to the newer one.
         */
        private lateinit var mCallback: ((activityType: String) -> Unit)
        private lateinit var addOptionsDialog: AddOptionsDialog

        /**
         * Create AddOptionsDialog with the given callback
         */
        fun getAddOptionsDialog(callback: ((activityType: String) -> Unit)): AddOptionsDialog {
            mCallback = callback
            addOptionsDialog = AddOptionsDialog()
            return addOptionsDialog
        }
    }

    /**
     * Apply the dialog style
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // A sheet the system restores has no caller's callback to report to, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    /**
     * initialize views
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated from the fragment's own layoutInflater, with no parent, not from
        // the inflater passed in.
        mBinding = DialogAddOptionsBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * Listeners are handle here
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewObjects()
        setListeners()
    }

    /**
     * Make the dialog cancelable with a transparent window background
     */
    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(true)
        // The !! throws if the dialog has no window at this point.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Initialize view objects
     */
    private fun initViewObjects() {
        mBinding.textViewAddActivity.text = getString(
            R.string.lbl_add_activities_to,
            requireArguments().getString("activity")
        )
    }

    /**
     * Set Listeners
     */
    private fun setListeners() {
        mBinding.textViewAddActivity.setOnClickListener {
            // Dismissing with state loss lets the sheet close even after its host has saved its
            // state.
            mCallback("1")
            dismissAllowingStateLoss()
        }
        mBinding.textViewAddGroup.setOnClickListener {
            mCallback("2")
            dismissAllowingStateLoss()
        }
        mBinding.textViewCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
