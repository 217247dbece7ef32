/*
 * Shows one goal's history for a single year as a calendar with streak and progress figures.
 * loadGoalData builds one placeholder per day from 1 January of selectedYear up to an end date,
 * then queries the user's goal-track records in that time range; retreiveYearlyData copies this
 * goal's entries onto matching days; retriveMonthlyData walks the days in order, keeps running
 * streak counters in fields and saves a summary map at each month's last counted day; displayData
 * shows the map whose label equals the month header. The previous and next buttons move one month
 * at a time, reloading the whole year only when the year changes.
 */
package com.app.anxietytracker.ui.home.fragments

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.app.anxietytracker.R
import com.app.anxietytracker.base.BaseFragment
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.databinding.FragmentGoalDetailBinding
import com.app.anxietytracker.extension.databaseReference
import com.app.anxietytracker.extension.getImage
import com.app.anxietytracker.extension.getMonthYearLable
import com.app.anxietytracker.extension.readDataFromFirebase
import com.app.anxietytracker.extension.readText
import com.app.anxietytracker.extension.showLoge
import com.app.anxietytracker.extension.showProgressBar
import com.app.anxietytracker.model.SelectedGoalData
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.MONTH
import java.util.Calendar.getInstance
import java.util.Locale

class GoalDetailsFragment : BaseFragment(), View.OnClickListener {
    private lateinit var mBinding: FragmentGoalDetailBinding
    /**
     * Zero-based like Calendar.MONTH; the calendar view's month is one-based, hence the "- 1"
     * wherever it is copied here.
     */
    private var selectedMonth = 0
    private var selectedYear = 0
    private val startCalender = getInstance(Locale.ENGLISH)
    private val endCalender = getInstance(Locale.ENGLISH)
    /**
     * These counters carry from one day to the next inside retriveMonthlyData; the first three
     * reset at each month summary, the yearly ones only on a missed day or a year change.
     */
    private var monthlyCount = 0
    private var currentStreak = 0
    private var monthlyLongestStreak = 0
    private var yearlyLongestStreak = 0
    private var tempYearlyLongestStreak = 0
    private var currentGoalId = 0
    /**
     * One entry per day of the loaded range, each stamped at 08:00 local time in epoch seconds.
     */
    private lateinit var selectedGoalDatas: MutableList<SelectedGoalData>
    /**
     * Month summaries, each keyed by "month", "month_count", "week_count", "end_date", "streak"
     * and the two longest-streak values.
     */
    private lateinit var monthlyDatas: MutableList<HashMap<String, Any>>
    private var mHashMap = HashMap<String, Any>()
    private var mSelectedDay: CalendarDay? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentGoalDetailBinding.inflate(
            layoutInflater
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewObject()
        setListener()
        setCalendar()
        loadGoalData()
    }

    /**
     * Needs the "goal_id", "goal_title" and "goal_image" arguments; the toolbar back icon closes
     * the whole host activity.
     */
    private fun initViewObject() {
        monthlyDatas = ArrayList()
        toolbar?.apply {
            showToolbar(true)
            showBackButton(true)
            setToolBarIcon(R.drawable.bak_button) {
                requireActivity().finish()
            }
        }
        selectedGoalDatas = ArrayList()
        // The current month and year, matching the calendar, which opens on today.
        selectedMonth = getInstance(Locale.ENGLISH).get(MONTH)
        currentGoalId = requireArguments().getInt("goal_id")
        mBinding.textViewGoalName.text = requireArguments().getString("goal_title")
        selectedYear = getInstance(Locale.ENGLISH).get(Calendar.YEAR)
        mBinding.imageViewGoal.setImageResource(getImage(requireArguments().getString("goal_image")!!))
    }

    private fun setListener() {
        mBinding.buttonNext.setOnClickListener(this)
        mBinding.buttonPrevious.setOnClickListener(this)
    }

    /**
     * Rebuilds the day list for selectedYear and starts the asynchronous fetch; results reach the
     * screen through retreiveYearlyData, retriveMonthlyData and displayData.
     */
    private fun loadGoalData() {
        selectedGoalDatas.clear()
        monthlyDatas.clear()
        tempYearlyLongestStreak = 0
        // Removes the days marked for the previously loaded year before this year's days are
        // marked.
        mBinding.calenderView.clearSelection()
        showProgressBar(true)
        startCalender[Calendar.YEAR] = selectedYear
        startCalender[Calendar.MONTH] = 0
        startCalender[Calendar.DATE] = 1
        startCalender[Calendar.HOUR_OF_DAY] = 0
        startCalender[Calendar.MINUTE] = 0
        startCalender[Calendar.SECOND] = 0
        // Query lower bound: midnight on 1 January, in seconds.
        val startTimeStamp = startCalender.timeInMillis / 1000
        // Every placeholder uses 08:00, and retreiveYearlyData matches a record only when its
        // createTimeStamp equals that second exactly.
        startCalender[Calendar.HOUR_OF_DAY] = 8
        // Read before endCalender's year and month are overwritten below. In the current year the
        // range ends today. Otherwise it ends in the calendar's last month, on the highest day of
        // the month endCalender held at that moment.
        val endDay =
            if (selectedYear == getInstance(Locale.ENGLISH).get(Calendar.YEAR)) getInstance(Locale.ENGLISH).get(Calendar.DAY_OF_MONTH)
            else endCalender.getActualMaximum(Calendar.DAY_OF_MONTH)
        val endMonth =
            if (selectedYear == getInstance(Locale.ENGLISH).get(Calendar.YEAR)) getInstance(Locale.ENGLISH).get(MONTH)
            else endCalender.getActualMaximum(Calendar.MONTH)

        endCalender[Calendar.YEAR] = selectedYear
        endCalender[Calendar.MONTH] = endMonth
        endCalender[Calendar.DATE] = endDay
        endCalender[Calendar.HOUR_OF_DAY] = 23
        endCalender[Calendar.MINUTE] = 59
        endCalender[Calendar.SECOND] = 59

        val endTimeStamp = endCalender.timeInMillis / 1000
        // Whole days between 08:00 on 1 January and 23:59:59 on the end day. For an end date of 3
        // March in a non-leap year that is 61 days and just under 16 hours, so 61, and the loop
        // adds 62 entries, 1 January through 3 March.
        val diff = ((endCalender.timeInMillis / 1000) - (startCalender.timeInMillis / 1000)) / 86400
        // One placeholder entry per day from the start of the year to the end date
        for (index in 0..diff.toInt()) {
            val mSelectedGoalData = SelectedGoalData()
            mSelectedGoalData.goalTimeStamp = (startCalender.timeInMillis / 1000).toInt()
            selectedGoalDatas.add(mSelectedGoalData)
            startCalender.add(Calendar.DATE, 1)
            startCalender[Calendar.HOUR_OF_DAY] = 8
            // The fetch starts once, after the last entry has been added.
            if (index == diff.toInt()) {
                retreiveYearlyData(startTimeStamp, endTimeStamp)
            }
        }
    }

    private fun retreiveYearlyData(startTimeStamp: Long, endTimeStamp: Long) {
        // startAfter and endBefore exclude the two boundary timestamps themselves.
        val mUserGoalTrackDatabaseReference =
            databaseReference(Constant.USER_GOAL_TRACK_TABLE).child(appPreference.readUser()!!.userId).orderByChild("createTimeStamp")
                .startAfter(startTimeStamp.toDouble(),"createTimeStamp").endBefore(endTimeStamp.toDouble(),"createTimeStamp")

        readDataFromFirebase(mUserGoalTrackDatabaseReference) {
            // No records means retriveMonthlyData never runs, so monthlyDatas stays empty and
            // every figure shows zero.
            if (it.childrenCount <= 0) {
                mBinding.textViewCurrentStreak.text = "0"
                mBinding.textViewLongestStreak.text = "0"
                mBinding.textViewYearlyLongestStreak.text = "0"
                mBinding.progressBarWeek.progress = 0
                mBinding.progressBarMonth.progress = 0
                mBinding.progressBarYear.progress = 0
                mBinding.textViewLblCount.text = "0"
                return@readDataFromFirebase
            }
            for ((index, mainSnapShot) in it.children.withIndex()) {
                val timeStamp = mainSnapShot.child("createTimeStamp").value.toString().toInt()
                val goalSnapShot = mainSnapShot.child("moodGoals").children
                goalSnapShot.forEach { childSnapShot ->
                    if (childSnapShot.child("goalId").value.toString().toInt() == currentGoalId) {
                        // Only the first day with an identical timestamp is updated; records at
                        // any other time of day change nothing.
                        val data = selectedGoalDatas.filter { it.goalTimeStamp == timeStamp }
                        if (data.isNotEmpty()) {
                            val goalData = data[0]
                            goalData.goalId = childSnapShot.child("goalId").value.toString().toInt()
                            goalData.goalImageName =
                                childSnapShot.child("goalImageName").value.toString()
                            goalData.goalSelected =
                                childSnapShot.child("goalSelected").value.toString().toBoolean()
                        }
                    }
                }
                // Summaries are computed once, after the last record has been applied.
                if (index == it.childrenCount.toInt() - 1) {
                    retriveMonthlyData()
                }

            }
        }
    }

    /**
     * Each day either extends the streaks or ends them. A summary is saved when the day equals
     * maxDay, which is the month's last day or, in the current month, today. The range always ends
     * on such a day (today, or 31 December), so the per-month counters are back at zero after a
     * full pass.
     */
    private fun retriveMonthlyData() {
        val sortedGoalDatas = selectedGoalDatas.sortedBy { it.goalTimeStamp }
        sortedGoalDatas.forEachIndexed { index, item ->
            val mCalendar = getInstance(Locale.ENGLISH)
            mCalendar.timeInMillis = (item.goalTimeStamp!!) * 1000L
            val mEqualYear = mCalendar.get(Calendar.YEAR) == getInstance(Locale.ENGLISH).get(Calendar.YEAR)
            val mEqualMonth = mCalendar.get(Calendar.MONTH) == getInstance(Locale.ENGLISH).get(MONTH)
                    var maxDay = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            if (mEqualYear && mEqualMonth) {
                maxDay = getInstance().get(Calendar.DAY_OF_MONTH)
            }

            if (item.goalSelected!!) {
                val mDay = (CalendarDay.from(
                    mCalendar[Calendar.YEAR],
                    mCalendar[Calendar.MONTH] + 1,
                    mCalendar[Calendar.DATE]
                ))
                mBinding.calenderView.setDateSelected(mDay, true)
            }

            // tempYearlyLongestStreak is not cleared at month end, so a yearly run can span
            // months. Selected days 30 and 31 January plus 1 and 2 February give a January streak
            // of 2, a February streak of 2 and a yearly streak of 4.
            if (item.goalSelected!!) {
                monthlyCount += 1
                tempYearlyLongestStreak += 1;
                currentStreak += 1
                if (currentStreak > monthlyLongestStreak) {
                    monthlyLongestStreak = currentStreak
                }
                if (tempYearlyLongestStreak > yearlyLongestStreak) {
                    yearlyLongestStreak = tempYearlyLongestStreak
                }
            } else {
                // The longest values are updated before the counters reset, so a run ending on the
                // previous day is still counted.
                if (currentStreak > monthlyLongestStreak) {
                    monthlyLongestStreak = currentStreak
                }
                if (tempYearlyLongestStreak > yearlyLongestStreak) {
                    yearlyLongestStreak = tempYearlyLongestStreak
                }
                tempYearlyLongestStreak = 0
                currentStreak = 0
            }

            if (mCalendar.get(Calendar.DATE) == maxDay) {
                mHashMap = HashMap()
                mHashMap["month"] = getMonthYearLable(mCalendar.time)
                mHashMap["month_count"] = monthlyCount
                // Selected days among the seven that end on this day.
                mHashMap["week_count"] = sortedGoalDatas.subList(maxOf(0, index - 6), index + 1).count { it.goalSelected!! }
                mHashMap["end_date"] = maxDay
                mHashMap["streak"] = currentStreak
                mHashMap["monthly_longest_streak"] = monthlyLongestStreak
                mHashMap["yearly_longest_streak"] = yearlyLongestStreak
                monthlyDatas.add(mHashMap)
                // Starts the next month's streak from zero even when the last day was selected.
                currentStreak = 0
                monthlyLongestStreak = 0
                monthlyCount = 0

            }
            // The sorted list has the same size as selectedGoalDatas, so this runs once, after the
            // final day.
            if (index == selectedGoalDatas.size - 1) {
                displayData()
            }
        }
    }

    /**
     * Picks the summary whose label equals the header text, ignoring case, so the header and
     * getMonthYearLable must format months the same way.
     */
    private fun displayData() {
        if (monthlyDatas.isNotEmpty()) {
            val filteredData =
                monthlyDatas.filter {
                    it["month"].toString().equals(
                        mBinding.textViewMonth.readText(),
                        true
                    )
                }

            val mDisplayData = filteredData[0]
            // The longest streak over the whole loaded range, not just the month shown.
            mBinding.textViewYearlyLongestStreak.text = yearlyLongestStreak.toString()
            mBinding.textViewLongestStreak.text = mDisplayData["monthly_longest_streak"].toString()
            mBinding.textViewCurrentStreak.text = mDisplayData["streak"].toString()
            // Selected days over counted days, truncated: 12 of 31 gives 38.
            mBinding.progressBarMonth.progress =
                (mDisplayData["month_count"].toString().toFloat() / mDisplayData["end_date"].toString()
                    .toFloat() * 100).toInt()
            mBinding.textViewLblCount.text = mDisplayData["month_count"].toString()
            // The last week of the month shown, or of the days so far in the current month.
            mBinding.progressBarWeek.progress = (mDisplayData["week_count"].toString().toFloat() / 7 * 100).toInt()
            // Sums the month counts of the summaries whose label contains the year.
            var yearlyCount = 0
            monthlyDatas.filter {
                it["month"].toString().contains(selectedYear.toString(), true)
            }.forEachIndexed { index, hashMap ->
                showLoge("percentage is " + hashMap["month"])
                yearlyCount += hashMap["month_count"].toString().toInt()
                showLoge("percentage is " + yearlyCount)

            }
            showLoge("selectedGoalDatas.size is " + selectedGoalDatas.size)
            // Divided by the number of loaded days, not a full year: 50 selected out of 62 loaded
            // days gives 80.
            mBinding.progressBarYear.progress =
                ((yearlyCount.toFloat() / selectedGoalDatas.size) * 100).toInt()
        }

    }

    /**
     * With paging disabled, months change only through the buttons. The header is written here
     * before the asynchronous load finishes, and displayData later matches against it.
     */
    private fun setCalendar() {
        if (mSelectedDay == null) {
            mSelectedDay = CalendarDay.today()
        }
        mBinding.calenderView.isPagingEnabled = false
        mBinding.calenderView.also {
            val calendar = getInstance(Locale.ENGLISH)
            calendar.set(Calendar.MONTH, it.currentDate.month - 1)
            var sdf = SimpleDateFormat(Constant.FULL_MONTH_YEAR, Locale.ENGLISH)
            mBinding.textViewMonth.text = sdf.format(calendar.time)
            // The view opens on the current month and today is the maximum date, so there is no
            // later month to move to.
            mBinding.buttonNext.isEnabled = false
            it.state().edit()
                .setMaximumDate(CalendarDay.today())
                .commit()
            it.setWeekDayLabels(arrayOf("M", "T", "W", "T", "F", "S", "S"))
            it.selectedDate = mSelectedDay
            it.setTopbarVisible(false)
            // The tapped date is stored but nothing else here reads it.
            it.setOnDateChangedListener { _, date, _ ->
                mSelectedDay = date
            }

        }

    }

    /**
     * Gives today's cell the today_selector drawable as its selection background.
     */
    inner class ToDayDecorator : DayViewDecorator {
        val drawable: Drawable? =
            ContextCompat.getDrawable(requireContext(), R.drawable.today_selector)

        override fun shouldDecorate(day: CalendarDay?): Boolean {
            return CalendarDay.today() == day
        }

        override fun decorate(view: DayViewFacade?) {
            view?.apply {
                setSelectionDrawable(drawable!!)
            }
        }
    }

    /**
     * Same test as ToDayDecorator, using bg_circle_menu_selector instead.
     */
    inner class ToDaySelectedDecorator : DayViewDecorator {
        val drawable: Drawable? =
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_circle_menu_selector)

        override fun shouldDecorate(day: CalendarDay?): Boolean {
            return CalendarDay.today() == day
        }

        override fun decorate(view: DayViewFacade?) {
            view?.apply {
                setSelectionDrawable(drawable!!)
            }
        }
    }

    /**
     * Both buttons move the calendar one month, copy its year and month into the fields and the
     * header, then either reload the year or redisplay from the cached summaries.
     */
    override fun onClick(v: View?) {
        if (v == mBinding.buttonNext) {
            mBinding.calenderView.goToNext()
            selectedMonth = mBinding.calenderView.currentDate.month - 1
            // A year change happens only by moving between January and December, both 31 days
            // long, so the month set here makes endDay 31 when loadGoalData runs for a past year.
            endCalender[Calendar.YEAR] = mBinding.calenderView.currentDate.year
            startCalender[Calendar.YEAR] = mBinding.calenderView.currentDate.year
            endCalender[Calendar.MONTH] = mBinding.calenderView.currentDate.month - 1
            startCalender[Calendar.MONTH] = mBinding.calenderView.currentDate.month - 1

            mBinding.textViewMonth.text = getMonthYearLable(mBinding.calenderView.currentDate)

            showLoge("selected year is " + selectedYear)
            showLoge("calenderView.currentDate.year is " + mBinding.calenderView.currentDate.year)
            showLoge(
                "selectedYear != calenderView.currentDate.year is " + (selectedYear != mBinding.calenderView.currentDate.year))
            // Moving to another year clears the yearly longest streak and reloads; staying in the
            // same year reuses monthlyDatas.
            if (selectedYear != mBinding.calenderView.currentDate.year) {
                selectedYear = mBinding.calenderView.currentDate.year
                yearlyLongestStreak = 0
                loadGoalData()
            }else{
                displayData()
            }

            // Enabled unless the shown month is the current one: showing February while it is
            // March enables it, and moving to March disables it.
            mBinding.buttonNext.isEnabled = (selectedYear != getInstance(Locale.ENGLISH)
                .get(Calendar.YEAR) || selectedMonth != getInstance(Locale.ENGLISH)
                .get(MONTH))
        } else if (v == mBinding.buttonPrevious) {
            mBinding.calenderView.goToPrevious()
            selectedMonth = mBinding.calenderView.currentDate.month - 1
            endCalender[Calendar.YEAR] = mBinding.calenderView.currentDate.year
            startCalender[Calendar.YEAR] = mBinding.calenderView.currentDate.year
            endCalender[Calendar.MONTH] = mBinding.calenderView.currentDate.month - 1
            startCalender[Calendar.MONTH] = mBinding.calenderView.currentDate.month - 1

            mBinding.textViewMonth.text = getMonthYearLable(mBinding.calenderView.currentDate)

            showLoge("selected year is " + selectedYear)
            showLoge("calenderView.currentDate.year is " + mBinding.calenderView.currentDate.year)
            showLoge(
                "selectedYear != calenderView.currentDate.year is " + (selectedYear != mBinding.calenderView.currentDate.year))
            // Same reload-or-redisplay choice as for the next button.
            if (selectedYear != mBinding.calenderView.currentDate.year) {
                selectedYear = mBinding.calenderView.currentDate.year
                yearlyLongestStreak = 0
                loadGoalData()
            }else{
                displayData()
            }

            mBinding.buttonNext.isEnabled = (selectedYear != getInstance(Locale.ENGLISH)
                .get(Calendar.YEAR) || selectedMonth != getInstance(Locale.ENGLISH)
                .get(MONTH))
        }
    }
}
