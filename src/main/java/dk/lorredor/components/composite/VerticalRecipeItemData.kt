/*
 * Immutable display values for one recipe row, including an optional image and tag and the
 * checkbox state.
 */
package dk.lorredor.components.composite

import androidx.compose.runtime.Immutable
import dk.lorredor.components.ArlaImageResource

@Immutable
data class VerticalRecipeItemData(
    val recipeTitle: String,
    val recipeImage: ArlaImageResource?,
    val rating: Float,
    val reviews: String,
    val tag: String?,
    val checkedState: VerticalItemCheckedState
)
