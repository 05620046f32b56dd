package arla.activities.se.arla.android.app.repositories

import arla.activities.se.arla.android.models.user.UserShoppingListRecipe

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface IShoppingListRepository {
    fun CoroutineScope.addRecipeToList(id: Long, portions: Int)

    fun CoroutineScope.removeRecipeFromList(id: Long)

    /**
     * The element type is non-null, so every emission is the full list.
     */
    fun observeShoppingList(): Flow<List<UserShoppingListRecipe>>
}
