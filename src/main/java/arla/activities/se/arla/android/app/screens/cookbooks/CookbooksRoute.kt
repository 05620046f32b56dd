/*
 * Builds a cookbook route string: for example, id "abc" gives "cookbooks/abc/true".
 */
package arla.activities.se.arla.android.app.screens.cookbooks

internal object CookbooksRoute {
    fun buildRoute(id: String): String = "cookbooks/$id/true"
}
