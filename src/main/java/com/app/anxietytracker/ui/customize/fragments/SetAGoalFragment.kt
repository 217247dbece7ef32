/*
 * Shows a list of goals read from Firebase and lets the user pick a reminder time and repeat days
 * for each one. It then saves the chosen goals to the user's Firebase node and to the local user
 * preference, schedules reminders and leaves the screen. onViewCreated runs initViewObjects,
 * setListener and loadGoals in that order. loadGoals fills the shared goalData list that the
 * adapter displays. An item click stores its index in lastSelected, and the time picker and day
 * dialog callbacks later write into goalData at that index. onClick turns the selected goals into
 * SelectedGoalData, saves them and then calls setAllRemainder, which waits 3 seconds before
 * navigating.
 */
package com.app.anxietytracker.ui.customize.fragments

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.app.anxietytracker.R
import com.app.anxietytracker.base.BaseFragment
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.databinding.FragmentSetGoalBinding
import com.app.anxietytracker.extension.loadActivity
import com.app.anxietytracker.extension.readDataFromFirebase
import com.app.anxietytracker.extension.saveDataIntoFirebase
import com.app.anxietytracker.extension.showLoge
import com.app.anxietytracker.extension.showMessage
import com.app.anxietytracker.extension.showProgressBar
import com.app.anxietytracker.extension.readText
import com.app.anxietytracker.extension.viewGone
import com.app.anxietytracker.model.GoalData
import com.app.anxietytracker.model.RemainderData
import com.app.anxietytracker.model.SelectedGoalData
import com.app.anxietytracker.ui.customize.adapters.SetGoalAdapter
import com.app.anxietytracker.ui.customize.dialog.DaySelectBottomSheetDialog
import com.app.anxietytracker.ui.home.DetailsActivity
import com.app.anxietytracker.ui.home.HomeActivity
import com.app.anxietytracker.utils.AppUtil
import com.app.anxietytracker.utils.OnRecyclerViewItemClick
import com.app.anxietytracker.utils.ReminderUtil
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Acts as the listener for its own time picker and for the two button clicks, so onTimeSet and
 * onClick run on this fragment.
 */
class SetAGoalFragment : BaseFragment(), TimePickerDialog.OnTimeSetListener, View.OnClickListener {

    private lateinit var mBinding: FragmentSetGoalBinding
    private lateinit var timePickerDialog: TimePickerDialog
    private lateinit var setUpGoalAdapter: SetGoalAdapter
    private lateinit var goalData: MutableList<GoalData>
    private lateinit var database: DatabaseReference
    /**
     * Stays -1 until an adapter item is clicked. onTimeSet and openWeekSelectionDialog index
     * goalData with it, so they depend on an item click having happened first.
     */
    private var lastSelected: Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept in mBinding because every later method reaches its views through it.
        mBinding = FragmentSetGoalBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViewObjects creates database, goalData and the adapter, and loadGoals uses all
        // three, so it must run first.
        initViewObjects()
        setListener()
        loadGoals()

    }

    private fun initViewObjects() {

        // When the host is DetailsActivity the button text becomes "Update". onClick compares
        // against this text to choose between the update branch and the first-setup branch.
        if (activity is DetailsActivity) {
            toolbar?.apply {
                showToolbar(true)
                showBackButton(true)
                setToolBarIcon(R.drawable.bak_button) {
                    requireActivity().finish()
                }
            }

            mBinding.buttonLetStart.text = "Update"
            mBinding.textViewSkip.viewGone()
        }

        // The false argument asks the picker for a 12-hour clock, which matches the 12-hour format
        // used in onTimeSet.
        timePickerDialog = TimePickerDialog.newInstance(this, false)
        timePickerDialog.accentColor =
            ContextCompat.getColor(requireContext(), R.color.colorTextBlack)

        mBinding.textViewSkip.text =
            AppUtil.getUnderLineSpannableString(getString(R.string.btn_skip),
                SpannableString(getString(R.string.btn_skip)))
        // Root reference from which loadGoals and onClick build their child paths.
        database = Firebase.database.reference
        goalData = mutableListOf()
        // The adapter receives the same goalData instance, so adding or changing items here and
        // then notifying the adapter updates the list on screen.
        setUpGoalAdapter = SetGoalAdapter(goalData, object : OnRecyclerViewItemClick {
            override fun onItemClick(position: Int, view: View) {
                // The position is recorded before either dialog opens, because the dialog
                // callbacks write back to goalData at this index.
                lastSelected = position
                when (view.id) {
                    R.id.textViewReminder, R.id.textViewSelectedTimes -> {
                        showTimePicker()
                    }
                    R.id.textViewRepeat, R.id.textViewSelectedDays -> {
                        openWeekSelectionDialog()
                    }
                }
            }
        })
        mBinding.recyclerViewSetGoal.adapter = setUpGoalAdapter
    }

    private fun setListener() {
        mBinding.buttonLetStart.setOnClickListener(this)
        mBinding.textViewSkip.setOnClickListener(this)
    }

    private fun showTimePicker() {
        timePickerDialog.show(childFragmentManager, "TAG")
    }

    private fun loadGoals() {
        val table = database.child(Constant.GOAL_LIST)
        // Reads the GOAL_LIST node once through the callback, then hides the progress indicator
        // before processing.
        readDataFromFirebase(table) { dataSnapShot ->
            showProgressBar(false)
            // A null snapshot throws here. An empty one adds nothing and leaves the adapter
            // un-notified.
            if (dataSnapShot!!.childrenCount > 0) {
                for (dataShot: DataSnapshot in dataSnapShot.children) {
                    val mdata = dataShot.getValue(GoalData::class.java)!!
                    // Only goals whose goalVisible is true are kept. A null goalVisible throws on
                    // the !! check.
                    if (mdata.goalVisible!!) {
                        showLoge("mdata is ${Gson().toJson(mdata)}")



                        if (mdata.goalVisible!!) {
                            // When opened with the "isFromSetting" argument, goals already in the
                            // stored user's selectedGoals are pre-selected with their saved days
                            // and timestamp. The first entry with a matching goalId is used.
                            if (arguments?.containsKey("isFromSetting") == true) {
                                val user = appPreference.readUser()
                                val isSavedGoal = user?.selectedGoals?.any {
                                    it.goalId == mdata.goalId
                                }
                                if(isSavedGoal!!){
                                    val data: SelectedGoalData =
                                        appPreference.readUser()?.selectedGoals?.filter { it.goalId == mdata.goalId }!![0]
                                    mdata.selectedTimeStamp = data.selectedTimeStamp
                                    mdata.selectedDays = data.selectedDays
                                    mdata.isSelected = true
                                }

                            }

                            // Selected days are "$"-separated day numbers, 1 = Sunday to 7 = Saturday
                            if (mdata.selectedDays.equals("1\$2\$3\$4\$5\$6\$7",
                                    true)
                            ) {
                                // The comparison ignores case, so only the full set of seven day
                                // numbers in this order gives "Every Day".
                                mdata.displayName = "Every Day"
                            } else {
                                mdata.displayName = ""
                                // Each known day number appends a comma and a short name. For
                                // example, "2$4$6" builds ",Mon,Wed,Fri". Unknown tokens add
                                // nothing.
                                for (day in mdata.selectedDays.split("\$")) {
                                    when (day) {
                                        "1" -> {
                                            mdata.displayName += ",Sun"
                                        }
                                        "2" -> {
                                            mdata.displayName += ",Mon"
                                        }
                                        "3" -> {
                                            mdata.displayName += ",Tue"
                                        }
                                        "4" -> {
                                            mdata.displayName += ",Wed"
                                        }
                                        "5" -> {
                                            mdata.displayName += ",Thu"
                                        }
                                        "6" -> {
                                            mdata.displayName += ",Fri"
                                        }
                                        "7" -> {
                                            mdata.displayName += ",Sat"
                                        }

                                    }
                                }
                                // Drops the leading comma, turning ",Mon,Wed,Fri" into
                                // "Mon,Wed,Fri".
                                mdata.displayName =
                                    mdata.displayName!!.substring(1, mdata.displayName!!.length)
                            }
                            goalData.add(mdata)
                        }
                    }
                }
                if (goalData.size > 1) {
                    // Sorts in place by ascending goalOrderId, so the displayed order follows
                    // goalOrderId rather than the order of the snapshot's children.
                    goalData.sortBy {
                        it.goalOrderId
                    }
                }
                // A full refresh is used because the items were appended in bulk.
                setUpGoalAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun openWeekSelectionDialog() {
        // The callback overwrites the days string and the label of the goal at lastSelected with
        // all spaces removed, for example "Mon, Wed" becomes "Mon,Wed", and then redraws only that
        // row.
        val bottomSheet = DaySelectBottomSheetDialog.getDaySelectBottomSheetDialog { selectedDays, selectedDaysTxt ->
            goalData[lastSelected].selectedDays = selectedDays.replace(" ","").trim()
            goalData[lastSelected].displayName = selectedDaysTxt.replace(" ","").trim()
            setUpGoalAdapter.notifyItemChanged(lastSelected)
        }
        val bundle = Bundle()
        // Passes the goal's current days string to the dialog under the "selected_days" key.
        bundle.putString("selected_days", goalData[lastSelected].selectedDays)
        bottomSheet.arguments = bundle
        bottomSheet.show(childFragmentManager, "DaySelectBottomSheetDialog")
    }

    override fun onBackActionPerform(): Boolean {
        // Returns true only when the fragment was opened with the "isFromSetting" argument.
        return arguments?.containsKey("isFromSetting") == true
    }
    override fun onTimeSet(view: TimePickerDialog, hourOfDay: Int, minute: Int, second: Int) {
        // Uses today's date with the picked hour and minute and zero seconds. For example,
        // choosing 9:30 PM gives hourOfDay 21 and a time of 21:30:00 today.
        val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)

        val df: SimpleDateFormat =
            SimpleDateFormat(Constant.TIME_FORMAT_12_HOURS, Locale.ENGLISH)
        // Stores the time as display text in the 12-hour pattern and, on the next line, as whole
        // epoch seconds. Integer division drops the leftover milliseconds.
        goalData[lastSelected].selectedTime = df.format(calendar.time)
        goalData[lastSelected].selectedTimeStamp = (calendar.timeInMillis / 1000).toInt()
        setUpGoalAdapter.notifyItemChanged(lastSelected)
    }

    override fun onClick(view: View?) {
        when (view) {
            mBinding.buttonLetStart -> {
                // The button text set in initViewObjects selects this update path. Any other text
                // falls through to the first-setup path below.
                if (mBinding.buttonLetStart.readText()
                        .equals("Update", true)
                ) {

                    showProgressBar(true)
                    // Copies each selected goal into a SelectedGoalData. A null goalImageName
                    // throws on the !! check.
                    val list = ArrayList<SelectedGoalData>()
                    for (data in goalData.filter {
                        it.isSelected }) {
                        list.add(
                            SelectedGoalData(
                                data.goalId,
                                data.goalTitle,
                                data.goalImageName!!,
                                data.selectedDays.trim(),
                                data.selectedTimeStamp,
                                data.goalOrderId,
                                data.isSelected
                            )
                        )
                    }

                    val user = appPreference.readUser()
                    // The save path is USER_TABLE/<userId>/selectedGoals. A missing stored user
                    // throws on the !! check.
                    val table = database.child(Constant.USER_TABLE)
                        .child(user!!.userId)
                            .child("selectedGoals")
                        // Writes only the items whose goalSelected is true.
                        saveDataIntoFirebase(table, list.filter {
                            it.goalSelected!! }) {
                            // After the save completes, the same filtered list replaces the user's
                            // selectedGoals in the preference. Settings mode reads that list in
                            // loadGoals.
                            val currentUser = appPreference.readUser()
                            currentUser?.selectedGoals = ArrayList(list.filter {
                                it.goalSelected!!
                            })
                            appPreference.writeUser(currentUser)

                            showLoge("user selected goal is ${Gson().toJson(currentUser)}"
                            )
                            // The unfiltered list is passed on, so setAllRemainder also handles
                            // items whose goalSelected is false.
                            setAllRemainder(list)
                        }





                } else {

                    // First setup requires at least one selected goal. Otherwise it only shows an
                    // error and saves nothing.
                    if (goalData.none { it.isSelected }) {
                        showMessage(getString(R.string.error_msg_select_goal))
                    } else {

                        showProgressBar(true)
                        // Same build, save and reminder sequence as the update branch. Only the
                        // logged text differs.
                        val list = ArrayList<SelectedGoalData>()
                        for (data in goalData.filter { it.isSelected }) {
                            list.add(
                                SelectedGoalData(data.goalId,
                                    data.goalTitle,
                                    data.goalImageName!!,
                                    data.selectedDays.trim(),
                                    data.selectedTimeStamp,
                                    data.goalOrderId,
                                    data.isSelected
                                )
                            )
                        }
                        val user = appPreference.readUser()
                        val table = database.child(Constant.USER_TABLE)
                            .child(user!!.userId)
                            .child("selectedGoals")
                        saveDataIntoFirebase(table, list.filter {
                            it.goalSelected!! }) {
                            val currentUser = appPreference.readUser()
                            currentUser?.selectedGoals =  ArrayList(list.filter {
                                it.goalSelected!! })
                            appPreference.writeUser(currentUser)

                            showLoge(
                                "user selected goal count is ${currentUser!!.selectedGoals!!.size}"
                            )
                            setAllRemainder(list)
                        }
                    }
                }
            }
            mBinding.textViewSkip -> {
                // Skip opens HomeActivity directly without saving goals and without writing
                // "initial_done".
                loadActivity(HomeActivity::class.java, clearPreviousActivity = true, finishPreviousActivity = true)
            }
        }
    }

    /**
     * First calls setReminder for every loaded goal with the extra true argument. It then calls it
     * again for each list item, without that argument when goalSelected is true and with it
     * otherwise.
     */
    private fun setAllRemainder(selectedGoalList: List<SelectedGoalData>) {
        for (data in goalData) {
            ReminderUtil.getRemindUtils().setReminder(requireContext(),
                RemainderData(data.selectedDays,
                    data.goalId,
                    data.selectedTimeStamp!!,
                    msg = getString(R.string.lbl_notification_goal_msg, data.goalTitle)), true
            )
        }

        for (data in selectedGoalList) {
            if (data.goalSelected!!) {
                showLoge("timestamp ${data.selectedTimeStamp!!}")
                ReminderUtil.getRemindUtils().setReminder(requireContext(),
                    RemainderData(data.selectedDays,
                        data.goalId,
                        data.selectedTimeStamp!!,
                        msg = getString(R.string.lbl_notification_goal_msg, data.goalTitle)
                    )
                )
            } else {
                ReminderUtil.getRemindUtils().setReminder(requireContext(),
                    RemainderData(data.selectedDays,
                        data.goalId,
                        data.selectedTimeStamp!!,
                        msg = getString(R.string.lbl_notification_goal_msg, data.goalTitle)
                    ), true
                )
            }
        }


        // Waits 3000 ms on the button's handler before hiding the progress indicator, marking
        // "initial_done" as 1 and leaving the screen.
        mBinding.buttonLetStart.postDelayed({
            showProgressBar(false)
            appPreference.writeInt("initial_done", 1)
            if (arguments?.containsKey("isFromSetting")==true) {
                requireActivity().finish()

                // Counts how many times goals were changed from settings. For example, the first
                // update stores 1 and the second reaches 2, which can trigger the review and then
                // resets the counter to 0, so this repeats on every second update.
                var count = appPreference.readInt("changeGoalFromSettingCount", 0)
                count++
                appPreference.writeInt("changeGoalFromSettingCount", count)
                if (count == 2) {
                    // The showReview event is sent only while the fragment is still added and the
                    // stored "write_review" value parses to 0.
                    if(isAdded){
                        if (appPreference.readString(
                                "write_review", "0"
                            ).toInt() == 0
                        ) {
                            AppUtil.showReview.onNext(true)
                        }
                    }
                    appPreference.writeInt("changeGoalFromSettingCount", 0)
                }
            } else {
                // On first setup, opens HomeActivity with the clear and finish flags set, as the
                // skip path does.
                loadActivity(HomeActivity::class.java, clearPreviousActivity = true, finishPreviousActivity = true)
            }
        }, 3000)
    }


}
