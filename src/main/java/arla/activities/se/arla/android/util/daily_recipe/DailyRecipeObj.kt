package arla.activities.se.arla.android.util.daily_recipe

/**
 * Return object when trying to fetch a daily recipe obj.
 * Carries the recipe id and name used for the daily recipe notification.
 */
class DailyRecipeObj(
    val recipeId: Long?,
    val recipeName: String?
)
