package com.app.anxietytracker

import android.app.Activity
import com.app.anxietytracker.model.SelectedGoalData
import com.app.anxietytracker.ui.home.HomeActivity
import com.app.anxietytracker.widget.CircleProgressBar
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

/** Job 18: a goal's details, opened from its row on Home, from the goal records in the store. */
@RunWith(RobolectricTestRunner::class)
class GoalDetailsTest {

    private val today = LocalDate.now()
    private lateinit var goals: List<SelectedGoalData>

    @Before
    fun setUp() {
        Host.reset()
        goals = HomeSteps.signIn().selectedGoals
    }

    /** Meditate (goal 2) ticked on [days]; Drink water ticked every day, to be left out. */
    private fun tick(vararg days: LocalDate) = days.forEach { HomeSteps.storeGoals(it, goals, 1, 2) }

    private fun month(of: LocalDate) = (1..of.lengthOfMonth()).map { of.withDayOfMonth(it) }.toTypedArray()

    // The days are taken from today so that they exist on any date, each case checked with the
    // clock set to January 1, 2 and 4, March 1 and 3, February 29 and December 17: last month may
    // lie in the previous year, and this month may have fewer days before today than are ticked.
    @Test
    fun `goal details show the streaks, completions and success ratios of the goal's records`() {
        val last = today.minusMonths(1)
        val lastLength = last.lengthOfMonth()
        tick(*month(last).dropLast(1).toTypedArray())                 // all of last month but its last day
        val ticked = listOf(today, today.minusDays(1), today.minusDays(3)).filter { it.month == today.month }
        tick(*ticked.toTypedArray())
        val unticked = today.minusDays(2).takeIf { it.month == today.month }
        unticked?.let { HomeSteps.storeGoals(it, goals, 1) }
        val device = BackStack(HomeActivity::class.java)
        HomeSteps.row(device.top, "Meditate").performClick()
        val details = device.run()

        // Today and yesterday make the streak, or today alone on the 1st; last month counts for the year only when it is in this year.
        val streak = "${minOf(today.dayOfMonth, 2)}"
        val sameYear = last.year == today.year
        val opened = listOf(streak, streak, if (sameYear) "${lastLength - 1}" else streak, "${ticked.size}")
        assertEquals("Meditate", HomeSteps.text(details, R.id.textViewGoalName))
        assertEquals(opened, figures(details))
        val yearCount = ticked.size + if (sameYear) lastLength - 1 else 0
        assertEquals(listOf(pct(ticked.size, today.dayOfMonth), pct(yearCount, today.dayOfYear)), ratios(details))
        val marked = details.findViewById<MaterialCalendarView>(R.id.calenderView)!!.selectedDates
        assertTrue(ticked.all { day(it) in marked })
        assertFalse(unticked != null && day(unticked) in marked)

        HomeSteps.click(details, R.id.buttonPrevious)
        assertEquals(HomeSteps.label(last), HomeSteps.text(details, R.id.textViewMonth))
        val most = "${lastLength - 1}"
        assertEquals(listOf("0", most, most, most), figures(details))
        assertEquals(pct(lastLength - 1, lastLength), ratios(details)[0])
        assertEquals(pct(6, 7), details.findViewById<CircleProgressBar>(R.id.progressBarWeek)!!.progress)

        HomeSteps.click(details, R.id.buttonNext)
        assertEquals(opened, figures(details))
    }

    @Test
    fun `streaks and ratios start again with each year when the months are paged across the new year`() {
        val year = today.minusYears(1)
        tick(year.withDayOfYear(1), year.withDayOfYear(2), year.withMonth(12).withDayOfMonth(31))
        HomeSteps.storeGoals(today, goals, 1)                          // a record of today, for Home to list the goal
        tick(today.withDayOfYear(1))                                    // with last December 31, no streak of 2
        val device = BackStack(HomeActivity::class.java)
        HomeSteps.row(device.top, "Meditate").performClick()
        val details = device.run()
        val now = figures(details) to ratios(details)
        assertEquals("1", now.first[2])

        repeat(today.monthValue) { HomeSteps.click(details, R.id.buttonPrevious) }
        assertEquals("Dec-${year.year}", HomeSteps.text(details, R.id.textViewMonth))
        assertEquals(listOf("1", "1", "2", "1"), figures(details))
        assertEquals(listOf(pct(1, 31), pct(3, year.lengthOfYear())), ratios(details))
        repeat(11) { HomeSteps.click(details, R.id.buttonPrevious) }
        assertEquals(listOf("0", "2", "2", "2"), figures(details))
        // A year with no records shows nothing done.
        HomeSteps.click(details, R.id.buttonPrevious)
        assertEquals(listOf("0", "0", "0", "0"), figures(details))

        repeat(12 + today.monthValue) { HomeSteps.click(details, R.id.buttonNext) }
        assertEquals(HomeSteps.label(today), HomeSteps.text(details, R.id.textViewMonth))
        assertEquals(now, figures(details) to ratios(details))
    }

    private fun day(date: LocalDate) = CalendarDay.from(date.year, date.monthValue, date.dayOfMonth)

    private fun pct(count: Int, days: Int) = (count.toFloat() / days * 100).toInt()

    /** Current streak, longest streak of the month, longest of the year, completions of the month. */
    private fun figures(activity: Activity) = listOf(
        R.id.textViewCurrentStreak, R.id.textViewLongestStreak, R.id.textViewYearlyLongestStreak, R.id.textViewLblCount
    ).map { HomeSteps.text(activity, it) }

    /** The month's and the year's success ratio. */
    private fun ratios(activity: Activity) =
        listOf(R.id.progressBarMonth, R.id.progressBarYear).map { activity.findViewById<CircleProgressBar>(it)!!.progress }
}
