/*
 * Robolectric tests that walk the customize flow and the settings screens like a user, through
 * Flow, and then check what ended up in the Firebase database, AppPreference and the shadow
 * AlarmManager. Each test signs a user in, opens CustomizeActivity or DetailsActivity, and taps
 * rows and buttons. After every step the paused main looper is advanced, so posted and delayed
 * work finishes before the next assertion. Flow.stored reads a database path synchronously, and
 * Flow.alarm matches scheduled alarms by their PendingIntent request code.
 */
package com.app.anxietytracker

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.app.anxietytracker.core.AppPreference
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.model.RemainderData
import com.app.anxietytracker.model.SelectedGoalData
import com.app.anxietytracker.model.User
import com.app.anxietytracker.ui.customize.CustomizeActivity
import com.app.anxietytracker.ui.customize.dialog.DaySelectBottomSheetDialog
import com.app.anxietytracker.ui.customize.dialog.RemainderEditDialog
import com.app.anxietytracker.ui.customize.fragments.CustomizePackFragment
import com.app.anxietytracker.ui.customize.fragments.SetAGoalFragment
import com.app.anxietytracker.ui.customize.fragments.SetUpRemainderFragment
import com.app.anxietytracker.ui.home.DetailsActivity
import com.app.anxietytracker.ui.home.HomeActivity
import com.app.anxietytracker.utils.ReminderUtil
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar

/** Jobs 8, 9 and 11: what to track, goals, mood and colour packs, in the customize flow and from settings. */
@RunWith(RobolectricTestRunner::class)
class CustomizeTest {

    /**
     * Application context used for string lookups and AppPreference.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Host.reset()

    @Test
    fun `what to track lists the store's categories and saves the chosen ones`() {
        val user = Flow.signIn()
        val activity = Flow.customize()
        Flow.click(activity, R.id.buttonNext)
        val list = activity.list(R.id.recyclerViewTrack)
        // The test expects the track list to hold 13 categories, with Sleep first.
        assertEquals(13, list.adapter!!.itemCount)
        assertEquals("Sleep", Flow.row(list, 0).text(R.id.textViewTrack))

        // Pressing Next with no category chosen must show the lbl_what_track toast and leave the
        // pager on page index 1.
        Flow.click(activity, R.id.buttonNext)
        assertEquals(app.getString(R.string.lbl_what_track), ShadowToast.getTextOfLatestToast())
        assertEquals(1, activity.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem)

        // Row 0 is chosen, row 1 is tapped twice and so ends unchosen, and row 2 is chosen,
        // leaving categories 1 and 3.
        Flow.click(Flow.row(list, 0))
        Flow.click(Flow.row(list, 1))
        Flow.click(Flow.row(list, 1))
        Flow.click(Flow.row(list, 2))
        Flow.click(activity, R.id.buttonNext)
        // This Next is followed by 3500 ms of looper time instead of the default 500.
        Flow.click(activity, R.id.buttonNext, 3500)

        val tracks = Flow.stored(Constant.USER_TRACK_ACTIVITY_TABLE + "/" + user.userId).children
        // Only children whose categorySelected is true count, listed by key in stored order.
        assertEquals(listOf("1", "3"), tracks.filter { it.child("categorySelected").value == true }.map { it.key })
        assertEquals("1\$3", Flow.stored(Constant.USER_TABLE + "/u1/selectedTrackIds").value)
        // find throws when no SetAGoalFragment is shown, so this line checks that the pager
        // reached the goals page.
        Flow.find(activity, SetAGoalFragment::class.java)
    }

    @Test
    fun `goals are chosen with their days and time, saved, and their alarms set`() {
        Flow.signIn()
        val activity = Flow.toGoals()
        val goals = activity.list(R.id.recyclerViewSetGoal)
        assertEquals(listOf("Drink water", "Meditate", "Read", "Take a short walk", "Sleep on time", "No sweets"),
            (0 until 6).map { Flow.row(goals, it).text(R.id.textViewGoal) })
        Flow.click(activity, R.id.buttonLetStart)
        // Let start with no goal chosen must show the select-goal error toast.
        assertEquals(app.getString(R.string.error_msg_select_goal), ShadowToast.getTextOfLatestToast())

        Flow.click(Flow.row(goals, 1))
        Flow.click(Flow.row(goals, 1).view(R.id.textViewSelectedDays))
        val days = Flow.find(activity, DaySelectBottomSheetDialog::class.java).requireView()
        val week = days.list(R.id.recyclerViewWeekDay)
        // Taps on week rows 0, 2, 4, 5 and 6 are expected to leave only Monday and Wednesday. They
        // are saved below as Calendar day numbers 2 and 4.
        listOf(0, 2, 4, 5, 6).forEach { Flow.click(Flow.row(week, it).view(R.id.textViewDay)) }
        Flow.click(days.view(R.id.buttonSave))
        assertEquals("Mon,Wed", Flow.row(goals, 1).text(R.id.textViewSelectedDays))
        Flow.click(Flow.row(goals, 1).view(R.id.textViewSelectedTimes))
        // Picks 7:15 through the picker's listener.
        Flow.pickTime(activity, 7, 15)
        Flow.click(activity, R.id.buttonLetStart, 3500)

        val saved = Flow.stored(Constant.USER_TABLE + "/u1/selectedGoals").getValue(List::class.java)!!
        assertEquals(1, saved.size)
        // The database hands whole numbers back as Long, so the id is compared with 2L.
        assertEquals(2L, (saved[0] as Map<*, *>)["goalId"])
        assertEquals("2\$4", (saved[0] as Map<*, *>)["selectedDays"])
        assertEquals(2, AppPreference.getInstance(app)!!.readUser()!!.selectedGoals.single().goalId)
        // Both sides are cut to whole seconds so stray milliseconds in the trigger time do not
        // matter. nextAt gives the next Monday or Wednesday at 7:15.
        assertEquals(Flow.nextAt(setOf(Calendar.MONDAY, Calendar.WEDNESDAY), 7, 15) / 1000, Flow.alarm(2)!!.triggerAtTime / 1000)
        // Exactly two alarms are expected, with request codes 2 and 1000; goal 2's alarm uses its
        // goal id as the code.
        assertEquals(listOf(2, 1000), Flow.alarms().map { shadowOf(it.operation).requestCode }.sorted())
        assertEquals(HomeActivity::class.java, Host.follow(activity).javaClass)
    }

    @Test
    fun `goals changed from settings are saved and their alarms moved`() {
        val morning = Flow.today(9, 0)
        // The user already has goal 1 on all seven days at 9:00, and its alarm is set through
        // ReminderUtil, so the test can check that the alarm is removed.
        Flow.signIn(User(userId = "u1", selectedTrackIds = "1",
            selectedGoals = arrayListOf(SelectedGoalData(1, "Drink water", "goal_drink", "1\$2\$3\$4\$5\$6\$7", morning, 1, true))))
        ReminderUtil.getRemindUtils().setReminder(app, RemainderData("1\$2\$3\$4\$5\$6\$7", 1, morning, msg = "Time for your goal: Drink water"))
        val activity = Flow.fromSetting(SetAGoalFragment::class.java)
        val goals = activity.list(R.id.recyclerViewSetGoal)
        // A goal that is already chosen shows its day and time group.
        assertEquals(View.VISIBLE, Flow.row(goals, 0).view(R.id.groupDateTime).visibility)

        // Tapping row 0 drops goal 1 and tapping row 2 adds goal 3. So only 3 is saved, alarm 1 is
        // gone and alarm 3 exists.
        Flow.click(Flow.row(goals, 0))
        Flow.click(Flow.row(goals, 2))
        Flow.click(activity, R.id.buttonLetStart, 3500)

        val saved = Flow.stored(Constant.USER_TABLE + "/u1/selectedGoals").getValue(List::class.java)!!
        assertEquals(listOf(3L), saved.map { (it as Map<*, *>)["goalId"] })
        assertNull(Flow.alarm(1))
        assertNotNull(Flow.alarm(3))
        // Opened from settings, saving finishes the activity instead of going home.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `a days or reminder sheet restored after a rotation closes, as its caller is gone`() {
        Flow.signIn(User(userId = "u1", selectedTrackIds = "1", selectedReminders = "${Flow.today(8, 0)}\$${Flow.today(18, 0)}"))
        val goals = Flow.rotatable(SetAGoalFragment::class.java)
        Flow.click(Flow.row(goals.get().list(R.id.recyclerViewSetGoal), 0))
        Flow.click(Flow.row(goals.get().list(R.id.recyclerViewSetGoal), 0).view(R.id.textViewSelectedDays))
        Flow.find(goals.get(), DaySelectBottomSheetDialog::class.java)
        // recreate destroys the activity and builds a new one, as rotation does; get() then
        // returns the new instance. The assertion below expects the restored sheet to be gone.
        goals.recreate()
        Flow.idle()
        assertThrows(NoSuchElementException::class.java) { Flow.find(goals.get(), DaySelectBottomSheetDialog::class.java) }

        val reminders = Flow.rotatable(SetUpRemainderFragment::class.java)
        Flow.click(Flow.row(reminders.get().list(R.id.recyclerViewRemainder), 1))
        Flow.find(reminders.get(), RemainderEditDialog::class.java)
        reminders.recreate()
        Flow.idle()
        assertThrows(NoSuchElementException::class.java) { Flow.find(reminders.get(), RemainderEditDialog::class.java) }
    }

    @Test
    fun `the chosen mood and colour packs are saved and the flow ends at home`() {
        Flow.signIn()
        val activity = Flow.customize()
        // Row positions are expected to equal the stored pack numbers: emoji row 2 becomes
        // selectedIconSet 2 and colour row 3 becomes selectedColorSet 3.
        Flow.click(Flow.row(activity.list(R.id.recyclerViewEmoji), 2))
        Flow.click(Flow.row(activity.list(R.id.recyclerViewColor), 3))
        Flow.toGoals(activity)
        // Skip on the goals page must still reach HomeActivity with the packs saved.
        Flow.click(activity, R.id.textViewSkip)

        assertEquals(HomeActivity::class.java, Host.follow(activity).javaClass)
        val user = Flow.stored(Constant.USER_TABLE + "/u1").getValue(User::class.java)!!
        assertEquals(2, user.selectedIconSet)
        assertEquals(3, user.selectedColorSet)
        assertEquals(3, AppPreference.getInstance(app)!!.readUser()!!.selectedColorSet)
    }

    @Test
    fun `packs changed from settings are saved with done`() {
        Flow.signIn(User(userId = "u1", selectedTrackIds = "1", selectedColorSet = 1, selectedIconSet = 2))
        val activity = Flow.fromSetting(CustomizePackFragment::class.java)
        // Only the colour pack changes, so the icon set stays at 2 after Done.
        Flow.click(Flow.row(activity.list(R.id.recyclerViewColor), 4))
        Flow.done(activity)

        val user = Flow.stored(Constant.USER_TABLE + "/u1").getValue(User::class.java)!!
        assertEquals(4, user.selectedColorSet)
        assertEquals(2, user.selectedIconSet)
        assertTrue(activity.isFinishing)
    }
}

/** Drives the customize screens the way a user does, for the tests of jobs 8 to 12. */
internal object Flow {

    /**
     * A getter, so each use reads the current test application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Advances the paused main looper by ms of virtual time, running every task posted or due
     * within it.
     */
    fun idle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** A signed-up user, as sign-up leaves it: in the store and in AppPreference. */
    fun signIn(user: User = User(userId = "u1", userEmail = "ann@example.com", userName = "Ann")): User {
        // Writes the user to the database and to AppPreference.
        Firebase.database.reference.child(Constant.USER_TABLE).child(user.userId).setValue(user)
        AppPreference.getInstance(app)!!.writeUser(user)
        return user
    }

    fun customize(): Activity = Host.start(Intent(app, CustomizeActivity::class.java)).also { idle() }

    /** The screen Settings opens: [page] in DetailsActivity with isFromSetting. */
    fun fromSetting(page: Class<*>): Activity = rotatable(page).get()

    /** [fromSetting]'s screen with its controller, which recreates it as a rotation does. */
    fun rotatable(page: Class<*>): ActivityController<DetailsActivity> = Robolectric.buildActivity(
        DetailsActivity::class.java,
        Intent(app, DetailsActivity::class.java).putExtra("isFromSetting", true).putExtra(Constant.PAGE, page)
    ).setup().also { idle() }

    /** Through the pager (packs as they are, the first category, the default reminder) to the goals. */
    fun toGoals(activity: Activity = customize()): Activity {
        // Packs are left as they are, then category row 0 is chosen and the default reminder page
        // is passed with the 3500 ms wait.
        click(activity, R.id.buttonNext)
        click(row(activity.list(R.id.recyclerViewTrack), 0))
        click(activity, R.id.buttonNext)
        click(activity, R.id.buttonNext, 3500)
        return activity
    }

    fun click(view: View, ms: Long = 500) {
        // performClick runs the listener at once; idle then lets the work it posted run.
        view.performClick()
        idle(ms)
    }

    /**
     * Fails with a NullPointerException when the id is not in the activity's views.
     */
    fun click(activity: Activity, id: Int, ms: Long = 500) = click(activity.findViewById<View>(id)!!, ms)

    /** The row at [position], scrolled into view. */
    fun row(list: RecyclerView, position: Int): View {
        // The layout pass that idle allows binds the holder; without it, off-screen rows have no
        // holder and the !! below throws.
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The fragment or dialog of [type] that the activity shows, however deep. */
    fun <T : Fragment> find(activity: Activity, type: Class<T>): T {
        // Flattens depth-first, with each fragment followed by its children. For example, fragment
        // A holding dialog D gives [A, D].
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        // Takes the last matching fragment that is added. It throws NoSuchElementException when
        // none matches, which the rotation test relies on.
        return type.cast(all((activity as FragmentActivity).supportFragmentManager.fragments).last { type.isInstance(it) && it.isAdded })
    }

    /** A pick in the shown time picker: its listener gets the time, as its OK button does. */
    fun pickTime(activity: Activity, hour: Int, minute: Int) {
        val picker = find(activity, TimePickerDialog::class.java)
        // Calls the listener directly with seconds 0, as the OK button does, then closes the
        // picker.
        picker.onTimeSetListener.onTimeSet(picker, hour, minute, 0)
        picker.dismiss()
        idle()
    }

    /** Yes in the confirmation popup. */
    fun confirm() = click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))

    /** Done in the toolbar menu. */
    fun done(activity: Activity) {
        val menu = activity.findViewById<Toolbar>(R.id.toolbar)!!.menu
        // Checks that item 0 is Done before using it, so a reordered menu fails here.
        assertEquals("Done", menu.getItem(0).title)
        menu.performIdentifierAction(menu.getItem(0).itemId, 0)
        idle()
    }

    /**
     * result is read at once, so the database task must already be complete by this call;
     * otherwise getResult throws.
     */
    fun stored(path: String): DataSnapshot = Firebase.database.reference.child(path).get().result!!

    private fun alarmManager() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    fun alarms(): List<ShadowAlarmManager.ScheduledAlarm> = alarmManager().scheduledAlarms

    /**
     * Returns null both when no alarm has this request code and when more than one does.
     */
    fun alarm(id: Int) = alarms().singleOrNull { shadowOf(it.operation).requestCode == id }

    /** Epoch seconds of today at [hour]:[minute], as the time pickers store it. */
    fun today(hour: Int, minute: Int): Int = Calendar.getInstance().run {
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0)
        (timeInMillis / 1000).toInt()
    }

    /**
     * When a reminder at [hour]:[minute] on [days] (Calendar.DAY_OF_WEEK numbers) next goes off:
     * today if that minute is still ahead, else the first such day after today.
     */
    fun nextAt(days: Set<Int>, hour: Int, minute: Int): Long {
        val now = Calendar.getInstance()
        val at = (now.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // A time at or before the current minute moves to tomorrow. For example, at 7:15 a 7:15
        // reminder falls on the next matching day.
        if (hour * 60 + minute <= now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)) at.add(Calendar.DAY_OF_MONTH, 1)
        // Walks forward to the first day in days; days must not be empty, or this loop never ends.
        while (at.get(Calendar.DAY_OF_WEEK) !in days) at.add(Calendar.DAY_OF_MONTH, 1)
        return at.timeInMillis
    }
}

/**
 * These helpers throw a NullPointerException when the id is not found under the receiver.
 */
internal fun Activity.list(id: Int): RecyclerView = findViewById<RecyclerView>(id)!!

internal fun View.list(id: Int): RecyclerView = findViewById<RecyclerView>(id)!!

internal fun View.view(id: Int): View = findViewById<View>(id)!!

internal fun View.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()
