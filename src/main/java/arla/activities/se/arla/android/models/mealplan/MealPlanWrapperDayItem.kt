/*
 * Wraps a day item with past-by-day and past-by-week flags, plus an elevation override that
 * defaults to false and is exposed read-only.
 */
package arla.activities.se.arla.android.models.mealplan

data class MealPlanWrapperDayItem(
    val mealPlanDayItem: MealPlanDayItem,
    val isInThePastByDay: Boolean,
    val isInThePastByWeek: Boolean,
    private val elevationActiveOverride: Boolean = false
) {

    val isElevationActiveOverride
        get() = elevationActiveOverride
}
