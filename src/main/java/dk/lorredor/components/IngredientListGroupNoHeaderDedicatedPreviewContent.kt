/*
 * Preview wrapper that shows the ingredient group with recipeItem's header and enabled set to
 * true. Clicks change the shared SnapshotStateList, and the preview redraws to show the result.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import dk.lorredor.components.composite.Ingredient
import dk.lorredor.components.composite.RecipeItem

internal class IngredientListGroupNoHeaderDedicatedPreviewContent(
    private val recipeItem: RecipeItem,
    private val ingredientList: SnapshotStateList<Ingredient>
){

    @Composable
    fun content() {
        // A click replaces the item at that index with a copy whose isChecked is flipped. Writing
        // into the SnapshotStateList triggers recomposition, and the position callback is ignored.
        ingredientListGroup(
            header = recipeItem.header,
            ingredientList = ingredientList,
            onIngredientClick = {
                ingredientList[it] = ingredientList[it].copy(isChecked = !ingredientList[it].isChecked)
            },
            onPositionChanged = { _, _ -> },
            enabled = true
        )
    }

}
