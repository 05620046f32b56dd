/*
 * Reads recipe and facet content from a GraphQL endpoint for one configured instance and turns it
 * into typed create, update and delete events or full-data lists. Every query carries the
 * instance's language, instance name and a fixed page size. Paged reads fetch offset 0 first and
 * use its totalCount to request the remaining offsets. Delta methods first gather every change
 * record for a time window, then look up current data for the updated uids, then map each record
 * to an event. Recipe deltas and the full recipe list stream through channel flows, while facet
 * and frequently updated data methods return whole lists.
 */
package dk.lorredor.recipecore.datasources

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.http.HttpHeader
import dk.lorredor.recipecore.FacetDeltaQuery
import dk.lorredor.recipecore.GetFacetsByIdsQuery
import dk.lorredor.recipecore.GetFacetsQuery
import dk.lorredor.recipecore.GetRecipeByIdQuery
import dk.lorredor.recipecore.GetRecipeBySlugQuery
import dk.lorredor.recipecore.GetRecipesByIdsQuery
import dk.lorredor.recipecore.GetRecipesFrequentlyUpdatedDataByIdsQuery
import dk.lorredor.recipecore.GetRecipesQuery
import dk.lorredor.recipecore.RecipeDeltaQuery
import dk.lorredor.recipecore.RecipeFrequentlyUpdatedDataDeltaQuery
import dk.lorredor.recipecore.fragment.FacetData
import dk.lorredor.recipecore.fragment.FacetDelta
import dk.lorredor.recipecore.fragment.RecipeData
import dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedData
import dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedDataDelta
import dk.lorredor.recipecore.models.ContentHubInstance
import dk.lorredor.recipecore.models.CreateFacet
import dk.lorredor.recipecore.models.CreateRecipe
import dk.lorredor.recipecore.models.CreateRecipeFrequentlyUpdatedData
import dk.lorredor.recipecore.models.DeleteFacet
import dk.lorredor.recipecore.models.DeleteRecipe
import dk.lorredor.recipecore.models.DeleteRecipeFrequentlyUpdatedData
import dk.lorredor.recipecore.models.ExtraRecipeDataModel
import dk.lorredor.recipecore.models.FacetDeltaUpdate
import dk.lorredor.recipecore.models.FullRecipeData
import dk.lorredor.recipecore.models.JsonPatchObject
import dk.lorredor.recipecore.models.RecipeDeltaUpdate
import dk.lorredor.recipecore.models.RecipeFrequentlyUpdatedDataDeltaUpdate
import dk.lorredor.recipecore.models.UID
import dk.lorredor.recipecore.models.UpdateFacet
import dk.lorredor.recipecore.models.UpdateRecipe
import dk.lorredor.recipecore.models.UpdateRecipeFrequentlyUpdatedData
import dk.lorredor.recipecore.type.ContentDeltaAction
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Instant
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

internal class ContentHub(
    val instance: ContentHubInstance,
) : IContentHub {
    /**
     * Built once per instance; the server URL and the subscription-key header come from the
     * instance, so every query sent by this class carries that key.
     */
    private val apolloClient = ApolloClient.Builder()
        .serverUrl(instance.url)
        .httpHeaders(listOf(HttpHeader("ocp-apim-subscription-key", instance.subscriptionKey)))
        .build()

    /**
     * Serves three roles: the page size sent with each query, the step between offsets in every
     * paging loop, and the number of uids per by-id chunk in the recipe delta path.
     */
    private val pageSize = 300

    /**
     * Sorts recipe delta records into delete, create and update uid lists across pages. One
     * instance lives for a single fetchRecipesDelta call and has no synchronization, so accumulate
     * must be called one page at a time, as it is there.
     */
    class DeltaAccumulator {
        private val deletedUids = mutableListOf<String>()
        private val createdUids = mutableListOf<String>()
        private val updatedUids = mutableListOf<String>()

        /**
         * Recomputed on each read, wrapping every deleted uid as a DeleteRecipe; duplicates in the
         * delta are kept, so a uid deleted twice yields two events.
         */
        val deleted get() = deletedUids.map { DeleteRecipe(UID(it)) }
        val created get() = createdUids
        val updated get() = updatedUids

        /**
         * A null page is ignored, so the pages after it can still be accumulated.
         */
        fun accumulate(queryResponse: RecipeDeltaQuery.Content?) {
            val changes = queryResponse?.delta ?: return

            changes.forEach { change ->
                if (change?.recipeDelta == null) return@forEach

                val delta = change.recipeDelta
                // Records without a uid cannot become events and are skipped.
                val uid = delta.uid ?: return@forEach

                // Each record lands in exactly one list according to its action; any other action
                // value, such as the unknown enum entry, is dropped.
                when (delta.action) {
                    ContentDeltaAction.delete -> deletedUids.add(uid)
                    ContentDeltaAction.update -> updatedUids.add(uid)
                    ContentDeltaAction.create -> createdUids.add(uid)
                    else -> Unit
                }
            }
        }
    }

    private suspend fun fetchFacetDelta(
        since: Instant,
        until: Instant,
        offset: Int
    ): FacetDeltaQuery.Content? {
        // Executes once with no retry; a response without data yields null, which callers treat as
        // a missing page.
        return apolloClient.query(
            FacetDeltaQuery(
                since, until, offset, instance.language, instance.instanceName, pageSize
            )
        )
            .execute().data?.content
    }

    /**
     * Requests one page of facets limited to the given ids; the id list is sent whole, not
     * chunked.
     */
    private suspend fun fetchFacetWithIds(
        ids: List<String>,
        offset: Int
    ): GetFacetsByIdsQuery.Content? {
        return apolloClient.query(
            GetFacetsByIdsQuery(
                offset, instance.language, instance.instanceName, ids, pageSize
            )
        ).execute().data?.content
    }

    private suspend fun fetchFacets(offset: Int): GetFacetsQuery.Content? {
        return apolloClient.query(
            GetFacetsQuery(offset, instance.language, instance.instanceName, pageSize)
        ).execute().data?.content
    }

    /**
     * Fetches facet data for the given ids, paging through the GraphQL results
     * and keying each [FacetData] by its uid.
     */
    private suspend fun fetchFacetsWithIds(ids: List<String>): Map<String, FacetData> {
        // A missing first page gives an empty map; otherwise totalCount drives the later offsets,
        // e.g. totalCount 650 gives offsets 300 and 600.
        val firstPage = fetchFacetWithIds(ids, offset = 0) ?: return emptyMap()
        val results = mutableMapOf<String, FacetData>()
        results.addFacetsByIdsHits(firstPage.hits)
        for (offset in pageSize..<firstPage.totalCount step pageSize) {
            // A missing later page is skipped rather than failing, so the map may lack the facets
            // from that page.
            val page = fetchFacetWithIds(ids, offset) ?: continue
            results.addFacetsByIdsHits(page.hits)
        }
        return results
    }

    private fun MutableMap<String, FacetData>.addFacetsByIdsHits(
        hits: List<GetFacetsByIdsQuery.Hit?>?,
    ) {
        hits?.forEach { hit ->
            val facetData = hit?.content?.onFacet?.facetData ?: return@forEach
            val uid = facetData.uid ?: return@forEach
            put(uid, facetData)
        }
    }

    private suspend fun fetchRecipeDelta(since: Instant, until: Instant, offset: Int): RecipeDeltaQuery.Content? {
        val query = RecipeDeltaQuery(since, until, offset, instance.language, instance.instanceName, pageSize)
        // Unlike the facet queries, this goes through fetchWithRetry, so failures are retried and
        // a final failure throws instead of returning null.
        return apolloClient.query(query).fetchWithRetry()?.content
    }

    private suspend fun fetchRecipeDemandAndRatingDelta(
        since: Instant,
        until: Instant,
        offset: Int,
    ): RecipeFrequentlyUpdatedDataDeltaQuery.Content? {
        val query = RecipeFrequentlyUpdatedDataDeltaQuery(
            since,
            until,
            offset,
            instance.language,
            instance.instanceName,
            pageSize,
        )

        return apolloClient.query(query).execute().data?.content
    }

    private suspend fun fetchRecipes(offset: Int): GetRecipesQuery.Content? {
        val query = GetRecipesQuery(offset, instance.language, instance.instanceName, pageSize)
        // Retried like the recipe delta query; used for the first page and for every concurrently
        // fetched later page.
        return apolloClient.query(query).fetchWithRetry()?.content
    }

    private suspend fun fetchRecipesFrequentlyUpdatedDataWithUids(
        uids: List<String>,
        offset: Int
    ): GetRecipesFrequentlyUpdatedDataByIdsQuery.Content? {
        val query = GetRecipesFrequentlyUpdatedDataByIdsQuery(offset, instance.language, instance.instanceName, uids, pageSize)
        return apolloClient.query(query).execute().data?.content
    }

    /**
     * Fetches [RecipeFrequentlyUpdatedData] for the given uids, paging through the GraphQL results
     * and keying the data by recipe uid.
     */
    private suspend fun fetchRecipesFrequentlyUpdatedDataWithUids(
        uids: List<String>
    ): Map<String, RecipeFrequentlyUpdatedData?> {
        // Same paging as fetchFacetsWithIds: a missing first page means an empty map, and missing
        // later pages are skipped.
        val firstPage = fetchRecipesFrequentlyUpdatedDataWithUids(uids, offset = 0) ?: return emptyMap()
        val results = mutableMapOf<String, RecipeFrequentlyUpdatedData?>()
        results.addFrequentlyUpdatedHits(firstPage.hits)
        for (offset in pageSize..<firstPage.totalCount step pageSize) {
            val page = fetchRecipesFrequentlyUpdatedDataWithUids(uids, offset) ?: continue
            results.addFrequentlyUpdatedHits(page.hits)
        }
        return results
    }

    private fun MutableMap<String, RecipeFrequentlyUpdatedData?>.addFrequentlyUpdatedHits(
        hits: List<GetRecipesFrequentlyUpdatedDataByIdsQuery.Hit?>?,
    ) {
        hits?.forEach { hit ->
            val recipe = hit?.content?.onRecipe ?: return@forEach
            val uid = recipe.uid ?: return@forEach
            // A recipe hit whose frequently updated data is null is still stored with a null
            // value; toFrequentlyUpdatedRecipeUpdate later produces no event for such uids.
            put(uid, recipe.recipeFrequentlyUpdatedData)
        }
    }

    private suspend fun fetchRecipesWithUids(uids: List<String>, offset: Int): GetRecipesByIdsQuery.Content? {
        val query = GetRecipesByIdsQuery(offset, instance.language, instance.instanceName, uids, pageSize)
        // Callers pass at most pageSize uids with offset 0, so each chunk is read with a single
        // request.
        return apolloClient.query(query).execute().data?.content
    }

    // Fetches the created recipes in page-sized chunks, at most two requests at a time.
    private suspend fun SendChannel<List<RecipeDeltaUpdate>>.fetchCreatedRecipes(
        uuids: List<String>
    ) {
        // withContext returns only after every launched chunk has finished and sent, so the
        // caller's next step starts after all create batches are out; batches arrive in completion
        // order, not chunk order. Example: 650 uids make chunks of 300, 300 and 50, three
        // requests.
        withContext(Dispatchers.IO.limitedParallelism(2)) {
            uuids.chunked(pageSize).forEach { chunk ->
                launch {
                    // A chunk whose response has no content sends nothing, so its recipes produce
                    // no events.
                    val content = fetchRecipesWithUids(chunk, offset = 0) ?: return@launch
                    send(toCreateRecipes(content))
                }
            }
        }
    }

    // Fetches the updated recipes in page-sized chunks, at most two requests at a time.
    private suspend fun SendChannel<List<RecipeDeltaUpdate>>.fetchUpdatedRecipes(
        uuids: List<String>
    ) {
        // Waits for all update chunks before returning, so in the delta flow update batches follow
        // all create batches.
        withContext(Dispatchers.IO.limitedParallelism(2)) {
            uuids.chunked(pageSize).forEach { chunk ->
                launch {
                    val content = fetchRecipesWithUids(chunk, offset = 0) ?: return@launch
                    send(toUpdateRecipes(content))
                }
            }
        }
    }

    // Fetches the remaining recipe pages after the first response and sends each page.
    private suspend fun SendChannel<List<FullRecipeData>>.fetchAllRecipes(
        firstResponse: GetRecipesQuery.Content,
        batchSize: Int
    ) {
        // Launches one coroutine per remaining offset with no limit on parallelism and waits for
        // them all; pages are sent as they complete. With totalCount 700 and batchSize 300,
        // offsets 300 and 600 are fetched. Since fetchRecipes retries and then throws, a page that
        // keeps failing fails this scope and the flow.
        withContext(Dispatchers.IO) {
            for (offset in batchSize..<firstResponse.totalCount step batchSize) {
                launch {
                    val page = fetchRecipes(offset) ?: return@launch
                    send(toFullRecipes(page))
                }
            }
        }
    }

    // Maps the raw GraphQL recipe page payload into typed full-recipe domain objects.
    private fun toFullRecipes(content: GetRecipesQuery.Content): List<FullRecipeData> =
        content.hits.orEmpty().mapNotNull { hit ->
            val recipe = hit?.content?.onRecipe ?: return@mapNotNull null

            // Hits that are not recipes are dropped; unlike the create and update mappers, no uid
            // is required here.
            FullRecipeData(
                recipe.recipeData,
                ExtraRecipeDataModel(recipe.recipeDemandData.demand),
            )
        }

    // Maps fetched recipe payloads into typed create events.
    private fun toCreateRecipes(content: GetRecipesByIdsQuery.Content): List<CreateRecipe> =
        content.hits.orEmpty().mapNotNull { hit ->
            val recipe = hit?.content?.onRecipe ?: return@mapNotNull null
            // Without a uid no CreateRecipe can be keyed, so the hit is dropped.
            val uid = recipe.recipeData?.uid ?: return@mapNotNull null

            CreateRecipe(
                UID(uid),
                FullRecipeData(
                    recipe.recipeData,
                    ExtraRecipeDataModel(recipe.recipeDemandData.demand),
                ),
            )
        }

    // Maps fetched recipe payloads into typed update events.
    private fun toUpdateRecipes(content: GetRecipesByIdsQuery.Content): List<UpdateRecipe> =
        content.hits.orEmpty().mapNotNull { hit ->
            val recipe = hit?.content?.onRecipe ?: return@mapNotNull null
            val uid = recipe.recipeData?.uid ?: return@mapNotNull null

            UpdateRecipe(
                UID(uid),
                FullRecipeData(
                    recipe.recipeData,
                    ExtraRecipeDataModel(recipe.recipeDemandData.demand),
                ),
            )
        }

    /**
     * Returns every facet across all pages in page order; a missing first page gives an empty
     * list, missing later pages are skipped, and duplicates are kept, unlike in the by-id map.
     */
    override suspend fun fetchFacets(): List<FacetData> {
        val firstPage = fetchFacets(offset = 0) ?: return emptyList()
        val facets = mutableListOf<FacetData>()
        facets.addFacetsPage(firstPage.hits)
        for (offset in pageSize..<firstPage.totalCount step pageSize) {
            val page = fetchFacets(offset) ?: continue
            facets.addFacetsPage(page.hits)
        }
        return facets
    }

    private fun MutableList<FacetData>.addFacetsPage(hits: List<GetFacetsQuery.Hit?>?) {
        hits?.forEach { hit ->
            val facetData = hit?.content?.onFacet?.facetData ?: return@forEach
            add(facetData)
        }
    }

    override suspend fun fetchRecipesFrequentlyUpdatedDataDelta(
        since: Instant,
        until: Instant
    ): List<RecipeFrequentlyUpdatedDataDeltaUpdate> {
        // Gathers every delta page for the window before any lookup; a null later page contributes
        // nothing through collectFrequentlyUpdatedDeltas.
        val firstPage = fetchRecipeDemandAndRatingDelta(since, until, offset = 0) ?: return emptyList()
        val allDelta = mutableListOf<RecipeFrequentlyUpdatedDataDelta>()
        allDelta.addAll(collectFrequentlyUpdatedDeltas(firstPage))
        for (offset in pageSize..<firstPage.totalCount step pageSize) {
            val page = fetchRecipeDemandAndRatingDelta(since, until, offset)
            allDelta.addAll(collectFrequentlyUpdatedDeltas(page))
        }

        // Only update records need fresh data, since creates carry their content and deletes need
        // just the uid; these uids go out in one by-id query paged by its totalCount.
        val updateUids = allDelta
            .filter { it.action == ContentDeltaAction.update }
            .mapNotNull { it.uid }
        val frequentlyUpdatedByUid = fetchRecipesFrequentlyUpdatedDataWithUids(updateUids)
        // Mapping keeps the delta order, and records that map to null are dropped.
        return allDelta.mapNotNull { delta -> toFrequentlyUpdatedRecipeUpdate(delta, frequentlyUpdatedByUid) }
    }

    /** Collects non-null typed [RecipeFrequentlyUpdatedDataDelta] items from a single response page. */
    private fun collectFrequentlyUpdatedDeltas(
        page: RecipeFrequentlyUpdatedDataDeltaQuery.Content?,
    ): List<RecipeFrequentlyUpdatedDataDelta> =
        page?.delta?.mapNotNull { it?.recipeFrequentlyUpdatedDataDelta }.orEmpty()

    private fun toFrequentlyUpdatedRecipeUpdate(
        delta: RecipeFrequentlyUpdatedDataDelta,
        frequentlyUpdatedByUid: Map<String, RecipeFrequentlyUpdatedData?>,
    ): RecipeFrequentlyUpdatedDataDeltaUpdate? = when (delta.action) {
        ContentDeltaAction.create -> {
            // The created record's own embedded content is used, which may be null, rather than a
            // separate lookup.
            val uid = delta.uid ?: return null
            CreateRecipeFrequentlyUpdatedData(
                UID(uid),
                delta.content?.onRecipe?.recipeFrequentlyUpdatedData,
            )
        }

        ContentDeltaAction.update -> {
            val patchOperations = toJsonPatches(delta.patch)
            val uid = delta.uid
            // Only patches touching demand or rating count: a path such as /rating/average
            // qualifies, while a record whose paths are only /title yields no event. The patch
            // values themselves are not used; the event carries the freshly fetched data.
            val isDemandUpdate = patchOperations.any { it.path.contains("next30Days") }
            val isRatingUpdate = patchOperations.any { it.path.contains("rating") }
            if (uid == null || (!isDemandUpdate && !isRatingUpdate)) {
                null
            } else {
                // A uid with no entry, or a null entry, in the looked-up map produces no event.
                frequentlyUpdatedByUid[uid]?.let { UpdateRecipeFrequentlyUpdatedData(UID(uid), it) }
            }
        }

        ContentDeltaAction.delete -> delta.uid?.let { DeleteRecipeFrequentlyUpdatedData(UID(it)) }

        // Unknown actions from the server map to no event.
        ContentDeltaAction.UNKNOWN__ -> null
    }

    /**
     * Every element must be a HashMap; the plain cast throws for anything else, including null. An
     * entry needs a String op and path and a value read as Int or Double: op replace, path /rating
     * and value 4 become a patch with value 4.0, while a string value drops the entry.
     */
    private fun toJsonPatches(patch: List<Any?>?): List<JsonPatchObject> =
        patch.orEmpty().mapNotNull { patchObject ->
            val map = patchObject as HashMap<*, *>
            val op = map["op"] as? String
            val path = map["path"] as? String
            val valueLong = map["value"] as? Int
            val valueDouble = map["value"] as? Double

            if (op == null || path == null || (valueLong == null && valueDouble == null)) {
                return@mapNotNull null
            }

            JsonPatchObject(
                op,
                path,
                valueDouble ?: valueLong?.toDouble() ?: 0.0,
            )
        }

    /**
     * Looks up by the legacy id sent as a string and reads only the first hit; the result is null
     * when there is no hit, the hit is not a recipe, or the call returns no data. Executes once
     * without retry.
     */
    override suspend fun fetchRecipe(legacyId: Long): RecipeData? {
        val response = apolloClient.query(
            GetRecipeByIdQuery(
                instance.language, instance.instanceName, legacyId.toString(),
            )
        ).execute().data
        return response?.content?.hits?.firstOrNull()?.content?.onRecipe?.recipeData
    }

    override fun fetchRecipesDelta(
        since: Instant,
        until: Instant
    ): Flow<List<RecipeDeltaUpdate>> = channelFlow {
        // Delta pages are read one after another into the accumulator before any recipe is
        // fetched.
        val firstPage = fetchRecipeDelta(since, until, offset = 0) ?: return@channelFlow
        val accumulator = DeltaAccumulator()
        accumulator.accumulate(firstPage)

        for (offset in pageSize..<firstPage.totalCount step pageSize) {
            accumulator.accumulate(fetchRecipeDelta(since, until, offset))
        }

        // Once the first delta page exists, deletes are sent first, even as an empty list; created
        // and then updated recipes follow, each helper waiting for its own chunks.
        send(accumulator.deleted)
        fetchCreatedRecipes(accumulator.created)
        fetchUpdatedRecipes(accumulator.updated)
    }

    override fun fetchAllRecipes(): Flow<List<FullRecipeData>> = channelFlow {
        // The first page is sent before the rest are fetched because its totalCount decides how
        // many more offsets exist.
        val firstPage = fetchRecipes(offset = 0) ?: return@channelFlow
        send(toFullRecipes(firstPage))
        fetchAllRecipes(firstPage, pageSize)
    }

    /**
     * Same lookup as the legacy id overload, keyed by slug: first hit only, a single attempt, and
     * null when nothing matches.
     */
    override suspend fun fetchRecipe(slug: String): RecipeData? {
        val response = apolloClient.query(
            GetRecipeBySlugQuery(instance.language, instance.instanceName, slug)
        ).execute().data
        return response?.content?.hits?.firstOrNull()?.content?.onRecipe?.recipeData
    }

    override suspend fun fetchFacetsDelta(since: Instant, until: Instant): List<FacetDeltaUpdate> {
        val firstPage = fetchFacetDelta(since, until, offset = 0) ?: return emptyList()
        val allDelta = mutableListOf<FacetDelta>()
        allDelta.addAll(collectFacetDeltas(firstPage))
        for (offset in pageSize..<firstPage.totalCount step pageSize) {
            val page = fetchFacetDelta(since, until, offset)
            allDelta.addAll(collectFacetDeltas(page))
        }

        val updateUids = allDelta
            .filter { it.action == ContentDeltaAction.update }
            .mapNotNull { it.uid }
        // Looks up current data only for update records; the whole uid list is sent in one query.
        val facetsByUid = fetchFacetsWithIds(updateUids)
        return allDelta.mapNotNull { toFacetUpdate(it, facetsByUid) }
    }

    /** Collects non-null typed [FacetDelta] items from a single response page. */
    private fun collectFacetDeltas(page: FacetDeltaQuery.Content?): List<FacetDelta> =
        page?.delta?.mapNotNull { it?.facetDelta }.orEmpty()

    private fun toFacetUpdate(
        delta: FacetDelta,
        facetsByUid: Map<String, FacetData>,
    ): FacetDeltaUpdate? = when (delta.action) {
        ContentDeltaAction.create -> {
            // Creates use the facet data embedded in the delta and need its uid; a create without
            // data or uid is dropped.
            val data = delta.content?.onFacet?.facetData ?: return null
            data.uid?.let { CreateFacet(id = it, data = data) }
        }

        ContentDeltaAction.update -> {
            val uid = delta.uid ?: return null
            // An update whose facet is missing from the by-id results produces no event.
            facetsByUid[uid]?.let { UpdateFacet(uid, it) }
        }

        ContentDeltaAction.delete -> delta.uid?.let { DeleteFacet(it) }

        ContentDeltaAction.UNKNOWN__ -> null
    }
}

/**
 * Base wait; the wait after attempt n (counting from zero) is n + 1 times this value.
 */
private val retryDelay: Duration = 200.milliseconds

suspend fun <Data: Query.Data> ApolloCall<Data>.fetchWithRetry(): Data? =
    fetchWithRetryCoroutine()


// Tries the call up to five times, waiting a little longer after each failure.
suspend fun <Data: Query.Data> ApolloCall<Data>.fetchWithRetryCoroutine(): Data? {
    var lastError: Exception? = null
    // Five attempts numbered 0 to 4; a successful attempt returns at once.
    for (attempt in 0..4) {
        try {
            // dataAssertNoErrors returns the data or throws when the response has errors or no
            // data, so such responses are retried like transport failures.
            return this.execute().dataAssertNoErrors
        } catch (e: CancellationException) {
            // Cancellation is rethrown at once, so a cancelled caller is not held in the retry
            // loop.
            throw e
        } catch (e: Exception) {
            // Failed attempt; retry after the delay below
            lastError = e
        }
        // Waits grow linearly: 200, 400, 600, 800, then 1000 ms. The last wait also runs after the
        // fifth failure, before the rethrow, so a call that fails every attempt waits 3000 ms in
        // total.
        delay(retryDelay * (attempt + 1))
    }

    // Reached only after all five attempts threw; the last error is rethrown.
    throw lastError!!
}
