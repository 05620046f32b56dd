/*
 * Fetches recipe and facet content from a remote source: single recipes by slug or legacy id, all
 * facets, changes within a time window between two instants, and every recipe. The recipe delta
 * and full-recipe fetches return Flows that emit batches as lists. The other calls suspend and
 * return one result.
 */
package dk.lorredor.recipecore.datasources

import dk.lorredor.recipecore.fragment.FacetData
import dk.lorredor.recipecore.fragment.RecipeData
import dk.lorredor.recipecore.models.FacetDeltaUpdate
import dk.lorredor.recipecore.models.FullRecipeData
import dk.lorredor.recipecore.models.RecipeDeltaUpdate
import dk.lorredor.recipecore.models.RecipeFrequentlyUpdatedDataDeltaUpdate

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant

interface IContentHub {

    suspend fun fetchRecipesFrequentlyUpdatedDataDelta(since: Instant, until: Instant): List<RecipeFrequentlyUpdatedDataDeltaUpdate>

    suspend fun fetchRecipe(slug: String): RecipeData?

    suspend fun fetchRecipe(legacyId: Long): RecipeData?

    fun fetchRecipesDelta(since: Instant, until: Instant): Flow<List<RecipeDeltaUpdate>>

    suspend fun fetchFacets(): List<FacetData>

    suspend fun fetchFacetsDelta(since: Instant, until: Instant): List<FacetDeltaUpdate>

    fun fetchAllRecipes(): Flow<List<FullRecipeData>>
}
