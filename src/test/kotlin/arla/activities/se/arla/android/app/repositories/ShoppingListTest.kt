/*
 * Fills the shopping list through the Hilt shopping-list repository and changes a recipe's
 * portions through the ShoppingListUtils singleton. It marks two ingredients crossed out in the
 * user-core database and then removes a recipe. State is read back three ways: the recipe
 * database's shoppingListRecipes, the utils' flags and count, and the repository's
 * observeShoppingList. The shopping-list realm is deleted first.
 */
package arla.activities.se.arla.android.app.repositories

import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.realm.DB
import arla.activities.se.arla.android.util.user.ShoppingListUtils
import io.realm.Realm
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Recipes on the shopping list: added with their portions (which flag the list for syncing), portions changed, and removed
// together with the crossed-out ingredients no recipe left on the list uses.
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ShoppingListTest {
    @Before
    fun clean() { Realm.deleteRealm(DB.getInstance().shoppingListConfig) }

    @Test
    fun recipesAreAddedWithPortionsAndRemovedWithTheirCrossedOutIngredients() {
        syncedRecipes()
        val repository = component.shoppingListRepository()
        val userCore = component.providesUserCoreDatabaseProvider.get()
        val utils = ShoppingListUtils.getInstance()
        // Both adds run in one launched block, which returns only after their launched work ends,
        // so the sync flags are already set when checked.
        launched { with(repository) { addRecipeToList(10001, 4); addRecipeToList(10003, 2) } }
        assertTrue(utils.isSyncPending && utils.isSyncRequired)
        // Called directly, outside launched; the map asserted next shows 10001 goes from 4 to 6
        // portions at once.
        utils.updateRecipeServings(10001, 6)
        assertEquals(mapOf(10001L to 6, 10003L to 2), component.recipeDBProvider.get().shoppingListRecipes.associate { it.id to it.quantity })
        // The count is of recipes on the list, here two.
        assertEquals(2L, utils.shoppingListCount)

        val (flour, salt) = listOf("a9158adb-c53d-43f4-b3b5-a56ebf3e5ccf", "8294a605-c1ef-48c3-bb60-64de45aee9f1") // both in 10001, salt in 10003
        userCore.setIngredientStreaked(flour, true)
        userCore.setIngredientStreaked(salt, true)
        // 10001 alone uses flour, so flour's crossed-out mark goes. Salt stays marked because
        // 10003, still on the list, uses it.
        launched { with(repository) { removeRecipeFromList(10001) } }
        assertEquals(listOf(10003L), runBlocking { repository.observeShoppingList().first() }.map { it.id })
        assertFalse(userCore.isIngredientStreaked(flour))
        assertTrue(userCore.isIngredientStreaked(salt))
    }
}
