/*
 * A related recipe entry combining an optional image, the recipe data, an optional new-label text
 * and a saved flag.
 */
package dk.lorredor.components.composite

import dk.lorredor.components.ArlaImageResource
import dk.lorredor.components.RecipeData
import dk.lorredor.components.helpers.VisibleText

data class RelatedRecipe(
    val imageResource: ArlaImageResource?,
    val recipeData: RecipeData,
    val isNewText: VisibleText?,
    val isSaved: Boolean,
)
