/*
 * Builds the recipe details path from the id, a fixed true segment, then isFromTimer.
 */
package arla.activities.se.arla.android.app.screens.recipe

internal object RecipeDetailsRoute {
    fun buildRoute(
        id: Long,
        isFromTimer: Boolean = false,
    ): String {
        return "recipe-details/$id/true/$isFromTimer"
    }
}
