/*
 * Shows the user's daily reminder times as a list, lets them add, retime or delete rows, then
 * schedules them and saves them. initViewObjects fills the list, either from the stored user's
 * "$"-separated seconds or with one 20:30 row, and wires row taps to the time picker or a delete
 * prompt. Each change updates the shared view model and calls showDoneOptions, which shows a Done
 * menu in settings mode once the list differs from what is stored. Done runs setAlarm and then
 * updateRemainder, which schedules every row, writes the list to preferences and Firebase, and
 * finishes the activity.
 */
package com.app.anxietytracker.ui.customize.fragments

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.app.anxietytracker.R
import com.app.anxietytracker.alarm.AlarmBroadcaster
import com.app.anxietytracker.base.BaseFragment
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.databinding.FragmentSetupRemainderBinding
import com.app.anxietytracker.extension.databaseReference
import com.app.anxietytracker.extension.saveDataIntoFirebase
import com.app.anxietytracker.extension.showLoge
import com.app.anxietytracker.extension.showProgressBar
import com.app.anxietytracker.model.RemainderData
import com.app.anxietytracker.ui.customize.adapters.SetupRemainderAdapter
import com.app.anxietytracker.ui.customize.dialog.RemainderEditDialog
import com.app.anxietytracker.ui.viewmodels.SharedViewModel
import com.app.anxietytracker.utils.AppUtil
import com.app.anxietytracker.utils.OnConfirmationListener
import com.app.anxietytracker.utils.OnRecyclerViewItemClick
import com.app.anxietytracker.utils.ReminderUtil
import com.google.gson.Gson
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Acts as its own time picker callback, through onTimeSet, and its own click listener, for the add
 * button.
 */
class SetUpRemainderFragment : BaseFragment(), TimePickerDialog.OnTimeSetListener,
    View.OnClickListener {

    private lateinit var mBinding: FragmentSetupRemainderBinding
    private lateinit var timePickerDialog: TimePickerDialog
    /**
     * The row most recently built, by loading, the default or the add button; setAlarm copies it,
     * so it must be set before Done is pressed.
     */
    private lateinit var remainderData: RemainderData
    /**
     * Scoped to the activity, so rows passed to addAlarms or removeAlarm are seen by other
     * fragments of the same activity.
     */
    var sharedViewModel: SharedViewModel? = null
    /**
     * The list handed to the adapter; rows are changed here in place and the adapter is then
     * notified with the row's position.
     */
    private val remainders = ArrayList<RemainderData>()
    lateinit var setupRemainderAdapter: SetupRemainderAdapter
    /**
     * Index of the row the time picker will edit; it stays -1 until a row is tapped, and onTimeSet
     * indexes with it.
     */
    var lastSelected = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentSetupRemainderBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The isFromSetting argument marks settings mode; here the toolbar gets a back icon that
        // finishes the activity.
        if (arguments?.containsKey("isFromSetting") == true) {
            toolbar?.run {
                this.showToolbar(true)
                this.showBackButton(true)
                this.setToolbarTitle(SpannableString(getString(R.string.lbl_setting_reminder)))
                this.showToolbarTitle(true)
                this.setToolBarIcon(R.drawable.bak_button) {
                    requireActivity().finish()
                }
            }
        }
        initViewObjects()
        setListeners()
    }

    override fun onBackActionPerform(): Boolean {
        // Reports true only in settings mode; the caller decides what true means.
        if (arguments?.containsKey("isFromSetting") == true) {
            return true
        }
        return false
    }

    private fun initViewObjects() {
        mBinding.run {
            timePickerDialog = TimePickerDialog.newInstance(this@SetUpRemainderFragment, false)
            timePickerDialog.setAccentColor(ContextCompat.getColor(requireContext(), R.color.colorTextBlack))
            setupRemainderAdapter = SetupRemainderAdapter(
                remainders,
                object : OnRecyclerViewItemClick {
                    override fun onItemClick(position: Int, view: View) {
                        // Row 0 can only be retimed; every other row first opens a dialog offering
                        // change time or delete.
                        when (position) {
                            0 -> {
                                lastSelected = position
                                showTimePicker()
                            }
                            else -> {
                                RemainderEditDialog.getRemainderEditDialog {
                                    // Any result other than the change-time label is handled as a
                                    // delete request.
                                    when (it) {
                                        getString(R.string.lbl_change_time) -> {
                                            lastSelected = position
                                            showTimePicker()
                                        }
                                        else -> {
                                            AppUtil.showConfirmationPopup(R.string.confirm_delete_remainder,
                                                object : OnConfirmationListener {
                                                    override fun onConfirm() {
                                                        // The row must be read before removeAt, since
                                                        // afterwards the same position refers to the next
                                                        // row.
                                                        cancelAlarm(remainders[position])
                                                        val removed =
                                                            remainders.removeAt(position)
                                                        setupRemainderAdapter.notifyItemRemoved(
                                                            position
                                                        )
                                                        // The removed row is flagged before it goes to the
                                                        // view model, so removeAlarm gets it marked as
                                                        // removed.
                                                        removed.isRemove = true
                                                        sharedViewModel!!.removeAlarm(removed)
                                                        showDoneOptions()
                                                    }

                                                    override fun onDecline() {
                                                    }

                                                }, requireContext()
                                            )
                                        }
                                    }
                                }.also {
                                    it.show(
                                        childFragmentManager,
                                        RemainderEditDialog::class.java.simpleName
                                    )
                                }
                            }

                        }
                    }

                })
            recyclerViewRemainder.adapter = setupRemainderAdapter
            if (arguments?.containsKey("isFromSetting") == true) {
                // Stored reminders are epoch seconds joined by "$", such as
                // "1700000000$1700003600", so each piece becomes one row.
                val remainderList =
                    appPreference.readUser()?.selectedReminders.toString().split("$")
                remainderList.forEach { time ->
                    val cal: Calendar = Calendar.getInstance(Locale.ENGLISH)
                    // Multiplying by 1000L makes the product a Long, so 1700000000 seconds becomes
                    // 1700000000000 ms without Int overflow.
                    cal.timeInMillis = time.toInt() * 1000L
                    val sdf = SimpleDateFormat(Constant.TIME_FORMAT_12_HOURS, Locale.ENGLISH)
                    remainderData = RemainderData(
                        sdf.format(cal.time),
                        remainders.size + 1000,
                        (cal.timeInMillis / 1000).toInt()
                    )
                    remainders.add(remainderData)
                }
            } else {
                // Outside settings mode the list starts with one 20:30 row for today's date; its
                // milliseconds are dropped by the division by 1000.
                val cal: Calendar = Calendar.getInstance(Locale.ENGLISH)
                cal.set(Calendar.HOUR_OF_DAY, 20)
                cal.set(Calendar.MINUTE, 30)
                cal.set(Calendar.SECOND, 0)
                val sdf = SimpleDateFormat(Constant.TIME_FORMAT_12_HOURS, Locale.ENGLISH)
                remainderData =
                    RemainderData(
                        sdf.format(cal.time),
                        remainders.size + 1000,
                        (cal.timeInMillis / 1000).toInt()
                    )
                remainders.add(remainderData)
                sharedViewModel!!.addAlarms(remainderData)
            }
        }
    }

    /**
     * Rebuilds a PendingIntent with the same component, action and request code (the alarm id)
     * that identify the scheduled one; AlarmManager.cancel matches on these and ignores extras.
     */
    fun cancelAlarm(data: RemainderData) {
        val cal: Calendar = Calendar.getInstance(Locale.ENGLISH)
        cal.timeInMillis = data.timeStamp * 1000L
        cal.set(Calendar.SECOND,0)
        val myIntent = Intent(context, AlarmBroadcaster::class.java)
        myIntent.putExtra("msg", "Remainder for track your current mood and activity")
        myIntent.putExtra("timeInMillis", cal.timeInMillis.toString())
        myIntent.putExtra("identifier", data.alarmId)
        myIntent.action = "com.cookie.moodanxiety.DAILY_REMINDER_ACTION_FIRED"
        val alarmManager =
            requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(
            PendingIntent.getBroadcast(
                context,
                data.alarmId,
                myIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
    }

    fun showTimePicker() {
        timePickerDialog.show(childFragmentManager, "TAG")
    }

    private fun setListeners() {
        mBinding.run {
            buttonAddRemainder.setOnClickListener(this@SetUpRemainderFragment)
        }
    }

    /**
     * Keeps today's date and replaces only the clock time, with seconds zeroed, then stores epoch
     * seconds in the selected row.
     */
    override fun onTimeSet(view: TimePickerDialog?, hourOfDay: Int, minute: Int, second: Int) {
        val cal: Calendar = Calendar.getInstance(Locale.ENGLISH)
        cal.set(Calendar.HOUR_OF_DAY, hourOfDay)
        cal.set(Calendar.MINUTE, minute)
        cal.set(Calendar.SECOND, 0)
        val sdf = SimpleDateFormat(Constant.TIME_FORMAT_12_HOURS, Locale.ENGLISH)
        remainders[lastSelected].time = sdf.format(cal.time)
        remainders[lastSelected].timeStamp = (cal.timeInMillis / 1000).toInt()
        sharedViewModel!!.addAlarms(remainders[lastSelected])
        setupRemainderAdapter.notifyItemChanged(lastSelected)
        showDoneOptions()
    }

    /**
     * Builds the same "$"-joined string that updateRemainder saves and compares it, ignoring case,
     * with the stored one; the Done menu appears only in settings mode and only while they differ.
     */
    fun showDoneOptions() {
        val timeStampList =
            remainders.joinToString { it.timeStamp.toString() }.replace(",", "$")
                .replace(" ", "").trim()
        val currentReminder = appPreference.readUser()!!.selectedReminders
        val isSame = timeStampList.equals(currentReminder, true)
        if (!isSame) {
            if (arguments?.containsKey("isFromSetting") == true) {
                setHasOptionsMenu(true)
            }
        } else {
            if (arguments?.containsKey("isFromSetting") == true) {
                setHasOptionsMenu(false)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()

        menu.add("Done").setIcon(R.drawable.button_done)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        super.onCreateOptionsMenu(menu, inflater)

    }

    /**
     * Every item routed here, not only Done, starts the save.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        setAlarm()
        return super.onOptionsItemSelected(item)
    }

    private fun setAlarm() {
        run {
            showProgressBar(true)
            // Calls setReminder with the extra true argument for ids 1000 through 1010, eleven
            // copies of remainderData, before the current rows are scheduled.
            for (i in 0..10){
                val rem = remainderData.copy()
                rem.alarmId = i + 1000
                ReminderUtil.getRemindUtils().setReminder(requireContext(),rem,true)
            }
            remainders.forEachIndexed { index, data ->
                Log.e("setReminder", javaClass.simpleName)
                showLoge("remainders data is ${Gson().toJson(data)}")
                data.time = null
                // Saved alarms take ids 1000 + position, as login and logout count them.
                data.alarmId = 1000 + index
                ReminderUtil.getRemindUtils().setReminder(
                    requireContext(),
                    data
                )
            }
        }
        updateRemainder()
    }

    private fun updateRemainder() {
        val user = appPreference.readUser()!!
        // Same format as showDoneOptions, so after saving, the comparison there finds the list
        // unchanged.
        user.selectedReminders =
            remainders.joinToString { it.timeStamp.toString() }.replace(",", "$")
                .replace(" ", "").trim()
        appPreference.writeUser(user)
        // The user record is written locally first, then to the user's node in the users table;
        // the block below runs when the Firebase save calls back.
        val reference = databaseReference(Constant.USER_TABLE).child(user.userId)
        saveDataIntoFirebase(
            reference,
            user
        ) {
            showProgressBar(false)
            if (arguments?.containsKey("isFromSetting") == true) {
                // Counts saves made from settings; on the fourth, a review prompt is sent only if
                // "write_review" reads 0, and the counter goes back to 0.
                val count = appPreference.readInt("remainderCount", 0) + 1
                appPreference.writeInt("remainderCount", count)
                if (count == 4) {
                    if (appPreference.readString("write_review", "0").toInt() == 0)
                        AppUtil.showReview.onNext(true)
                    appPreference.writeInt("remainderCount", 0)
                }
            }
            // The activity closes after every save, whether or not it was opened from settings.
            requireActivity().finish()
        }
    }

    override fun onClick(view: View?) {
        mBinding.run {
            when (view) {
                // Adds a 20:30 row whose id follows the highest one in use (1000 for the first).
                buttonAddRemainder -> {
                    val cal: Calendar = Calendar.getInstance(Locale.ENGLISH)
                    cal.set(Calendar.HOUR_OF_DAY, 20)
                    cal.set(Calendar.MINUTE, 30)
                    cal.set(Calendar.SECOND, 0)
                    val sdf = SimpleDateFormat(Constant.TIME_FORMAT_12_HOURS, Locale.ENGLISH)
                    remainderData =
                        RemainderData(
                            sdf.format(cal.time),
                            (remainders.maxOfOrNull { it.alarmId } ?: 999) + 1,
                            (cal.timeInMillis / 1000).toInt()
                        )
                    remainders.add(remainderData)
                    sharedViewModel!!.addAlarms(remainderData)
                    // The new row is always last, so its index is size - 1.
                    setupRemainderAdapter.notifyItemInserted(remainders.size - 1)
                    showDoneOptions()
                }
            }
        }
    }
}
