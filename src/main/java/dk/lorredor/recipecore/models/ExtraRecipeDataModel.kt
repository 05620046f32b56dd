/*
 * Mutable holder for a recipe's demand value, which may be null.
 */
package dk.lorredor.recipecore.models

import dk.lorredor.recipecore.fragment.RecipeDemandData

public data class ExtraRecipeDataModel(public var demand : RecipeDemandData.Demand?)
