/*
 * Wraps a Recipe so it can be passed wherever featured-theme, meal-plan, horizontal or vertical
 * items are expected; it declares nothing beyond the recipe.
 */
package arla.activities.se.arla.android.util.recipe

import arla.activities.se.arla.android.models.interfaces.FeaturedThemeItem
import arla.activities.se.arla.android.models.interfaces.HorizontalItem
import arla.activities.se.arla.android.models.interfaces.MealPlanItem
import arla.activities.se.arla.android.models.interfaces.VerticalItem
import dk.lorredor.recipecore.realmModels.Recipe

class RecipeWrapper(val recipe: Recipe) : FeaturedThemeItem, MealPlanItem, HorizontalItem, VerticalItem
