package dk.lorredor.recipecore.datasources

import dk.lorredor.recipecore.fragment.FacetData
import dk.lorredor.recipecore.realmModels.Recipe

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant

interface IContentHub {

    /**
     * Changed recipes and facets are requested within a since to until time window.
     */
    suspend fun fetchChangedRecipes(since: Instant, until: Instant): List<Recipe>

    /**
     * Lookups by slug or legacy id return null when no recipe is found.
     */
    suspend fun fetchRecipeBySlug(slug: String): Recipe?

    suspend fun fetchRecipeByLegacyId(legacyId: Long): Recipe?

    fun observeChangedRecipes(since: Instant, until: Instant): Flow<List<Recipe>>

    suspend fun fetchFacets(): List<FacetData>

    suspend fun fetchChangedFacets(since: Instant, until: Instant): List<FacetData>

    fun observeFacets(): Flow<List<FacetData>>
}
