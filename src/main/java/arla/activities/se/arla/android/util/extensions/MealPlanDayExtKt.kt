package arla.activities.se.arla.android.util.extensions

import arla.activities.se.arla.android.models.mealplan.MealPlanDay
import java.util.Calendar
import java.util.Date

/** True for a day before today (UTC days). */
val MealPlanDay.isInThePastByDay: Boolean
    get() = midDayDate?.let { dayNumber(it) < dayNumber(Date()) } ?: false

/** True for a day in a week before the current one (UTC weeks). */
val MealPlanDay.isInThePastByWeek: Boolean
    get() = midDayDate?.let { weekStart(it) < weekStart(Date()) } ?: false

fun MealPlanDay.isInPast() = isInThePastByDay

/** True when a recipe (not only a note) is planned for the day. */
fun MealPlanDay.hasRecipes() = items?.any { it.dayId != -1L } == true

private fun dayNumber(date: Date) = CalendarUTC.utcCalendar.run {
    time = date
    get(Calendar.YEAR) * 1000 + get(Calendar.DAY_OF_YEAR)
}

private fun weekStart(date: Date) = CalendarUTC.utcCalendar.run {
    time = date
    set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
    dayNumber(time)
}
