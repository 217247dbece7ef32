/*
 * Exercises the mood journal end to end: a signed-in user on home opens the mood picker, the
 * activity detail screen and their sub-screens. Each test then checks both the stored data and
 * what home or the detail screen shows. A BackStack opened on HomeActivity plays the device: its
 * run hands back the activity now on top, and recreate stands in for a rotation. HomeSteps does
 * the clicking, typing and reading of stored records, and Robolectric's dialog and toast shadows
 * give the rest of the assertions.
 */
package com.app.anxietytracker

import android.view.View
import com.app.anxietytracker.core.Constant
import com.app.anxietytracker.model.WhatTrackData
import com.app.anxietytracker.ui.home.HomeActivity
import com.app.anxietytracker.ui.home.fragments.HomeFragment
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** Jobs 14 to 16: logging, editing and deleting a mood, and the activities and groups it is logged with. */
@RunWith(RobolectricTestRunner::class)
class MoodTest {

    /**
     * Read once per test instance; the goal and date assertions compare against this day.
     */
    private val today = LocalDate.now()

    @Before
    fun setUp() = Host.reset()

    @Test
    fun `a mood logged from home is saved with its activities, goals and note and shown on home`() {
        HomeSteps.signIn()
        val device = BackStack(HomeActivity::class.java)
        val home = device.top
        // Add mood, then Today, opens the picker for today's date.
        HomeSteps.click(home, R.id.imageViewAddMood)
        HomeSteps.click(home, R.id.textViewToday)
        val pick = device.run()
        // The third face; the stored moodIndex of 2 below shows that the faces count from zero.
        HomeSteps.click(pick, R.id.imageViewThree)
        HomeSteps.click(pick, R.id.buttonLetStart)
        val detail = device.run()
        assertTrue(HomeSteps.texts(detail).containsAll(listOf("Sleep", "Good sleep", "Social", "Friends", "Drink water")))
        // Hobbies is not offered on the detail screen for a new user, unlike the five names above.
        assertFalse("Hobbies" in HomeSteps.texts(detail))
        // Good sleep is selected by tapping the item layout inside its row.
        HomeSteps.tapIn(detail, "Good sleep", R.id.constraintLayoutItemActivity)
        // Meditate is a goal, not an activity: it shows up in goalsOf and not in moodActivities.
        HomeSteps.row(detail, "Meditate").performClick()
        HomeSteps.type(detail, R.id.editTextNotes, "slept well")
        HomeSteps.click(detail, R.id.buttonSave)

        assertEquals(home, device.run())
        val mood = HomeSteps.moods().single()
        // mood(2) gives the name that the app stores for face index 2.
        assertEquals(HomeSteps.mood(2), mood.moodName)
        assertEquals(2, mood.moodIndex)
        assertEquals("slept well", mood.moodNote)
        assertEquals(listOf("Good sleep"), picked(mood.moodActivities))
        // Today's goals as booleans; only the second, Meditate, was ticked.
        assertEquals(listOf(false, true), HomeSteps.goalsOf(today))
        assertTrue(HomeSteps.texts(home).containsAll(listOf(HomeSteps.mood(2), "slept well", "Meditate")))
    }

    @Test
    fun `a mood is edited and deleted through its options, in the store and on home`() {
        HomeSteps.signIn()
        // Two moods ten minutes apart, with indexes 0 and 8; moods() lists them in this order.
        HomeSteps.storeMood(today.atTime(0, 10), 0, "woke early")
        HomeSteps.storeMood(today.atTime(0, 20), 8, "missed the bus")
        val device = BackStack(HomeActivity::class.java)
        val home = device.top

        HomeSteps.row(home, "missed the bus").performClick()
        HomeSteps.tapInDialog(R.id.textViewEditMood)
        val edit = device.run()
        // imageViewFive is the face for index 4, as the stored name mood(4) shows next.
        HomeSteps.click(edit, R.id.imageViewFive)
        HomeSteps.click(edit, R.id.buttonSave)
        assertEquals(home, device.run())
        assertEquals(listOf(HomeSteps.mood(0), HomeSteps.mood(4)), HomeSteps.moods().map { it.moodName })
        // Changing the face keeps the note the mood already had.
        assertEquals("missed the bus", HomeSteps.moods()[1].moodNote)
        assertTrue(HomeSteps.mood(4) in HomeSteps.texts(home))
        assertFalse(HomeSteps.mood(8) in HomeSteps.texts(home))

        HomeSteps.row(home, "woke early").performClick()
        HomeSteps.tapInDialog(R.id.textViewDelete)
        // The deletion is confirmed in a second dialog before the store changes.
        HomeSteps.confirm()
        assertEquals(listOf("missed the bus"), HomeSteps.moods().map { it.moodNote })
        assertFalse("woke early" in HomeSteps.texts(home))
    }

    @Test
    fun `after a rotation an options sheet closes and the edit screen keeps its mood`() {
        HomeSteps.signIn()
        HomeSteps.storeMood(today.atTime(0, 10), 0, "woke early")
        val device = BackStack(HomeActivity::class.java)
        HomeSteps.row(device.top, "woke early").performClick()
        // A configuration change rebuilds home; the options sheet opened just before must not come
        // back with it.
        device.recreate()
        assertFalse(sheetShown(R.id.textViewEditMood))

        HomeSteps.row(device.top, "woke early").performClick()
        HomeSteps.tapInDialog(R.id.textViewEditMood)
        device.run()
        // The recreated edit screen still shows the mood's note exactly once, so it kept its mood
        // through the rotation.
        assertEquals(1, HomeSteps.texts(device.recreate()).count { it == "woke early" })
        // Finishing the edit screen lets the next run return to home for a fresh logging flow.
        device.top.finish()

        HomeSteps.click(device.run(), R.id.imageViewAddMood)
        HomeSteps.click(device.top, R.id.textViewToday)
        HomeSteps.click(device.run(), R.id.buttonLetStart)
        // Opens Sleep's add options, the sheet that holds textViewAddActivity.
        HomeSteps.tapIn(device.run(), "Sleep", R.id.buttonAdActivity)
        device.recreate()
        assertFalse(sheetShown(R.id.textViewAddActivity))
    }

    /**
     * A sheet counts as open only if it is showing and contains the given id, since
     * getShownDialogs also keeps dialogs already dismissed.
     */
    private fun sheetShown(id: Int) = ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(id) != null }

    @Test
    @Config(qualifiers = "h1000dp") // tall enough to show every row of Sleep's list
    fun `activities are added and deleted, custom groups made and groups hidden, each saved and offered when logging`() {
        // The tall screen from the Config qualifier keeps every Sleep row laid out, so row and
        // tapIn can find them.
        HomeSteps.signIn()
        val device = BackStack(HomeActivity::class.java)
        HomeSteps.click(device.top, R.id.imageViewAddMood)
        HomeSteps.click(device.top, R.id.textViewToday)
        HomeSteps.click(device.run(), R.id.buttonLetStart)
        val detail = device.run()

        // A custom activity in Sleep, and a stock one deleted from it.
        HomeSteps.tapIn(detail, "Sleep", R.id.buttonAdActivity)
        HomeSteps.tapInDialog(R.id.textViewAddActivity)
        val activities = device.run()
        HomeSteps.click(activities, R.id.buttonAddNew)
        val custom = device.run()
        HomeSteps.click(custom, R.id.buttonSave)
        // Saving without a name is refused with this toast, and saving without an icon with the
        // next one.
        assertEquals("Please enter activity name", ShadowToast.getTextOfLatestToast())
        HomeSteps.type(custom, R.id.editTextName, "Nap")
        HomeSteps.click(custom, R.id.buttonSave)
        assertEquals("Please select icon for activity", ShadowToast.getTextOfLatestToast())
        // The first icon in the grid, stored below as icn_custom_one.
        HomeSteps.tapItem(custom, R.id.recyclerViewTrack, 0, R.id.imageViewIcon)
        HomeSteps.click(custom, R.id.buttonSave)
        assertEquals(activities, device.run())
        assertTrue("Nap" in HomeSteps.texts(activities))
        // After the menu tap, Bad sleep's delete button and then its delete option are tapped, and
        // confirm answers the dialog that follows.
        HomeSteps.tapMenu(activities)
        HomeSteps.tapIn(activities, "Bad sleep", R.id.buttonDelete)
        HomeSteps.tapIn(activities, "Bad sleep", R.id.textViewDelete)
        HomeSteps.confirm()
        // Back, not a save button, leaves the activity list; the changes are already in the store.
        activities.onBackPressed()
        assertEquals(detail, device.run())
        // Sleep is group 1 under this user's track-activity path.
        val sleep = HomeSteps.stored("${Constant.USER_TRACK_ACTIVITY_TABLE}/${HomeSteps.UID}/1", WhatTrackData::class.java)!!
        val nap = sleep.categoryActivities.single { it.activityName == "Nap" }
        assertEquals("icn_custom_one", nap.activityIcon)
        assertFalse(sleep.categoryActivities.any { it.activityName == "Bad sleep" })
        assertTrue("Nap" in HomeSteps.texts(detail))
        assertFalse("Bad sleep" in HomeSteps.texts(detail))

        // A custom group with its first activity, then tracked from the group list.
        HomeSteps.tapIn(detail, "Sleep", R.id.buttonAdActivity)
        HomeSteps.tapInDialog(R.id.textViewAddGroup)
        val groups = device.run()
        HomeSteps.row(groups, "Hobbies").performClick()
        HomeSteps.click(groups, R.id.buttonAddNew)
        val group = device.run()
        HomeSteps.type(group, R.id.editTextName, "Pets")
        HomeSteps.tapItem(group, R.id.recyclerViewTrack, 0, R.id.imageViewIcon)
        // The first save creates the group Pets and leaves the form open for its first activity,
        // Dog walk, whose save returns to the group list.
        HomeSteps.click(group, R.id.buttonSave)
        HomeSteps.type(group, R.id.editTextName, "Dog walk")
        HomeSteps.tapItem(group, R.id.recyclerViewTrack, 0, R.id.imageViewIcon)
        HomeSteps.click(group, R.id.buttonSave)
        assertEquals(groups, device.run())
        HomeSteps.row(groups, "Pets").performClick()
        HomeSteps.row(groups, "Hobbies").performClick()  // shown unticked again, as it is not saved
        // The menu tap saves the ticks and returns to the detail screen.
        HomeSteps.tapMenu(groups)
        assertEquals(detail, device.run())
        assertTrue(HomeSteps.texts(detail).containsAll(listOf("Pets", "Dog walk")))
        assertEquals(1, HomeSteps.texts(detail).count { it == "Hobbies" })
    }

    @Test
    fun `a group unticked in the settings is no longer offered when logging`() {
        HomeSteps.signIn()
        val device = BackStack(HomeActivity::class.java)
        val home = device.top
        HomeSteps.click(home, R.id.buttonSetting)
        // The settings row is found by its label string.
        HomeSteps.row(home, home.getString(R.string.lbl_setting_edit_activity)).performClick()
        val groups = device.run()
        // Unticks Social, group 2, whose stored categorySelected is checked below.
        HomeSteps.row(groups, "Social").performClick()
        HomeSteps.tapMenu(groups)
        assertEquals(home, device.run())
        assertFalse(HomeSteps.stored("${Constant.USER_TRACK_ACTIVITY_TABLE}/${HomeSteps.UID}/2", WhatTrackData::class.java)!!.categorySelected)

        // Goes back to the home tab, so logging starts from home again.
        HomeSteps.click(home, R.id.buttonHome)
        HomeSteps.click(home, R.id.imageViewAddMood)
        HomeSteps.click(home, R.id.textViewToday)
        HomeSteps.click(device.run(), R.id.buttonLetStart)
        val shown = HomeSteps.texts(device.run())
        assertTrue("Sleep" in shown)
        assertFalse("Social" in shown)
    }

    @Test
    fun `a mood logged for a day of an earlier year keeps its goals on that day`() {
        HomeSteps.signIn()
        // Day 10 of this month a year ago; every month has a 10th, so this date always exists.
        val day = today.minusYears(1).withDayOfMonth(10)
        val device = BackStack(HomeActivity::class.java)
        val home = device.top as HomeActivity
        HomeSteps.click(home, R.id.imageViewAddMood)
        HomeSteps.click(home, R.id.textViewOther)
        // The date picker is held by HomeFragment's child fragment manager under this tag.
        val picker = home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
            .childFragmentManager.findFragmentByTag("datePickerDialog") as DatePickerDialog
        // What a tap on the day in the picker's month view calls.
        picker.onDayOfMonthSelected(day.year, day.monthValue - 1, day.dayOfMonth)
        // mdtp_ok is the picker's OK button, from the library's own R class.
        HomeSteps.tapInDialog(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok)
        HomeSteps.click(device.run(), R.id.buttonLetStart)
        val detail = device.run()
        HomeSteps.row(detail, "Meditate").performClick()
        HomeSteps.click(detail, R.id.buttonSave)
        assertEquals(home, device.run())

        // A mood logged for another day is stamped at 20:00 of that day, in seconds.
        assertEquals(HomeSteps.seconds(day.atTime(20, 0)), HomeSteps.moods().single().createTimeStamp!!.toLong())
        assertEquals(listOf(false, true), HomeSteps.goalsOf(day))
        // Home has to be moved to that day before it lists that day's mood and goals.
        HomeSteps.pickDay(home, day)
        assertTrue(HomeSteps.texts(home).containsAll(listOf(HomeSteps.mood(0), "Meditate")))
    }

    /**
     * Names of the ticked activities across all of a mood's groups, in group order.
     */
    private fun picked(groups: List<WhatTrackData>) =
        groups.flatMap { it.categoryActivities }.filter { it.activitySelected }.map { it.activityName }
}
