/*
 * Runs the home screen of a mood and goal tracker. It shows a month calendar with its own
 * navigation buttons, the mood entries for the chosen day, and a checklist of goals for that day,
 * all read from and written to Firebase Realtime Database. onViewCreated builds the adapters and
 * listeners first and the calendar second. onResume and every calendar date change call
 * retriveTodayMood, whose callback then starts retrieveGoalData, so goals always load after moods.
 * mSelectedDay and selectedCalander carry the chosen day between the calendar listener, both
 * queries and goal saving; goal records are keyed by that day's 08:00 time in epoch seconds.
 */
package com.app.anxietytracker.ui.home.fragments

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.app.anxietytracker.R
import com.app.anxietytracker.base.BaseFragment
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.databinding.FragmentHomeBinding
import com.app.anxietytracker.extension.databaseReference
import com.app.anxietytracker.extension.getMonthYearLable
import com.app.anxietytracker.extension.isInternetAvailable
import com.app.anxietytracker.extension.loadActivity
import com.app.anxietytracker.extension.readDataFromFirebase
import com.app.anxietytracker.extension.showLoge
import com.app.anxietytracker.extension.showProgressBar
import com.app.anxietytracker.extension.showReviewDialog
import com.app.anxietytracker.extension.updateDataIntoFirebase
import com.app.anxietytracker.extension.viewGone
import com.app.anxietytracker.extension.viewVisible
import com.app.anxietytracker.model.MoodTrackData
import com.app.anxietytracker.model.Quotes
import com.app.anxietytracker.model.SelectedGoalData
import com.app.anxietytracker.model.User
import com.app.anxietytracker.ui.home.DetailsActivity
import com.app.anxietytracker.ui.home.HomeActivity
import com.app.anxietytracker.ui.home.adapters.GoalAchievedAdapter
import com.app.anxietytracker.ui.home.adapters.MoodListAdapter
import com.app.anxietytracker.ui.home.dialogs.MoodOptionDialog
import com.app.anxietytracker.utils.AppUtil
import com.app.anxietytracker.utils.OnConfirmationListener
import com.app.anxietytracker.utils.OnRecyclerViewItemClick
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType

/**
 * Handles every button through one onClick, so each clickable view is compared by identity against
 * the binding's views.
 */
class HomeFragment : BaseFragment(), View.OnClickListener {
    lateinit var mBinding: FragmentHomeBinding
    /**
     * Starts null and is set to today in setCalendar. updateGoalDetails and retrieveGoalData
     * dereference it with !!, so they need setCalendar to have run first.
     */
    private var mSelectedDay: CalendarDay? = null
    lateinit var database: DatabaseReference
    /**
     * Index of the user's palette, read from the cached user. Values 0 to 5 pick colorSet1 to
     * colorSet6, and anything else gives the mood list an empty color array.
     */
    private var colorSet: Int = 0
    lateinit var moodTrackDataList: MutableList<MoodTrackData>
    lateinit var moodListAdapter: MoodListAdapter
    lateinit var selectedGoalDatas: MutableList<SelectedGoalData>
    private lateinit var goalAchievedAdapter: GoalAchievedAdapter
    private lateinit var datePickerDialog: DatePickerDialog
    /**
     * startCalender and endCalender are reused fields; retriveTodayMood overwrites their date and
     * time fields on every call.
     */
    private val startCalender = Calendar.getInstance(Locale.ENGLISH)
    private val endCalender = Calendar.getInstance(Locale.ENGLISH)
    /**
     * Reset to false at the start of each click and set true only by the other-day buttons. The
     * date picker callback therefore passes true only when the picker was opened from there.
     */
    private var otherDaySelected: Boolean = false
    /**
     * Starts as now and is only changed by the calendar's date listener. Before any tap it matches
     * mSelectedDay, which is also today.
     */
    private var selectedCalander: Calendar = Calendar.getInstance(Locale.ENGLISH)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentHomeBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViewObjects must run before setCalendar, because setCalendar uses
        // goalAchievedAdapter, which is a lateinit that initViewObjects assigns.
        initViewObjects()
        setListener()
        setCalendar()
        // Constant.quotes is shared, so the quote table is fetched only while that list is empty,
        // for example on the first home screen after launch.
        if (Constant.quotes.isEmpty())
            loadAllQuotes()
        loadUserDetails()
    }

    /**
     * Reads this user's node from USER_TABLE and stores the result in appPreference, so later
     * readUser calls see server-side changes. It needs a cached user to already exist for the !!
     * on readUser.
     */
    private fun loadUserDetails() {
        val reference =
            databaseReference(Constant.USER_TABLE).child(appPreference.readUser()!!.userId)
        readDataFromFirebase(reference) {
            val user = it.getValue(User::class.java)
            appPreference.writeUser(user)
        }
    }

    private fun loadAllQuotes() {
        readDataFromFirebase(
            databaseReference(Constant.MINDFULL_QUOTES_TABLE)
        ) {
            // Appends each child of the quotes table to the shared list; an empty table leaves the
            // list unchanged.
            if (it.childrenCount > 0) {
                for (snapshot in it.children) {
                    Constant.quotes.add(snapshot.getValue(Quotes::class.java)!!)
                }
            }
        }
    }

    /**
     * Reloads the day's moods every time the screen comes back, for example after an entry is
     * logged in DetailsActivity. It then publishes this class's simple name on changeHomePage.
     */
    override fun onResume() {
        super.onResume()
        retriveTodayMood()
        AppUtil.changeHomePage.onNext(this.javaClass.simpleName)
    }

    private fun initViewObjects() {
        // The home screen has no toolbar; toolbar is non-null here only if BaseFragment provides
        // it, since !! throws otherwise.
        toolbar!!.showToolbar(false)
        database = Firebase.database.reference
        colorSet = appPreference.readUser()!!.selectedColorSet
        val foregroundColorSpan =
            AppUtil.getColorSpannable(requireContext(), "Click the + button to start.",
                SpannableString(getString(R.string.lbl_no_data)),
                R.color.colorMenuBgSelect
            )
        mBinding.textViewNoData.text = foregroundColorSpan

        // Called when a day is picked in the other-day picker. It builds that day at 20:00:00, for
        // example the 5th at 20:00, and passes it to LogYourMoodFragment as epoch seconds in a
        // string. The milliseconds left over from now are dropped by the division by 1000.
        datePickerDialog = DatePickerDialog.newInstance { view, year, monthOfYear, dayOfMonth ->
            val date = Calendar.getInstance(Locale.ENGLISH)
            date[Calendar.MONTH] = monthOfYear
            date[Calendar.YEAR] = year
            date[Calendar.DAY_OF_MONTH] = dayOfMonth
            date[Calendar.HOUR_OF_DAY] = 20
            date[Calendar.MINUTE] = 0
            date[Calendar.SECOND] = 0
            val bundle = Bundle()
            bundle.putString("timestamp", (date.timeInMillis / 1000).toString())
            bundle.putBoolean("otherDaySelected", otherDaySelected)
            loadActivity(
                DetailsActivity::class.java,
                LogYourMoodFragment::class.java,
                bundle
            )
        }
        datePickerDialog.accentColor =
            ContextCompat.getColor(requireContext(), R.color.colorAppBrown)
        // Stops future days from being picked.
        datePickerDialog.maxDate = Calendar.getInstance(Locale.ENGLISH)
        val colorArray = when (colorSet) {
            0 -> {
                resources.getIntArray(R.array.colorSet1)
            }
            1 -> resources.getIntArray(R.array.colorSet2)
            2 -> resources.getIntArray(R.array.colorSet3)
            3 -> resources.getIntArray(R.array.colorSet4)
            4 -> resources.getIntArray(R.array.colorSet5)
            5 -> resources.getIntArray(R.array.colorSet6)
            else -> {
                intArrayOf()
            }
        }
        selectedGoalDatas = mutableListOf()

        // A tap on the check icon saves the whole goal list for the selected day. Any other tap on
        // a goal row opens its details, passing the goal's id, title and image name with "_banner"
        // appended.
        val mGoalListener = object : OnRecyclerViewItemClick {
            override fun onItemClick(position: Int, view: View) {
                if (view.id == R.id.imageViewCheck) {
                    updateGoalDetails()
                } else {
                    val bundle = Bundle()
                    bundle.putInt(
                        "goal_id", selectedGoalDatas[position].goalId
                    )
                    bundle.putString(
                        "goal_image", selectedGoalDatas[position].goalImageName + "_banner"
                    )
                    bundle.putString(
                        "goal_title", selectedGoalDatas[position].goalTitle
                    )
                    loadActivity(
                        DetailsActivity::class.java,
                        GoalDetailsFragment::class.java,
                        bundle
                    )
                }

            }
        }
        goalAchievedAdapter = GoalAchievedAdapter(selectedGoalDatas, mGoalListener)
        mBinding.recyclerViewGoal.adapter = goalAchievedAdapter
        moodTrackDataList = mutableListOf()
        // The icon set and color array are read once here, so a change to them needs the
        // fragment's view to be rebuilt before it shows.
        val selectedIconSet = appPreference.readUser()!!.selectedIconSet
        val optionSelectListener = object : OnRecyclerViewItemClick {
            override fun onItemClick(position: Int, view: View) {
                // The option dialog reports its choice as a string. "1" opens the entry for
                // editing, serialised to JSON with Gson under "mood_data", and "2" asks for
                // confirmation and then deletes it.
                val optionDialog = MoodOptionDialog.getMoodOptionDialog {
                    if (it == "1") {
                        val bundle = Bundle()
                        val gson = Gson()
                        val moodJson = gson.toJson(moodTrackDataList[position])
                        bundle.putString("mood_data", moodJson)
                        loadActivity(
                            DetailsActivity::class.java,
                            LogMoodDetailFragment::class.java, bundle
                        )
                    } else if (it == "2") {
                        val listener = object : OnConfirmationListener {
                            override fun onConfirm() {
                                // Deletes the entry whose key is its createTimeStamp under the
                                // user's mood list. The local row is removed only after the server
                                // confirms, so a failed delete only logs the error and leaves the
                                // list as it was.
                                database.child(Constant.USER_MOOD_TRACK_LIST)
                                    .child(appPreference.readUser()!!.userId)
                                    .child(moodTrackDataList[position].createTimeStamp.toString())
                                    .removeValue()
                                    .addOnSuccessListener {
                                        moodTrackDataList.removeAt(position)
                                        moodListAdapter.notifyDataSetChanged()
                                        // The empty-state text shows only when the day has neither
                                        // mood entries nor goals.
                                        if (moodTrackDataList.isEmpty() && selectedGoalDatas.isEmpty())
                                            mBinding.textViewNoData.viewVisible()
                                        else mBinding.textViewNoData.viewGone()

                                        // Counts successful deletes across sessions. The counts go
                                        // 1, 2, 3; on the third, the review dialog is shown if
                                        // "write_review" is still "0", and the counter goes back
                                        // to 0 either way.
                                        var deleteCount =
                                            appPreference.readInt("delete_count", 0) + 1
                                        appPreference.writeInt("delete_count", deleteCount)
                                        if (deleteCount == 3) {
                                            if (appPreference.readString(
                                                    "write_review", "0"
                                                )
                                                    .toInt() == 0
                                            ) {
                                                showReviewDialog {
                                                }
                                            }
                                            appPreference.writeInt("delete_count", 0)
                                        }
                                    }
                                    .addOnFailureListener {
                                        showLoge(it.localizedMessage!!)
                                    }
                            }

                            override fun onDecline() {}

                        }
                        AppUtil.showConfirmationPopup(
                            R.string.confirm_delete_entry,
                            listener,
                            requireContext()
                        )
                    }
                }
                optionDialog.show(
                    childFragmentManager, MoodOptionDialog::class.simpleName
                )
            }
        }
        moodListAdapter = MoodListAdapter(
            moodTrackDataList,
            colorArray, selectedIconSet, optionSelectListener
        )
        mBinding.recyclerViewMood.adapter = moodListAdapter
        // The guide is shown while "SpotViewPending" is 0; nothing in this file writes that key.
        if (appPreference.readInt("SpotViewPending", 0) == 0) showSpotView()
    }

    /**
     * Points a guide bubble at the add button. Dismissing it by tapping anywhere hands over to
     * HomeActivity.showSpotView, which requires the host activity to be a HomeActivity.
     */
    private fun showSpotView() {
        GuideView.Builder(requireContext()).setContentText(getString(R.string.spot1))
            .setTargetView(mBinding.imageViewAddMood).setPointerType(PointerType.circle)
            .setContentTextSize(14).setTitleTextSize(15).setDismissType(DismissType.anywhere)
            .setGuideListener {
                (requireActivity() as HomeActivity).showSpotView()
            }.build().show()
    }

    /**
     * Saves the current checked state of every goal for the selected day. It writes the list and
     * the timestamp under the user's goal-track node, keyed by the day's 08:00:00 in epoch
     * seconds. This matches the key that retrieveGoalData reads, because dividing by 1000 drops
     * the milliseconds left over from now.
     */
    private fun updateGoalDetails() {
        val date = Calendar.getInstance()
        // The day comes from mSelectedDay but the year and month come from selectedCalander. The
        // date listener updates both together, so they name the same day.
        date[Calendar.DAY_OF_MONTH] = mSelectedDay!!.day
        date[Calendar.YEAR] = selectedCalander[Calendar.YEAR]
        date[Calendar.MONTH] = selectedCalander[Calendar.MONTH]
        date[Calendar.HOUR_OF_DAY] = 8
        date[Calendar.MINUTE] = 0
        date[Calendar.SECOND] = 0

        val createTodayMoodData = HashMap<String, Any>()
        createTodayMoodData["moodGoals"] = selectedGoalDatas
        createTodayMoodData["createTimeStamp"] = (date.timeInMillis / 1000).toDouble()

        val databaseReference = database.child(Constant.USER_GOAL_TRACK_TABLE)
            .child(appPreference.readUser()!!.userId)
            .child("${(date.timeInMillis / 1000)}")

        updateDataIntoFirebase(databaseReference, createTodayMoodData) {
            // Only hides the progress bar. The goal list in memory already holds the saved flags,
            // so nothing is reloaded.
            showProgressBar(false)
        }

    }

    private fun setListener() {
        mBinding.buttonNext.setOnClickListener(this)
        mBinding.buttonPrevious.setOnClickListener(this)
        mBinding.buttonCalandar.setOnClickListener(this)
        mBinding.imageViewAddMood.setOnClickListener(this)
        mBinding.textViewToday.setOnClickListener(this)
        mBinding.textViewYesterday.setOnClickListener(this)
        mBinding.textViewOther.setOnClickListener(this)
        mBinding.buttonOtherDay.setOnClickListener(this)
        mBinding.buttonToday.setOnClickListener(this)
        mBinding.buttonYesterDay.setOnClickListener(this)
        mBinding.imageViewBg.setOnClickListener(this)
    }

    /**
     * Every branch except the calendar and month buttons toggles the add panel; the add button
     * toggles it only when the network is up.
     */
    override fun onClick(view: View?) {
        otherDaySelected = false
        if (view == mBinding.imageViewAddMood) {
            if (isInternetAvailable()) {
                if (mBinding.groupLogMood.isVisible) {
                    mBinding.groupLogMood.viewGone()
                    mBinding.imageViewAddMood.setImageResource(R.drawable.ic_add)
                } else {
                    mBinding.groupLogMood.viewVisible()
                    mBinding.imageViewAddMood.setImageResource(R.drawable.ic_minus)
                }
            }
        } else if (view == mBinding.textViewToday || view == mBinding.buttonToday) {
            if (mBinding.groupLogMood.isVisible) {
                mBinding.groupLogMood.viewGone()
                mBinding.imageViewAddMood.setImageResource(R.drawable.ic_add)
            } else {
                mBinding.groupLogMood.viewVisible()
                mBinding.imageViewAddMood.setImageResource(R.drawable.ic_minus)
            }
            // No bundle is passed here, unlike the yesterday and other-day branches.
            loadActivity(DetailsActivity::class.java, LogYourMoodFragment::class.java)
        } else if (view == mBinding.imageViewBg) {
            if (mBinding.groupLogMood.isVisible) {
                mBinding.groupLogMood.viewGone()
                mBinding.imageViewAddMood.setImageResource(R.drawable.ic_add)
            } else {
                mBinding.groupLogMood.viewVisible()
                mBinding.imageViewAddMood.setImageResource(R.drawable.ic_minus)
            }
        } else if (view == mBinding.textViewYesterday || view == mBinding.buttonYesterDay) {
            if (mBinding.groupLogMood.isVisible) {
                mBinding.groupLogMood.viewGone()
                mBinding.imageViewAddMood.setImageResource(R.drawable.ic_add)
            } else {
                mBinding.groupLogMood.viewVisible()
                mBinding.imageViewAddMood.setImageResource(R.drawable.ic_minus)
            }
            val date = Calendar.getInstance(Locale.ENGLISH)
            // Today minus one can be day 0, which the default lenient Calendar rolls back. For
            // example, March 1 becomes day 0 of March, which is the last day of February. The time
            // is then fixed at 20:00:00.
            date[Calendar.DAY_OF_MONTH] = Calendar.getInstance(Locale.ENGLISH)[Calendar.DAY_OF_MONTH] - 1
            date[Calendar.HOUR_OF_DAY] = 20
            date[Calendar.MINUTE] = 0
            date[Calendar.SECOND] = 0
            val bundle = Bundle()
            bundle.putString("timestamp", (date.timeInMillis / 1000).toString())
            loadActivity(
                DetailsActivity::class.java,
                LogYourMoodFragment::class.java,
                bundle
            )
        } else if (view == mBinding.textViewOther || view == mBinding.buttonOtherDay) {
            if (mBinding.groupLogMood.isVisible) {
                mBinding.groupLogMood.viewGone()
                mBinding.imageViewAddMood.setImageResource(R.drawable.ic_add)
            } else {
                mBinding.groupLogMood.viewVisible()
                mBinding.imageViewAddMood.setImageResource(R.drawable.ic_minus)
            }
            otherDaySelected = true
            // The actual navigation happens in the picker callback set up in initViewObjects.
            datePickerDialog.show(childFragmentManager, "datePickerDialog")
        } else if (view == mBinding.buttonCalandar) {
            if (isInternetAvailable()) {
                loadActivity(DetailsActivity::class.java, MoodCalendarFragment::class.java)
            }
        } else if (view == mBinding.buttonNext) {
            // Month paging is disabled on the view, so these buttons are the only way to change
            // the shown month. The label is recomputed from the calendar's new current date.
            if (isInternetAvailable()) {
                mBinding.calenderView.goToNext()
                mBinding.textViewMonth.text =
                    getMonthYearLable(mBinding.calenderView.currentDate)
            }
        } else if (view == mBinding.buttonPrevious) {
            if (isInternetAvailable()) {
                mBinding.calenderView.goToPrevious()
                mBinding.textViewMonth.text =
                    getMonthYearLable(mBinding.calenderView.currentDate)
                // Going back always leaves a later month to return to, so next is re-enabled.
                // setCalendar disables it at start because the maximum date is today.
                mBinding.buttonNext.isEnabled = true
            }
        }
    }

    /**
     * Applies to today's cell only; it changes today's selection drawable when another day has
     * been picked. It is an inner class because the drawable is loaded from the fragment's context
     * when the decorator is built.
     */
    inner class ToDayDecorator : DayViewDecorator {
        val drawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.today_selector)

        override fun shouldDecorate(day: CalendarDay?): Boolean {
            return CalendarDay.today() == day
        }

        override fun decorate(view: DayViewFacade?) {
            view?.setSelectionDrawable(drawable!!)
        }
    }

    /**
     * Same test as ToDayDecorator, with a different selection drawable used when today itself is
     * picked.
     */
    inner class ToDaySelectedDecorator : DayViewDecorator {
        val drawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_circle_menu_selector)

        override fun shouldDecorate(day: CalendarDay?): Boolean {
            return CalendarDay.today() == day
        }

        override fun decorate(view: DayViewFacade?) {
            view?.setSelectionDrawable(drawable!!)
        }
    }

    /**
     * Sets up the calendar once per view. It selects mSelectedDay, caps the range at today, hides
     * the built-in title bar and clears the goal list until the first load fills it.
     */
    private fun setCalendar() {
        if (mSelectedDay == null) {
            mSelectedDay = CalendarDay.today()
        }
        mBinding.calenderView.setPagingEnabled(false)
        mBinding.calenderView.apply {
            val calendar = Calendar.getInstance(Locale.ENGLISH)
            // The code treats CalendarDay.month as one-based and converts it to Calendar's
            // zero-based month. For example, March is 3 here and becomes index 2.
            calendar[Calendar.MONTH] = mBinding.calenderView.currentDate.month - 1
            val simpleDateFormat = SimpleDateFormat(Constant.FULL_MONTH_YEAR, Locale.ENGLISH)
            mBinding.textViewMonth.text = simpleDateFormat.format(calendar.time)

            mBinding.buttonNext.isEnabled = false
            state().edit().setMaximumDate(CalendarDay.today()).commit()
            setWeekDayLabels(arrayOf("M", "T", "W", "T", "F", "S", "S"))
            setSelectedDate(mSelectedDay)
            setTopbarVisible(false)
            selectedGoalDatas.clear()
            goalAchievedAdapter.notifyDataSetChanged()
            // Copies the tapped day into selectedCalander, again converting the one-based month,
            // and into mSelectedDay, then reloads moods and goals for that day. A decorator is
            // added on each tap, chosen by whether today is the tapped day.
            setOnDateChangedListener { _: MaterialCalendarView, date: CalendarDay, _: Boolean ->
                selectedCalander[Calendar.DAY_OF_MONTH] = date.day
                selectedCalander[Calendar.MONTH] = date.month - 1
                selectedCalander[Calendar.YEAR] = date.year
                mSelectedDay = date
                retriveTodayMood()
                if (CalendarDay.today() == date)
                    addDecorator(ToDaySelectedDecorator())
                else addDecorator(ToDayDecorator())
            }
        }
    }

    /**
     * The range runs from 00:00:00 to 23:59:59 of the selected day in epoch seconds. startAfter
     * and endBefore are exclusive, so each bound is widened by one second to keep entries stamped
     * exactly on it; the next day's 00:00:00 stays out.
     * Entries logged at 20:00 or 08:00 fall inside.
     */
    private fun retriveTodayMood() {
        // The progress bar stays up until retrieveGoalData's callback hides it, except when the
        // day has no moods, where it is also hidden here.
        showProgressBar(true)
        // Clearing and notifying first keeps the previous day's rows from showing while the query
        // is running.
        moodTrackDataList.clear()
        moodListAdapter.notifyDataSetChanged()
        startCalender[Calendar.YEAR] = selectedCalander[Calendar.YEAR]
        startCalender[Calendar.MONTH] = selectedCalander[Calendar.MONTH]
        startCalender[Calendar.DAY_OF_MONTH] =
            selectedCalander[Calendar.DAY_OF_MONTH]
        startCalender[Calendar.HOUR_OF_DAY] = 0
        startCalender[Calendar.MINUTE] = 0
        startCalender[Calendar.SECOND] = 0

        endCalender[Calendar.YEAR] = selectedCalander[Calendar.YEAR]
        endCalender[Calendar.MONTH] = selectedCalander[Calendar.MONTH]
        endCalender[Calendar.DAY_OF_MONTH] =
            selectedCalander[Calendar.DAY_OF_MONTH]
        endCalender[Calendar.HOUR_OF_DAY] = 23
        endCalender[Calendar.MINUTE] = 59
        endCalender[Calendar.SECOND] = 59

        val query =
            database.child(Constant.USER_MOOD_TRACK_LIST)
                .child(appPreference.readUser()!!.userId)
                .orderByChild("createTimeStamp")
                .startAfter(
                    (startCalender.timeInMillis / 1000 - 1).toDouble(), "createTimeStamp"
                )
                .endBefore(
                    (endCalender.timeInMillis / 1000 + 1).toDouble(), "createTimeStamp"
                )
        readDataFromFirebase(
            query
        ) {
            val childrenCount = it.childrenCount
            if (childrenCount == 0L) {
                showProgressBar(false)
                mBinding.textViewNoData.viewVisible()
            } else {
                for (snapshot in it.children) {
                    // Each entry is added and the list is re-sorted by createTimeStamp in
                    // descending order, newest first. For example, entries at 08:00 and 20:00 show
                    // the 20:00 one on top.
                    moodTrackDataList.add(snapshot.getValue(MoodTrackData::class.java)!!)
                    if (moodTrackDataList.size > 1)
                        moodTrackDataList.sortWith { o1, o2 ->
                            compareValues(o2.createTimeStamp, o1.createTimeStamp)
                        }
                    moodListAdapter.notifyDataSetChanged()
                }
                mBinding.textViewNoData.viewGone()
            }
            // Goals load only after the mood result arrives, so the empty-state check in
            // retrieveGoalData sees the final mood list.
            retrieveGoalData()
        }
    }

    /**
     * Builds the goal checklist for mSelectedDay. It starts from the user's chosen goals with
     * every flag cleared and then copies in the flags saved for that day. The record is looked up
     * at the day's 08:00:00 in epoch seconds, the same key that updateGoalDetails writes.
     */
    private fun retrieveGoalData() {
        selectedGoalDatas.clear()
        goalAchievedAdapter.notifyDataSetChanged()
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar[Calendar.YEAR] = mSelectedDay!!.year
        calendar[Calendar.MONTH] = mSelectedDay!!.month - 1
        calendar[Calendar.DAY_OF_MONTH] = mSelectedDay!!.day
        calendar[Calendar.HOUR_OF_DAY] = 8
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        showLoge(
            "time is ${calendar.time} and timestamp is ${(calendar.timeInMillis / 1000)}"
        )
        // The forEach clears goalSelected on the same goal objects that are then added, because
        // sortedBy creates a new list but keeps the same elements.
        val selectedGoals = appPreference.readUser()!!.selectedGoals
        selectedGoals.sortedBy { it.goalOrderId }
            .forEach { it.goalSelected = false }
        selectedGoalDatas.addAll(selectedGoals)
        val query = database.child(Constant.USER_GOAL_TRACK_TABLE)
            .child(appPreference.readUser()!!.userId)
            .child("${(calendar.timeInMillis / 1000)}")
        readDataFromFirebase(
            query
        ) {
            showProgressBar(false)
            showLoge("childrenCount is  ${it.childrenCount}")
            if (it.childrenCount > 0) {
                showLoge("moodGoals size is ${it.child("moodGoals").childrenCount}")
                showLoge("createTimeStamp size is ${it.child("createTimeStamp").value}")
                // Merges by goalId: a stored goal sets the flag on the matching chosen goal.
                // Stored goals that the user no longer has chosen are ignored.
                for (snapshot in it.child("moodGoals").children) {
                    val selectedGoalData = snapshot.getValue(SelectedGoalData::class.java)!!
                    if (selectedGoalDatas.any { selectedGoal -> selectedGoal.goalId == selectedGoalData.goalId }) {
                        selectedGoalDatas.first { selectedGoal -> selectedGoal.goalId == selectedGoalData.goalId }
                            .goalSelected = selectedGoalData.goalSelected
                    }
                }
                if (moodTrackDataList.isEmpty() && selectedGoalDatas.isEmpty())
                    mBinding.textViewNoData.viewVisible()
                else mBinding.textViewNoData.viewGone()
                goalAchievedAdapter.notifyDataSetChanged()
            } else {
                selectedGoalDatas.clear()
                goalAchievedAdapter.notifyDataSetChanged()
            }
        }
    }


}
