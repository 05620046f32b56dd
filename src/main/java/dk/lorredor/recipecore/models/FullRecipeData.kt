/*
 * Pairs recipe data with its demand model, as carried by the recipe create and update updates.
 */
package dk.lorredor.recipecore.models

import dk.lorredor.recipecore.fragment.RecipeData

public data class FullRecipeData(
    public val recipeData: RecipeData,
    public val demandData: ExtraRecipeDataModel,
)
