/*
 * Checks that reminder times picked in the customize flow and in settings become AlarmManager
 * alarms, that a fired alarm posts a notification and arms itself again, and how ReminderUtil and
 * DaysOfWeek read a day list. Flow drives the screens and reads Robolectric's scheduled alarms.
 * Each alarm's request code is 1000 plus the reminder's place in the saved list, and the saved
 * list joins the reminders' times with "$". Expected trigger times come from Flow.nextAt with days
 * numbered 1 to 7, compared in whole seconds.
 */
package com.app.anxietytracker

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.anxietytracker.alarm.AlarmBroadcaster
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.model.RemainderData
import com.app.anxietytracker.model.User
import com.app.anxietytracker.ui.customize.dialog.RemainderEditDialog
import com.app.anxietytracker.ui.customize.fragments.SetUpRemainderFragment
import com.app.anxietytracker.utils.DaysOfWeek
import com.app.anxietytracker.utils.ReminderUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** Jobs 10 and 12: reminders added, changed and deleted with their alarms, and a reminder firing. */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Days 1 to 7, which a reminder with no day list repeats on.
     */
    private val everyDay = (1..7).toSet()

    @Before
    fun setUp() = Host.reset()

    @Test
    fun `reminders added, changed and deleted in the customize flow get their alarms`() {
        Flow.signIn()
        val activity = Flow.customize()
        // Next passes the first step, the first track row is ticked, and Next again reaches the
        // reminder list.
        Flow.click(activity, R.id.buttonNext)
        Flow.click(Flow.row(activity.list(R.id.recyclerViewTrack), 0))
        Flow.click(activity, R.id.buttonNext)
        val list = activity.list(R.id.recyclerViewRemainder)
        // The list starts with one default reminder at 8:30 PM.
        assertEquals("08:30 PM", time(list, 0))

        // Tapping the default row opens the time picker straight away, and it becomes 07:15.
        Flow.click(Flow.row(list, 0))
        Flow.pickTime(activity, 7, 15)
        // Two adds give three rows. Row 2 becomes 21:45, row 1 is deleted, and a third add,
        // changed to 12:00, leaves 07:15, 21:45 and 12:00 in list order.
        Flow.click(activity, R.id.buttonAddRemainder)
        Flow.click(activity, R.id.buttonAddRemainder)
        edit(activity, list, 2, R.id.textViewChangeTime)
        Flow.pickTime(activity, 21, 45)
        edit(activity, list, 1, R.id.textViewDeleteTime)
        Flow.confirm()
        Flow.click(activity, R.id.buttonAddRemainder)
        edit(activity, list, 2, R.id.textViewChangeTime)
        Flow.pickTime(activity, 12, 0)
        assertEquals(listOf("07:15 AM", "09:45 PM", "12:00 PM"), (0 until 3).map { time(list, it) })

        // Next is clicked with a longer wait of 3500 ms, after which every reminder has its alarm.
        Flow.click(activity, R.id.buttonNext, 3500)
        val times = Flow.alarms().map { it.triggerAtTime / 1000 }.sorted()
        assertEquals(listOf(7 to 15, 21 to 45, 12 to 0).map { Flow.nextAt(everyDay, it.first, it.second) / 1000 }.sorted(), times)
        // Three reminders, so the codes are 1000 to 1002 in list order.
        assertEquals(listOf(1000, 1001, 1002), ids())
        val saved = Flow.stored(Constant.USER_TABLE + "/u1/selectedReminders").value.toString()
        // Saved in list order, not time order.
        assertEquals(listOf(Flow.today(7, 15), Flow.today(21, 45), Flow.today(12, 0)).joinToString("$"), saved)
    }

    @Test
    fun `a reminder deleted from settings has its own alarm cancelled, and done saves the rest`() {
        val times = listOf(Flow.today(8, 0), Flow.today(12, 0), Flow.today(18, 0))
        Flow.signIn(User(userId = "u1", selectedTrackIds = "1", selectedReminders = times.joinToString("$")))
        // The alarms are armed by hand, since settings opens on reminders that are already saved.
        times.forEachIndexed { i, time -> ReminderUtil.getRemindUtils().setReminder(app, RemainderData(null, 1000 + i, time)) }
        val activity = Flow.fromSetting(SetUpRemainderFragment::class.java)
        val list = activity.list(R.id.recyclerViewRemainder)
        assertEquals(listOf("08:00 AM", "12:00 PM", "06:00 PM"), (0 until 3).map { time(list, it) })

        edit(activity, list, 1, R.id.textViewDeleteTime)
        Flow.confirm()
        // Only the deleted row's code, 1001, is cancelled; 1000 and 1002 stay.
        assertNull(Flow.alarm(1001))
        assertNotNull(Flow.alarm(1000))
        assertNotNull(Flow.alarm(1002))

        // After done, the two reminders left are saved and armed again under codes 1000 and 1001,
        // their new places, so 18:00 now holds 1001.
        Flow.done(activity)
        assertEquals("${times[0]}$${times[2]}", Flow.stored(Constant.USER_TABLE + "/u1/selectedReminders").value)
        assertEquals(listOf(8, 18).map { Flow.nextAt(everyDay, it, 0) / 1000 }.sorted(), Flow.alarms().map { it.triggerAtTime / 1000 }.sorted())
        assertEquals(listOf(1000, 1001), ids())
        // Done also closes the settings screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `a fired reminder posts its notification and arms the next alarm`() {
        ReminderUtil.getRemindUtils().setReminder(app, RemainderData("08:30 PM", 1000, Flow.today(20, 30)))
        val alarm = Flow.alarms().single()
        // The alarm's PendingIntent; its saved intent is what the system would deliver when the
        // alarm fires.
        val pending = alarm.operation!!
        val intent = shadowOf(pending).savedIntent
        (app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pending)

        // The alarm was cancelled first, so any alarm found under 1000 below is one the receiver
        // armed again.
        AlarmBroadcaster().onReceive(app, intent)

        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(notifications).allNotifications.single()
        assertEquals(app.getString(R.string.remainder_notification_msg), posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The channel id is the request code as text, and the channel is created with high
        // importance.
        assertEquals("1000", posted.channelId)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notifications.getNotificationChannel("1000").importance)
        assertEquals(Flow.nextAt(everyDay, 20, 30) / 1000, Flow.alarm(1000)!!.triggerAtTime / 1000)
    }

    @Test
    fun `the next alarm falls on the first chosen day whose time is still ahead`() {
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        // The day before today in the range 1 to 7: for Sunday, 1, it gives (1 + 5) % 7 + 1 = 7,
        // Saturday; for Monday, 2, it gives 1.
        val yesterday = (today + 5) % 7 + 1
        val cases = listOf(
            Triple("$today", 0, 0),            // today's time is gone: a week on
            Triple("$today", 23, 59),          // still ahead today
            Triple("$yesterday", 12, 0),       // six days on, across the week's end
            Triple("1$2$3$4$5$6$7", 0, 0),      // every day: tomorrow
            Triple("11:59 PM", 23, 59)         // a reminder's clock time: every day
        )
        // Each case uses its index as its request code, so the alarms can be read back one by one.
        cases.forEachIndexed { id, (days, hour, minute) ->
            ReminderUtil.getRemindUtils().setReminder(app, RemainderData(days, id, Flow.today(hour, minute)))
        }
        cases.forEachIndexed { id, (days, hour, minute) ->
            val chosen = if (days.contains(':')) everyDay else days.split("$").map { it.toInt() }.toSet()
            // days doubles as the failure message.
            assertEquals(days, Flow.nextAt(chosen, hour, minute) / 1000, Flow.alarm(id)!!.triggerAtTime / 1000)
        }

        // Called again for code 0 with true, its alarm is removed and the other four stay.
        ReminderUtil.getRemindUtils().setReminder(app, RemainderData("1", 0, Flow.today(0, 0)), true)
        assertNull(Flow.alarm(0))
        assertEquals(cases.size - 1, Flow.alarms().size)
    }

    @Test
    fun `days of week reads a day list and every day otherwise`() {
        // Day n sets bit n - 1: "1$3$5" gives 1 + 4 + 16 = 21, 0b10101; "7" gives 64; spaces after
        // "$" are accepted; a clock time gives 127, all seven bits.
        val days = DaysOfWeek(0)
        assertEquals(0b10101, days.numerOfDay("1$3$5"))
        assertEquals(0b10101, days.numerOfDay("1$ 3$ 5"))
        assertEquals(0b1000000, days.numerOfDay("7"))
        assertEquals(127, days.numerOfDay("08:30 PM"))
        // getBooleanArray lists the bits from day 1 on; "2$7" is 0b1000010, so entries 1 and 6 are
        // true.
        assertArrayEquals(booleanArrayOf(false, true, false, false, false, false, true),
            DaysOfWeek(days.numerOfDay("2$7")).getBooleanArray())
    }

    /** The request codes of the scheduled alarms: a reminder's is 1000 + its place in the saved list. */
    private fun ids() = Flow.alarms().map { shadowOf(it.operation).requestCode }.sorted()

    /**
     * The time shown in the reminder row at position, such as 08:30 PM.
     */
    private fun time(list: RecyclerView, position: Int) =
        Flow.row(list, position).text(R.id.textViewRemainder)

    /** A tap on the row at [position], then [choice] in the edit dialog it opens. */
    private fun edit(activity: android.app.Activity, list: RecyclerView, position: Int, choice: Int) {
        Flow.click(Flow.row(list, position))
        // The dialog is found as a fragment of the activity, and the choice is looked up inside
        // its view.
        Flow.click(Flow.find(activity, RemainderEditDialog::class.java).requireView().view(choice))
    }
}
