/*
 * Pairs a meal-plan day with flags for lying in the past by day and by week.
 */
package arla.activities.se.arla.android.models.mealplan

data class MealPlanHeaderItem(
    val mealPlanDay: MealPlanDay,
    val isInThePastByDay: Boolean,
    val isInThePastByWeek: Boolean
)
