/*
 * Holds a free-text meal plan note whose label is its id.
 */
package dk.lorredor.components.composite

import androidx.compose.runtime.Immutable

@Immutable
data class MealPlanNote(
    val id: String,
    val note: String,
) : MealPlanItem() {
    override val label get() = id
}
