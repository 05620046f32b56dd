/*
 * Keeps the user's shopping list of recipes in a Realm-backed store. Adding and removing launch in
 * the caller's scope on the injected dispatcher, write through Database, raise the update-state
 * flags and then broadcast a count change. Removal first reads the other listed recipes' shopping
 * ingredients from the recipe database, so ingredients used only by the removed recipe can be
 * deleted.
 */
package arla.activities.se.arla.android.app.repositories

import arla.activities.se.arla.android.app.datasources.Broadcaster
import arla.activities.se.arla.android.app.datasources.Database
import arla.activities.se.arla.android.app.datasources.Message
import arla.activities.se.arla.android.models.user.UserShoppingListRecipe
import arla.activities.se.arla.android.models.user.UserShoppingListUpdateState
import dk.lorredor.recipecore.RecipeDatabase
import dk.lorredor.usercore.UserCoreDatabase
import io.realm.Realm
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class ShoppingListRepository(
    private val shoppingListDB: Database,
    private val broadcaster: Broadcaster,
    private val recipeDatabase: Provider<RecipeDatabase>,
    private val userCoreDatabase: UserCoreDatabase,
    private val dispatcher: CoroutineDispatcher
) : IShoppingListRepository {
    private fun queryShoppingListRecipes(realm: Realm) = realm.where(UserShoppingListRecipe::class.java)
    /**
     * The not() inverts the match, so this yields every shopping-list recipe whose id differs from
     * the given one.
     */
    private fun queryShoppingListRecipeById(id: Long, realm: Realm) =
        realm.where(UserShoppingListRecipe::class.java).not().equalTo("id", id)

    private fun saveRecipe(recipeId: Long, quantity: Int, realm: Realm) {
        realm.copyToRealmOrUpdate(UserShoppingListRecipe().apply {
            setRecipeId(recipeId)
            setQuantity(quantity)
        })
        // Every add and remove raises both update-state flags inside the same write.
        insertUpdateState(realm)
    }

    private fun removeRecipe(
        recipeId: Long,
        ingredientNames: Array<String>,
        realm: Realm
    ) {
        realm.where(UserShoppingListRecipe::class.java).equalTo("id", recipeId)
            .findAll().deleteAllFromRealm()

        // Keeps only ingredients still used by other listed recipes; e.g. removing A (milk, flour)
        // while B uses flour passes [flour], so milk is dropped.
        userCoreDatabase.deleteIngredientsNotIn(ingredientNames.toList())
        insertUpdateState(realm)
    }

    override fun CoroutineScope.addRecipeToList(recipeId: Long, quantity: Int) {
        launch(dispatcher) {
            shoppingListDB.write { realm -> saveRecipe(recipeId, quantity, realm) }
            // The count-changed message is sent only after the write call returns.
            broadcaster.send(Message.ShoppingListCountChanged)
        }
    }

    override fun CoroutineScope.removeRecipeFromList(recipeId: Long) {
        launch(dispatcher) {
            // This is read before the write and covers only recipes other than recipeId, so the
            // removed recipe's own ingredients are absent.
            val ingredientsInRecipesLeft = shoppingListIngredientsNotInRecipe(recipeId)

            shoppingListDB.write { realm -> removeRecipe(recipeId, ingredientsInRecipesLeft, realm) }
            broadcaster.send(Message.ShoppingListCountChanged)
        }
    }

    override fun observeShoppingList(): Flow<List<UserShoppingListRecipe>> =
        shoppingListDB.readAll(::queryShoppingListRecipes)
            .flowOn(dispatcher)

    private fun insertUpdateState(realm: Realm) {
        realm.copyToRealmOrUpdate(
            UserShoppingListUpdateState(hasUpdatedRecipesForBuySelf = true, hasUpdatedRecipesForDelivery = true)
        )
    }

    private suspend fun shoppingListIngredientsNotInRecipe(id: Long): Array<String> {
        val recipesInList = shoppingListDB.readAll { queryShoppingListRecipeById(id, this) }.first()
        val results = ArrayList<String>()
        // Null ids are dropped before the legacy-id lookup in the recipe database.
        recipesInList.map { it.id }.toTypedArray().toList().filterNotNull().let {
            recipeDatabase.get().getRecipesByLegacyIds(it)
        }.forEach {
            // A row contributes its ingredient id only if it is visible in the shopping list, has
            // an amount unit and has a non-null ingredient; duplicates are kept.
            it.ingredientGroups.forEach { recipeIngredientGroup ->
                results.addAll(recipeIngredientGroup.ingredientRows.mapNotNull { row ->
                    if (row.visibleInShoppingList && row.amountUnit != null) row.ingredient?.id else null
                })
            }
        }

        return results.toTypedArray()
    }
}
