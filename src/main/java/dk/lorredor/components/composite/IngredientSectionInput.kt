/*
 * Carries the texts, scaling callbacks, recipe items and click handlers for an ingredient section.
 */
package dk.lorredor.components.composite

import androidx.compose.runtime.Immutable

@Immutable
data class IngredientSectionInput(
    val title: String,
    val isAmountNull: Boolean,
    val quantityText: String,
    val isScalable: Boolean,
    val onAddClick: () -> Unit,
    val onSubstractClick: () -> Unit,
    val changedQuantityText: String?,
    val recipeItemList: List<RecipeItem>,
    val onIngredientClick: (IngredientIndex) -> Unit,
    val onCheckAnimationEnd: (Int?) -> Unit = {},
    val isDedicatedView: Boolean
)
