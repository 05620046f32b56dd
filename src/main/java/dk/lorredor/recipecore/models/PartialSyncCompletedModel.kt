/*
 * Mutable record of the recipe ids and facet ids listed as updated.
 */
package dk.lorredor.recipecore.models

public data class PartialSyncCompletedModel(
    var updatedRecipeIds: List<String>,
    var updatedFacetIds: List<String>,
)
