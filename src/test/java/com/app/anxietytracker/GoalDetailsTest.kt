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
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Job 18: a goal's details, opened from its row on Home, from the goal records in the store. */
@RunWith(RobolectricTestRunner::class)
class GoalDetailsTest {

    private val today = LocalDate.now()
    private lateinit var goals: List<SelectedGoalData>

    @Before
    fun setUp() {
        Host.reset()
        // The cases need a previous month in this year and four days of this month.
        assumeTrue(today.monthValue > 1 && today.dayOfMonth > 4)
        goals = HomeSteps.signIn().selectedGoals
    }

    /** Meditate (goal 2) ticked on [days]; Drink water ticked every day, to be left out. */
    private fun tick(vararg days: LocalDate) = days.forEach { HomeSteps.storeGoals(it, goals, 1, 2) }

    private fun month(of: LocalDate) = (1..of.lengthOfMonth()).map { of.withDayOfMonth(it) }.toTypedArray()

    @Test
    fun `goal details show the streaks, completions and success ratios of the goal's records`() {
        val last = today.minusMonths(1)
        tick(*month(last))
        tick(today.minusDays(3), today.minusDays(1), today)
        HomeSteps.storeGoals(today.minusDays(2), goals, 1)
        val device = BackStack(HomeActivity::class.java)
        HomeSteps.row(device.top, "Meditate").performClick()
        val details = device.run()

        assertEquals("Meditate", HomeSteps.text(details, R.id.textViewGoalName))
        assertEquals(listOf("2", "2", "${last.lengthOfMonth()}", "3"), figures(details))
        assertEquals(listOf(pct(3, today.dayOfMonth), pct(last.lengthOfMonth() + 3, today.dayOfYear)), ratios(details))
        val marked = details.findViewById<MaterialCalendarView>(R.id.calenderView)!!.selectedDates
        assertTrue(listOf(today, today.minusDays(1), today.minusDays(3)).all { day(it) in marked })
        assertFalse(day(today.minusDays(2)) in marked)

        HomeSteps.click(details, R.id.buttonPrevious)
        assertEquals(label(last), HomeSteps.text(details, R.id.textViewMonth))
        val full = "${last.lengthOfMonth()}"
        assertEquals(listOf(full, full, full, full), figures(details))
        assertEquals(100, ratios(details)[0])
        assertEquals(100, details.findViewById<CircleProgressBar>(R.id.progressBarWeek)!!.progress)

        HomeSteps.click(details, R.id.buttonNext)
        assertEquals(listOf("2", "2", full, "3"), figures(details))
    }

    @Test
    fun `streaks and ratios start again with each year when the months are paged across the new year`() {
        val last = today.minusMonths(1)
        val year = today.minusYears(1)
        tick(*month(last))
        tick(today.minusDays(1), today)
        tick(year.withDayOfYear(1), year.withDayOfYear(2), year.withMonth(12).withDayOfMonth(31))
        val device = BackStack(HomeActivity::class.java)
        HomeSteps.row(device.top, "Meditate").performClick()
        val details = device.run()
        val now = figures(details) to ratios(details)

        repeat(today.monthValue) { HomeSteps.click(details, R.id.buttonPrevious) }
        assertEquals("Dec-${year.year}", HomeSteps.text(details, R.id.textViewMonth))
        assertEquals(listOf("1", "1", "2", "1"), figures(details))
        assertEquals(listOf(pct(1, 31), pct(3, year.lengthOfYear())), ratios(details))
        repeat(11) { HomeSteps.click(details, R.id.buttonPrevious) }
        assertEquals(listOf("0", "2", "2", "2"), figures(details))

        repeat(11 + today.monthValue) { HomeSteps.click(details, R.id.buttonNext) }
        assertEquals(label(today), HomeSteps.text(details, R.id.textViewMonth))
        assertEquals(now, figures(details) to ratios(details))
    }

    private fun day(date: LocalDate) = CalendarDay.from(date.year, date.monthValue, date.dayOfMonth)

    private fun pct(count: Int, days: Int) = (count.toFloat() / days * 100).toInt()

    private fun label(day: LocalDate) = day.format(DateTimeFormatter.ofPattern("MMM-yyyy", Locale.ENGLISH))

    /** Current streak, longest streak of the month, longest of the year, completions of the month. */
    private fun figures(activity: Activity) = listOf(
        R.id.textViewCurrentStreak, R.id.textViewLongestStreak, R.id.textViewYearlyLongestStreak, R.id.textViewLblCount
    ).map { HomeSteps.text(activity, it) }

    /** The month's and the year's success ratio. */
    private fun ratios(activity: Activity) =
        listOf(R.id.progressBarMonth, R.id.progressBarYear).map { activity.findViewById<CircleProgressBar>(it)!!.progress }
}
