package arla.activities.se.arla.android.models.mealplan.plan

/** An empty day in the plan sheet; dateKey is the day's uuid, which a picked recipe is added to. */
data class MealPlanPlanEmptyItem(val dateKey: String)
