/*
 * Builds the cookbook-details route string from the id, followed by a fixed true segment.
 */
package arla.activities.se.arla.android.app.screens.cookbooks

internal object CookbookDetailsRoute {
    fun buildRoute(id: String): String {
        return "cookbook-details/$id/true"
    }
}
