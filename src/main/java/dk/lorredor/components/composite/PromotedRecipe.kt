package dk.lorredor.components.composite

import dk.lorredor.components.ArlaImageResource

/**
 * Loaded card state; a null recipeTimeLabel hides the badge on the image.
 */
data class PromotedRecipe (
    override val promotedLabel: String,
    val recipeTitle: String,
    val recipeDescription: String,
    val recipeThumbnail: ArlaImageResource?,
    val recipeTimeLabel: String?,
    override val onClick: () -> Unit
) : PromotedRecipeData()
