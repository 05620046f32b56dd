/*
 * Persists user-side data in a Realm: cookbooks built from facet and recipe pairs, per-id counters
 * for user controllable states, and streaked shopping-list ingredients. Each mutation goes through
 * a public method that opens a blocking write transaction and hands the MutableRealm to a matching
 * companion helper. Reads either query once or return Flows that re-emit on change. Construction
 * opens the realm and then bumps expired state counters, so opening the database can itself write.
 */
package dk.lorredor.usercore

import dk.lorredor.recipecore.realmModels.Facet
import dk.lorredor.recipecore.realmModels.Recipe
import dk.lorredor.usercore.datasources.standardUserCoreRealmConfiguration
import dk.lorredor.usercore.models.UserControllableStateId
import dk.lorredor.usercore.realmModels.Cookbook
import dk.lorredor.usercore.realmModels.StreakedShoppingListIngredient
import dk.lorredor.usercore.realmModels.UserControllableState
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.RealmConfiguration
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.query.Sort
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock

class UserCoreDatabase(
    realmConfiguration: RealmConfiguration = standardUserCoreRealmConfiguration(),
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) {
    /**
     * Opened once in init and shared by every read and write for the object's lifetime.
     */
    private val realm: Realm

    init {
        realm = openRealm(realmConfiguration)

        // Must run after the open because it reads and writes through realm. It runs on every
        // construction, so each opening after an expiry adds another increment until the target is
        // met.
        incrementExpiredStates()
    }

    fun updateCookbooks(facets: List<Pair<Facet, List<Recipe>>>) {
        realm.writeBlocking {
            writeCookbooksInRealm(facets, this)
        }
    }

    fun incrementState(id: UserControllableStateId) {
        realm.writeBlocking {
            incrementStateInRealm(id, this)
        }
    }

    fun deleteAllCookbooks() {
        realm.writeBlocking {
            deleteAllCookbooksInRealm(this)
        }
    }

    fun deleteIngredientsNotIn(ingredientIds: List<String>) {
        realm.writeBlocking {
            deleteIngredientsNotInRealm(ingredientIds, this)
        }
    }

    fun getCookbookFlow(id: String): Flow<Cookbook?> {
        // Live cookbook, re-emitted on every change; null while missing or after deletion.
        return realm.query<Cookbook>("id == $0", id).first().asFlow().map {
            it.obj
        }
    }

    fun getCookbooksFlow(): Flow<RealmResults<Cookbook>> {
        // Highest demandNext30Days comes first, and each emission carries the whole current result
        // list.
        return realm.query<Cookbook>("TRUEPREDICATE").sort("demandNext30Days", Sort.DESCENDING).asFlow().map {
            it.list
        }
    }

    fun isStateLimitReached(id: UserControllableStateId): Boolean {
        val state = realm.query<UserControllableState>("id == $0", id.toString()).first().find()
        // A missing state counts as not reached; for example, current 3 with target 3 gives true,
        // and current 2 gives false.
        return state != null && state.currentNumberOfTimesShown >= state.targetNumberOfTimesShown
    }

    fun incrementExpiredStates() {
        UserControllableStateId.all().forEach { id ->
            id.expiresAt()?.also { expiresAt ->
                val now = Clock.System.now()
                val isLimitReached = isStateLimitReached(id)

                // Only ids with an expiry take part, and an id is bumped only once now is past it
                // and its count is still below target. For example, target 3, count 1 and expired
                // gives count 2.
                if (now > expiresAt && !isLimitReached) {
                    incrementState(id)
                }
            }
        }
    }

    fun isDifferentFromCurrentCookbooks(facets: List<Pair<Facet, List<Recipe>>>): Boolean {
        val cookbooks = realm.query<Cookbook>("TRUEPREDICATE").sort("id").find()
        // Both sides are ordered by id, so only which ids appear and how often matters. Stored [a,
        // b] against facets [b, a] yields false, while facets [a] or [a, a, b] yield true.
        val sortedFacets = facets.sortedBy { it.first.id }
        val cookbookIDs = cookbooks.map { it.id }
        val facetIDs = sortedFacets.map { it.first.id }

        return cookbookIDs != facetIDs
    }

    fun isIngredientStreaked(ingredientId: String): Boolean {
        // True only when exactly one row matches; zero matches, or more than one, gives false.
        return realm.query<StreakedShoppingListIngredient>("ingredientId == $0", ingredientId).count().find() == 1L
    }

    companion object {
        private fun writeCookbooksInRealm(
            facets: List<Pair<Facet, List<Recipe>>>,
            realm: MutableRealm,
        ) {
            // UpdatePolicy.ALL overwrites an existing cookbook with the same key instead of
            // failing. Cookbooks not among the facets stay stored, and deleteAllCookbooks is what
            // clears them.
            facets.forEach { (facet, recipeIds) ->
                realm.copyToRealm(
                    Cookbook.fromFacet(
                        facet, recipeIds
                    ), updatePolicy = UpdatePolicy.ALL
                )
            }
        }

        private fun incrementStateInRealm(id: UserControllableStateId, realm: MutableRealm) {
            val existingState = realm.query<UserControllableState>("id == $0", id.toString()).first().find()

            // The first increment creates the row already at count 1, with its target taken from
            // the id.
            if (existingState == null) {
                println("No existing state, creating new")
                val newState = UserControllableState()
                newState.id = id.toString()
                newState.currentNumberOfTimesShown = 1
                newState.targetNumberOfTimesShown = id.targetCount()
                realm.copyToRealm(newState)
            } else {
                println("Found existing state, new count is ${existingState.currentNumberOfTimesShown + 1}")
                // This object is live inside the write transaction, so the assignment is persisted
                // when writeBlocking commits.
                existingState.currentNumberOfTimesShown += 1
            }
        }

        private fun deleteAllCookbooksInRealm(
            realm: MutableRealm,
        ) {
            val allCookbooks = realm.query<Cookbook>("TRUEPREDICATE")
            realm.delete(allCookbooks.find())
        }

        private fun deleteIngredientsNotInRealm(
            ingredientIds: List<String>,
            realm: MutableRealm,
        ) {
            val ingredientsNotInList = realm.query<StreakedShoppingListIngredient>("NOT ingredientId IN $0", ingredientIds).find()

            if (ingredientsNotInList.isNotEmpty()) {
                realm.delete(ingredientsNotInList)
            }
        }

        private fun setIngredientStreakedInRealm(ingredientId: String, streaked: Boolean, realm: MutableRealm) {
            val existingIngredient = realm.query<StreakedShoppingListIngredient>("ingredientId == $0", ingredientId).first().find()

            // Idempotent both ways: marking an already streaked ingredient, or unmarking an absent
            // one, changes nothing.
            if (streaked) {
                if (existingIngredient == null) {
                    val newIngredient = StreakedShoppingListIngredient()
                    newIngredient.recipeId = ""
                    newIngredient.ingredientId = ingredientId
                    realm.copyToRealm(newIngredient, updatePolicy = UpdatePolicy.ALL)
                }
            } else {
                if (existingIngredient != null) {
                    realm.delete(existingIngredient)
                }
            }
        }
    }

    private fun openRealm(realmConfiguration: RealmConfiguration): Realm {
        return try {
            Realm.open(realmConfiguration)
        } catch (e: Exception) {
            // Logs the failure and rethrows it, so construction fails and no UserCoreDatabase is
            // returned.
            println("\u2b50\ufe0f Exception in UserCoreDatabase ${e.message} ${e.cause}")
            throw e
        }
    }

    fun setIngredientStreaked(ingredientId: String, streaked: Boolean) {
        realm.writeBlocking {
            setIngredientStreakedInRealm(ingredientId, streaked, this)
        }
    }

    fun getUserControllableStateFlow(id: UserControllableStateId): Flow<Boolean> {
        return realm.query<UserControllableState>("id == $0", id.toString())
            .asFlow().map { change ->
                val state = change.list.firstOrNull()

                if (state != null) {
                    println("Updating state, current count: ${state.currentNumberOfTimesShown}, target count is ${state.targetNumberOfTimesShown}")
                    // Emits true once the count reaches the target, and false while the row is
                    // missing. distinctUntilChanged drops repeated equal values, so a count that
                    // keeps rising past the target does not re-emit.
                    state.currentNumberOfTimesShown >= state.targetNumberOfTimesShown
                } else {
                    false
                }
            }
            .distinctUntilChanged()
    }
}
