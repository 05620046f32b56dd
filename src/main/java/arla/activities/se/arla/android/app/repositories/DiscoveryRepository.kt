/*
 * Builds a swipe-card recipe discovery flow on three stores. Recipes come from the recipe
 * database, filtered by category and diets. Each swipe is written to the discovery database, and
 * liked recipes become bookmarks that are pushed to the user profile. A DiscoveryState holds a top
 * and a bottom card, the remaining candidates and PropertyScores rebuilt from all stored swipes in
 * time order. Each method that produces a state first drops candidates already in the scores, then
 * fills both cards, alternating random and best-scoring picks by the score count.
 */
package arla.activities.se.arla.android.app.repositories

import android.util.Log
import arla.activities.se.arla.android.R
import arla.activities.se.arla.android.app.datasources.Database
import arla.activities.se.arla.android.app.datasources.Database.Query
import arla.activities.se.arla.android.app.datasources.SingleUserProfile
import arla.activities.se.arla.android.models.Success
import arla.activities.se.arla.android.models.discovery.DiscoverCategory
import arla.activities.se.arla.android.models.discovery.DiscoveryAction
import arla.activities.se.arla.android.models.discovery.DiscoverySwipe
import arla.activities.se.arla.android.models.discovery.DiscoverySwipeRecipe
import arla.activities.se.arla.android.models.ui.DiscoveryRecipe
import arla.activities.se.arla.android.models.ui.PropertyScores
import arla.activities.se.arla.android.models.user.UserRecipeBookmark
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.recipe.legacyCategoryKey
import arla.activities.se.arla.android.util.search.SearchFilterEnum
import arla.activities.se.arla.android.util.user_prefs.UserPreferenceEnum
import dk.lorredor.recipecore.RecipeDatabase
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort
import javax.inject.Provider
import kotlin.random.Random
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DiscoveryRepository(
    private val discoveryDB: Database,
    private val bookmarkDB: Database,
    private val singleUserProfile: SingleUserProfile,
    private val dispatcher: CoroutineDispatcher,
    private val recipeDatabase: Provider<RecipeDatabase>,
) : IDiscoveryRepository {

    // query
    private val sortedSwipeQuery = Query(::querySwipesByTimestamp)
    /**
     * Emits one Unit after each wipe of the swipes. The buffer of one lets a single signal wait
     * while a collector is busy, instead of suspending the emitter.
     */
    private val resetFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    // state stuff
    override fun observeState(): MutableSharedFlow<Unit> = resetFlow

    /**
     * The five discovery categories in fixed order. Each ties a search filter to a label string
     * and a chip background drawable.
     */
    private val categories: List<DiscoverCategory> = listOf(
        DiscoverCategory(
            SearchFilterEnum.MAIN_COURSE,
            R.string.recipe_main_course,
            R.drawable.chip_copy_recipe_background_fill
        ),
        DiscoverCategory(
            SearchFilterEnum.STARTER,
            R.string.recipe_starter,
            R.drawable.chip_windows_recipe_background_fill
        ),
        DiscoverCategory(
            SearchFilterEnum.DESSERT,
            R.string.recipe_dessert,
            R.drawable.chip_carousel_recipe_background_fill
        ),
        DiscoverCategory(
            SearchFilterEnum.SNACK,
            R.string.recipe_snack,
            R.drawable.chip_analytics_recipe_background_fill
        ),
        DiscoverCategory(
            SearchFilterEnum.QUICK,
            R.string.recipe_quick_and_easy,
            R.drawable.chip_discover_recipe_background_fill
        )
    )

    /**
     * Returns the fixed category list unchanged; the user's diets play no part here.
     */
    override fun getSelectedDiets(): List<DiscoverCategory> {
        return categories
    }

    override fun CoroutineScope.refreshRecipes() {
        // The job belongs to the caller's scope, so cancelling that scope can stop it before the
        // signal is sent.
        launch(dispatcher) {
            // Deletes every stored swipe, so the next computePropertyScore starts from an empty
            // PropertyScores.
            discoveryDB.write { realm ->
                realm.where(DiscoverySwipe::class.java).findAll().deleteAllFromRealm()
            }
            // The signal is sent only after the delete finishes, so observers that reload see no
            // old swipes.
            observeState().emit(Unit)
        }
    }

    // generates cookbooks from the favourite recipes
    override suspend fun loadInitialState() = withContext(dispatcher) {
        // Cookbooks are generated from the current bookmark ids (the live flow never completes).
        getAllFavoriteIds()
            .first().let { saveCookbooks(it) }
    }

    // state related
    override suspend fun updateDiets(
        state: DiscoveryState,
        diets: List<UserPreferenceEnum>
    ): DiscoveryState {
        // Recipes already swiped are removed, so a new diet filter never brings back a card the
        // user has answered.
        val updatedRecipes = fetchRecipesForCategory(state.category, diets).toMutableList().apply {
            removeAll { state.isRecipeInStateScores(it) }
        }
        // The top uses the current score count and the bottom uses that count plus one, as if the
        // top were already swiped. Each pick is removed from updatedRecipes, so the two cards
        // differ.
        val newTop = selectRecipeStrategy(state.propertyScores.getRecipeIds().size)
            .pickRecipe(state.propertyScores, updatedRecipes)
        // No bottom is picked without a top.
        val newBottom = newTop?.let {
            selectRecipeStrategy(state.propertyScores.getRecipeIds().size + 1)
                .pickRecipe(state.propertyScores, updatedRecipes)
        }

        return DiscoveryState(
            topRecipe = newTop,
            bottomRecipe = newBottom,
            propertyScores = state.propertyScores,
            remainingRecipes = updatedRecipes.toList(),
            category = state.category,
            diets = diets,
            isLoading = false
        )
    }

    override suspend fun loadCategory(
        category: DiscoverCategory,
        diets: List<UserPreferenceEnum>
    ): DiscoveryState = withContext(dispatcher) {
        // get (from db) + compute(local)
        val scoresDeferred = async { computePropertyScore() }
        // Scores and recipes are loaded concurrently. Scores are awaited first because their
        // recipe ids filter the fetched list.
        val fetchDeferred = async { fetchRecipesForCategory(category, diets) }
        val propertyScores = scoresDeferred.await()
        val categoryRecipes = fetchDeferred.await().toMutableList().apply {
            removeAll { propertyScores.getRecipeIds().contains(it.recipeId) }
        }
        // Example: with no swipes the counts are 0 and 1, so both cards are random. With two
        // scored ids the top is the best-scoring recipe and the bottom (count 3) is random.
        val top = selectRecipeStrategy(propertyScores.getRecipeIds().size)
            .pickRecipe(propertyScores, categoryRecipes)
        val bottom = top?.let {
            selectRecipeStrategy(propertyScores.getRecipeIds().size + 1)
                .pickRecipe(propertyScores, categoryRecipes)
        }

        DiscoveryState(
            topRecipe = top,
            bottomRecipe = bottom,
            propertyScores = propertyScores,
            remainingRecipes = categoryRecipes.toList(),
            category = category,
            diets = diets,
            isLoading = false
        )

    }

    override suspend fun changeCategory(
        category: DiscoverCategory,
        state: DiscoveryState
    ): DiscoveryState {
        // Keeps the state's scores and diets and rebuilds the candidates and cards for the new
        // category.
        val updatedCategoryRecipes =
            fetchRecipesForCategory(category, state.diets).toMutableList().apply {
                removeAll { state.isRecipeInScores(it) }
            }
        val newTop = selectRecipeStrategy(state.propertyScores.getRecipeIds().size)
            .pickRecipe(state.propertyScores, updatedCategoryRecipes)
        val newBottom = newTop?.let {
            selectRecipeStrategy(state.propertyScores.getRecipeIds().size + 1)
                .pickRecipe(state.propertyScores, updatedCategoryRecipes)
        }

        return DiscoveryState(
            topRecipe = newTop,
            bottomRecipe = newBottom,
            propertyScores = state.propertyScores,
            remainingRecipes = updatedCategoryRecipes.toList(),
            category = category,
            diets = state.diets,
            isLoading = false
        )
    }

    override suspend fun loadNextRecipes(state: DiscoveryState): DiscoveryState {
        return withContext(dispatcher) {
            // Without a top card there is nothing to swipe, so the state comes back unchanged and
            // nothing is written.
            val swipedRecipe = state.topRecipe ?: return@withContext state
            val action = DiscoverySwipe(
                swipedRecipe.recipeId,
                DiscoveryAction.Dislike,
                wasRecommended = swipedRecipe.wasRecommended
            )
            // The swipe is stored before the state changes, so a later computePropertyScore counts
            // it.
            discoveryDB.write { realm ->
                realm.copyToRealm(action)
            }
            state.applySwipe(action)
        }
    }

    /**
     * Returns liked swipes only, oldest first, matched on the stored raw action text.
     */
    override fun observeRecipes(): Flow<List<DiscoverySwipe>> = discoveryDB.readAll {
        where(DiscoverySwipe::class.java)
            .equalTo("rawAction", "Like")
            .sort("timestamp", Sort.ASCENDING)
    }.flowOn(dispatcher)

    override suspend fun refreshState(state: DiscoveryState): DiscoveryState {
        return withContext(dispatcher) {
            val swipedRecipe = state.topRecipe ?: return@withContext state
            val action = DiscoverySwipe(
                swipedRecipe.recipeId,
                DiscoveryAction.Like,
                wasRecommended = swipedRecipe.wasRecommended
            )
            discoveryDB.write { realm ->
                realm.copyToRealm(action)
            }
            // The bookmark job is a child of this withContext block, so the method returns only
            // after it ends. The state update below does not wait for it.
            markAsFavorite(this, action)
            state.applySwipe(action)
        }
    }

    // compute

    /**
     * How to select a recipe.
     */
    sealed interface RecipeSuggestionStrategy {
        /**
         * Implementations take their pick out of recipes, so every non-null result shrinks the
         * caller's list by one.
         */
        fun pickRecipe(propertyScores: PropertyScores, recipes: MutableList<DiscoveryRecipe>): DiscoveryRecipe?
    }

    data object RecommendedRecipe : RecipeSuggestionStrategy {
        override fun pickRecipe(
            propertyScores: PropertyScores,
            recipes: MutableList<DiscoveryRecipe>
        ): DiscoveryRecipe? {
            // Picks the highest-scoring recipe and marks the copy as recommended. On a tie the
            // first one wins, and an empty list gives null.
            return recipes.withIndex().maxByOrNull { propertyScores.scoreOf(it.value) }
                ?.let { recipes.removeAt(it.index).copy(wasRecommended = true) }
        }
    }

    data object RandomRecipe : RecipeSuggestionStrategy {
        override fun pickRecipe(
            propertyScores: PropertyScores,
            recipes: MutableList<DiscoveryRecipe>
        ): DiscoveryRecipe? {
            if (recipes.isEmpty()) return null
            // Uses a uniform random index; the recipe keeps whatever recommendation flag it had.
            return recipes.removeAt(Random.nextInt(recipes.size))
        }
    }

    private fun selectRecipeStrategy(numberOfSuggestedRecipes: Int): RecipeSuggestionStrategy {
        // Counts 0, 1 and any odd count give RandomRecipe; 2, 4, 6 and so on give
        // RecommendedRecipe.
        return if (numberOfSuggestedRecipes >= 2 && numberOfSuggestedRecipes % 2 == 0) {
            RecommendedRecipe
        } else {
            RandomRecipe
        }
    }

    /**
     * Adds the swipe to the scores and moves the old bottom up to top. A new bottom is then drawn
     * from the remaining candidates.
     */
    private fun DiscoveryState.applySwipe(action: DiscoverySwipe): DiscoveryState {
        val recipe = recipeDatabase.get().getRecipeByLegacyId(action.recipeId)
        // A recipe missing from the recipe database still counts as a swipe, just with no property
        // categories.
        val categoryIds = recipe?.propertyCategories?.map { it.id } ?: listOf()
        val newScores = propertyScores.withSwipe(DiscoverySwipeRecipe(action, categoryIds))

        val updatedRemaining = this.remainingRecipes.toMutableList().apply {
            removeAll { it.isSwipedRecipe(action) }
        }

        // If there's no bottom recipe, no next recipe can be shown.
        val newTop = bottomRecipe ?: return DiscoveryState(
            null,
            null,
            newScores,
            updatedRemaining.toList(),
            category = category,
            diets = diets,
            isLoading = false
        )
        // Uses the new count plus one because this card sits behind the new top. Example: if the
        // swipe raises the count from 1 to 2, the bottom is drawn with 3, so at random.
        val nextBottom = selectRecipeStrategy(newScores.getRecipeIds().size + 1)
            .pickRecipe(newScores, updatedRemaining)
        return DiscoveryState(
            newTop,
            nextBottom,
            newScores,
            updatedRemaining.toList(),
            category = category,
            diets = diets,
            isLoading = false
        )
    }

    private suspend fun fetchRecipesForCategory(
        category: DiscoverCategory,
        diets: List<UserPreferenceEnum>
    ): List<DiscoveryRecipe> = withContext(dispatcher) {
        // Category keys come from a long array resource of the category's search filter, each
        // turned into a legacy category key.
        val categoryIds = Util.loadLongArray(category.searchFilterEnum.propertyIdsArrayRes)
            .map { legacyCategoryKey(it) }
        // Every property id of every chosen diet becomes a key. An empty diet list leaves only the
        // category condition.
        val propertyCategories = diets.flatMap { it.propertyIds.map { legacyCategoryKey(it.toLong()) } }

        // Adds one withPropertyCategory condition per diet key, then requires any of the category
        // keys.
        val recipes = recipeDatabase.get().queryRecipes {
            propertyCategories.fold(this) { builder, key ->
                builder.withPropertyCategory(key)
            }.withAnyPropertyCategoryIn(categoryIds)
        }
        // Each result keeps its legacy id and property category ids, gets false as the third
        // argument, and remembers the category it was fetched for.
        recipes.map { recipe ->
            DiscoveryRecipe(
                recipeId = recipe.legacyId,
                propertyIds = recipe.propertyCategories.map { it.id },
                false,
                category,
            )
        }
    }

    private suspend fun saveCookbooks(userBookmarks: List<Long>) {
        // Bookmarks hold legacy ids, so they are mapped to recipes, and cookbooks are generated
        // from those recipes' uids.
        val recipes = recipeDatabase.get().getRecipesByLegacyIds(userBookmarks)
        Log.i("RecipeRepository", "Generating cookbooks")
        recipeDatabase.get().generateCookbooks(recipes.map { it.uid })
    }

    /**
     * Runs in the caller's scope, alongside the caller's code, and is cancelled with it.
     */
    private fun markAsFavorite(scope: CoroutineScope, swipe: DiscoverySwipe) {
        scope.launch {
            // If the profile cannot use favorites, no local bookmark is saved and the profile is
            // not called.
            if (!singleUserProfile.canUseFavorites()) {
                return@launch
            }
            val bookmark = UserRecipeBookmark().apply {
                setRecipeId(swipe.recipeId)
                setBookmarkId(System.currentTimeMillis())
                setIsSynced(false)
            }
            // The bookmark is saved as unsynced before the profile call. Only a Success result
            // below marks it synced; any other result leaves it unsynced.
            bookmarkDB.write {
                it.copyToRealmOrUpdate(bookmark)
            }

            val result = singleUserProfile.addFavoriteRecipe(bookmark)
            when (result) {
                is Success<*, *> -> bookmarkDB.write { realm ->
                    deleteBookmark(realm, swipe.recipeId)
                }

                else -> {}
            }
        }
    }

    /**
     * Marks the first bookmark whose id field equals the given id as synced. If none matches,
     * nothing changes.
     */
    private fun deleteBookmark(realm: Realm, id: Long) {
        realm.where(UserRecipeBookmark::class.java)
            .equalTo("id", id)
            .findFirst()
            ?.setIsSynced(true)
    }

    private suspend fun computePropertyScore() = withContext(dispatcher) {
        // Swipes are replayed oldest first because each withSwipe builds on the scores before it.
        discoveryDB.readAllOnce(sortedSwipeQuery) { discoverySwipes: List<DiscoverySwipe> ->
            discoverySwipes.fold(PropertyScores()) { scores, discoverySwipe ->
                val recipeDto = recipeDatabase.get().getRecipeByLegacyId(discoverySwipe.recipeId)
                // The recipe may be null if it wasn't found. The swipe still counts,
                // but without any categories.
                val circuits = recipeDto?.propertyCategories?.map { it.id } ?: listOf()
                scores.withSwipe(DiscoverySwipeRecipe(discoverySwipe, circuits))
            }
        }
    }

    /**
     * Yields the ids of all bookmarks not flagged deleted, read on the dispatcher;
     * loadInitialState takes only the first list.
     */
    private fun getAllFavoriteIds(): Flow<List<Long>> {
        return bookmarkDB.readAll {
            where(UserRecipeBookmark::class.java)
                .equalTo("isDeleted", false)
        }.map { bookmarks -> bookmarks.map { it.id } }
            .flowOn(dispatcher)
    }

    companion object {
        /**
         * Every stored swipe, in ascending timestamp order.
         */
        private fun querySwipesByTimestamp(realm: Realm): RealmQuery<DiscoverySwipe> =
            realm.where(DiscoverySwipe::class.java)
                .sort("timestamp", Sort.ASCENDING)

        private fun DiscoveryState.isRecipeInScores(recipe: DiscoveryRecipe): Boolean {
            return this.propertyScores.getRecipeIds().contains(recipe.recipeId)
        }

        /**
         * Same check as isRecipeInScores.
         */
        private fun DiscoveryState.isRecipeInStateScores(recipe: DiscoveryRecipe): Boolean {
            return this.propertyScores.getRecipeIds().contains(recipe.recipeId)
        }

        private fun DiscoveryRecipe.isSwipedRecipe(swipe: DiscoverySwipe): Boolean {
            return this.recipeId == swipe.recipeId
        }
    }
}
