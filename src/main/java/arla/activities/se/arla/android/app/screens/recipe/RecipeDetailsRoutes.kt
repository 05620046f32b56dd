/*
 * Holds the navigation callbacks for recipe details, each defaulting to a no-op, so callers pass
 * only the ones they need.
 */
package arla.activities.se.arla.android.app.screens.recipe

import dk.lorredor.components.DiscoverButtonState

data class RecipeDetailsRoutes(
    val showRecipe: (Long) -> Unit = {},
    val showCookingMode: (Long) -> Unit = {},
    val showMealPlan: (Long) -> Unit = {},
    val showLogin: () -> Unit = {},
    val goBack: () -> Unit = {},
    val discoverButtonClick: (DiscoverButtonState) -> Unit = {},
)
