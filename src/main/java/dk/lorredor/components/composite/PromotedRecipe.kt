package dk.lorredor.components.composite

import dk.lorredor.components.ArlaImageResource

/**
 * Loaded card state; a null cookingTime hides the badge on the image.
 */
data class PromotedRecipe (
    override val title: String,
    val recipeTitle: String,
    val recipeDescription: String,
    val recipeImage: ArlaImageResource?,
    val cookingTime: String?,
    override val onClick: () -> Unit
) : PromotedRecipeData()
