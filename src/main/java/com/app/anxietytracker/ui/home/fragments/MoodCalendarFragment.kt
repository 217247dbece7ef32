/*
 * Shows a month calendar capped at today and, for the day picked, loads the user's mood entries
 * from the Firebase Realtime Database and shows how many of each of twelve moods were logged.
 * setCalendar selects today and loads it; each later date change resets the counts, records the
 * day and queries again. retriveTodayMood turns the day into second-based bounds and keeps its
 * query in dayQuery, so a late reply for an earlier day is ignored. Replies go through
 * filterDataAndLoadInAdapter, which writes counts into moodsCountList, the list MoodCountAdapter
 * shows. Swiping is off, so the next and previous buttons page the months, and next is disabled on
 * the current month.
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
import com.app.anxietytracker.databinding.FragmentMoodCalanderBinding
import com.app.anxietytracker.extension.getMonthYearLable
import com.app.anxietytracker.extension.readDataFromFirebase
import com.app.anxietytracker.extension.showLoge
import com.app.anxietytracker.extension.showProgressBar
import com.app.anxietytracker.model.MoodData
import com.app.anxietytracker.model.MoodTrackData
import com.app.anxietytracker.ui.home.adapters.MoodCountAdapter
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MoodCalendarFragment : BaseFragment(), View.OnClickListener {

    private lateinit var mBinding: FragmentMoodCalanderBinding

    private var mSelectedDay: CalendarDay? = null
    private var selectedYear = 0
    /**
     * Zero-based like java.util.Calendar.MONTH; it is set from CalendarDay.month minus one.
     */
    private var selectedMonth = 0
    private lateinit var database: DatabaseReference

    /**
     * Both calendars are reused by every query; each call to retriveTodayMood overwrites their
     * date and time fields.
     */
    private val startCalender: Calendar = Calendar.getInstance(Locale.ENGLISH)
    private val endCalender: Calendar = Calendar.getInstance(Locale.ENGLISH)
    /**
     * Filled from one query's reply; cleared at the start of each query.
     */
    private lateinit var moodTrackDataList: MutableList<MoodTrackData>
    private lateinit var mMoodCountAdapter: MoodCountAdapter
    /**
     * The same list instance is given to MoodCountAdapter, so it is changed in place (clear and
     * re-add), never reassigned.
     */
    private lateinit var moodsCountList: MutableList<MoodData>
    /** The query of the day picked last; an answer to an earlier one is dropped. */
    private var dayQuery: Query? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentMoodCalanderBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar?.apply {
            showToolbar(true)
            showBackButton(true)
            showToolbarTitle(false)
            setToolBarIcon(R.drawable.bak_button, View.OnClickListener {
                requireActivity().finish()
            })
        }
        initViewCreated()
        setCalendar()
        setListener()
    }

    private fun setListener() {
        mBinding.buttonNext.setOnClickListener(this)
        mBinding.buttonPrevious.setOnClickListener(this)
    }

    private fun initViewCreated() {
        database = Firebase.database.reference
        moodsCountList = mutableListOf()
        intMoodCountList()
        moodTrackDataList = mutableListOf()
         // Picks the palette from the stored selectedColorSet 0 to 5, and any other value gives an
         // empty array; readUser()!! throws if no user is stored.
         val moodColorSet : IntArray= when (appPreference.readUser()!!.selectedColorSet) {
             0 -> resources.getIntArray(R.array.colorSet1)
             1 -> resources.getIntArray(R.array.colorSet2)
             2 -> resources.getIntArray(R.array.colorSet3)
             3 -> resources.getIntArray(R.array.colorSet4)
             4 -> resources.getIntArray(R.array.colorSet5)
             5 -> resources.getIntArray(R.array.colorSet6)
            else -> IntArray(0)
        }
        mMoodCountAdapter = MoodCountAdapter(moodsCountList, moodColorSet ,appPreference.readUser()!!.selectedIconSet)
        mBinding.recyclerViewMood.apply {
            adapter=mMoodCountAdapter
        }
    }

    /**
     * Adds twelve zero-count entries whose index equals their list position, named from
     * emoji_name, so that array needs at least twelve names.
     */
    private fun intMoodCountList() {
        moodsCountList.add(MoodData(resources.getStringArray(R.array.emoji_name)[0], 0, 0))
        moodsCountList.add(MoodData(resources.getStringArray(R.array.emoji_name)[1], 0, 1))
        moodsCountList.add(MoodData(resources.getStringArray(R.array.emoji_name)[2], 0, 2))
        moodsCountList.add(MoodData(resources.getStringArray(R.array.emoji_name)[3], 0, 3))
        moodsCountList.add(MoodData(resources.getStringArray(R.array.emoji_name)[4], 0, 4))
        moodsCountList.add(MoodData(resources.getStringArray(R.array.emoji_name)[5], 0, 5))
        moodsCountList.add(MoodData(resources.getStringArray(R.array.emoji_name)[6], 0, 6))
        moodsCountList.add(MoodData(resources.getStringArray(R.array.emoji_name)[7], 0, 7))
        moodsCountList.add(MoodData(resources.getStringArray(R.array.emoji_name)[8], 0, 8))
        moodsCountList.add(MoodData(resources.getStringArray(R.array.emoji_name)[9], 0, 9))
        moodsCountList.add(MoodData(resources.getStringArray(R.array.emoji_name)[10], 0, 10))
        moodsCountList.add(MoodData(resources.getStringArray(R.array.emoji_name)[11], 0, 11))
    }

    private fun setCalendar() {
        if (mSelectedDay == null) mSelectedDay = CalendarDay.today()
        selectedYear = Calendar.getInstance(Locale.ENGLISH)[Calendar.YEAR]
        selectedMonth = Calendar.getInstance(Locale.ENGLISH)[Calendar.MONTH]
        // Months change only through buttonNext and buttonPrevious, handled in onClick.
        mBinding.calenderView.setPagingEnabled(false)
        mBinding.calenderView.apply {
            // Today is selected and its moods loaded before the date listener is attached, so the
            // first load happens here.
            mSelectedDay = CalendarDay.today()
            selectedYear = CalendarDay.today().year
            selectedMonth = CalendarDay.today().month - 1
            retriveTodayMood()

            val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
            // CalendarDay months count from one, so a currentDate month of 3 becomes
            // Calendar.MONTH 2 and the label shows March.
            calendar.set(Calendar.MONTH, currentDate.month - 1)
            val formatter = SimpleDateFormat(Constant.FULL_MONTH_YEAR, Locale.ENGLISH)
            mBinding.textViewMonth.text = formatter.format(calendar.time)

            // Days after today cannot be picked.
            state().edit()
                .setMaximumDate(CalendarDay.today())
                .commit()
            setWeekDayLabels(arrayOf("M", "T", "W", "T", "F", "S", "S"))
            // The calendar opens on today's month, which is the latest allowed, so there is
            // nothing to page forward to.
            mBinding.buttonNext.isEnabled = false
            setSelectedDate(mSelectedDay)
            setTopbarVisible(false)
            // Counts go back to zero and the list is shown empty before the new query, so a day
            // with no entries shows all zeros.
            setOnDateChangedListener { _, date, _ ->
                moodsCountList.clear()
                intMoodCountList()
                mMoodCountAdapter.notifyDataSetChanged()
                mSelectedDay = date
                selectedYear = date.year
                selectedMonth = date.month - 1
                retriveTodayMood()
                when {
                    // Both decorators only match today, so each change adds a decorator that
                    // styles today's cell with the selected or the plain drawable.
                    CalendarDay.today() == date -> {
                        addDecorator(ToDaySelectedDecorator())
                    }
                    else -> {
                        addDecorator(ToDayDecorator())
                    }
                }
            }
        }

    }

    /**
     * Shows the progress bar, builds the day's bounds from selectedYear, selectedMonth and
     * mSelectedDay, and queries the user's mood list.
     */
    private fun retriveTodayMood() {
        showProgressBar(true)
        moodTrackDataList.clear()
        startCalender[Calendar.YEAR] = selectedYear
        startCalender[Calendar.MONTH] = selectedMonth
        startCalender[Calendar.DATE] = mSelectedDay!!.day
        startCalender[Calendar.HOUR_OF_DAY] = 0
        startCalender[Calendar.MINUTE] = 0
        startCalender[Calendar.SECOND] = 0
        endCalender[Calendar.YEAR] = selectedYear
        endCalender[Calendar.MONTH] = selectedMonth
        endCalender[Calendar.DATE] = mSelectedDay!!.day
        endCalender[Calendar.HOUR_OF_DAY] = 23
        endCalender[Calendar.MINUTE] = 59
        endCalender[Calendar.SECOND] = 59
        // Milliseconds are never reset, but dividing by 1000 drops them; for a 24-hour day
        // starting at S seconds the end is S + 86399.
        showLoge("startCalender is ${startCalender.time} and timestamp is ${startCalender.timeInMillis / 1000}")
        showLoge("endCalender is ${endCalender.time} and timestamp is ${endCalender.timeInMillis / 1000}")
        // Moods whose timestamp (in seconds) falls within the selected day, its bounds included
        val myDayQuery: Query =
            database.child(Constant.USER_MOOD_TRACK_LIST).child(appPreference.readUser()!!.userId)
                .orderByChild("createTimeStamp")
                .startAfter((startCalender.timeInMillis / 1000 - 1).toDouble(), "createTimeStamp")
                .endBefore((endCalender.timeInMillis / 1000 + 1).toDouble(), "createTimeStamp")
        // Stored before reading, so the reference check in the callback can tell whether a newer
        // day was picked meanwhile.
        dayQuery = myDayQuery
        readDataFromFirebase(myDayQuery){daySnapshot->
            if (myDayQuery !== dayQuery) return@readDataFromFirebase
            // No entries: only the progress bar is hidden, and the counts stay as reset by the
            // date listener.
            if (daySnapshot.childrenCount == 0L) {
                showProgressBar(false)
            } else {
                showLoge("moodcount at ${daySnapshot.childrenCount}")
                for (snapshot in daySnapshot.children) {
                    val moodTrackData = snapshot.getValue(MoodTrackData::class.java)
                    // Throws if a child cannot be turned into a MoodTrackData.
                    moodTrackDataList.add(moodTrackData!!)
                }
                showProgressBar(false)
                filterDataAndLoadInAdapter()
            }
        }
    }

    /**
     * Groups the day's entries by moodIndex and writes each group's size into the entry at that
     * list position; entries with moodIndex 3, 3 and 7 give count 2 at position 3 and 1 at
     * position 7, the rest untouched, and an index outside 0 to 11 matches nothing.
     */
    private fun filterDataAndLoadInAdapter() {
        moodTrackDataList.sortedBy {
            it.moodIndex
        }.groupBy{
            it.moodIndex
        }.map {
            showLoge("it.moodIndex is ${it.key} and value is ${it.value.size}")
            moodsCountList.forEachIndexed { i, moodData ->
                if (it.key == i) {
                    moodData.moodCount = it.value.size
                }
                showLoge("mood is ${moodData.moodName} moodData.moodIndex is ${moodData.moodIndex} and moodData.moodCount is ${moodData.moodCount}")
            }
        }

        // The adapter is refreshed 200 ms later on the RecyclerView's message queue, not at once.
        mBinding.recyclerViewMood.postDelayed({
            mMoodCountAdapter.notifyDataSetChanged()
            showLoge(moodsCountList.size.toString())
        }, 200)

    }

    /**
     * After paging, the label follows the shown month and next is enabled unless that month is the
     * current month of the current year; from the current month, previous enables next and paging
     * forward again disables it.
     */
    override fun onClick(p0: View?) {
        if (p0 == mBinding.buttonNext) {
            mBinding.calenderView.goToNext()
            mBinding.textViewMonth.text = getMonthYearLable(mBinding.calenderView.currentDate)
            val month = mBinding.calenderView.currentDate.month - 1
            val isCurrentYear =
                mBinding.calenderView.currentDate.year == Calendar.getInstance(Locale.ENGLISH)[Calendar.YEAR]
            val isCurrentMonth = (month == Calendar.getInstance(Locale.ENGLISH)[Calendar.MONTH])
            mBinding.buttonNext.isEnabled = !(isCurrentYear && isCurrentMonth)
        } else if (p0 == mBinding.buttonPrevious) {
            mBinding.calenderView.goToPrevious()
            mBinding.textViewMonth.text = getMonthYearLable(mBinding.calenderView.currentDate)
            val month = mBinding.calenderView.currentDate.month - 1
            val isCurrentYear =
                mBinding.calenderView.currentDate.year == Calendar.getInstance(Locale.ENGLISH)[Calendar.YEAR]
            val isCurrentMonth = (month == Calendar.getInstance(Locale.ENGLISH)[Calendar.MONTH])
            mBinding.buttonNext.isEnabled = !(isCurrentYear && isCurrentMonth)
        }
    }

    // Decorator class to change the background color of today's date

    inner class ToDaySelectedDecorator : DayViewDecorator {
        /**
         * Loaded once when the decorator is built, which needs the fragment attached to a context.
         */
        val drawable: Drawable? =
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_circle_menu_selector)


        /**
         * Matches only today's cell.
         */
        override fun shouldDecorate(day: CalendarDay): Boolean {
            return CalendarDay.today() == day
        }

        override fun decorate(view: DayViewFacade?) {
            view?.setSelectionDrawable(drawable!!)
        }
    }

    inner class ToDayDecorator : DayViewDecorator {
        /**
         * Same as ToDaySelectedDecorator but with the drawable for today while another day is
         * picked.
         */
        val drawable: Drawable? = ContextCompat.getDrawable(requireContext(), R.drawable.today_selector)

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return CalendarDay.today() == day
        }

        override fun decorate(view: DayViewFacade?) {
            view?.setSelectionDrawable(drawable!!)
        }
    }
}
