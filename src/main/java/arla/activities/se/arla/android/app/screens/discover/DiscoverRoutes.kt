/*
 * Bundles the discover navigation callbacks; any left unset defaults to a do-nothing lambda.
 */
package arla.activities.se.arla.android.app.screens.discover

data class DiscoverRoutes(
    val showRecipeDetails: (recipeId: Long) -> Unit = {},
    val showResults: () -> Unit = {},
)
