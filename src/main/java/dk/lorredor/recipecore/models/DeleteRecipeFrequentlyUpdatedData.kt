/*
 * Delta update that deletes a recipe's frequently updated data, given only by its typed id.
 */
package dk.lorredor.recipecore.models

import dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedData

public class DeleteRecipeFrequentlyUpdatedData(
    public val id: UID<RecipeFrequentlyUpdatedData>
) : RecipeFrequentlyUpdatedDataDeltaUpdate()
