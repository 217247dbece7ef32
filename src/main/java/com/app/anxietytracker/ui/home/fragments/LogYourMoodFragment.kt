/*
 * Lets the user pick one of twelve moods and the moment it applies to, then passes both to
 * LogMoodDetailFragment inside DetailsActivity. onViewCreated builds the date and time pickers,
 * whose callbacks write into one shared Calendar. It then loads the starting moment, either from a
 * "timestamp" argument in seconds or the current time, and paints the icons, names and colours of
 * the user's chosen sets. Clicks on an icon update the selection state (currentMood,
 * currentMoodEmoji, moodIndex), and the start button bundles that state with the calendar in
 * seconds. The status bar is dark while this screen is shown and is set back to white on leaving.
 */
package com.app.anxietytracker.ui.home.fragments

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.app.anxietytracker.R
import com.app.anxietytracker.base.BaseFragment
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.databinding.FragmentLogYourMoodBinding
import com.app.anxietytracker.extension.getImage
import com.app.anxietytracker.extension.loadActivity
import com.app.anxietytracker.extension.showLoge
import com.app.anxietytracker.ui.home.DetailsActivity
import com.app.anxietytracker.utils.AppUtil
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class LogYourMoodFragment : BaseFragment(), View.OnClickListener {

    private lateinit var mBinding: FragmentLogYourMoodBinding
    private lateinit var datePickerDialog: DatePickerDialog
    private lateinit var timePickerDialog: TimePickerDialog

    /**
     * The one moment this screen records. loadData and both picker callbacks write into it, and
     * the start button reads it as seconds. Locale.ENGLISH sets the calendar's locale rules, while
     * fields are still read in the device's default time zone.
     */
    val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
    private var mHour: Int = 0
    private var minute: Int = 0

    /**
     * Both date and time labels are built with these formats, so the labels show the calendar in
     * the default time zone. The time label uses the 12-hour pattern even though the picker itself
     * opens in 24-hour mode.
     */
    val dateFormat = SimpleDateFormat(Constant.DATE_MONTH_FORMAT, Locale.ENGLISH)
    val timeFormat = SimpleDateFormat(Constant.TIME_FORMAT_12_HOURS, Locale.ENGLISH)

    /**
     * Set in loadData to the first emoji name. It is lateinit, so reading it before loadData has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var currentMood: String
    /**
     * Holds a drawable name of the form "ic_<iconSet>_<slot>"; for example, icon set 2 and slot 4
     * give "ic_2_4". The initial "Happy" is always replaced in loadData and is never sent on.
     */
    private var currentMoodEmoji: String = "Happy"
    /**
     * Slot of the chosen mood, 0 to 11, in the same order as the emoji_name array and the icon
     * suffixes.
     */
    private var moodIndex: Int = 0
    /**
     * Index of the user's colour set. Values 0 to 5 choose colorSet1 to colorSet6 in loadData.
     */
    private var colorSet = 0

    /*
     * called when fragment get created
     * */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is inflated with the fragment's own inflater and is not attached to the
        // container. The fragment returns its root and keeps it for every later view access.
        mBinding = FragmentLogYourMoodBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /*
     * called to do initial creation of a fragment
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Darkens the status bar for this screen. onDestroy and the start button both restore
        // white.
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorTextBlack)
    }

    /*
     *  called when the fragment is no longer in use
     * */
    override fun onDestroy() {
        super.onDestroy()
        // Restores the white status bar that other screens expect.
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.white)
    }

    /*
     * called immediately after onCreateView(LayoutInflater, ViewGroup, Bundle) has returned,
     * but before any saved state has been restored in to the view.
     * */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar?.showToolbar(false)
        // initViewObjects must run before loadData and setListener. The listeners show the
        // dialogs, and loadData overwrites the calendar the dialog callbacks write into and caps the
        // time picker made there.
        initViewObjects()
        loadData()
        setListener()
    }

    /*
     * its used to initialized view objects
     * */
    private fun initViewObjects() {

        // The date callback overwrites only year, month and day, so the hour, minute and second
        // chosen earlier are kept. It then updates the date label and decides whether the time
        // picker must be capped.
        datePickerDialog =
                DatePickerDialog.newInstance(
                        { view, year, monthOfYear, dayOfMonth ->
                            calendar[Calendar.MONTH] = monthOfYear
                            calendar[Calendar.YEAR] = year
                            calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
                            // The formatted date goes to AppUtil both as plain text and wrapped in
                            // a SpannableString. Whatever AppUtil returns becomes the label text.
                            val underline = AppUtil.getUnderLineSpannableString(dateFormat.format(calendar.time), SpannableString(dateFormat.format(calendar.time)))
                            mBinding.textViewDate.text = underline

                            // "Today" means all three of day, month and year match a fresh
                            // calendar. For example, if it is 10:15 now and the calendar held
                            // 23:00 from an earlier day, choosing today caps the picker at 10:15
                            // and pulls the calendar back to now.
                            if (calendar[Calendar.DAY_OF_MONTH] == Calendar.getInstance()[Calendar.DAY_OF_MONTH] && calendar[Calendar.MONTH] == Calendar.getInstance()[Calendar.MONTH] && calendar[Calendar.YEAR] == Calendar.getInstance()[Calendar.YEAR]) {
                                // The cap is set on the picker that already exists, so a picker
                                // replaced by the else branch also gets capped if today is chosen
                                // later.
                                timePickerDialog.setMaxTime(Calendar.getInstance()[Calendar.HOUR_OF_DAY], Calendar.getInstance()[Calendar.MINUTE], Calendar.getInstance()[Calendar.SECOND])
                                // A time kept from an earlier day that lies past now is brought back to now.
                                if (calendar.after(Calendar.getInstance())) {
                                    // Resets the whole moment, seconds and milliseconds included.
                                    // The date does not change because it is already today.
                                    calendar.timeInMillis = System.currentTimeMillis()
                                    mBinding.textViewTime.text = AppUtil.getUnderLineSpannableString(timeFormat.format(calendar.time), SpannableString(timeFormat.format(calendar.time)))
                                }
                            } else {
                                // For any other day, a fresh picker with no cap replaces the old
                                // one, so a limit set for today does not carry over to a past day.
                                // Its callback matches the first picker's callback.
                                timePickerDialog = TimePickerDialog.newInstance(
                                        { view, hourOfDay, minute, second ->
                                            calendar[Calendar.HOUR_OF_DAY] = hourOfDay
                                            calendar[Calendar.MINUTE] = minute
                                            calendar[Calendar.SECOND] = second
                                            val underline = AppUtil.getUnderLineSpannableString(timeFormat.format(calendar.time), SpannableString(timeFormat.format(calendar.time)))
                                            mBinding.textViewTime.text = underline
                                        }, true)
                                // The accent colour belongs to each dialog instance, so every new
                                // picker must set it again.
                                timePickerDialog.setAccentColor(ContextCompat.getColor(requireContext(), R.color.colorAppBrown))
                            }
                        })

        datePickerDialog.setAccentColor(ContextCompat.getColor(requireContext(), R.color.colorAppBrown))
        // Days after the moment this dialog is created cannot be picked.
        datePickerDialog.setMaxDate(Calendar.getInstance(Locale.ENGLISH))


        // The first time picker writes only hour, minute and second, so the chosen date is kept.
        // The boolean opens the dialog in 24-hour mode.
        timePickerDialog = TimePickerDialog.newInstance(
                { view, hourOfDay, minute, second ->
                    calendar[Calendar.HOUR_OF_DAY] = hourOfDay
                    calendar[Calendar.MINUTE] = minute
                    calendar[Calendar.SECOND] = second
                    val underline = AppUtil.getUnderLineSpannableString(timeFormat.format(calendar.time), SpannableString(timeFormat.format(calendar.time)))
                    mBinding.textViewTime.text = underline
                }, true)
        timePickerDialog.setAccentColor(ContextCompat.getColor(requireContext(), R.color.colorAppBrown))

    }

    /*
     * used to load data from shared preference
     * */
    private fun loadData() {
        // Throws a NullPointerException if no user has been stored in appPreference.
        val user = appPreference.readUser()!!
        colorSet = user.selectedColorSet
        // Throws if the fragment has no arguments Bundle. The timestamp arrives as a String of
        // seconds and is parsed as an Int, so text that is not a number, or a value above
        // Int.MAX_VALUE, throws NumberFormatException. The factor 1000L keeps the multiplication
        // in Long; for example, "86400" becomes 86400000 ms.
        if (arguments!!.containsKey("timestamp")) {
            // A different prompt is shown only when an existing timestamp is being logged.
            mBinding.textViewMsg.text = getString(R.string.log_mood)
            calendar.timeInMillis = Integer.parseInt(requireArguments().getString("timestamp")!!) * 1000L
            // The labels come from a second calendar holding the same milliseconds, so they match
            // what calendar holds.
            val mCalendar = Calendar.getInstance(Locale.ENGLISH)
            mCalendar.timeInMillis = Integer.parseInt(requireArguments().getString("timestamp")!!) * 1000L
            val underline = AppUtil.getUnderLineSpannableString(dateFormat.format(mCalendar.time), SpannableString(dateFormat.format(mCalendar.time)))
            mBinding.textViewDate.text = underline
            val underline1 = AppUtil.getUnderLineSpannableString(timeFormat.format(mCalendar.time), SpannableString(timeFormat.format(mCalendar.time)))
            mBinding.textViewTime.text = underline1
        } else {
            // Without a timestamp, calendar keeps the time it was created with, when the fragment
            // was constructed. The labels show a fresh "now" that is at most a moment later.
            val mCalendar = Calendar.getInstance(Locale.ENGLISH)
            val underline = AppUtil.getUnderLineSpannableString(dateFormat.format(mCalendar.time), SpannableString(dateFormat.format(mCalendar.time)))
            mBinding.textViewDate.text = underline
            val underline1 = AppUtil.getUnderLineSpannableString(timeFormat.format(mCalendar.time), SpannableString(timeFormat.format(mCalendar.time)))
            mBinding.textViewTime.text = underline1
        }
        // "Now" is read once, when the screen opens. As in the date callback, the first time picker
        // is capped at it only when the calendar opens on today. The cap stays at that moment until
        // a date is picked again.
        if (DateUtils.isToday(calendar.timeInMillis))
            timePickerDialog.setMaxTime(Calendar.getInstance()[Calendar.HOUR_OF_DAY], Calendar.getInstance()[Calendar.MINUTE], Calendar.getInstance()[Calendar.SECOND])

        // Any colorSet outside 0 to 5 gives an empty array, and the first colorArray[0] access
        // below then throws ArrayIndexOutOfBoundsException.
        val colorArray = when (colorSet) {
            0 -> {
                resources.getIntArray(R.array.colorSet1)
            }
            1 -> {
                resources.getIntArray(R.array.colorSet2)
            }
            2 -> {
                resources.getIntArray(R.array.colorSet3)
            }
            3 -> {
                resources.getIntArray(R.array.colorSet4)
            }
            4 -> {
                resources.getIntArray(R.array.colorSet5)
            }
            5 -> {
                resources.getIntArray(R.array.colorSet6)
            }
            else -> {
                intArrayOf()
            }
        }

        // Logs how many colours were loaded; the code below reads indexes 0 to 11.
        showLoge("colorArray : " + colorArray.size)

        // Each slot shows the drawable that getImage returns for "ic_<selectedIconSet>_<slot>",
        // with slots 0 to 11. readUser is called again on each line.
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
        // Mood names come by index from emoji_name, which must hold at least twelve entries or
        // this throws.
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

        // Slot i's name is drawn in colorArray[i], so each chosen set must hold at least twelve
        // colours.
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

        // The icon in each slot is tinted with the same colour as its name.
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
        // Selects slot 0 by default, with the same four changes a click on the first icon makes.
        // moodIndex is already 0 from its initialiser.
        currentMood = resources.getStringArray(R.array.emoji_name)[0]
        currentMoodEmoji = "ic_" + appPreference.readUser()!!.selectedIconSet + "_0"
        mBinding.imageViewOne.isSelected = true
        mBinding.cardViewOne.strokeColor = ContextCompat.getColor(mBinding.root.context, R.color.colorAppBrown)
    }

    /*
     * used to set select listeners
     * */
    private fun setListener() {

        // All twelve icons share this fragment as listener, and onClick tells them apart by
        // identity.
        mBinding.imageViewOne.setOnClickListener(this)
        mBinding.imageViewTwo.setOnClickListener(this)
        mBinding.imageViewThree.setOnClickListener(this)
        mBinding.imageViewFour.setOnClickListener(this)
        mBinding.imageViewFive.setOnClickListener(this)
        mBinding.imageViewSix.setOnClickListener(this)
        mBinding.imageViewSeven.setOnClickListener(this)
        mBinding.imageViewEight.setOnClickListener(this)
        mBinding.imageViewNine.setOnClickListener(this)
        mBinding.imageViewTen.setOnClickListener(this)
        mBinding.imageViewEleven.setOnClickListener(this)
        mBinding.imageViewTwelve.setOnClickListener(this)

        // The skip text, start button and the two labels go through the same onClick.
        mBinding.textViewSkip.setOnClickListener(this)
        mBinding.buttonLetStart.setOnClickListener(this)
        mBinding.textViewDate.setOnClickListener(this)
        mBinding.textViewTime.setOnClickListener(this)
    }

    /*
     * It's a callback method when view is clicked
     * */
    override fun onClick(view: View?) {

        // Branches compare the clicked view with binding views. A null view matches none of them
        // and does nothing.
        when {
            view == mBinding.textViewDate -> {
                // Shows the picker instance current at click time. Because the date callback can
                // replace timePickerDialog, the time label always opens the latest one.
                datePickerDialog.show(childFragmentManager, "DatePickerDialog")
            }
            view == mBinding.textViewTime -> {
                timePickerDialog.show(childFragmentManager, "TimePickerDialog")
            }
            view == mBinding.textViewSkip -> {
                // Closes the host activity without passing anything on.
                requireActivity().finish()
            }
            view == mBinding.buttonLetStart -> {
                val bundle = Bundle()
                // The "otherDaySelected" flag is passed on only when the caller supplied it.
                // Otherwise it is left out of the bundle.
                if (arguments!!.containsKey("otherDaySelected")) {
                    bundle.putBoolean("otherDaySelected", requireArguments().getBoolean("otherDaySelected"))
                }
                // The detail screen receives the name, drawable name and slot of the chosen mood.
                bundle.putString("current_mood", currentMood)
                bundle.putString("current_mood_image", currentMoodEmoji)
                bundle.putInt("current_index", moodIndex)
                // The timestamp is sent on as Int seconds, while it arrived as a String. For
                // example, 90061500 ms becomes 90061.
                bundle.putInt("timestamp", (calendar.timeInMillis / 1000).toInt())
                // Resets the bar before the next screen opens, because onDestroy runs only when
                // this fragment is destroyed.
                requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.white)
                // Hands DetailsActivity, LogMoodDetailFragment, two flags and the bundle to
                // loadActivity.
                loadActivity(DetailsActivity::class.java, LogMoodDetailFragment::class.java, true, false, bundle)
            }
            view == mBinding.imageViewOne -> {
                // Clearing first keeps exactly one card outlined and one icon selected.
                clearSelection()
                view?.isSelected = true
                currentMood = resources.getStringArray(R.array.emoji_name)[0]
                mBinding.cardViewOne.strokeColor = ContextCompat.getColor(mBinding.root.context, R.color.colorAppBrown)
                // The drawable name uses the icon set stored at click time, matching the name
                // pattern used in loadData.
                currentMoodEmoji = "ic_" + appPreference.readUser()!!.selectedIconSet + "_0"
                moodIndex = 0
            }
            view == mBinding.imageViewTwo -> {
                clearSelection()
                view?.isSelected = true
                currentMood = resources.getStringArray(R.array.emoji_name)[1]
                mBinding.cardViewTwo.strokeColor = ContextCompat.getColor(mBinding.root.context, R.color.colorAppBrown)
                currentMoodEmoji = "ic_" + appPreference.readUser()!!.selectedIconSet + "_1"
                moodIndex = 1
            }
            view == mBinding.imageViewThree -> {
                clearSelection()
                view?.isSelected = true
                currentMood = resources.getStringArray(R.array.emoji_name)[2]
                mBinding.cardViewThree.strokeColor = ContextCompat.getColor(mBinding.root.context, R.color.colorAppBrown)
                currentMoodEmoji = "ic_" + appPreference.readUser()!!.selectedIconSet + "_2"
                moodIndex = 2
            }
            view == mBinding.imageViewFour -> {
                clearSelection()
                view?.isSelected = true
                currentMood = resources.getStringArray(R.array.emoji_name)[3]
                mBinding.cardViewFour.strokeColor = ContextCompat.getColor(mBinding.root.context, R.color.colorAppBrown)
                currentMoodEmoji = "ic_" + appPreference.readUser()!!.selectedIconSet + "_3"
                moodIndex = 3
            }
            view == mBinding.imageViewFive -> {
                clearSelection()
                view?.isSelected = true
                currentMood = resources.getStringArray(R.array.emoji_name)[4]
                mBinding.cardViewFive.strokeColor = ContextCompat.getColor(mBinding.root.context, R.color.colorAppBrown)
                currentMoodEmoji = "ic_" + appPreference.readUser()!!.selectedIconSet + "_4"
                moodIndex = 4
            }
            view == mBinding.imageViewSix -> {
                clearSelection()
                view?.isSelected = true
                currentMood = resources.getStringArray(R.array.emoji_name)[5]
                mBinding.cardViewSix.strokeColor = ContextCompat.getColor(mBinding.root.context, R.color.colorAppBrown)
                currentMoodEmoji = "ic_" + appPreference.readUser()!!.selectedIconSet + "_5"
                moodIndex = 5
            }
            view == mBinding.imageViewSeven -> {
                clearSelection()
                view?.isSelected = true
                currentMood = resources.getStringArray(R.array.emoji_name)[6]
                mBinding.cardViewSeven.strokeColor = ContextCompat.getColor(mBinding.root.context, R.color.colorAppBrown)
                currentMoodEmoji = "ic_" + appPreference.readUser()!!.selectedIconSet + "_6"
                moodIndex = 6
            }
            view == mBinding.imageViewEight -> {
                clearSelection()
                view?.isSelected = true
                currentMood = resources.getStringArray(R.array.emoji_name)[7]
                mBinding.cardViewEight.strokeColor = ContextCompat.getColor(mBinding.root.context, R.color.colorAppBrown)
                currentMoodEmoji = "ic_" + appPreference.readUser()!!.selectedIconSet + "_7"
                moodIndex = 7
            }
            view == mBinding.imageViewNine -> {
                clearSelection()
                view?.isSelected = true
                currentMood = resources.getStringArray(R.array.emoji_name)[8]
                mBinding.cardViewNine.strokeColor = ContextCompat.getColor(mBinding.root.context, R.color.colorAppBrown)
                currentMoodEmoji = "ic_" + appPreference.readUser()!!.selectedIconSet + "_8"
                moodIndex = 8
            }
            view == mBinding.imageViewTen -> {
                clearSelection()
                view?.isSelected = true
                currentMood = resources.getStringArray(R.array.emoji_name)[9]
                mBinding.cardViewTen.strokeColor = ContextCompat.getColor(mBinding.root.context, R.color.colorAppBrown)
                currentMoodEmoji = "ic_" + appPreference.readUser()!!.selectedIconSet + "_9"
                moodIndex = 9
            }
            view == mBinding.imageViewEleven -> {
                clearSelection()
                view?.isSelected = true
                currentMood = resources.getStringArray(R.array.emoji_name)[10]
                mBinding.cardViewEleven.strokeColor = ContextCompat.getColor(mBinding.root.context, R.color.colorAppBrown)
                currentMoodEmoji = "ic_" + appPreference.readUser()!!.selectedIconSet + "_10"
                moodIndex = 10
            }
            view == mBinding.imageViewTwelve -> {
                clearSelection()
                view?.isSelected = true
                currentMood = resources.getStringArray(R.array.emoji_name)[11]
                mBinding.cardViewTwelve.strokeColor = ContextCompat.getColor(mBinding.root.context, R.color.colorAppBrown)
                currentMoodEmoji = "ic_" + appPreference.readUser()!!.selectedIconSet + "_11"
                moodIndex = 11
            }
        }
    }

    //clear selection
    private fun clearSelection() {
        // Resets all twelve cards to a white outline and all twelve icons to unselected, so the
        // click branch that follows can mark just one.
        mBinding.cardViewOne.strokeColor = Color.WHITE
        mBinding.cardViewTwo.strokeColor = Color.WHITE
        mBinding.cardViewThree.strokeColor = Color.WHITE
        mBinding.cardViewFour.strokeColor = Color.WHITE
        mBinding.cardViewFive.strokeColor = Color.WHITE
        mBinding.cardViewSix.strokeColor = Color.WHITE
        mBinding.cardViewSeven.strokeColor = Color.WHITE
        mBinding.cardViewEight.strokeColor = Color.WHITE
        mBinding.cardViewNine.strokeColor = Color.WHITE
        mBinding.cardViewTen.strokeColor = Color.WHITE
        mBinding.cardViewEleven.strokeColor = Color.WHITE
        mBinding.cardViewTwelve.strokeColor = Color.WHITE

        mBinding.imageViewOne.isSelected = false
        mBinding.imageViewTwo.isSelected = false
        mBinding.imageViewThree.isSelected = false
        mBinding.imageViewFour.isSelected = false
        mBinding.imageViewFive.isSelected = false
        mBinding.imageViewSix.isSelected = false
        mBinding.imageViewSeven.isSelected = false
        mBinding.imageViewEight.isSelected = false
        mBinding.imageViewNine.isSelected = false
        mBinding.imageViewTen.isSelected = false
        mBinding.imageViewEleven.isSelected = false
        mBinding.imageViewTwelve.isSelected = false
    }

}
