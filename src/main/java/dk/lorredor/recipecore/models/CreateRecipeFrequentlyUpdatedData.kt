/*
 * Delta update that creates a recipe's frequently updated data under a typed id. The data may be
 * null.
 */
package dk.lorredor.recipecore.models

import dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedData

public class CreateRecipeFrequentlyUpdatedData(
    public val id: UID<RecipeFrequentlyUpdatedData>,
    public val data: RecipeFrequentlyUpdatedData?,
) : RecipeFrequentlyUpdatedDataDeltaUpdate()
