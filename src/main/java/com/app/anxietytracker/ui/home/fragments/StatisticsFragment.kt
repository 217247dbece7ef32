/*
 * Builds a weekly mood statistics screen from the signed-in user's records in a Firebase list. On
 * view creation the lists and a cache folder are set up first, then click listeners, then the
 * calendar, whose setup computes a seven-day window and starts the query through
 * calculateStartEndTime and retriveData; loadData then applies the palette, icons, labels and mood
 * menu. A query's answer fills moodTrackDataList and the seven weekday maps in moodCountList, and
 * displayAllData turns them into the chain count, pie chart, counters, activity list and bar
 * chart. The Next and Previous buttons move the window and query again, and the mood menu redraws
 * only the bar chart from the counts already kept.
 */
package com.app.anxietytracker.ui.home.fragments

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.app.anxietytracker.R
import com.app.anxietytracker.base.BaseFragment
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.databinding.FragmentStatisticsBinding
import com.app.anxietytracker.extension.databaseReference
import com.app.anxietytracker.extension.getImage
import com.app.anxietytracker.extension.readDataFromFirebase
import com.app.anxietytracker.extension.showLoge
import com.app.anxietytracker.extension.showProgressBar
import com.app.anxietytracker.extension.viewToBitmap
import com.app.anxietytracker.extension.viewGone
import com.app.anxietytracker.extension.viewInvisible
import com.app.anxietytracker.extension.viewVisible
import com.app.anxietytracker.model.MoodTrackData
import com.app.anxietytracker.model.SubActivity
import com.app.anxietytracker.ui.home.adapters.ActivityCountAdapter
import com.app.anxietytracker.utils.AppUtil
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.github.aachartmodel.aainfographics.aachartcreator.AAShadow
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AADataLabels
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Weekly statistics screen. It reads the signed-in user's mood records for a seven-day window and
 * shows the longest chain of days with a mood, a mood pie chart, twelve mood counters, activity
 * counts, and a per-weekday bar chart for one chosen mood. Each section can be shared as a PNG.
 */
class StatisticsFragment : BaseFragment(), View.OnClickListener {
    /**
     * Set in onCreateView; every view access in this class goes through it, so it must not be
     * touched before the view exists.
     */
    private lateinit var mBinding: FragmentStatisticsBinding
    /**
     * Calendar-style zero-based month of the shown page (CalendarDay month minus one), written on
     * setup and on paging.
     */
    private var selectedYear: Int = 0
    private var selectedMonth: Int = 0
    /**
     * Kept across setCalendar so a day chosen earlier is not replaced by today.
     */
    private var mSelectedDay: CalendarDay? = null
    private val selectedCalander = Calendar.getInstance(Locale.ENGLISH)
    /**
     * Rebuilt from scratch on each successful query in displayAllData.
     */
    private lateinit var aaPieChartModel: AAChartModel
    /**
     * Formatted end of the current window, written by calculateStartEndTime with
     * Constant.DATE_MONTH_FORMAT.
     */
    var endTime: String? = null
    var startTime: String? = null
    /**
     * Records of the current window only; cleared before each query and filled by its callback.
     */
    private lateinit var moodTrackDataList: MutableList<MoodTrackData>
    /**
     * Every selected sub-activity across all records of the window, rebuilt in displayAllData and
     * sorted by activityId.
     */
    private lateinit var subActivityList: MutableList<SubActivity>
    /**
     * One map per distinct activityId with keys activityId, count, activityName, activityIcon and
     * activityCustom, handed to ActivityCountAdapter.
     */
    private lateinit var activityCountList: MutableList<HashMap<String, Any>>
    /**
     * Seven maps in Mon to Sun order, each with a "day" key and mood keys "0" to "11". Values
     * start as the String "0" and become Int once incremented, so readers convert with
     * toString().toInt().
     */
    private lateinit var moodCountList: MutableList<HashMap<String, Any>>
    /**
     * The weekday map records are currently counted into; reused while consecutive records fall on
     * the same day of month.
     */
    private var mDayHashMap: HashMap<String, Any>? = null
    /**
     * Palette index from the stored user; 0 to 5 pick a colour set, and loadData reads twelve
     * entries from the chosen one.
     */
    private var colorSet: Int = 0
    var colorArray: IntArray = intArrayOf()
    /**
     * Day of month of the last counted record; 0 means none yet, so the first record always looks
     * up its weekday map.
     */
    private var previousDay: Int = 0
    private lateinit var popupMenu: PopupMenu
    /**
     * Mood key the bar chart plots; starts at 0 and changes only through the mood menu.
     */
    private var currentMoodIndex: Int = 0
    private var currentMood: String? = null
    /**
     * Cache subfolder that receives the PNGs rendered for sharing.
     */
    private lateinit var tempDirectory: File
    /** The query of the week shown last; an answer to an earlier one is dropped. */
    private var weekQuery: Query? = null

    /**
     * The binding's root is returned without being attached to container; the fragment manager
     * adds it.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentStatisticsBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setCalendar, because setCalendar reaches retriveData, which clears
        // moodCountList and moodTrackDataList; touching those lateinit lists earlier would throw.
        initViewObjects()
        setListener()
        setCalendar()
        // Runs after the query has been started, so palette, icons and the mood menu are set while
        // the answer is still pending.
        loadData()
    }

    private fun initViewObjects() {
        activityCountList = mutableListOf()
        moodTrackDataList = mutableListOf()
        moodCountList = mutableListOf()
        // Folder under the app cache named by Constant.DLC.TEMP_PATH; created once if it is
        // missing.
        tempDirectory =
            File(requireContext().cacheDir?.path.toString(), Constant.DLC.TEMP_PATH)
        if (!tempDirectory.exists()) {
            tempDirectory.mkdirs()
        }
    }

    private fun setListener() {
        mBinding.buttonNext.setOnClickListener(this)
        mBinding.buttonPrevious.setOnClickListener(this)
        mBinding.textViewMoodLabel.setOnClickListener(this)
        mBinding.buttonShare.setOnClickListener(this)
        mBinding.buttonShareActivityCount.setOnClickListener(this)
        mBinding.buttonShareAverageCount.setOnClickListener(this)
        mBinding.buttonShareMoodCount.setOnClickListener(this)
    }

    private fun setCalendar() {
        // Null only on first setup; a date chosen by the user survives later calls.
        if (mSelectedDay == null) mSelectedDay = CalendarDay.today()
        selectedMonth = Calendar.getInstance(Locale.ENGLISH).get(Calendar.MONTH)
        selectedYear = Calendar.getInstance(Locale.ENGLISH)[Calendar.YEAR]
        // Swiping is off, so the shown week changes only through the Next and Previous buttons,
        // which also recompute the window.
        mBinding.calenderView.setPagingEnabled(false)
        val calenderView = mBinding.calenderView
        displayMonthLabel()
        // Computes the window from the calendar's current date and starts the first query.
        calculateStartEndTime()
        // Days after today cannot be picked.
        calenderView.state().edit().setMaximumDate(CalendarDay.today()).commit()
        // Labels are listed Monday first, the same order as the weekday maps in moodCountList and
        // the bar chart categories.
        calenderView.setWeekDayLabels(arrayOf("M", "T", "W", "T", "F", "S", "S"))
        calenderView.setTopbarVisible(false)
        // A tap stores the picked day and adds a decorator that draws the selection circle on
        // today's cell; the query window is not changed by a tap.
        calenderView.setOnDateChangedListener { _, date, _ ->
            mSelectedDay = date
            calenderView.addDecorator(ToDaySelectedDecorator())
        }
    }

    private fun loadData() {
        // Needs a stored user; readUser() returning null throws here and in every later !! read of
        // it.
        colorSet = appPreference.readUser()!!.selectedColorSet
        // Chooses the integer palette used to tint the twelve mood labels and icons; each set must
        // hold at least twelve colours.
        when (colorSet) {
            0 -> {
                colorArray = resources.getIntArray(R.array.colorSet1)
            }

            1 -> {
                colorArray = resources.getIntArray(R.array.colorSet2)
            }

            2 -> {
                colorArray = resources.getIntArray(R.array.colorSet3)
            }

            3 -> {
                colorArray = resources.getIntArray(R.array.colorSet4)
            }

            4 -> {
                colorArray = resources.getIntArray(R.array.colorSet5)
            }

            5 -> {
                colorArray = resources.getIntArray(R.array.colorSet6)
            }
        }
        // Icons are looked up by name "ic_<icon set>_<n>", where n is the mood index 0 to 11 and
        // matches the position of the view.
        mBinding.imageViewOne.setImageResource(getImage("ic_" + appPreference.readUser()!!.selectedIconSet + "_0"))
        mBinding.imageViewTwo.setImageResource(getImage("ic_" + appPreference.readUser()!!.selectedIconSet + "_1"))
        mBinding.imageViewThree.setImageResource(getImage("ic_" + appPreference.readUser()!!.selectedIconSet + "_2"))
        mBinding.imageViewFour.setImageResource(getImage("ic_" + appPreference.readUser()!!.selectedIconSet + "_3"))
        mBinding.imageViewFive.setImageResource(getImage("ic_" + appPreference.readUser()!!.selectedIconSet + "_4"))
        mBinding.imageViewSix.setImageResource(getImage("ic_" + appPreference.readUser()!!.selectedIconSet + "_5"))
        mBinding.imageViewSeven.setImageResource(getImage("ic_" + appPreference.readUser()!!.selectedIconSet + "_6"))
        mBinding.imageViewEight.setImageResource(getImage("ic_" + appPreference.readUser()!!.selectedIconSet + "_7"))
        mBinding.imageViewNine.setImageResource(getImage("ic_" + appPreference.readUser()!!.selectedIconSet + "_8"))
        mBinding.imageViewTen.setImageResource(getImage("ic_" + appPreference.readUser()!!.selectedIconSet + "_9"))
        mBinding.imageViewEleven.setImageResource(getImage("ic_" + appPreference.readUser()!!.selectedIconSet + "_10"))
        mBinding.imageViewTwelve.setImageResource(getImage("ic_" + appPreference.readUser()!!.selectedIconSet + "_11"))
        // Mood names are shown only until the first answer arrives; retriveData and displayAllData
        // overwrite these same views with counts.
        mBinding.textViewOne.text = resources.getStringArray(R.array.emoji_name)[0]
        mBinding.textViewTwo.text = resources.getStringArray(R.array.emoji_name)[1]
        mBinding.textViewThree.text = resources.getStringArray(R.array.emoji_name)[2]
        mBinding.textViewFour.text = resources.getStringArray(R.array.emoji_name)[3]
        mBinding.textViewFive.text = resources.getStringArray(R.array.emoji_name)[4]
        mBinding.textViewSix.text = resources.getStringArray(R.array.emoji_name)[5]
        mBinding.textViewSeven.text = resources.getStringArray(R.array.emoji_name)[6]
        mBinding.textViewEight.text = resources.getStringArray(R.array.emoji_name)[7]
        mBinding.textViewNine.text = resources.getStringArray(R.array.emoji_name)[8]
        mBinding.textViewTen.text = resources.getStringArray(R.array.emoji_name)[9]
        mBinding.textViewEleven.text = resources.getStringArray(R.array.emoji_name)[10]
        mBinding.textViewTwelve.text = resources.getStringArray(R.array.emoji_name)[11]
        // Menu items are added in mood index order, anchored to the mood label that opens them.
        popupMenu = PopupMenu(requireContext(), mBinding.textViewMoodLabel)
        popupMenu.menu.add(resources.getStringArray(R.array.emoji_name)[0])
        popupMenu.menu.add(resources.getStringArray(R.array.emoji_name)[1])
        popupMenu.menu.add(resources.getStringArray(R.array.emoji_name)[2])
        popupMenu.menu.add(resources.getStringArray(R.array.emoji_name)[3])
        popupMenu.menu.add(resources.getStringArray(R.array.emoji_name)[4])
        popupMenu.menu.add(resources.getStringArray(R.array.emoji_name)[5])
        popupMenu.menu.add(resources.getStringArray(R.array.emoji_name)[6])
        popupMenu.menu.add(resources.getStringArray(R.array.emoji_name)[7])
        popupMenu.menu.add(resources.getStringArray(R.array.emoji_name)[8])
        popupMenu.menu.add(resources.getStringArray(R.array.emoji_name)[9])
        popupMenu.menu.add(resources.getStringArray(R.array.emoji_name)[10])
        popupMenu.menu.add(resources.getStringArray(R.array.emoji_name)[11])

        // The item title is matched against the mood names to recover its index; when matches the
        // first equal name, so if two names were the same the lower index would be chosen.
        popupMenu.setOnMenuItemClickListener { item ->
            mBinding.textViewMoodLabel.text = item.title
            when (item.title) {
                resources.getStringArray(R.array.emoji_name)[0] -> {
                    currentMoodIndex = 0
                }

                resources.getStringArray(R.array.emoji_name)[1] -> {
                    currentMoodIndex = 1
                }

                resources.getStringArray(R.array.emoji_name)[2] -> {
                    currentMoodIndex = 2
                }

                resources.getStringArray(R.array.emoji_name)[3] -> {
                    currentMoodIndex = 3
                }

                resources.getStringArray(R.array.emoji_name)[4] -> {
                    currentMoodIndex = 4
                }

                resources.getStringArray(R.array.emoji_name)[5] -> {
                    currentMoodIndex = 5
                }

                resources.getStringArray(R.array.emoji_name)[6] -> {
                    currentMoodIndex = 6
                }

                resources.getStringArray(R.array.emoji_name)[7] -> {
                    currentMoodIndex = 7
                }

                resources.getStringArray(R.array.emoji_name)[8] -> {
                    currentMoodIndex = 8
                }

                resources.getStringArray(R.array.emoji_name)[9] -> {
                    currentMoodIndex = 9
                }

                resources.getStringArray(R.array.emoji_name)[10] -> {
                    currentMoodIndex = 10
                }

                resources.getStringArray(R.array.emoji_name)[11] -> {
                    currentMoodIndex = 11
                }
            }
            // Redraws from counts already in moodCountList; no new query is made.
            drawMoodCountBarChart()
            return@setOnMenuItemClickListener false
        }
        // Label and icon of each mood get the palette colour at that mood's index.
        mBinding.textViewOne.setTextColor(colorArray[0])
        mBinding.textViewTwo.setTextColor(colorArray[1])
        mBinding.textViewThree.setTextColor(colorArray[2])
        mBinding.textViewFour.setTextColor(colorArray[3])
        mBinding.textViewFive.setTextColor(colorArray[4])
        mBinding.textViewSix.setTextColor(colorArray[5])
        mBinding.textViewSeven.setTextColor(colorArray[6])
        mBinding.textViewEight.setTextColor(colorArray[7])
        mBinding.textViewNine.setTextColor(colorArray[8])
        mBinding.textViewTen.setTextColor(colorArray[9])
        mBinding.textViewEleven.setTextColor(colorArray[10])
        mBinding.textViewTwelve.setTextColor(colorArray[11])
        mBinding.imageViewOne.setColorFilter(colorArray[0])
        mBinding.imageViewTwo.setColorFilter(colorArray[1])
        mBinding.imageViewThree.setColorFilter(colorArray[2])
        mBinding.imageViewFour.setColorFilter(colorArray[3])
        mBinding.imageViewFive.setColorFilter(colorArray[4])
        mBinding.imageViewSix.setColorFilter(colorArray[5])
        mBinding.imageViewSeven.setColorFilter(colorArray[6])
        mBinding.imageViewEight.setColorFilter(colorArray[7])
        mBinding.imageViewNine.setColorFilter(colorArray[8])
        mBinding.imageViewTen.setColorFilter(colorArray[9])
        mBinding.imageViewEleven.setColorFilter(colorArray[10])
        mBinding.imageViewTwelve.setColorFilter(colorArray[11])
    }

    override fun onClick(view: View?) {
        when (view) {
            // After paging, the window is taken again from the calendar's current date;
            // calculateStartEndTime re-queries and decides whether Next stays enabled.
            mBinding.buttonNext -> {
                mBinding.calenderView.goToNext()
                // CalendarDay months are one-based, as CalendarDay.from(..., MONTH + 1, ...)
                // elsewhere in this class shows, so one is subtracted to get Calendar's zero-based
                // month.
                selectedMonth = mBinding.calenderView.currentDate.month - 1
                selectedYear = mBinding.calenderView.currentDate.year
                calculateStartEndTime()
                displayMonthLabel()
            }

            mBinding.buttonPrevious -> {
                mBinding.calenderView.goToPrevious()
                calculateStartEndTime()
                selectedYear = mBinding.calenderView.currentDate.year
                selectedMonth = mBinding.calenderView.currentDate.month - 1
                // After stepping back, Next is forced on, replacing the value
                // calculateStartEndTime has just set.
                mBinding.buttonNext.isEnabled = true
                displayMonthLabel()
            }
            mBinding.textViewMoodLabel -> {
                // The label is hidden when the week has no records, so the menu can only open
                // while counts exist.
                popupMenu.show()
            }

            // Each share button captures the layout section it sits in.
            mBinding.buttonShare -> shareSection(mBinding.buttonShare, mBinding.constraintLayoutLongest)
            mBinding.buttonShareActivityCount ->
                shareSection(mBinding.buttonShareActivityCount, mBinding.constraintLayoutActivityCount)
            mBinding.buttonShareAverageCount ->
                shareSection(mBinding.buttonShareAverageCount, mBinding.constraintLayoutAverageCount)
            mBinding.buttonShareMoodCount ->
                shareSection(mBinding.buttonShareMoodCount, mBinding.constraintLayoutMoodCount)
        }
    }

    /**
     * Renders section into a new PNG and shares it. The share button is hidden so it does not
     * appear in the captured image, and it is shown again once the bitmap is written, or at once
     * when no file is made.
     */
    private fun shareSection(button: View, section: View) {
        button.viewGone()
        // File name is the epoch time in whole seconds, so two shares within the same second give
        // the same name; createNewFile then returns false and nothing is shared.
        val file =
            File(
                tempDirectory.path,
                "/${System.currentTimeMillis() / 1000}.png"
            )
        if (file.createNewFile()) {
            // The button comes back only in the callback, after the bitmap has been written, so
            // the capture never shows it.
            viewToBitmap(section, file) {
                button.viewVisible()
                shareImageFile(file)
            }
        } else {
            button.viewVisible()
        }
    }

    // Opens the system share sheet for a rendered chart image.
    private fun shareImageFile(file: File) {
        // The authority is packageName plus ".provider"; FileProvider throws unless a provider
        // with that authority is declared and its paths cover the cache folder.
        val uri = FileProvider.getUriForFile(
            requireContext(),
            requireContext().packageName + ".provider",
            file
        )
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/png"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // Lets the receiving app read the content URI without storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, null))
    }

    private fun displayMonthLabel() {
        // Builds a Calendar from the calendar's current page date so the month label follows
        // paging.
        val calander: Calendar = Calendar.getInstance(Locale.ENGLISH)
        calander[Calendar.MONTH] = mBinding.calenderView.currentDate.month - 1
        calander[Calendar.DAY_OF_MONTH] = mBinding.calenderView.currentDate.day
        calander[Calendar.YEAR] = mBinding.calenderView.currentDate.year
        val sdf = SimpleDateFormat(Constant.FULL_MONTH_YEAR, Locale.ENGLISH)
        mBinding.textViewMonth.text =
            sdf.format(calander.time)
    }

    /**
     * Window: from the current date at 00:00:00 local time through six days later at 23:59:59.
     * Example, a start at second S gives an end at S + 6 × 86,400 + 86,399 = S + 604,799 when no
     * daylight-saving change falls inside.
     */
    private fun calculateStartEndTime() {
        val filterMonthCalander: Calendar = Calendar.getInstance(Locale.ENGLISH)
        val month = mBinding.calenderView.currentDate.month
        filterMonthCalander.set(Calendar.MONTH, month - 1)
        filterMonthCalander.set(Calendar.DATE, mBinding.calenderView.currentDate.day)
        // Milliseconds are not cleared, but dividing by 1000 drops them, so the timestamps are
        // still whole seconds at 00:00:00 and 23:59:59.
        filterMonthCalander[Calendar.HOUR_OF_DAY] = 0
        filterMonthCalander[Calendar.MINUTE] = 0
        filterMonthCalander[Calendar.SECOND] = 0
        filterMonthCalander[Calendar.YEAR] = mBinding.calenderView.currentDate.year
        val sdfStarDate = SimpleDateFormat(Constant.DATE_MONTH_FORMAT, Locale.ENGLISH)

        startTime = sdfStarDate.format(filterMonthCalander.time)
        val startTimeStamp: Int = (filterMonthCalander.timeInMillis / 1000).toInt()
        // Adding days rolls over month and year ends, so a week starting on the 29th ends in the
        // next month.
        filterMonthCalander.add(Calendar.DATE, 6)
        filterMonthCalander[Calendar.HOUR_OF_DAY] = 23
        filterMonthCalander[Calendar.MINUTE] = 59
        filterMonthCalander[Calendar.SECOND] = 59
        // Next stays enabled only while the window ends before now. This stops paging forward
        // past the current week.
        mBinding.buttonNext.isEnabled = filterMonthCalander.timeInMillis < System.currentTimeMillis()
        endTime =
            sdfStarDate.format(filterMonthCalander.time)
        val endTimeStamp: Int = (filterMonthCalander.timeInMillis / 1000).toInt()
        // Bounds go to retriveData as seconds since the epoch, the same unit as createTimeStamp.
        retriveData(startTimeStamp.toDouble(), endTimeStamp.toDouble())
    }

    override fun onResume() {
        super.onResume()
        // Publishes this screen's class name on changeHomePage each time the fragment resumes.
        AppUtil.changeHomePage.onNext(javaClass.simpleName)
    }

    private fun retriveData(startTimeStamp: Double, endTimeStamp: Double) {
        // State from the previous window is dropped first, so counts never mix across weeks;
        // previousDay is reset so the first record looks up its weekday map.
        moodCountList.clear()
        moodTrackDataList.clear()
        mDayHashMap = null
        previousDay = 0
        // Order matters: drawMoodCountBarChart reads indices 0 to 6 as Mon to Sun, and each "day"
        // value must equal the English "EEE" form that displayAllData matches against.
        moodCountList.add(
            hashMapOf(
                Pair("day", "Mon"),
                Pair("0", "0"),
                Pair("1", "0"),
                Pair("2", "0"),
                Pair("3", "0"),
                Pair("4", "0"),
                Pair("5", "0"),
                Pair("6", "0"),
                Pair("7", "0"),
                Pair("8", "0"),
                Pair("9", "0"),
                Pair("10", "0"),
                Pair("11", "0")
            )
        )
        moodCountList.add(
            hashMapOf(
                Pair("day", "Tue"),
                Pair("0", "0"),
                Pair("1", "0"),
                Pair("2", "0"),
                Pair("3", "0"),
                Pair("4", "0"),
                Pair("5", "0"),
                Pair("6", "0"),
                Pair("7", "0"),
                Pair("8", "0"),
                Pair("9", "0"),
                Pair("10", "0"),
                Pair("11", "0")
            )
        )
        moodCountList.add(
            hashMapOf(
                Pair("day", "Wed"),
                Pair("0", "0"),
                Pair("1", "0"),
                Pair("2", "0"),
                Pair("3", "0"),
                Pair("4", "0"),
                Pair("5", "0"),
                Pair("6", "0"),
                Pair("7", "0"),
                Pair("8", "0"),
                Pair("9", "0"),
                Pair("10", "0"),
                Pair("11", "0")
            )
        )
        moodCountList.add(
            hashMapOf(
                Pair("day", "Thu"),
                Pair("0", "0"),
                Pair("1", "0"),
                Pair("2", "0"),
                Pair("3", "0"),
                Pair("4", "0"),
                Pair("5", "0"),
                Pair("6", "0"),
                Pair("7", "0"),
                Pair("8", "0"),
                Pair("9", "0"),
                Pair("10", "0"),
                Pair("11", "0")
            )
        )
        moodCountList.add(
            hashMapOf(
                Pair("day", "Fri"),
                Pair("0", "0"),
                Pair("1", "0"),
                Pair("2", "0"),
                Pair("3", "0"),
                Pair("4", "0"),
                Pair("5", "0"),
                Pair("6", "0"),
                Pair("7", "0"),
                Pair("8", "0"),
                Pair("9", "0"),
                Pair("10", "0"),
                Pair("11", "0")
            )
        )
        moodCountList.add(
            hashMapOf(
                Pair("day", "Sat"),
                Pair("0", "0"),
                Pair("1", "0"),
                Pair("2", "0"),
                Pair("3", "0"),
                Pair("4", "0"),
                Pair("5", "0"),
                Pair("6", "0"),
                Pair("7", "0"),
                Pair("8", "0"),
                Pair("9", "0"),
                Pair("10", "0"),
                Pair("11", "0")
            )
        )
        moodCountList.add(
            hashMapOf(
                Pair("day", "Sun"),
                Pair("0", "0"),
                Pair("1", "0"),
                Pair("2", "0"),
                Pair("3", "0"),
                Pair("4", "0"),
                Pair("5", "0"),
                Pair("6", "0"),
                Pair("7", "0"),
                Pair("8", "0"),
                Pair("9", "0"),
                Pair("10", "0"),
                Pair("11", "0")
            )
        )

        // Shown before the query; both callback paths turn it off.
        showProgressBar(true)
        val myRef: DatabaseReference = databaseReference(Constant.USER_MOOD_TRACK_LIST)
        // Reads only this user's records, ordered and bounded by createTimeStamp. The bounds are
        // in seconds, so stored timestamps must be in seconds as well. Both are exclusive, so each is
        // widened by one second to keep the window's first and last second.
        val query = myRef.child(appPreference.readUser()!!.userId).orderByChild("createTimeStamp")
            .startAfter(startTimeStamp - 1, "createTimeStamp").endBefore(endTimeStamp + 1, "createTimeStamp")
        // Recorded before the read starts, so the identity check in the callback can tell whether
        // a newer week has replaced it.
        weekQuery = query
        readDataFromFirebase(query) {
            if (query !== weekQuery) return@readDataFromFirebase
            // An empty week hides the charts, list and share buttons, shows the placeholders and
            // sets every counter and the chain to 0. displayAllData is skipped, so the bar chart
            // keeps no data from this window.
            if (it.childrenCount == 0L) {
                showProgressBar(false)
                mBinding.pieChart.viewInvisible()
                mBinding.recyclerViewActivity.viewInvisible()
                mBinding.textViewNoActivityCount.viewVisible()
                mBinding.textViewNoMoodCount.viewVisible()
                mBinding.imageViewMoodCount.viewVisible()
                mBinding.textViewNoAverageMoodCount.viewVisible()
                mBinding.imageViewAverageMoodCount.viewVisible()
                mBinding.textViewMoodLabel.viewInvisible()
                mBinding.buttonShareActivityCount.viewInvisible()
                mBinding.buttonShareMoodCount.viewInvisible()
                mBinding.buttonShareAverageCount.viewInvisible()
                mBinding.barChart.viewInvisible()
                mBinding.textViewOne.text = "0"
                mBinding.textViewTwo.text = "0"
                mBinding.textViewThree.text = "0"
                mBinding.textViewFour.text = "0"
                mBinding.textViewFive.text = "0"
                mBinding.textViewSix.text = "0"
                mBinding.textViewSeven.text = "0"
                mBinding.textViewEight.text = "0"
                mBinding.textViewNine.text = "0"
                mBinding.textViewTen.text = "0"
                mBinding.textViewEleven.text = "0"
                mBinding.textViewTwelve.text = "0"
                mBinding.textViewLongestChain.text = "0"
                return@readDataFromFirebase
            }
            // A week with records reverses each visibility change of the empty case.
            mBinding.textViewNoAverageMoodCount.viewGone()
            mBinding.imageViewAverageMoodCount.viewGone()
            mBinding.buttonShareActivityCount.viewVisible()
            mBinding.buttonShareMoodCount.viewVisible()
            mBinding.buttonShareAverageCount.viewVisible()
            mBinding.pieChart.viewVisible()
            mBinding.barChart.viewVisible()
            mBinding.textViewMoodLabel.viewVisible()
            mBinding.recyclerViewActivity.viewVisible()
            mBinding.textViewNoActivityCount.viewGone()
            mBinding.textViewNoMoodCount.viewGone()
            mBinding.imageViewMoodCount.viewGone()
            showProgressBar(true)
            // Each child must convert to MoodTrackData; a null result throws. displayAllData runs
            // once, after the last child; with three children it runs at index 2.
            it.children.forEachIndexed { index, dataSnapShot ->
                moodTrackDataList.add(dataSnapShot.getValue(MoodTrackData::class.java)!!)
                if (index == (it.childrenCount - 1).toInt()) {
                    displayAllData()
                }
            }
        }
    }

    private fun displayAllData() {

        // English "EEE" gives Mon to Sun, the same values as the "day" keys in moodCountList.
        val sdf = SimpleDateFormat("EEE", Locale.ENGLISH)
        subActivityList = mutableListOf()
        // Sorted and free of duplicates, so several records on one day count once for the chain.
        val moodDays = sortedSetOf<Long>()
        // Sorting by time keeps records of the same day next to each other, which the previousDay
        // cache below relies on.
        for (moodTrackData in moodTrackDataList.sortedBy { it.createTimeStamp }) {
            val calander: Calendar = Calendar.getInstance()
            // Stored timestamps are seconds; Calendar takes milliseconds.
            calander.timeInMillis = moodTrackData.createTimeStamp!! * 1000L
            // Adds the zone offset before dividing by a day's milliseconds to get the local day
            // number. Example, 01:00 local in UTC+2 is 23:00 UTC the previous day; the +7,200,000
            // ms moves it onto the local day.
            moodDays.add(TimeUnit.MILLISECONDS.toDays(calander.timeInMillis + calander.timeZone.getOffset(calander.timeInMillis)))
            // Marks each day with a record as selected on the calendar; CalendarDay takes a
            // one-based month, hence the +1.
            mBinding.calenderView.setDateSelected(
                CalendarDay.from(
                    calander[Calendar.YEAR],
                    calander[Calendar.MONTH] + 1,
                    calander[Calendar.DAY_OF_MONTH]
                ),
                true
            )
            // Collects only activities flagged selected; a null entry in categoryActivities throws
            // at the !!.
            for (moodActivityModel in moodTrackData.moodActivities) {
                subActivityList.addAll(
                    moodActivityModel.categoryActivities.filter { it!!.activitySelected } as MutableList<SubActivity>
                )
            }
            // Re-sorts the whole growing list by activityId after each record.
            if (subActivityList.size > 1) subActivityList.sortWith(Comparator { first, second ->
                compareValues(first.activityId, second.activityId)
            })
            showLoge(
                "day is ${sdf.format(calander.time)} and moodIndex is ${moodTrackData.moodIndex}"
            )
            // Within one seven-day window each day of month appears once, so a change of day of
            // month means a new weekday. Example, records Mon 09:00, Mon 20:00 and Tue 08:00 look
            // up the Mon map once and the Tue map once.
            if (previousDay != calander[Calendar.DAY_OF_MONTH]) {
                previousDay = calander[Calendar.DAY_OF_MONTH]
                mDayHashMap = moodCountList.filter {
                    it["day"].toString().equals(sdf.format(calander.time), true)
                }[0]
            }
            // Handles both the starting String "0" and later Int values. Example, "0" reads as 0
            // and 1 is stored; the next record reads 1 and stores 2. A moodIndex outside 0 to 11
            // finds no key, and "null".toInt() throws.
            val moodCount = mDayHashMap?.get(moodTrackData.moodIndex.toString()).toString().toInt()
            showLoge("before happyCount is $moodCount")
            mDayHashMap?.put(moodTrackData.moodIndex.toString(), moodCount + 1)
            showLoge("after happyCount is ${moodCount + 1}")

            // Logs the updated weekday map only; counts are not changed here.
            moodCountList.filter {
                it["day"].toString().equals(sdf.format(calander.time), true)
            }.forEach { showLoge("$it") }

        }
        // The longest chain is the longest run of consecutive days with a mood. Days are counted
        // from the epoch in local time, so a run goes on across a month's end.
        var chain = 0
        mBinding.textViewLongestChain.text =
            moodDays.maxOf { day -> chain = if (day - 1 in moodDays) chain + 1 else 1; chain }.toString()
        val selectedColorSet = appPreference.readUser()!!.selectedColorSet
        // String palette for the pie chart; any index outside 0 to 5 falls back to the first set.
        val colors: Array<String> = if (selectedColorSet == 0) {
            resources.getStringArray(R.array.colorSetString1)
        } else if (selectedColorSet == 1) {
            resources.getStringArray(R.array.colorSetString2)
        } else if (selectedColorSet == 2) {
            resources.getStringArray(R.array.colorSetString3)
        } else if (selectedColorSet == 3) {
            resources.getStringArray(R.array.colorSetString4)
        } else if (selectedColorSet == 4) {
            resources.getStringArray(R.array.colorSetString5)
        } else if (selectedColorSet == 5) {
            resources.getStringArray(R.array.colorSetString6)
        } else {
            resources.getStringArray(R.array.colorSetString1)
        }
        // One slice per mood, in mood index order, sized by how many records carry that index; the
        // theme needs twelve colours in the chosen string set.
        aaPieChartModel = AAChartModel()
            .chartType(AAChartType.Pie)
            .backgroundColor(Color.parseColor("#FFF6F2"))
            .xAxisLabelsEnabled(false)
            .yAxisLabelsEnabled(false)
            .gradientColorEnable(true)
            .tooltipEnabled(true)
            .colorsTheme(
                arrayOf<Any>(
                    colors[0], colors[1], colors[2], colors[3], colors[4], colors[5],
                    colors[6], colors[7], colors[8], colors[9], colors[10], colors[11]
                )
            )
            .dataLabelsEnabled(false)
            .series(
                arrayOf(
                    AASeriesElement()
                        .borderWidth(0f)
                        .allowPointSelect(true)
                        .shadow(AAShadow().width(3f))
                        .name("Mood Count")
                        .dataLabels(AADataLabels().enabled(false))
                        .data(
                            arrayOf(
                                arrayOf(
                                    resources.getStringArray(R.array.emoji_name)[0],
                                    moodTrackDataList.filter { it.moodIndex == 0 }.size
                                ),
                                arrayOf(
                                    resources.getStringArray(R.array.emoji_name)[1],
                                    moodTrackDataList.filter { it.moodIndex == 1 }.size
                                ),
                                arrayOf(
                                    resources.getStringArray(R.array.emoji_name)[2],
                                    moodTrackDataList.filter { it.moodIndex == 2 }.size
                                ),
                                arrayOf(
                                    resources.getStringArray(R.array.emoji_name)[3],
                                    moodTrackDataList.filter { it.moodIndex == 3 }.size
                                ),
                                arrayOf(
                                    resources.getStringArray(R.array.emoji_name)[4],
                                    moodTrackDataList.filter { it.moodIndex == 4 }.size
                                ),
                                arrayOf(
                                    resources.getStringArray(R.array.emoji_name)[5],
                                    moodTrackDataList.filter { it.moodIndex == 5 }.size
                                ),
                                arrayOf(
                                    resources.getStringArray(R.array.emoji_name)[6],
                                    moodTrackDataList.filter { it.moodIndex == 6 }.size
                                ),
                                arrayOf(
                                    resources.getStringArray(R.array.emoji_name)[7],
                                    moodTrackDataList.filter { it.moodIndex == 7 }.size
                                ),
                                arrayOf(
                                    resources.getStringArray(R.array.emoji_name)[8],
                                    moodTrackDataList.filter { it.moodIndex == 8 }.size
                                ),
                                arrayOf(
                                    resources.getStringArray(R.array.emoji_name)[9],
                                    moodTrackDataList.filter { it.moodIndex == 9 }.size
                                ),
                                arrayOf(
                                    resources.getStringArray(R.array.emoji_name)[10],
                                    moodTrackDataList.filter { it.moodIndex == 10 }.size
                                ),
                                arrayOf(
                                    resources.getStringArray(R.array.emoji_name)[11],
                                    moodTrackDataList.filter { it.moodIndex == 11 }.size
                                )
                            )
                        )
                )
            )

        // Repeats these settings on the built model before drawing.
        aaPieChartModel.dataLabelsEnabled(false)
        aaPieChartModel.setXAxisLabelsEnabled(false)
        aaPieChartModel.setYAxisLabelsEnabled(false)
        aaPieChartModel.setLegendEnabled(false)
        mBinding.pieChart.aa_drawChartWithChartModel(aaPieChartModel)
        // The counters use the same per-index counts as the pie slices.
        mBinding.textViewOne.text = moodTrackDataList.filter { it.moodIndex == 0 }.size.toString()
        mBinding.textViewTwo.text = moodTrackDataList.filter { it.moodIndex == 1 }.size.toString()
        mBinding.textViewThree.text = moodTrackDataList.filter { it.moodIndex == 2 }.size.toString()
        mBinding.textViewFour.text = moodTrackDataList.filter { it.moodIndex == 3 }.size.toString()
        mBinding.textViewFive.text = moodTrackDataList.filter { it.moodIndex == 4 }.size.toString()
        mBinding.textViewSix.text = moodTrackDataList.filter { it.moodIndex == 5 }.size.toString()
        mBinding.textViewSeven.text = moodTrackDataList.filter { it.moodIndex == 6 }.size.toString()
        mBinding.textViewEight.text = moodTrackDataList.filter { it.moodIndex == 7 }.size.toString()
        mBinding.textViewNine.text = moodTrackDataList.filter { it.moodIndex == 8 }.size.toString()
        mBinding.textViewTen.text = moodTrackDataList.filter { it.moodIndex == 9 }.size.toString()
        mBinding.textViewEleven.text = moodTrackDataList.filter { it.moodIndex == 10 }.size.toString()
        mBinding.textViewTwelve.text = moodTrackDataList.filter { it.moodIndex == 11 }.size.toString()
        activityCountList.clear()
        // One entry per distinct activityId. Example, ids [3, 3, 7] give two maps with counts 2
        // and 1. Name, icon and custom flag come from the first activity with that id and must not
        // be null.
        subActivityList.groupBy { it.activityId }.forEach {
            val hashMap: HashMap<String, Any> = HashMap()
            hashMap["activityId"] = it.key.toString()
            hashMap["count"] = it.value.size
            hashMap["activityName"] =
                subActivityList.filter { subActivity -> subActivity.activityId == it.key.toString().toInt() }[0].activityName!!
            hashMap["activityIcon"] =
                subActivityList.filter { subActivity -> subActivity.activityId == it.key.toString().toInt() }[0].activityIcon!!
            hashMap["activityCustom"] =
                subActivityList.filter { subActivity -> subActivity.activityId == it.key.toString().toInt() }[0].activityCustom!!
            activityCountList.add(hashMap)
        }
        // A new adapter is made on each answer, since activityCountList is rebuilt each time.
        mBinding.recyclerViewActivity.adapter = ActivityCountAdapter(activityCountList)
        // Plots the mood chosen in the menu, or mood 0 if none was chosen yet.
        drawMoodCountBarChart()
        showProgressBar(false)
    }

    private fun drawMoodCountBarChart() {
        // One column per weekday, Mon to Sun, holding the count for currentMoodIndex in that
        // weekday's map. Example, two records of mood 2 on Wednesday make the third column 2 when
        // mood 2 is chosen.
        val dayCounts = arrayOf<Any>(
            arrayOf(moodCountList[0][currentMoodIndex.toString()].toString().toInt()),
            arrayOf(moodCountList[1][currentMoodIndex.toString()].toString().toInt()),
            arrayOf(moodCountList[2][currentMoodIndex.toString()].toString().toInt()),
            arrayOf(moodCountList[3][currentMoodIndex.toString()].toString().toInt()),
            arrayOf(moodCountList[4][currentMoodIndex.toString()].toString().toInt()),
            arrayOf(moodCountList[5][currentMoodIndex.toString()].toString().toInt()),
            arrayOf(moodCountList[6][currentMoodIndex.toString()].toString().toInt())
        )
        showLoge("arrayOf is $dayCounts")
        val aaChartModel: AAChartModel = AAChartModel()
            .chartType(AAChartType.Column)
            .backgroundColor(Color.parseColor("#FFF6F2"))
            .dataLabelsEnabled(false)
            .categories(arrayOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"))
            .series(
                arrayOf(
                    AASeriesElement()
                        .color("#af8c7e")
                        .data(
                            dayCounts
                        )
                )
            )

        aaChartModel.setXAxisVisible(true)
        // Called after the builder's dataLabelsEnabled(false), so labels end up shown on the
        // columns.
        aaChartModel.dataLabelsEnabled(true)
        aaChartModel.setXAxisLabelsEnabled(true)
        aaChartModel.setYAxisLabelsEnabled(false)
        aaChartModel.setLegendEnabled(false)
        mBinding.barChart.aa_drawChartWithChartModel(aaChartModel)
    }

    /**
     * Draws the selection circle on today's cell only.
     */
    inner class ToDaySelectedDecorator : DayViewDecorator {
        /**
         * Loaded once per decorator; requireContext throws if the fragment is no longer attached.
         */
        val drawable: Drawable? = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.bg_circle_menu_selector
        )

        override fun shouldDecorate(day: CalendarDay?): Boolean {
            // Equality with CalendarDay.today() limits the decoration to today; a null day never
            // matches.
            return CalendarDay.today() == day
        }

        override fun decorate(view: DayViewFacade?) {
            // A null facade is skipped; the drawable itself must exist, or the !! throws.
            if (view != null) {
                view.setSelectionDrawable(drawable!!)
            }
        }
    }


}
