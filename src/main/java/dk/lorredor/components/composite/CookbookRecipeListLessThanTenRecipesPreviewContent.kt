/*
 * Previews CookbookRecipeList collapsed with the given recipes and no-op callbacks, so its button
 * can never expand the list.
 */
package dk.lorredor.components.composite

import androidx.compose.runtime.Composable

internal class CookbookRecipeListLessThanTenRecipesPreviewContent(private val recipes: List<CookbookRecipe>) {
    @Composable
    fun content() {
        CookbookRecipeList(
            data = CookbookRecipeListData(
                title = "Utvalda recept",
                recipeList = recipes,
                onRecipeClick = {},
                buttonText = "Visa fler recept",
                expanded = false,
                onButtonClick = {}
            )
        )
    }
}
