/*
 * Renders RelatedRecipesSection in the IDE preview with an empty list, so only the title, the
 * spacer and an empty row appear, and both click handlers do nothing.
 */
package dk.lorredor.components.composite

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun RelatedRecipesSectionPreview() {
    val relatedRecipes = listOf<RelatedRecipe>()
    RelatedRecipesSection(
        title = "Andra liknande recept",
        relatedRecipes = relatedRecipes,
        onRecipeClick = {
            previewRecipeClick(it)
        },
        onSaveIconClick = {
            previewSaveIconClick(it)
        }
    )
}


private fun previewSaveIconClick(it: RelatedRecipe) {
}

private fun previewRecipeClick(it: RelatedRecipe) {
}
