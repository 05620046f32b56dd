/*
 * Checks two records kept by the Hilt recipe repository. startRecipe calls run one per launched
 * block, and the last-shown list is read straight from DB. rateRecipe calls go through the synced
 * server, and their results are read back with observeFavoriteRecipe. The last-shown and rating
 * realms are deleted before each test.
 */
package arla.activities.se.arla.android.app.repositories

import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.realm.DB
import io.realm.Realm
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// What RecipeRepository keeps of the user's recipes: the last shown ones, newest first and capped, and the ratings the server accepted.
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class RecipeHistoryTest {
    @Before
    fun clean() {
        Realm.deleteRealm(DB.getInstance().lastShownConfig)
        Realm.deleteRealm(DB.getInstance().ratingConfig)
    }

    @Test
    fun lastShownKeepsTheTwentyNewestAndMovesARepeatToTheFront() {
        val repository = component.recipeRepository()
        // Twenty-two starts, ids 1 to 21 and then 5 again. The expected list holds 20 ids: 5 moved
        // to the front, then 21 down to 2 without it. The oldest id, 1, falls off.
        for (id in (1L..21L) + 5L) launched { with(repository) { startRecipe(id) } }
        assertEquals(listOf(5L) + (21L downTo 2L).filter { it != 5L }, DB.getInstance().lastShownRecipeIds.map { it.getId() })
    }

    @Test
    fun ratingIsStoredOnceTheServerAcceptsItAndZeroClearsIt() {
        syncedRecipes()
        val repository = component.recipeRepository()
        launched { with(repository) { rateRecipe(10001, 4) } }
        // Only a rating the server accepted is stored, so id 99 leaves nothing to observe.
        launched { with(repository) { rateRecipe(99, 5) } } // no such recipe: the server refuses
        assertEquals(4, runBlocking { repository.observeFavoriteRecipe(10001).first() }?.rating)
        assertNull(runBlocking { repository.observeFavoriteRecipe(99).first() })
        // A rating of 0 deletes the stored entry instead of saving a zero.
        launched { with(repository) { rateRecipe(10001, 0) } }
        assertNull(runBlocking { repository.observeFavoriteRecipe(10001).first() })
    }
}
