/*
 * Hosts the Cookbooks composable in a Hilt-injected fragment. Recipe taps open the recipe details
 * screen, and close requests go through the fragment's close().
 */
package arla.activities.se.arla.android.app.screens.cookbooks

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection

import arla.activities.se.arla.android.app.screens.recipe.showRecipeDetails

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CookbooksFragment : Hilt_CookbooksFragment() {

    @Composable
    override fun renderContent() {
        // showRecipeDetails gets an empty trailing lambda. The interop connection lets the
        // composable's nested scrolling cooperate with a view-based parent that scrolls.
        Cookbooks(
            showRecipe = { recipeId -> showRecipeDetails(recipeId) {} },
            connection = rememberNestedScrollInteropConnection(),
            close = ::closeSheet,
        )
    }

    private fun closeSheet() {
        close()
    }

    companion object {
        fun newInstance(): CookbooksFragment = CookbooksFragment()
    }
}
