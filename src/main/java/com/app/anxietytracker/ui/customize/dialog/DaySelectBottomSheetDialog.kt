/*
 * Shows a bottom sheet for choosing days of the week and hands the choice back to the caller
 * through a callback. The caller gets a new sheet from the companion factory, which stores the
 * callback in a shared static field. The caller must also supply a "selected_days" string argument
 * before the sheet is shown. When the view is created, a WeekdaysData list is built from the
 * week_name array, with days found in that string marked as selected, and the list is given to
 * WeekDayAdapter. On Save, the sheet reads isSelected from those same objects to build an encoded
 * day string and a display label.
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
import com.app.anxietytracker.databinding.DialogDaySelectionBinding
import com.app.anxietytracker.model.WeekdaysData
import com.app.anxietytracker.ui.customize.adapters.WeekDayAdapter
import com.app.anxietytracker.utils.AppUtil
import com.app.anxietytracker.utils.OnRecyclerViewItemClick

class DaySelectBottomSheetDialog : BaseBottomSheetDialog() {
    private lateinit var mBinding: DialogDaySelectionBinding

    private lateinit var selectedDays: String
    private lateinit var selectedList: MutableList<WeekdaysData>
    private lateinit var mWeekDayAdapter: WeekDayAdapter

    companion object {
        /**
         * Held in the companion, so it is shared by every instance and replaced on each factory
         * call; Save invokes whichever callback was stored last.
         */
        private lateinit var mCallback: (String, String) -> Unit
        private var daySelectBottomSheetDialog: DaySelectBottomSheetDialog? = null
        /**
         * Each call creates a fresh sheet, but the caller still has to set arguments holding
         * "selected_days", because initViewObjects reads that key with !!.
         */
        fun getDaySelectBottomSheetDialog(callback: (String, String) -> Unit): DaySelectBottomSheetDialog {
            mCallback = callback
            daySelectBottomSheetDialog = DaySelectBottomSheetDialog()
            return daySelectBottomSheetDialog!!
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
        mBinding = DialogDaySelectionBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewObjects()
        setListeners()
    }

    private fun initViewObjects() {
        with(this.mBinding) {
            // Expects a string such as "1$3$5"; if the key is absent, the !! makes this line
            // throw.
            selectedDays = requireArguments().getString("selected_days")!!
            selectedList = arrayListOf()
            // Days are numbered from 1; a day is preselected when its number appears in selectedDays
            resources.getStringArray(R.array.week_name).forEachIndexed { index, dayName ->
                selectedList.add(
                    WeekdaysData(
                        dayName,
                        selectedDays.contains((index + 1).toString()),
                        index + 1
                    )
                )
            }
            mWeekDayAdapter =
                WeekDayAdapter(selectedList, object : OnRecyclerViewItemClick {
                    // Clicks are ignored here; Save reads isSelected directly from the
                    // selectedList objects that were handed to the adapter.
                    override fun onItemClick(position: Int, view: View) {
                    }
                })
            this.recyclerViewWeekDay.adapter = mWeekDayAdapter
        }
    }

    private fun setListeners() {
        with(this.mBinding) {
            this.buttonClose.setOnClickListener {
                dismissAllowingStateLoss()
            }

            this.buttonSave.setOnClickListener {

                if (selectedList.any { it.isSelected }) {
                    // joinToString uses ", " as its default separator, so days 1, 3 and 5 give "1,
                    // 3, 5", which the replace turns into "1$ 3$ 5".
                    val selectedDays =
                        selectedList.filter { it.isSelected }
                            .joinToString { it.index.toString() }.replace(",", "$")
                    // When every day is selected the every-day label is used; otherwise the short
                    // names of the selected days are joined with ", ".
                    val selectedDaysTxt: String =
                        if (selectedList.filter { it.isSelected }.size == selectedList.size) getString(
                            R.string.lbl_every_day
                        ) else {
                            selectedList.filter { it.isSelected }.joinToString { it.shortName }
                        }
                    mCallback.invoke(selectedDays, selectedDaysTxt)
                    dismissAllowingStateLoss()
                } else {
                    // With nothing selected the sheet stays open and the callback is not called.
                    AppUtil.showMessage(requireContext(), "Please select at least one day")
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Back and outside taps can't close it, so it ends only through Close (without calling the
        // callback) or a Save with at least one day selected.
        dialog?.setCancelable(false)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
