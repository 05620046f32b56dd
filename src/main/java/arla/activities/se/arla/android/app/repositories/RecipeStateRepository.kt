/*
 * Stores each recipe's user progress (checked ingredients, checked steps and portion count) in a
 * Realm-backed database and exposes it as a flow. Every mutator launches a fire-and-forget
 * coroutine on the injected dispatcher inside the caller's scope, so it returns before the write
 * happens. In the write block it calls updateState, which edits the matching row or creates one.
 * Progress counts only for one day after its last edit: observeState hides older rows, and
 * resetState deletes them.
 */
package arla.activities.se.arla.android.app.repositories

import arla.activities.se.arla.android.app.datasources.Database
import arla.activities.se.arla.android.models.user.UserRecipeState
import dk.lorredor.components.composite.IngredientIndex
import dk.lorredor.components.composite.StepIndex
import io.realm.Realm
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class RecipeStateRepository(
    val recipeStateDB: Database,
    private val dispatcher: CoroutineDispatcher,
) : IRecipeStateRepository {

    /**
     * Deletes rows last edited more than 24 hours ago; at noon, a row edited at 11:59 the previous
     * day is removed.
     */
    override fun CoroutineScope.resetState() {
        launch(dispatcher) {
            recipeStateDB.write {
                where(UserRecipeState::class.java)
                    .lessThan("lastEdit", Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)))
                    .findAll()
                    .deleteAllFromRealm()
            }
        }
    }

    override fun CoroutineScope.checkIngredient(id: RecipeId, index: IngredientIndex) {
        launch(dispatcher) {
            recipeStateDB.write {
                updateState(this, id) { state ->
                    state.addIngredient(index)
                }
            }
        }
    }

    override fun CoroutineScope.setPortions(id: RecipeId, portions: Int) {
        launch(dispatcher) {
            recipeStateDB.write {
                updateState(this, id) { state ->
                    state.numberOfPortions = portions
                    // Sets lastEdit inside the action so a newly created row is also stamped,
                    // because updateState stamps only rows that already exist.
                    state.lastEdit = Date()
                }
            }
        }
    }

    override fun CoroutineScope.uncheckIngredient(id: RecipeId, index: IngredientIndex) {
        launch(dispatcher) {
            recipeStateDB.write {
                updateState(this, id) { state ->
                    state.removeIngredient(index)
                }
            }
        }
    }

    override fun CoroutineScope.checkStep(id: RecipeId, index: StepIndex) {
        launch(dispatcher) {
            recipeStateDB.write {
                updateState(this, id) { state ->
                    state.addStep(index)
                }
            }
        }
    }

    override fun CoroutineScope.uncheckStep(id: RecipeId, index: StepIndex) {
        launch(dispatcher) {
            recipeStateDB.write {
                updateState(this, id) { state ->
                    state.removeStep(index)
                }
            }
        }
    }

    /**
     * A null id gives a single empty state. Otherwise each query result is reduced to the first
     * recent row, or to an empty UserRecipeState, so stale progress looks like a fresh start even
     * before resetState removes it.
     */
    override fun observeState(id: RecipeId?): Flow<UserRecipeState> {
        return if (id != null) {
            recipeStateDB.readAll { queryById(id, this) }
                .map { rows -> rows.firstOrNull { it.lastEdit!!.isRecent() } ?: UserRecipeState() } // Only return state if not too old
                .flowOn(dispatcher)
        } else {
            flowOf(UserRecipeState())
        }
    }

    /**
     * Indexes are stored as Long values in the state's checked collections.
     */
    private fun UserRecipeState.addIngredient(index: IngredientIndex) { checkedIngredients.add(index.toLong) }

    private fun UserRecipeState.removeIngredient(index: IngredientIndex) { checkedIngredients.remove(index.toLong) }

    private fun UserRecipeState.addStep(index: StepIndex) { checkedSteps.add(index.toLong()) }

    private fun UserRecipeState.removeStep(index: StepIndex) { checkedSteps.remove(index.toLong()) }

    /**
     * Strictly after, so an edit exactly one day old already counts as stale.
     */
    private fun Date.isRecent(): Boolean = time > System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1)

    /**
     * Shared by updateState and observeState so both find the same row by its id field.
     */
    private fun queryById(id: RecipeId?, realm: Realm) = realm.where(UserRecipeState::class.java).equalTo("id", id)

    /**
     * A new state is built unmanaged and the action runs before copyToRealm, because copyToRealm
     * stores a copy and later changes to newState would not be saved.
     */
    private fun updateState(realm: Realm, id: RecipeId, action: (UserRecipeState) -> Unit) {
        val existingState = queryById(id, realm).findFirst()

        if (existingState != null) {
            action(existingState)
            existingState.lastEdit = Date()
        } else {
            val newState = UserRecipeState(id)
            action(newState)
            realm.copyToRealm(newState)
        }
    }
}

/**
 * Recipe identifiers are plain Longs, matched against UserRecipeState's id field.
 */
typealias RecipeId = Long
