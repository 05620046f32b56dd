/*
 * Delta update that replaces a recipe's frequently updated data under its typed id. The new data
 * may be null.
 */
package dk.lorredor.recipecore.models

import dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedData

public class UpdateRecipeFrequentlyUpdatedData(
    public val id: UID<RecipeFrequentlyUpdatedData>,
    public val data: RecipeFrequentlyUpdatedData?,
) : RecipeFrequentlyUpdatedDataDeltaUpdate()
