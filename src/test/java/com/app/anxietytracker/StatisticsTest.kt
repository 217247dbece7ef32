/*
 * Robolectric tests for the weekly statistics screen, sharing its cards, and the review popup that
 * visits to statistics trigger. Signed puts one signed-in user in auth, in the store's user table
 * and in AppPreference, and gives helpers that tap a view and then run the main looper.
 * ReviewPopup reads and answers the latest AlertDialog. Each test stores moods under that user's
 * id, opens Home, taps the chart button, and steps between weeks. It then reads the counters, the
 * chart models and the activity rows. setUp must create the user before any mood is stored,
 * because logMood keys its rows by user.userId.
 */
package com.app.anxietytracker

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.app.anxietytracker.core.AppPreference
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.model.MoodTrackData
import com.app.anxietytracker.model.SubActivity
import com.app.anxietytracker.model.User
import com.app.anxietytracker.model.WhatTrackData
import com.app.anxietytracker.ui.home.HomeActivity
import com.app.anxietytracker.utils.AppUtil
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.google.firebase.auth.ktx.auth
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.util.Locale

/** Set-up shared by StatisticsTest and SettingsTest: a signed-in user in auth, the store and the preferences. */
internal object Signed {

    /**
     * A getter, not a stored value, so each call reads the application of the test running now,
     * while the object itself lives across tests.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** An email account signed in to auth, its user row in the store and in AppPreference; returns it. */
    fun user(reminders: String = "1700000000", anonymous: Boolean = false): User {
        if (anonymous) Firebase.auth.signInAnonymously()
        else Firebase.auth.createUserWithEmailAndPassword("ann@example.com", "secret12")
        // Runs the main looper's queued tasks so the sign-in has finished before currentUser is
        // read below.
        idle()
        val user = User(
            selectedColorSet = 0, selectedIconSet = 0, selectedTrackIds = "1",
            selectedReminders = reminders, userEmail = if (anonymous) "" else "ann@example.com",
            userId = Firebase.auth.currentUser!!.uid, userName = if (anonymous) "Guest User" else "Ann"
        )
        // The same user goes to the store and to preferences, so code reading either source sees
        // one account.
        Firebase.database.reference.child(Constant.USER_TABLE).child(user.userId).setValue(user)
        AppPreference.getInstance(app)!!.writeUser(user)
        return user
    }

    /** HomeActivity as the launch flow leaves it, with its first page shown. */
    fun home(): Activity = Host.follow(Host.start(Intent(app, HomeActivity::class.java)))

    /**
     * With the default 0 it runs only tasks due now, without moving the clock. A positive count
     * advances the looper clock that far and runs the delayed posts falling due within it.
     */
    fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Idling after the click lets work the click posted run before the test reads the screen.
     */
    fun Activity.click(id: Int) {
        findViewById<View>(id)!!.performClick()
        idle()
    }

    /**
     * The !! fails the test if the id is not in this activity's view tree.
     */
    fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
}

/** The review popup of AppUtil.showForceReviewPopup as the user sees and answers it. */
internal object ReviewPopup {

    private val app get() = RuntimeEnvironment.getApplication()

    /** The message of the dialog on screen, or null when none shows. */
    fun shown(): String? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Yes to "enjoying the app?", then [yes] or no to "leave a review?". */
    fun answer(yes: Boolean) {
        // The first dialog must be the enjoy_app question. Its positive button leads to the
        // review_on_store question, and after either answer no dialog may remain.
        assertEquals(app.getString(R.string.enjoy_app), shown())
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(app.getString(R.string.review_on_store), shown())
        press(if (yes) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE)
        assertEquals(null, shown())
    }

    /**
     * The cast fails the test when no AlertDialog was shown.
     */
    private fun press(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        Signed.idle()
    }

    /** The activity started last, which the store answers. */
    fun storeIntent(): Intent? = shadowOf(app).nextStartedActivity
}

/** Jobs 19 and 20: the statistics of a week and sharing its cards; job 28's statistics-visit trigger. */
@RunWith(RobolectricTestRunner::class)
class StatisticsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var user: User

    @Before
    fun setUp() {
        Host.reset()
        // Reset before every test, so a value left by an earlier test does not carry over.
        AppUtil.needToShowReview = false
        user = Signed.user()
    }

    /** Epoch seconds of [hour]:00 on the day [day] days after the Monday of the week [weekOffset] weeks from this one. */
    private fun at(weekOffset: Int, day: Int, hour: Int = 9): Int = HomeSteps.seconds(
        LocalDate.now().with(DayOfWeek.MONDAY).plusWeeks(weekOffset.toLong()).plusDays(day.toLong()).atTime(hour, 0)
    ).toInt()

    /** A mood stored the way LogMoodDetailFragment saves it, with the named activities selected. */
    private fun logMood(time: Int, moodIndex: Int, vararg activities: String) {
        // Each mood is merged in under its own timestamp key through updateChildren, so several
        // calls add rows instead of replacing the list.
        val mood = MoodTrackData()
        mood.createTimeStamp = time
        mood.moodIndex = moodIndex
        // The name comes from emoji_name at the same index, so name and index always agree.
        mood.moodName = app.resources.getStringArray(R.array.emoji_name)[moodIndex]
        mood.moodActivities = arrayListOf(WhatTrackData().also { track ->
            track.categoryId = 1
            // All named activities go in one category, 1, and each id is the name's hashCode, so
            // the same name always gets the same id.
            track.categoryActivities = ArrayList(activities.mapIndexed { i, name ->
                SubActivity(name.hashCode(), name, i, "icn_goodsleep", false, true)
            })
        })
        Firebase.database.reference.child(Constant.USER_MOOD_TRACK_LIST).child(user.userId)
            .updateChildren(mapOf(time.toString() to mood))
    }

    /** Home, then the bottom bar's chart button. */
    private fun statistics(): Activity = Signed.home().also { it.findViewById<View>(R.id.buttonChart)!!.performClick(); Host.follow(it) }

    /**
     * Index i holds the count of mood index i. For example, three moods of index 0 and one of
     * index 1 read as "3","1" and then ten "0".
     */
    private fun Activity.counters() = listOf(
        R.id.textViewOne, R.id.textViewTwo, R.id.textViewThree, R.id.textViewFour, R.id.textViewFive,
        R.id.textViewSix, R.id.textViewSeven, R.id.textViewEight, R.id.textViewNine, R.id.textViewTen,
        R.id.textViewEleven, R.id.textViewTwelve
    ).map { with(Signed) { text(it) } }

    /**
     * Each data entry must be an array whose last element is the number; a plain number entry
     * makes the cast throw.
     */
    private fun Activity.chartData(id: Int) =
        (findViewById<AAChartView>(id)!!.chartModel!!.series!![0] as AASeriesElement).data!!.map {
            ((it as Array<*>).last() as Number).toInt()
        }

    /** The activity rows shown as name to count. */
    private fun Activity.activityCounts(): Map<String, String> {
        // Only rows the RecyclerView has attached as children are read.
        val list = findViewById<RecyclerView>(R.id.recyclerViewActivity)!!
        return (0 until list.childCount).map { list.getChildAt(it) }.associate {
            it.findViewById<TextView>(R.id.textViewName)!!.text.toString() to
                    it.findViewById<TextView>(R.id.textViewCount)!!.text.toString()
        }
    }

    /**
     * Seconds times 1000L gives milliseconds as a Long; in Int, 1700000000 × 1000 would overflow.
     */
    private fun monthLabel(time: Int): String =
        SimpleDateFormat(Constant.FULL_MONTH_YEAR, Locale.ENGLISH).format(time * 1000L)

    private fun Activity.nextEnabled() = findViewById<View>(R.id.buttonNext)!!.isEnabled

    @Test
    fun `previous shows last week's mood count, longest chain, activity count and charts, and the week before`() {
        val happy = listOf(at(-1, 0, 0), at(-1, 2), at(-1, 3))  // Monday 12:00 AM, Wednesday, Thursday
        happy.forEach { logMood(it, 0, "Walk") }
        logMood(at(-1, 2, 20), 1, "Walk", "Read")
        // One second before last week's Monday 00:00 is Sunday 23:59:59 of the week before, so it
        // tests that the week boundary splits correctly.
        logMood(at(-1, 0, 0) - 1, 2)                             // the Sunday before's last second, in the week before
        val screen = statistics()

        with(Signed) {
            // The current week has no moods, so every counter and the longest chain are zero, and
            // Next is disabled because there is no later week.
            assertEquals(List(12) { "0" }, screen.counters())
            assertEquals("0", screen.text(R.id.textViewLongestChain))
            val texts = Host.texts(screen)
            listOf(
                R.string.lbl_no_mood_count_for_this_week, R.string.lbl_no_average_count_for_this_week,
                R.string.lbl_no_activity_count_for_this_week
            ).forEach { assertTrue(texts.contains(app.getString(it))) }
            assertFalse(screen.nextEnabled())

            screen.click(R.id.buttonPrevious)
            assertTrue(screen.nextEnabled())
            assertEquals(monthLabel(at(-1, 0)), screen.text(R.id.textViewMonth))
            assertEquals(listOf("3", "1") + List(10) { "0" }, screen.counters())
            // Happy moods fall on Monday, Wednesday and Thursday. Wednesday and Thursday are
            // consecutive days, so the longest chain is 2; Monday stands alone because Tuesday is
            // empty.
            assertEquals("2", screen.text(R.id.textViewLongestChain))
        }
        assertEquals(listOf(3, 1) + List(10) { 0 }, screen.chartData(R.id.pieChart))
        // By default the bar chart draws mood index 0 per weekday, Monday to Sunday: Monday,
        // Wednesday and Thursday.
        assertEquals(listOf(1, 0, 1, 1, 0, 0, 0), screen.chartData(R.id.barChart))
        // Walk is counted once per mood, three happy and one other, giving 4; Read appears once.
        assertEquals(mapOf("Walk" to "4", "Read" to "1"), screen.activityCounts())

        // The average chart's label picks the mood whose weekdays are drawn.
        screen.findViewById<View>(R.id.textViewMoodLabel)!!.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The listener is called directly with item 1, so the bars switch to mood index 1, whose
        // only entry is on Wednesday.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(1))
        assertEquals(listOf(0, 0, 1, 0, 0, 0, 0), screen.chartData(R.id.barChart))

        with(Signed) {
            screen.click(R.id.buttonPrevious)
            // The week before holds only the Sunday-night mood of index 2, so the chain is 1.
            assertEquals(listOf("0", "0", "1") + List(9) { "0" }, screen.counters())
            assertEquals("1", screen.text(R.id.textViewLongestChain))

            screen.click(R.id.buttonNext)
            screen.click(R.id.buttonNext)
            assertEquals(List(12) { "0" }, screen.counters())
            assertFalse(screen.nextEnabled())

            // Two taps before the first answer arrives show the second week alone.
            screen.findViewById<View>(R.id.buttonPrevious)!!.apply { performClick(); performClick() }
            Signed.idle()
            // Two taps from the current week land two weeks back, and the counters show that week
            // alone, not the two answers added together.
            assertEquals(listOf("0", "0", "1") + List(9) { "0" }, screen.counters())
        }
    }

    @Test
    fun `the longest chain goes on across a month's end`() {
        // The latest past week in which a month ends, and the index of the first day of the next month.
        val week = generateSequence(-1) { it - 1 }.first { monthLabel(at(it, 0)) != monthLabel(at(it, 6)) }
        val first = (1..6).first { monthLabel(at(week, it)) != monthLabel(at(week, it - 1)) }
        // For example, if Thursday is the 1st, then first is 3: a mood of index 3 at 22:00
        // Wednesday and one of index 4 at 08:00 Thursday. The counters read 0,0,0,1,1, and a chain
        // of 2 shows the month change does not break it.
        logMood(at(week, first - 1, 22), 3)
        logMood(at(week, first, 8), 4)
        val screen = statistics()

        with(Signed) {
            // One Previous tap per week back from the current week reaches that week.
            repeat(-week) { screen.click(R.id.buttonPrevious) }
            assertEquals(listOf("0", "0", "0", "1", "1") + List(7) { "0" }, screen.counters())
            assertEquals("2", screen.text(R.id.textViewLongestChain))
        }
    }

    @Test
    fun `each share button draws its card to a png in the cache and shares it through the file provider`() {
        logMood(at(-1, 2), 0, "Walk")
        val screen = statistics()
        with(Signed) { screen.click(R.id.buttonPrevious) }
        val temp = File(app.cacheDir, Constant.DLC.TEMP_PATH)

        // Each pass expects one chooser wrapping a SEND of a PNG content URI from the app's
        // provider, under its temp path.
        for (button in listOf(R.id.buttonShare, R.id.buttonShareMoodCount, R.id.buttonShareAverageCount, R.id.buttonShareActivityCount)) {
            Thread.sleep(1000 - System.currentTimeMillis() % 1000) // the files are named by the second
            with(Signed) { screen.click(button) }
            val chooser = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            @Suppress("DEPRECATION")
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals("image/png", send.type)
            @Suppress("DEPRECATION")
            val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            assertEquals("content", uri.scheme)
            assertEquals(app.packageName + ".provider", uri.authority)
            assertEquals("temp", uri.pathSegments[0])
            val png = File(temp, uri.lastPathSegment!!).readBytes()
            // A PNG file's signature holds the letters PNG at bytes 1 to 3.
            assertEquals("PNG", String(png, 1, 3))
            assertEquals(View.VISIBLE, screen.findViewById<View>(button)!!.visibility)
        }
        // One file per button; the sleep above keeps their names distinct, so none overwrites
        // another.
        assertEquals(4, temp.list()!!.size)
    }

    @Test
    fun `every second visit to statistics asks for a review, yes stores write_review and opens the store`() {
        val home = Signed.home()
        val preference = AppPreference.getInstance(app)!!
        with(Signed) {
            // Visit 1 shows no popup. Tapping Chart again while it is shown is not counted as a
            // visit, so the popup comes at visit 2, after Home.
            home.click(R.id.buttonChart)
            assertEquals(null, ReviewPopup.shown())
            home.click(R.id.buttonChart) // the tab shown already: no visit
            home.click(R.id.buttonHome)
            assertEquals(null, ReviewPopup.shown())
            home.click(R.id.buttonChart)
            // Answering no leaves write_review at its default and starts no activity.
            ReviewPopup.answer(yes = false)                    // no stores nothing
            assertEquals("0", preference.readString("write_review", "0"))
            assertEquals(null, ReviewPopup.storeIntent())

            home.click(R.id.buttonHome)
            // Visit 3 asks nothing, and visit 4 asks again. Yes stores "1" and opens the store's
            // market URI for this package.
            home.click(R.id.buttonChart)
            assertEquals(null, ReviewPopup.shown())
            home.click(R.id.buttonHome)
            home.click(R.id.buttonChart)
            ReviewPopup.answer(yes = true)
            assertEquals("1", preference.readString("write_review", "0"))
            assertEquals(Uri.parse("market://details?id=" + app.packageName), ReviewPopup.storeIntent()!!.data)

            // Once agreed to, the visits ask no more.
            home.click(R.id.buttonHome)
            home.click(R.id.buttonChart)
            home.click(R.id.buttonHome)
            home.click(R.id.buttonChart)
            // With write_review stored as "1", visits 5 and 6 show no popup.
            assertEquals(null, ReviewPopup.shown())
        }
    }
}
