/*
 * Serves recipe data to the UI and keeps the user's bookmarks, ratings and recently shown recipes
 * in Realm-backed stores, syncing bookmarks and ratings with remote services. Read methods build
 * cold flows that read recipes from the recipe database once, then combine them with live Realm
 * queries for the user's rating and favorite state, all moved onto the injected dispatcher. Write
 * methods either launch in a caller-supplied scope or suspend; bookmark writes save locally first,
 * then call the profile service, then update the sync flag. Each bookmark change ends by
 * regenerating cookbooks from the current favorite ids.
 */
package arla.activities.se.arla.android.app.repositories

import android.content.Context
import android.util.Log

import arla.activities.se.arla.android.R
import arla.activities.se.arla.android.app.datasources.Database
import arla.activities.se.arla.android.app.datasources.IRatingsCache
import arla.activities.se.arla.android.app.datasources.Share
import arla.activities.se.arla.android.app.datasources.SingleUserProfile
import arla.activities.se.arla.android.models.Success
import arla.activities.se.arla.android.models.ratings.AverageRecipeRating
import arla.activities.se.arla.android.models.recipe.MarkAsFavoriteResult
import arla.activities.se.arla.android.models.ui.CombinedRecipe
import arla.activities.se.arla.android.models.user.UserRecipeBookmark
import arla.activities.se.arla.android.models.user.UserRecipeLastShown
import arla.activities.se.arla.android.models.user.UserRecipeRating
import arla.activities.se.arla.android.models.valueOrNull
import arla.activities.se.arla.android.network.Network
import arla.activities.se.arla.android.util.extensions.pictureResource
import arla.activities.se.arla.android.util.recipe.formatCookingTime
import arla.activities.se.arla.android.util.rx.awaitSingle

import dk.lorredor.components.composite.RecipeSwipeCardData
import dk.lorredor.components.helpers.ofResourceWithArgs
import dk.lorredor.recipecore.RecipeDatabase
import dk.lorredor.recipecore.models.UID
import dk.lorredor.recipecore.realmModels.Recipe

import io.realm.Realm
import io.realm.Sort
import io.realm.kotlin.deleteFromRealm

import java.math.BigDecimal
import java.math.RoundingMode

import javax.inject.Provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The three Database parameters are separate stores for ratings, last-shown history and bookmarks.
 * The recipe database comes through a Provider, and get() is called again at each use rather than
 * held.
 */
class RecipeRepository(
    private val ratingDB: Database,
    private val lastShownDB: Database,
    private val bookmarkDB: Database,
    private val network: Network,
    private val share: Share,
    private val singleUserProfile: SingleUserProfile,
    private val ratingsCache: IRatingsCache,
    private val dispatcher: CoroutineDispatcher,
    private val recipeDatabase: Provider<RecipeDatabase>
) : IRecipeRepository {
    /**
     * Bookmarks whose isDeleted flag is set are excluded; toggleFavorite sets that flag while a
     * remote removal is still pending.
     */
    private fun activeBookmarksQuery(realm: Realm) =
        realm.where(UserRecipeBookmark::class.java)
            .equalTo("isDeleted", false)

    private fun bookmarkQueryById(id: Long, realm: Realm) =
        realm.where(UserRecipeBookmark::class.java)
            .equalTo("id", id)
            .equalTo("isDeleted", false)

    private fun userRatingQueryById(id: Long, realm: Realm) =
        realm.where(UserRecipeRating::class.java)
            .equalTo("id", id)

    /**
     * Emits true while at least one non-deleted bookmark with this id exists, and re-emits
     * whenever the bookmark query result changes.
     */
    private fun getIsFavorite(id: Long): Flow<Boolean> =
        bookmarkDB.readAll { bookmarkQueryById(id, this) }
            .map { !it.isEmpty() }
            .flowOn(dispatcher)

    /**
     * Emits the first matching row's rating, or null when the user has not rated the recipe.
     */
    private fun getUserRating(id: Long): Flow<Int?> =
        flow {
            emitAll(
                ratingDB.readAll { userRatingQueryById(id, this) }
                    .map { it.firstOrNull()?.rating }
            )
        }.flowOn(dispatcher)

    /**
     * Marks the first bookmark with this id as synced and does nothing when none exists; unlike
     * the queries above, this lookup ignores isDeleted.
     */
    private fun setBookmarkFavoriteInRealm(realm: Realm, id: Long) {
        realm.where(UserRecipeBookmark::class.java)
            .equalTo("id", id)
            .findFirst()?.setIsSynced(true)
    }

    /**
     * Hard-deletes every bookmark row with this id, soft-deleted ones included, because no
     * isDeleted filter is applied.
     */
    private fun deleteBookmarkInRealm(realm: Realm, id: Long) {
        realm.where(UserRecipeBookmark::class.java)
            .equalTo("id", id)
            .findAll().deleteAllFromRealm()
    }

    /**
     * The first emission uses a null rating and false favorite, so a card can be drawn before the
     * two Realm flows deliver values; combine then emits again each time either of them changes.
     */
    private fun toCombinedRecipe(recipe: Recipe): Flow<CombinedRecipe> = flow {
        emit(
            CombinedRecipe.Companion.fromRecipe(recipe, null, false)
        )
        emitAll(
            combine(
                getUserRating(recipe.legacyId),
                getIsFavorite(recipe.legacyId)
            ) { rating, isFavorite ->
                CombinedRecipe.Companion.fromRecipe(
                    recipe,
                    rating,
                    isFavorite
                )
            }
        )
    }.flowOn(dispatcher)

    /**
     * Regenerates cookbooks from the current favorite id list (the live Realm flow never completes,
     * so only its first list is taken).
     */
    private suspend fun generateCookbooks() {
        // getAllFavoriteIds only returns ids of bookmarks that are not soft-deleted, so a recipe
        // mid-removal is already left out of the cookbooks.
        getAllFavoriteIds()
            .first().let {
                val recipes = recipeDatabase.get().getRecipesByLegacyIds(it)
                Log.i("RecipeRepository", "Generating cookbooks")
                recipeDatabase.get().generateCookbooks(recipes.map { it.uid })
            }
    }

    /**
     * Live list of recipe ids of non-deleted bookmarks, in Realm query order.
     */
    fun getAllFavoriteIds(): Flow<List<Long>> =
        bookmarkDB.readAll { activeBookmarksQuery(this) }
            .map { it.map { it.id } }
            .flowOn(dispatcher)

    override fun CoroutineScope.startRecipe(id: Long) {
        launch(dispatcher) {
            // The entry is upserted by its key, so showing the same recipe again can update an
            // existing row instead of adding a new one.
            val lastShown = UserRecipeLastShown().apply {
                setRecipeId(id)
                setShownAt(System.currentTimeMillis())
            }

            lastShownDB.write { realm ->
                realm.copyToRealmOrUpdate(lastShown)

                // Trim the history, newest entries first
                val cap = 20
                // Trimming runs in the same write transaction as the insert. With 23 rows, sorted
                // by the "timestamp" field from newest to oldest, subList(20, 23) deletes the 3
                // oldest rows.
                val items =
                    realm.where(UserRecipeLastShown::class.java)
                        .sort("timestamp", Sort.DESCENDING)
                        .findAll()

                if (items.size > cap) {
                    items.subList(cap, items.size).forEach { it.deleteFromRealm() }
                }
            }
        }
    }


    /**
     * Same query as getUserRating, but it exposes the whole rating row, or null when none exists.
     */
    override fun observeFavoriteRecipe(id: Long): Flow<UserRecipeRating?> =
        flow {
            emitAll(
                ratingDB.readAll { userRatingQueryById(id, this) }
                    .map { it.firstOrNull() }
            )
        }.flowOn(dispatcher)

    override fun CoroutineScope.shareRecipe(context: Context, id: Long) {
        launch(dispatcher) {
            val recipe = recipeDatabase.get().getRecipeByLegacyId(id)
            val title = recipe?.shortName
            val slug = recipe?.slug
            // Sharing is skipped without any signal when the recipe is missing or lacks a short
            // name or slug.
            if (title != null && slug != null) {
                share.tryShare(context, title, slug)
            }
        }
    }

    /**
     * The recipe is read only once, so this flow emits a single card and does not track later
     * changes.
     */
    override fun observeRecipeDetails(id: Long): Flow<RecipeSwipeCardData> =
        flow {
            emit(
                recipeDatabase.get().getRecipeByLegacyId(id)
            )
        }
            .map {
                // A missing recipe still yields a card, with empty texts, no picture and zero
                // counts.
                val title = it?.shortName.orEmpty()
                val description = it?.shortPreamble.orEmpty()
                val cookingTime = it?.let { recipe -> recipe.totalCookingTime.formatCookingTime() }.orEmpty()
                val pictureResource = it?.pictureResource
                // Counts distinct ingredient ids across all groups. Two groups that both use the
                // same ingredient count it once, and all rows with a null ingredient share one key
                // and count as one.
                val amount = it?.ingredientGroups
                    ?.flatMap { it.ingredientRows }
                    ?.distinctBy { it.ingredient?.id }
                    ?.size ?: 0
                val amountOfIngredients =
                    ofResourceWithArgs(R.string.rating_amount_of_ingredients_title, amount)
                // Rounded half up to one decimal, so a 4.25 average becomes 4.3; a null rating
                // shows as 0.
                val rating =
                    it?.rating?.let { BigDecimal(it).setScale(1, RoundingMode.HALF_UP).toFloat() }
                        ?: 0f
                val ratingCount = it?.ratingCount?.toInt() ?: 0
                RecipeSwipeCardData(
                    id,
                    pictureResource,
                    title,
                    cookingTime,
                    rating,
                    ratingCount,
                    amountOfIngredients,
                    description
                )
            }
            .flowOn(dispatcher)

    /**
     * combine over the list waits until every recipe flow has emitted; each toCombinedRecipe emits
     * at once, so the first list appears straight away. With no related recipes, the combined flow
     * emits nothing.
     */
    override fun observeRecipeByUid(id: UID<Recipe>): Flow<List<CombinedRecipe>> =
        flow {
            val recipes: List<Recipe> = recipeDatabase.get().getRelatedRecipes(id)

            val recipeFlows: List<Flow<CombinedRecipe>> = recipes.map {
                toCombinedRecipe(it)
            }
            emitAll(
                combine(recipeFlows) {
                    it.toList()
                }
            )
        }.flowOn(dispatcher)

    /**
     * Despite the name, this adds a favorite bookmark. It returns NeedsLogin before touching any
     * store when favorites are unavailable.
     */
    override suspend fun fetchRecipe(id: Long): MarkAsFavoriteResult =
        withContext(dispatcher) {
            if (!singleUserProfile.canUseFavorites()) {
                return@withContext MarkAsFavoriteResult.NeedsLogin
            }

            // Add recipe first
            val recipeBookmark = UserRecipeBookmark().apply {
                setRecipeId(id)
                // The current time in milliseconds serves as the bookmark id.
                setBookmarkId(System.currentTimeMillis())
                setIsSynced(false)
            }

            // The bookmark is saved as unsynced before the remote call. If that call does not
            // return Success, the row stays unsynced, and the method still regenerates cookbooks
            // and returns Success.
            bookmarkDB.write {
                it.copyToRealmOrUpdate(recipeBookmark)
            }

            val result = singleUserProfile.addFavoriteRecipe(recipeBookmark)
            // Request was successful so mark as synced
            if (result is Success) {
                bookmarkDB.write {
                    setBookmarkFavoriteInRealm(it, id)
                }
            }
            generateCookbooks()
            MarkAsFavoriteResult.Success
        }

    /**
     * A null id emits a single null. An id with no matching recipe completes without emitting
     * anything.
     */
    override fun observeRecipe(id: Long?): Flow<CombinedRecipe?> =
        flow {
            if (id != null) {
                val recipe = recipeDatabase.get().getRecipeByLegacyId(id)
                if (recipe != null) {
                    emitAll(toCombinedRecipe(recipe))
                }
            } else {
                emit(null)
            }
        }.flowOn(dispatcher)

    /**
     * This only ever removes the favorite. When logged out, the local rows are deleted outright.
     * When logged in, the bookmark is first soft-deleted and marked unsynced, and it is
     * hard-deleted only after the remote removal succeeds.
     */
    override fun CoroutineScope.toggleFavorite(id: Long) {
        launch(dispatcher) {

            if (singleUserProfile.isLoggedIn().not()) {
                bookmarkDB.write {
                    deleteBookmarkInRealm(it, id)
                }
            } else {
                bookmarkDB.write { realm ->
                    val bookmark = realm.where(UserRecipeBookmark::class.java)
                        .equalTo("id", id)
                        .findFirst()
                    bookmark?.setIsDeleted(true)
                    bookmark?.setIsSynced(false)
                }

                val result = singleUserProfile.removeFavoriteRecipe(id)
                if (result is Success) {
                    bookmarkDB.write { deleteBookmarkInRealm(it, id) }
                }
            }
            generateCookbooks()
        }
    }

    /**
     * The local rating and the ratings cache change only when the network result holds an
     * AverageRecipeRating; any other result leaves both untouched.
     */
    override fun CoroutineScope.rateRecipe(id: Long, rating: Int) {
        launch(dispatcher) {
            val result = network.setRecipeRating(id, rating).awaitSingle()
            val averageRecipeRating = result.valueOrNull as? AverageRecipeRating
            if (averageRecipeRating != null) {
                ratingsCache.putRating(id, averageRecipeRating)
                ratingDB.write { realm ->
                    if (rating == 0) {
                        realm.where(UserRecipeRating::class.java)
                            .equalTo("id", id)
                            .findAll()
                            .deleteAllFromRealm()
                    } else {
                        realm.copyToRealmOrUpdate(
                            UserRecipeRating().apply {
                                setRecipeId(id)
                                setRating(rating)
                            }
                        )
                    }
                }
            }
        }
    }

    companion object
}
