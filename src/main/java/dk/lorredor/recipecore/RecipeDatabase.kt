/*
 * Keeps a local Realm recipe store filled and in step with a content hub, and answers recipe,
 * facet, ingredient and auto-complete queries from it. Construction either reuses an existing
 * store with a usable recipe sync time or prefills and reopens it. Full sync replaces everything,
 * and partial sync pulls deltas per sync id starting from each stored time. Cookbook generation is
 * debounced through one shared job guarded by a mutex. Results are written to a separate user-core
 * database.
 */
package dk.lorredor.recipecore

import dk.lorredor.recipecore.datasources.DB
import dk.lorredor.recipecore.datasources.FavoriteRecipesProvider
import dk.lorredor.recipecore.datasources.IContentHub
import dk.lorredor.recipecore.datasources.Prefill
import dk.lorredor.recipecore.fragment.RecipeData
import dk.lorredor.recipecore.models.KnownTags
import dk.lorredor.recipecore.models.PartialSyncCompletedModel
import dk.lorredor.recipecore.models.RecipeDeltaUpdate
import dk.lorredor.recipecore.models.RecipeQuery
import dk.lorredor.recipecore.models.SearchPredicate
import dk.lorredor.recipecore.models.UID
import dk.lorredor.recipecore.realmModels.AutoCompleteItem
import dk.lorredor.recipecore.realmModels.Facet
import dk.lorredor.recipecore.realmModels.Ingredient
import dk.lorredor.recipecore.realmModels.Metadata
import dk.lorredor.recipecore.realmModels.PropertyCategory
import dk.lorredor.recipecore.realmModels.Recipe
import dk.lorredor.usercore.UserCoreDatabase
import dk.lorredor.usercore.datasources.standardUserCoreRealmConfiguration
import io.realm.kotlin.RealmConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration.Companion.seconds

/**
 * Point of entry to the data in the library.
 * It requires a configured [IContentHub] to work.
 * By design, it will hold the most recent data fetched, and
 * is kept in sync with the [IContentHub].
 *
 * The [db] is the realm database held by this class.
 */
public class RecipeDatabase(
    private val contentHub: IContentHub,
    prefill: Prefill,
    realmConfiguration: RealmConfiguration,
    userCoreRealmConfiguration: RealmConfiguration = standardUserCoreRealmConfiguration(),
    private val clock: Clock = Clock.System,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) {

    /**
     * Set once in init, either to the reopened store or to a freshly prefilled one.
     */
    private val db: DB
    private val userCoreDatabase: UserCoreDatabase
    /**
     * Serialises the cancel-and-replace of [job], so two concurrent callers cannot both keep a
     * pending cookbook job.
     */
    private val mutex = Mutex()
    /**
     * The pending cookbook generation, or null before the first call.
     */
    private var job: Job? = null

    init {
        // A store that fails to open is treated like an empty one, so the prefill branch below
        // runs instead.
        val previousDb = try {
            DB(realmConfiguration, mainDispatcher)
        } catch (ignored: Throwable) {
            null
        }
        // The store is kept only if it has a recipe sync time the prefill does not reject. For
        // example, a store that never completed a sync returns null here and is rebuilt.
        db = previousDb.takeIf {
            val lastSync = it?.getLastSyncTime(Metadata.SyncId.RECIPES)
            lastSync != null && !prefill.isPrefillNeeded(lastSync)
        } ?: run {
            // Closed before prefill so the files can be rewritten; an exception from the reopen
            // below is not caught.
            previousDb?.close()
            prefill.prefill()
            DB(realmConfiguration, mainDispatcher)
        }

        // Cookbooks produced by generateCookbooks are stored here, not in [db].
        userCoreDatabase = UserCoreDatabase(userCoreRealmConfiguration)
        println("⭐️ realm path: ${realmConfiguration.path}")
    }

    public fun getRecipeCount(): Long = db.countAllRecipes()

    /** Sync all of the ContentHubs data into the local database, replacing any previous data **/
    public suspend fun performFullSync(): Instant {
        // Captured before any fetch, and this same instant is stored for all three sync ids. The
        // next partial sync therefore asks for changes since this moment, which covers edits made
        // while this fetch was running.
        val syncTime = clock.now()
        // Every page is fetched before the database is cleared, so a failed fetch keeps the old data.
        val recipes = contentHub.fetchAllRecipes().toList()
        val facets = contentHub.fetchFacets()
        // The auto-complete items are rebuilt after the recipes are inserted, because they are
        // derived from the stored recipes.
        db.clearAll()
        db.addRecipes(recipes.asFlow())
        db.generateAutoCompleteItems()

        db.addFacets(facets)
        db.setLastSyncTime(Metadata.SyncId.RECIPES, syncTime.toEpochMilliseconds())
        db.setLastSyncTime(
            Metadata.SyncId.FREQUENTLY_UPDATED_DATA,
            syncTime.toEpochMilliseconds(),
        )
        db.setLastSyncTime(Metadata.SyncId.FACETS, syncTime.toEpochMilliseconds())

        return syncTime
    }

    /**
     * Runs each delta step only for sync ids that already have a recorded time, so a store that
     * was never synced gets two empty lists back. A step that fails is skipped silently and leaves
     * its time unchanged, so the next call retries the same window.
     */
    public suspend fun performPartialSync(): PartialSyncCompletedModel {
        val syncTime = clock.now()

        var changedRecipeIds: List<UID<RecipeData>> = listOf()
        val recipesLastSync = db.getLastSyncTime(Metadata.SyncId.RECIPES)
        if (recipesLastSync != null) {
            println("⭐️ Performing partial sync of recipes, lastSync = $recipesLastSync, syncTime = $syncTime")
            changedRecipeIds = partialSyncRecipes(recipesLastSync, syncTime)
        }

        val frequentlyUpdatedDataLastSync = db.getLastSyncTime(Metadata.SyncId.FREQUENTLY_UPDATED_DATA)
        if (frequentlyUpdatedDataLastSync != null) {
            println("⭐️ Performing partial sync of frequent data, lastSync = $frequentlyUpdatedDataLastSync, syncTime = $syncTime")
            partialSyncFrequentlyUpdatedData(frequentlyUpdatedDataLastSync, syncTime)
        }

        var changedFacets: List<String> = listOf()
        val facetsLastSync = db.getLastSyncTime(Metadata.SyncId.FACETS)
        if (facetsLastSync != null) {
            println("⭐️ Performing partial sync of facets, lastSync = $facetsLastSync, syncTime = $syncTime")
            changedFacets = partialSyncFacets(facetsLastSync, syncTime)
        }

        // Runs after all three steps, whether or not any of them changed data.
        db.deleteOrphans()

        return PartialSyncCompletedModel(
            updatedRecipeIds = changedRecipeIds.map { it.value },
            updatedFacetIds = changedFacets
        )
    }

    /**
     * A recipe the hub cannot return leaves the local store untouched; only a log line records the
     * miss.
     */
    public suspend fun performSyncOfRecipe(legacyId: Long) {
        println("⭐️ Getting recipe with id $legacyId from ContentHub")
        contentHub.fetchRecipe(legacyId)?.let { recipeData ->
            db.addRecipe(recipeData)
            println("⭐️ Recipe with id $legacyId added to db")
        } ?: run {
            println("⭐️ Could not fetch recipe with id $legacyId from remote")
        }
    }

    public suspend fun performSyncOfRecipe(slug: String) {
        println("⭐️ Getting recipe with slug $slug from ContentHub")
        contentHub.fetchRecipe(slug)?.let { recipeData ->
            db.addRecipe(recipeData)
            println("⭐️ Recipe with slug $slug added to db")
        } ?: run {
            println("⭐️ Could not fetch recipe with slug $slug from remote")
        }
    }

    /** Returns the list of all recipes in the local storage, in a list **/
    public fun getAllRecipes(): List<Recipe> = db.getAllRecipes()

    public fun getAllIngredients(): List<Ingredient> = db.getAllIngredients()

    /**
     * The favourites provider lets the predicate match against the user's favourite recipes.
     */
    public fun countRecipes(
        predicate: SearchPredicate,
        favoritesProvider: FavoriteRecipesProvider,
    ): Long = db.countRecipes(predicate, favoritesProvider)

    /**
     * Debounces cookbook generation. Each call cancels the pending job and starts a new one that
     * waits 10 seconds, so only the last call within that window writes cookbooks. Because
     * withContext waits for its children, the call suspends until its own job finishes or is
     * cancelled by a later call.
     */
    public suspend fun generateCookbooks(
        favoriteRecipeIds: List<UID<Recipe>>,
    ): Unit = withContext(Dispatchers.IO) {
        mutex.withLock {
            job?.cancel()
            // launch returns at once, so the lock is held only for the swap, not for the 10 second
            // wait.
            job = launch {
                println("⭐️ generateCookbooks - waiting 10 sec")
                delay(10.seconds)
                println("⭐️ generateCookbooks - generating!")
                val facets = getFacetsFromRecipes(
                    ids = favoriteRecipeIds,
                    taggedWith = KnownTags.Cookbook,
                )
                // When the new facets differ from the stored cookbooks, all stored cookbooks are
                // removed first. With an empty result that differs, the user is left with no
                // cookbooks, because nothing is added back below.
                if (userCoreDatabase.isDifferentFromCurrentCookbooks(facets)) {
                    userCoreDatabase.deleteAllCookbooks()
                }
                if (facets.isNotEmpty()) {
                    userCoreDatabase.updateCookbooks(facets)
                } else {
                    println("⭐️ generateCookbooks - found no facets for the favorite ids: { ${
                        favoriteRecipeIds.joinToString(", ") { "'${it.value}'" }
                    } }")
                }
            }
        }
    }

    /**
     * Int.MAX_VALUE as the limit returns every cookbook-tagged facet.
     */
    public fun getCookbooks(): List<Facet> = db.getTopFacets(KnownTags.Cookbook, Int.MAX_VALUE)

    public fun observeTextSearch(textQuery: String): Flow<List<AutoCompleteItem>> =
        db.getAutoCompleteItemsFlow(textQuery)

    private suspend fun partialSyncFrequentlyUpdatedData(
        frequentlyUpdatedDataLastSync: Instant,
        syncTime: Instant,
    ): Unit = withContext(Dispatchers.IO) {
        // The frequent-data time is advanced only after the delta is fetched and applied. An
        // exception skips the update, so the same window is fetched again on the next partial
        // sync.
        try {
            val changedFrequentlyUpdatedData = contentHub.fetchRecipesFrequentlyUpdatedDataDelta(
                since = frequentlyUpdatedDataLastSync,
                until = syncTime
            )
            println("⭐️ ${changedFrequentlyUpdatedData.size} frequentlyUpdatedData updates available, lastSync = $frequentlyUpdatedDataLastSync, syncTime = $syncTime")
            if (changedFrequentlyUpdatedData.isNotEmpty()) {
                db.applyRecipeFrequentlyUpdatedDataUpdates(changedFrequentlyUpdatedData)
                println("⭐️ ${changedFrequentlyUpdatedData.size} frequentlyUpdatedData updates completed")
            }
            db.setLastSyncTime(Metadata.SyncId.FREQUENTLY_UPDATED_DATA, syncTime.toEpochMilliseconds())
        } catch (ignored: Exception) {
        }
    }

    /**
     * Returns the ids the store reports as changed, or an empty list when there were no updates or
     * the fetch failed.
     */
    private suspend fun partialSyncFacets(
        facetsLastSync: Instant,
        syncTime: Instant
    ): List<String> = withContext(Dispatchers.IO) {
        try {
            val facetUpdates = contentHub.fetchFacetsDelta(facetsLastSync, syncTime)
            println("⭐️ ${facetUpdates.size} facet updates available, lastSync = $facetsLastSync, syncTime = $syncTime")
            // Both branches move the facet sync time to syncTime. Only a thrown exception leaves
            // it where it was.
            return@withContext if (facetUpdates.isNotEmpty()) {
                val changedFacetUpdates = db.updateFacets(facetUpdates)
                println("⭐️ ${facetUpdates.size} facet updates completed")
                db.setLastSyncTime(Metadata.SyncId.FACETS, syncTime.toEpochMilliseconds())
                changedFacetUpdates
            } else {
                db.setLastSyncTime(Metadata.SyncId.FACETS, syncTime.toEpochMilliseconds())
                listOf()
            }
        } catch (ignored: Exception) {
            listOf()
        }
    }

    /**
     * Hands the delta flow straight to the store, which returns the UIDs it updated. On any
     * exception it returns an empty list and leaves the recipe sync time unchanged.
     */
    private suspend fun partialSyncRecipes(
        recipesLastSync: Instant,
        syncTime: Instant,
    ): List<UID<RecipeData>> = withContext(Dispatchers.IO) {
        try {
            val changedRecipes: Flow<List<RecipeDeltaUpdate>> = contentHub.fetchRecipesDelta(
                since = recipesLastSync,
                until = syncTime
            )
            val recipeUids = db.updateRecipes(changedRecipes)

            // The auto-complete words are rebuilt from recipes only when at least one recipe changed.
            if (recipeUids.isNotEmpty()) {
                db.generateAutoCompleteItems()
            }

            println("⭐️ ${recipeUids.size} recipe updates completed")

            // Written only after the updates and the auto-complete rebuild have succeeded.
            db.setLastSyncTime(Metadata.SyncId.RECIPES, syncTime.toEpochMilliseconds())
            recipeUids
        } catch (ignored: Exception) {
            listOf()
        }
    }

    public fun getFacet(id: String): Facet? = db.getFacet(id)

    public fun getFacetsByTag(
        taggedWith: KnownTags = KnownTags.Recommended,
        take: Int = 10,
    ): List<Facet> = db.getTopFacets(
        taggedWith = taggedWith,
        take = take,
    )

    public fun observeFacetsByTag(
        taggedWith: KnownTags = KnownTags.Recommended,
        take: Int = 10,
    ): Flow<List<Facet>> = db.getTopFacetsFlow(
        taggedWith = taggedWith,
        take = take,
    )

    /**
     * Pairs each facet carrying [taggedWith] with the favourite recipes it contains, as computed
     * by the store with the same minimum.
     */
    public fun getFacetsFromRecipes(
        ids: List<UID<Recipe>>,
        taggedWith: KnownTags,
        minimumNumberOfFavorites: Int = 5,
    ): List<Pair<Facet, List<Recipe>>> {
        // A short list is rejected before querying. With the default minimum of 5, four ids return
        // an empty list, and generateCookbooks may then clear the stored cookbooks.
        if (ids.size < minimumNumberOfFavorites) {
            println("⭐️ getFacetsFromRecipes - too few ids")
            return listOf()
        }
        return db.getFacetsWithFavorites(
            ids = ids,
            taggedWith = taggedWith,
            minimumNumberOfFavorites = minimumNumberOfFavorites,
        )
    }

    public fun getPropertyCategories(): List<PropertyCategory> =
        db.getPropertyCategories()

    public fun getPropertyCategory(propertyId: String): PropertyCategory? =
        db.getPropertyCategory(propertyId)


    /** Returns a recipe from its [legacyId], or null if it cannot be found. **/
    public fun getRecipeByLegacyId(legacyId: Long): Recipe? =
        db.getRecipeByLegacyId(legacyId)

    /** Returns the recipe with [id]. **/
    public fun getRecipeByUid(id: UID<Recipe>): Recipe? =
        db.getRecipe(id)

    /** Returns the recipe with the [slug], or null if it cannot be found **/
    public fun getRecipeBySlug(slug: String): Recipe? = db.getRecipeBySlug(slug)

    /** Returns a list of recipes matching the given [query] **/
    public fun getRecipesByQuery(query: RecipeQuery): List<Recipe> =
        db.getRecipesByQuery(query)

    /** Returns a list of recipes matching the given [ids] **/
    public fun getRecipesByIds(ids: List<UID<Recipe>>, sort: Boolean = true): List<Recipe> =
        db.getRecipesByIds(ids, sort)

    /** Returns a list of recipes matching the given [legacyIds] **/
    public fun getRecipesByLegacyIds(legacyIds: List<Long>, sort: Boolean = true): List<Recipe> =
        db.getRecipesByLegacyIds(legacyIds, sort)

    /**
     * The lambda runs on a fresh builder and must return the builder it wants built, usually the
     * receiver itself, e.g. `queryRecipes { this }` builds the default query.
     */
    public fun queryRecipes(action: RecipeQuery.Builder.() -> RecipeQuery.Builder): List<Recipe> =
        RecipeQuery.Builder().action().build().run { getRecipesByQuery(this) }

    /**
     * The predicate is passed to the store unchanged as a string.
     */
    public fun searchRecipes(predicate: String): Flow<List<Recipe>> =
        db.getRecipesByPredicateFlow(predicate)

    public fun observeRecipes(
        predicate: SearchPredicate,
        favoritesProvider: FavoriteRecipesProvider
    ): Flow<List<Recipe>> =
        db.getRecipesMatchingPredicateFlow(predicate, favoritesProvider)

    public fun getRelatedRecipes(recipeId: UID<Recipe>): List<Recipe> =
        db.getRelatedRecipes(recipeId)
}
