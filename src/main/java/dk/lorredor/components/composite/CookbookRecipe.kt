/*
 * Pairs a recipe's data with an image that may be null.
 */
package dk.lorredor.components.composite

import dk.lorredor.components.ArlaImageResource
import dk.lorredor.components.RecipeData

data class CookbookRecipe(
    val image: ArlaImageResource?,
    val recipe: RecipeData
)
