package com.app.anxietytracker

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.app.anxietytracker.core.AppPreference
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.model.MoodTrackData
import com.app.anxietytracker.model.SelectedGoalData
import com.app.anxietytracker.model.User
import com.app.anxietytracker.model.WhatTrackData
import com.app.anxietytracker.ui.home.HomeActivity
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import com.wdullaer.materialdatetimepicker.time.Timepoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Jobs 13 and 17: the day view on Home and the mood calendar, for a user whose tracks, goals and pack are set. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private val today = LocalDate.now()

    @Before
    fun setUp() = Host.reset()

    @Test
    fun `home shows the moods and goals of today, yesterday and a picked day, and saves a ticked goal`() {
        val user = HomeSteps.signIn()
        HomeSteps.storeMood(today.atTime(9, 30), 0, "sunny walk")
        HomeSteps.storeMood(today.minusDays(1).atTime(21, 0), 8, "late shift")
        HomeSteps.storeMood(today.minusDays(40).atTime(12, 0), 4, "picnic")
        HomeSteps.storeGoals(today, user.selectedGoals, 1)

        val home = BackStack(HomeActivity::class.java).top
        assertTrue(HomeSteps.texts(home).containsAll(listOf(HomeSteps.mood(0), "sunny walk", "Drink water", "Meditate")))
        assertFalse("late shift" in HomeSteps.texts(home))

        HomeSteps.pickDay(home, today.minusDays(1))
        assertTrue("late shift" in HomeSteps.texts(home))
        assertFalse("sunny walk" in HomeSteps.texts(home))

        HomeSteps.pickDay(home, today.minusDays(40))
        assertTrue(HomeSteps.texts(home).containsAll(listOf(HomeSteps.mood(4), "picnic")))

        HomeSteps.pickDay(home, today)
        HomeSteps.tapIn(home, "Meditate", R.id.imageViewCheck)
        assertEquals(listOf(true, true), HomeSteps.goalsOf(today))
        HomeSteps.tapIn(home, "Drink water", R.id.imageViewCheck)
        assertEquals(listOf(false, true), HomeSteps.goalsOf(today))
    }

    @Test
    fun `a goal that the day's record lacks starts unticked on home and when a mood is logged`() {
        val user = HomeSteps.signIn()
        val firstOnly = user.selectedGoals.take(1)
        HomeSteps.storeGoals(today, firstOnly)
        val device = BackStack(HomeActivity::class.java)
        val home = device.top
        HomeSteps.tapIn(home, "Drink water", R.id.imageViewCheck)
        assertEquals(listOf(true, false), HomeSteps.goalsOf(today))

        HomeSteps.storeGoals(today, firstOnly)
        HomeSteps.click(home, R.id.imageViewAddMood)
        HomeSteps.click(home, R.id.textViewToday)
        HomeSteps.click(device.run(), R.id.buttonLetStart)
        HomeSteps.click(device.run(), R.id.buttonSave)
        assertEquals(home, device.run())
        assertEquals(listOf(false, false), HomeSteps.goalsOf(today))
    }

    @Test
    fun `a day holds the moods stamped inside it, and yesterday's button logs for yesterday`() {
        HomeSteps.signIn()
        val day = today.minusDays(3)
        HomeSteps.storeMood(day.atTime(0, 0, 1), 1, "first second")
        HomeSteps.storeMood(day.atTime(23, 59, 58), 2, "last second")
        HomeSteps.storeMood(day.minusDays(1).atTime(23, 59, 58), 3, "day before")
        HomeSteps.storeMood(day.plusDays(1).atTime(0, 0, 1), 5, "day after")
        val device = BackStack(HomeActivity::class.java)
        val home = device.top

        HomeSteps.pickDay(home, day)
        val shown = HomeSteps.texts(home)
        assertTrue(shown.containsAll(listOf("first second", "last second")))
        assertFalse(shown.contains("day before") || shown.contains("day after"))
        // Newest first.
        assertTrue(shown.indexOf("last second") < shown.indexOf("first second"))

        HomeSteps.click(home, R.id.imageViewAddMood)
        HomeSteps.click(home, R.id.textViewYesterday)
        val pick = device.run()
        HomeSteps.click(pick, R.id.buttonLetStart)
        HomeSteps.click(device.run(), R.id.buttonSave)
        assertEquals(home, device.run())
        val logged = HomeSteps.moods().single { it.moodNote.isNullOrEmpty() }
        assertEquals(HomeSteps.seconds(today.minusDays(1).atTime(20, 0)), logged.createTimeStamp!!.toLong())
        HomeSteps.pickDay(home, today.minusDays(1))
        assertTrue(HomeSteps.mood(0) in HomeSteps.texts(home))
    }

    @Test
    fun `a mood logged at 12 AM yesterday is listed on yesterday and not on the day before`() {
        HomeSteps.signIn()
        val device = BackStack(HomeActivity::class.java)
        val home = device.top
        val log = logYesterdayAt(device, 0, 0)
        HomeSteps.click(log, R.id.buttonLetStart)
        HomeSteps.click(device.run(), R.id.buttonSave)
        assertEquals(home, device.run())
        assertEquals(HomeSteps.seconds(today.minusDays(1).atStartOfDay()), HomeSteps.moods().single().createTimeStamp!!.toLong())
        HomeSteps.pickDay(home, today.minusDays(1))
        assertTrue(HomeSteps.mood(0) in HomeSteps.texts(home))
        HomeSteps.pickDay(home, today.minusDays(2))
        assertFalse(HomeSteps.mood(0) in HomeSteps.texts(home))
    }

    @Test
    fun `the log screen opened with yesterday takes 11 59 PM`() {
        HomeSteps.signIn()
        val log = logYesterdayAt(BackStack(HomeActivity::class.java), 23, 59)
        assertEquals("11:59 PM", HomeSteps.text(log, R.id.textViewTime))
    }

    /** Home's Yesterday, then [hour]:[minute] set on the time picker's dial, which keeps to its cap, and OK. */
    private fun logYesterdayAt(device: BackStack, hour: Int, minute: Int): Activity {
        HomeSteps.click(device.top, R.id.imageViewAddMood)
        HomeSteps.click(device.top, R.id.textViewYesterday)
        val log = device.run()
        HomeSteps.click(log, R.id.textViewTime)
        ShadowDialog.getShownDialogs().last { it.isShowing }
            .findViewById<RadialPickerLayout>(com.wdullaer.materialdatetimepicker.R.id.mdtp_time_picker)!!.setTime(Timepoint(hour, minute))
        HomeSteps.tapInDialog(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok)
        return log
    }

    @Test
    fun `the mood calendar counts the moods of the picked day and pages back and forth by month`() {
        HomeSteps.signIn()
        val lastMonth = today.minusMonths(1).withDayOfMonth(5)
        HomeSteps.storeMood(today.atStartOfDay(), 0, "")
        HomeSteps.storeMood(today.atTime(0, 40), 0, "")
        HomeSteps.storeMood(today.atTime(0, 50), 8, "")
        HomeSteps.storeMood(lastMonth.atTime(10, 0), 3, "")
        val device = BackStack(HomeActivity::class.java)
        HomeSteps.click(device.top, R.id.buttonCalandar)
        val calendar = device.run()

        assertEquals(mapOf(0 to 2, 8 to 1), counts(calendar))
        assertEquals(HomeSteps.label(today), HomeSteps.text(calendar, R.id.textViewMonth))
        assertFalse(calendar.findViewById<View>(R.id.buttonNext)!!.isEnabled)

        HomeSteps.click(calendar, R.id.buttonPrevious)
        assertEquals(HomeSteps.label(lastMonth), HomeSteps.text(calendar, R.id.textViewMonth))
        assertTrue(calendar.findViewById<View>(R.id.buttonNext)!!.isEnabled)
        HomeSteps.pickDay(calendar, lastMonth)
        assertEquals(mapOf(3 to 1), counts(calendar))

        HomeSteps.click(calendar, R.id.buttonNext)
        assertEquals(HomeSteps.label(today), HomeSteps.text(calendar, R.id.textViewMonth))
        assertFalse(calendar.findViewById<View>(R.id.buttonNext)!!.isEnabled)
    }

    /** The mood counts the calendar lists, by mood index, leaving out the zeros. */
    private fun counts(activity: Activity): Map<Int, Int> {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewMood)!!
        return (0 until list.childCount).map { list.getChildAt(it) }.associate {
            val name = it.findViewById<TextView>(R.id.textViewMoodName)!!.text.toString()
            (0..11).first { i -> HomeSteps.mood(i) == name } to it.findViewById<TextView>(R.id.textViewCount)!!.text.toString().toInt()
        }.filterValues { it > 0 }
    }
}

/** The set-up and the hands shared by the Home, mood and goal tests. */
internal object HomeSteps {
    const val UID = "u1"

    private val app get() = RuntimeEnvironment.getApplication()
    private val db: DatabaseReference get() = Firebase.database.reference

    /**
     * A signed-in user as the customize flow leaves one: the seed's Sleep and Social categories
     * tracked (Hobbies stored but not tracked), the first two goals of GoalList chosen, icon pack 1
     * and colour set 0; the guide is already seen and a review already agreed to, so that neither
     * prompt comes between the steps.
     */
    fun signIn(): User {
        val tracks = db.child(Constant.TRACK_TABLE).get().result!!.children
            .map { it.getValue(WhatTrackData::class.java)!! }.take(3)
        tracks.take(2).forEach { it.categorySelected = true }
        tracks.forEach { db.child(Constant.USER_TRACK_ACTIVITY_TABLE).child(UID).child("${it.categoryId}").setValue(it) }
        val goals = db.child(Constant.GOAL_LIST).get().result!!.children
            .map { it.getValue(SelectedGoalData::class.java)!!.copy(goalSelected = true) }.take(2)
        val user = User(
            selectedColorSet = 0, selectedGoals = ArrayList(goals), selectedIconSet = 1,
            selectedTrackIds = "1\$2", userEmail = "ann@example.com", userId = UID, userName = "Ann"
        )
        db.child(Constant.USER_TABLE).child(UID).setValue(user)
        AppPreference.getInstance(app)!!.writeUser(user)
        AppPreference.getInstance(app)!!.writeInt("SpotViewPending", 1)
        AppPreference.getInstance(app)!!.writeString("write_review", "1")
        return user
    }

    fun seconds(time: LocalDateTime) = time.atZone(ZoneId.systemDefault()).toEpochSecond()

    fun mood(index: Int): String = app.resources.getStringArray(R.array.emoji_name)[index]

    /** A mood entry as LogMoodDetailFragment stores it: keyed by its time in seconds. */
    fun storeMood(time: LocalDateTime, index: Int, note: String) {
        val entry = MoodTrackData().apply {
            moodIndex = index
            moodName = mood(index)
            moodNote = note
            createTimeStamp = seconds(time).toInt()
        }
        db.child(Constant.USER_MOOD_TRACK_LIST).child(UID).child("${entry.createTimeStamp}").setValue(entry)
    }

    /** The user's stored moods, oldest first. */
    fun moods(): List<MoodTrackData> = db.child(Constant.USER_MOOD_TRACK_LIST).child(UID).get().result!!
        .children.map { it.getValue(MoodTrackData::class.java)!! }

    /** The day's goal record as the app keys it (08:00 of the day); the goals with the given ids are ticked. */
    fun storeGoals(day: LocalDate, goals: List<SelectedGoalData>, vararg ticked: Int) {
        val key = seconds(day.atTime(8, 0))
        val list = goals.map { it.copy(goalSelected = it.goalId in ticked) }
        db.child(Constant.USER_GOAL_TRACK_TABLE).child(UID).child("$key")
            .setValue(mapOf("moodGoals" to list, "createTimeStamp" to key.toDouble()))
    }

    /** The ticks stored for the day's goals, in stored order. */
    fun goalsOf(day: LocalDate): List<Boolean?> =
        db.child(Constant.USER_GOAL_TRACK_TABLE).child(UID).child("${seconds(day.atTime(8, 0))}")
            .child("moodGoals").get().result!!.children.map { it.child("goalSelected").value as Boolean? }

    fun <T : Any> stored(path: String, type: Class<T>): T? = db.child(path).get().result!!.getValue(type)

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        idle()
    }

    /** The list row (a RecyclerView's child) that shows [text]; the lists are scrolled to it if needed. */
    fun row(activity: Activity, text: String): View {
        shown(activity, text)?.let { return it }
        for (list in views(activity.window.decorView).filterIsInstance<RecyclerView>()) {
            for (position in 0 until list.adapter!!.itemCount) {
                list.scrollToPosition(position)
                idle()
                shown(activity, text)?.let { return it }
            }
        }
        throw AssertionError("No row shows $text")
    }

    private fun shown(activity: Activity, text: String): View? {
        var view: View = views(activity.window.decorView).filterIsInstance<TextView>()
            .firstOrNull { it.text.toString() == text } ?: return null
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    /** Taps the view [id] inside the list row that shows [text]. */
    fun tapIn(activity: Activity, text: String, id: Int) {
        row(activity, text).findViewById<View>(id)!!.performClick()
        idle()
    }

    /** Taps the view [id] in the item at [position] of the list [listId]. */
    fun tapItem(activity: Activity, listId: Int, position: Int, id: Int) {
        activity.findViewById<RecyclerView>(listId)!!.getChildAt(position).findViewById<View>(id)!!.performClick()
        idle()
    }

    /** Taps the view [id] of the dialog on top. */
    fun tapInDialog(id: Int) {
        idle()
        ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }.findViewById<View>(id)!!.performClick()
        idle()
    }

    /** Answers yes in the confirmation on top. */
    fun confirm() = tapInDialog(android.R.id.button1)

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id)!!.setText(text)

    /** Taps the first item of the toolbar's menu, as a tap on its action icon does. */
    fun tapMenu(activity: Activity) {
        idle()
        val menu = activity.findViewById<Toolbar>(R.id.toolbar)!!.menu
        menu.performIdentifierAction(menu.getItem(0).itemId, 0)
        idle()
    }

    /** Turns the calendar to the day's month with the previous and next buttons and taps the day. */
    fun pickDay(activity: Activity, day: LocalDate) {
        val calendar = activity.findViewById<MaterialCalendarView>(R.id.calenderView)!!
        while (calendar.currentDate.date.withDayOfMonth(1) > day.withDayOfMonth(1)) {
            click(activity, R.id.buttonPrevious)
        }
        while (calendar.currentDate.date.withDayOfMonth(1) < day.withDayOfMonth(1)) {
            click(activity, R.id.buttonNext)
        }
        views(calendar).filterIsInstance<CheckedTextView>().first { it.text == "${day.dayOfMonth}" }.performClick()
        idle()
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    fun texts(activity: Activity): List<String> = Host.texts(activity)

    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id)!!.text.toString()

    /** The month heading of the calendar screens, such as "Dec-2026". */
    fun label(day: LocalDate): String = day.format(DateTimeFormatter.ofPattern("MMM-yyyy", Locale.ENGLISH))
}

/**
 * Plays the system's part for one task: a back stack of activities. An activity the app starts
 * goes on top and the one below pauses; one that finishes is destroyed, its result goes to the
 * activity that started it for a result, and the activity below resumes.
 */
internal class BackStack(first: Class<out Activity>) {
    private class Entry(val controller: ActivityController<out Activity>, val requestCode: Int)

    private val app = RuntimeEnvironment.getApplication()
    private val stack = mutableListOf<Entry>()

    val top: Activity get() = stack.last().controller.get()

    init {
        push(Intent(app, first), -1)
        run()
    }

    /** Recreates the top activity, as a rotation does; the new one. */
    fun recreate(): Activity {
        stack.last().controller.recreate()
        HomeSteps.idle()
        return top
    }

    /** Lets the app run until it asks for nothing more; the activity then on top. */
    fun run(): Activity {
        while (true) {
            HomeSteps.idle()
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                val requestCode = shadowOf(top).nextStartedActivityForResult?.requestCode ?: -1
                stack.last().controller.pause()
                push(next, requestCode)
                continue
            }
            val index = stack.indexOfLast { it.controller.get().isFinishing }
            if (index < 0) return top
            val done = stack.removeAt(index)
            if (index == stack.size) {
                done.controller.pause()
                val activity = done.controller.get()
                if (done.requestCode >= 0 && stack.isNotEmpty()) shadowOf(top).callOnActivityResult(
                    done.requestCode, shadowOf(activity).resultCode, shadowOf(activity).resultIntent
                )
                if (stack.isNotEmpty()) stack.last().controller.resume()
            }
            done.controller.stop().destroy()
        }
    }

    private fun push(intent: Intent, requestCode: Int) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        stack.add(Entry(Robolectric.buildActivity(type, intent).setup(), requestCode))
    }
}
