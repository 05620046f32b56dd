/*
 * Checks MealPlans.getDateRange and getDaysInWeek against a UTC calendar. The range is a list of
 * week anchors spaced exactly seven days apart, with index 3 at today's noon. Each anchor expands
 * to seven day entries, whose past flags come from isInThePastByDay and isInThePastByWeek.
 */
package arla.activities.se.arla.android.util.mealplan

import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.util.extensions.isInThePastByDay
import arla.activities.se.arla.android.util.extensions.isInThePastByWeek
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.TimeZone

// The meal plan's weeks: three before and three after this one, seven stored days each, with past days and weeks marked.
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class MealPlansTest {
    @Test
    fun planCoversSevenWeeksOfSevenStoredDaysAndMarksPastDaysAndWeeks() {
        // One day in milliseconds; spacing is compared in whole UTC days of this length.
        val day = 24 * 3600 * 1000L
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val range = MealPlans.getDateRange()
        assertEquals(6, range.zipWithNext { a, b -> b.time - a.time }.count { it == 7 * day })
        // Index 3 is today at noon UTC. Integer division truncates the current time to midnight,
        // so 1.5 days in milliseconds becomes 1 day, and then 12 hours are added.
        assertEquals(utc.timeInMillis / day * day + 12 * 3600 * 1000L, range[3].time)

        val thisWeek = MealPlans.getDaysInWeek(range[3])
        assertEquals(6, thisWeek.zipWithNext { a, b -> b.midDayDate!!.time - a.midDayDate!!.time }.count { it == day })
        // The week begins on the calendar's first day of week, checked by setting the UTC calendar
        // to day 0's noon.
        assertEquals(utc.firstDayOfWeek, utc.apply { time = thisWeek[0].midDayDate!! }[Calendar.DAY_OF_WEEK])
        // Asking again for the same anchor returns the same uuids in the same order.
        assertEquals(thisWeek.map { it.uuid }, MealPlans.getDaysInWeek(range[3]).map { it.uuid })
        // Days before today's index are past by day, and no day of the current week is past by
        // week.
        val today = thisWeek.indexOfFirst { it.midDayDate == range[3] }
        assertEquals(List(7) { it < today }, thisWeek.map { it.isInThePastByDay })
        assertEquals(List(7) { false }, thisWeek.map { it.isInThePastByWeek })
        // Every day of the previous week is past both ways, and every day of the following week is
        // past in neither way.
        assertEquals(List(7) { true to true }, MealPlans.getDaysInWeek(range[2]).map { it.isInThePastByDay to it.isInThePastByWeek })
        assertEquals(List(7) { false to false }, MealPlans.getDaysInWeek(range[4]).map { it.isInThePastByDay to it.isInThePastByWeek })
    }
}
