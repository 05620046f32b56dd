/*
 * Bundles a titled recipe list with its click callbacks, button label and expanded flag.
 */
package dk.lorredor.components.composite

data class CookbookRecipeListData(
    val title: String,
    val recipeList: List<CookbookRecipe>,
    val onRecipeClick: (CookbookRecipe) -> Unit,
    val buttonText: String,
    val expanded: Boolean,
    val onButtonClick: () -> Unit
)
