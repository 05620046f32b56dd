/*
 * Bundles the cookbook navigation callbacks, each a no-op by default. Recipe ids are Long while
 * cookbook ids are String.
 */
package arla.activities.se.arla.android.app.screens.cookbooks

data class CookbookDetailsRoutes(
    val showCookbook: (id: String) -> Unit = {},
    val showRecipe: (id: Long) -> Unit = {},
    val goBack: () -> Unit = {}
)
