/*
 * Holds cookbook navigation callbacks, each defaulting to a lambda that does nothing.
 */
package arla.activities.se.arla.android.app.screens.cookbooks

data class CookbookRoutes(
    val showCookbook: (String) -> Unit = {},
    val goBack: () -> Unit = {},
)
