/*
 * Turns stored reminder times into RemainderData items and schedules or cancels one exact wake-up
 * alarm per reminder, delivered as a broadcast to AlarmBroadcaster. setReminder builds the
 * broadcast and its PendingIntent, cancels any alarm already held under it, then hands off to
 * getReminderNextDay, which walks forward from today through the reminder's selected weekdays. The
 * first acceptable day goes to setDailyReminder, which moves a calendar to that day at the
 * reminder's hour and minute, and setAlarm registers it. Each call computes from the current clock
 * and sets only the next firing.
 */
package com.app.anxietytracker.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.app.anxietytracker.R
import com.app.anxietytracker.alarm.AlarmBroadcaster
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.model.RemainderData
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ReminderUtil {

    companion object {
        private var reminderUtils: ReminderUtil? = null

        /**
         * Creates the single shared instance on the first call; the lock on the companion keeps
         * two threads from each building one.
         */
        fun getRemindUtils(): ReminderUtil {
            return synchronized(this)
            {
                reminderUtils ?: ReminderUtil().also { reminderUtils = it }
            }
        }
    }

    /**
     * The daily reminders stored in a user's selectedReminders: Unix seconds joined by "$", or ""
     * when every reminder was deleted. Ids follow list position, so three reminders get ids 1000,
     * 1001 and 1002, and each time is formatted in 12-hour form.
     */
    fun dailyReminders(selectedReminders: String?): ArrayList<RemainderData> {
        val reminderList = ArrayList<RemainderData>()
        // toString() turns a missing user's null into "null", which toInt() refuses.
        selectedReminders.toString().split("$").filter { it.isNotEmpty() }.forEach { seconds ->
            val calendar = Calendar.getInstance(Locale.ENGLISH)
            calendar.timeInMillis = seconds.toInt() * 1000L
            val formattedDate =
                SimpleDateFormat(Constant.TIME_FORMAT_12_HOURS, Locale.ENGLISH).format(calendar.time)
            // The time goes back to seconds, the same value as the input.
            reminderList.add(
                RemainderData(formattedDate, reminderList.size + 1000, (calendar.timeInMillis / 1000).toInt())
            )
        }
        return reminderList
    }

    /**
     * Schedules the next firing of a reminder, or with cancel true only removes it; both paths
     * build the same intent and request code, so the PendingIntent matches the one used when
     * scheduling.
     */
    fun setReminder(mContext: Context, remainderData: RemainderData, cancel: Boolean = false) {
        Log.e("remainderData ", "is " + Gson().toJson(remainderData))
        val alarm = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent()
        intent.setClass(mContext, AlarmBroadcaster::class.java)
        // A blank message, compared ignoring case, falls back to the app's default notification
        // text.
        intent.putExtra(
            "msg",
            if (remainderData.msg.equals("", true)) mContext.getString(R.string.remainder_notification_msg) else remainderData.msg
        )
        // The reminder's seconds go out as milliseconds in string form, and identifier carries the
        // alarm id.
        intent.putExtra("timeInMillis", (remainderData.timeStamp * 1000L).toString())
        intent.putExtra("identifier", remainderData.alarmId)
        intent.action = "com.cookie.moodanxiety.DAILY_REMINDER_ACTION_FIRED"
        intent.putExtra("remainderData", Gson().toJson(remainderData))

        // The alarm id is the request code, so each reminder owns its own PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
        val pending = PendingIntent.getBroadcast(
            mContext, remainderData.alarmId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        //cancel Alarm
        alarm.cancel(pending)

        // Cancelling before scheduling makes a reschedule replace the earlier alarm rather than
        // add a second one.
        if (!cancel) {
            getReminderNextDay(1, 0, remainderData, alarm, pending)
        }
    }


    /**
     * Recursively checks one weekday per call, starting with today at count 1 and offset mDay 0;
     * today is accepted only if the reminder's hour and minute are still ahead, while any later
     * selected day is accepted outright.
     */
    private fun getReminderNextDay(
        count: Int,
        mDay: Int,
        remainderData: RemainderData,
        alarm: AlarmManager,
        pending: PendingIntent
    ) {
        var mDays = mDay
        val cal = Calendar.getInstance()
        val calTime = Calendar.getInstance()
        calTime.timeInMillis = remainderData.timeStamp * 1000L

        val days =
            if (remainderData.time == null) DaysOfWeek(127) else DaysOfWeek(
                DaysOfWeek(0).numerOfDay(remainderData.time!!)
            )
        // dow is read at Calendar.DAY_OF_WEEK minus one, so index 0 is Sunday and index 6 is
        // Saturday.
        val dow: BooleanArray = days.getBooleanArray()
        Log.i("res", "dow 127")
        // Wraps past Saturday back to Sunday: on a Friday (6) with offset 2 the sum 8 exceeds 7,
        // so mDays becomes -5 and the day checked is 1.
        if ((cal.get(Calendar.DAY_OF_WEEK) + mDays) > 7) {
            mDays = -(cal.get(Calendar.DAY_OF_WEEK) - 1)
        }

        // Bounds the walk to eight checks, one more than a week, so a reminder whose only day is
        // today and whose time has passed comes round to today again at count 8 and is set a week
        // ahead; with no selected day nothing is scheduled.
        if (count > 8) return
        if (dow[cal.get(Calendar.DAY_OF_WEEK) + mDays - 1]) {
            Log.i(
                "res",
                "day " + (cal.get(Calendar.DAY_OF_WEEK) + mDays) + "  " + dow[cal.get(Calendar.DAY_OF_WEEK) + mDays - 1]
            )

            if (count == 1) {
                //check today remainder time
                if (isTimeGone(calTime, cal)) {
                    getReminderNextDay(count + 1, mDays + 1, remainderData, alarm, pending)
                } else {
                    setDailyReminder(
                        true,
                        cal.get(Calendar.DAY_OF_WEEK) + mDays,
                        remainderData,
                        alarm,
                        pending
                    )
                }
            } else {
                setDailyReminder(
                    false,
                    cal.get(Calendar.DAY_OF_WEEK) + mDays,
                    remainderData,
                    alarm,
                    pending
                )
            }
        } else {
            getReminderNextDay(count + 1, mDays + 1, remainderData, alarm, pending)
        }
    }

    /**
     * Builds the alarm time from now: the today case keeps the current date, any other case moves
     * forward by whole days to weekday number day, then the reminder's hour and minute are copied
     * in.
     */
    private fun setDailyReminder(
        today: Boolean,
        day: Int,
        remainderData: RemainderData,
        alarm: AlarmManager,
        pending: PendingIntent
    ) {
        val calAlarm = Calendar.getInstance()
        val calTime = Calendar.getInstance()
        calTime.timeInMillis = remainderData.timeStamp * 1000L
        Log.i("res", "setDailyReminder day $day")
        Log.i("res", "setDailyReminder date: ${calAlarm.get(Calendar.DAY_OF_MONTH)}")

        if (today) {
            Log.i("res", "today")
            calAlarm[Calendar.HOUR_OF_DAY] = calTime[Calendar.HOUR_OF_DAY]
            calAlarm[Calendar.MINUTE] = calTime[Calendar.MINUTE]
            Log.i("res", "set alarm ${calAlarm.timeInMillis}")
            setAlarm(alarm, calAlarm, pending)
        } else {
            Log.i("res", "next day")
            // The same weekday on a non-today pass means a full week ahead, a later weekday adds
            // the difference, and an earlier one wraps, e.g. Thursday (5) to Tuesday (3) adds 7 -
            // (5 - 3) = 5 days.
            if (day == calAlarm.get(Calendar.DAY_OF_WEEK)) {
                Log.i("res", "next day0: 7")
                calAlarm.add(Calendar.DAY_OF_MONTH, 7)
            } else if (day >= calAlarm.get(Calendar.DAY_OF_WEEK)) {
                Log.i("res", "next day1: ${(day - calAlarm.get(Calendar.DAY_OF_WEEK))}")
                calAlarm.add(Calendar.DAY_OF_MONTH, (day - calAlarm.get(Calendar.DAY_OF_WEEK)))
            } else {
                Log.i(
                    "res",
                    "next day2: ${7 - (calAlarm.get(Calendar.DAY_OF_WEEK) - (day))}"
                )
                calAlarm.add(
                    Calendar.DAY_OF_MONTH, (7 - (calAlarm.get(
                        Calendar.DAY_OF_WEEK
                    ) - (day)))
                )
            }
            Log.i("res", "date: ${calAlarm.get(Calendar.DAY_OF_MONTH)}")
            calAlarm.set(Calendar.HOUR_OF_DAY, calTime[Calendar.HOUR_OF_DAY])
            calAlarm[Calendar.MINUTE] = calTime[Calendar.MINUTE]
            Log.i("res", "set alarm ${calAlarm.timeInMillis}")
            setAlarm(alarm, calAlarm, pending)
        }
    }

    /**
     * Zeroes the seconds and sets an exact wall-clock alarm that wakes the device; from Android M
     * it also fires while the device is idle.
     */
    private fun setAlarm(alarm: AlarmManager, calAlarm: Calendar, pending: PendingIntent) {
        calAlarm[Calendar.SECOND] = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calAlarm.timeInMillis, pending)
        } else {
            alarm.setExact(AlarmManager.RTC_WAKEUP, calAlarm.timeInMillis, pending)
        }
    }


    /**
     * Reports whether the reminder's hour and minute in calTime are not later than calAlarm's; an
     * equal minute counts as gone, so a 09:30 reminder checked at 09:30 moves to another day.
     */
    private fun isTimeGone(calTime: Calendar, calAlarm: Calendar): Boolean {
        val hourTime = calTime.get(Calendar.HOUR_OF_DAY)
        val minTime = calTime.get(Calendar.MINUTE)
        val hourAlarm = calAlarm.get(Calendar.HOUR_OF_DAY)
        val minAlarm = calAlarm.get(Calendar.MINUTE)
        return when {
            hourTime > hourAlarm -> false
            hourTime < hourAlarm -> true
            hourTime == hourAlarm && minTime > minAlarm -> false
            else -> true
        }
    }

}
