/*
 * Holds a recipe entry for the meal plan cell, labelled by its id; a null tag or cooking time is
 * left out when the cell is drawn.
 */
package dk.lorredor.components.composite

import androidx.compose.runtime.Immutable

import dk.lorredor.components.ArlaImageResource

@Immutable
data class MealPlanRecipe(
    val id: String,
    val recipeId: Long,
    val name: String,
    val image: ArlaImageResource?,
    val tagName: String?,
    val cookingTime: String?
) : MealPlanItem() {
    override val label get() = id
}
