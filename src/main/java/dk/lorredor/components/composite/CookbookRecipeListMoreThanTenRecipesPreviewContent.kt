/*
 * Previews CookbookRecipeList inside a vertically scrolling column, with the show-more button
 * wired to an expanded state owned by the caller. Tapping the button sets that state to true,
 * which recomposes the list with the twenty-five-recipe cap and no button. Nothing here sets the
 * state back to false.
 */
package dk.lorredor.components.composite

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

internal class CookbookRecipeListMoreThanTenRecipesPreviewContent(
    private val scrollState: ScrollState,
    private val recipes: List<CookbookRecipe>,
    private val expandedState: MutableState<Boolean>
) {
    @Composable
    fun content() {
        Column(modifier = Modifier.verticalScroll(scrollState)) {
            // The click lambda is remembered without keys, so it keeps the expandedState captured
            // at first composition.
            CookbookRecipeList(
                data = CookbookRecipeListData(
                    title = "Utvalda recept",
                    recipeList = recipes,
                    onRecipeClick = {},
                    buttonText = "Visa fler recept",
                    expanded = expandedState.value,
                    onButtonClick = remember { { expandedState.value = true } }
                )
            )
        }
    }
}
