/*
 * Pairs a day UUID with a mutable list of recipes for that day.
 */
package arla.activities.se.arla.android.models.mealplan

import dk.lorredor.recipecore.realmModels.Recipe

data class MealPlanDayEmpty(val dayUUID: String, val recipes: MutableList<Recipe>)
