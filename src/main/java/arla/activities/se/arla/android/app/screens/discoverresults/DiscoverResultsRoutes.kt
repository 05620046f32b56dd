/*
 * Groups the close, recipe and login callbacks, each defaulting to a no-op.
 */
package arla.activities.se.arla.android.app.screens.discoverresults

data class DiscoverResultsRoutes(
    val close: () -> Unit = {},
    val showRecipeDetails: (recipeId: Long) -> Unit = {},
    val showLogin: () -> Unit = {},
)
