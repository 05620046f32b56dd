/*
 * Gets the discovery repository from the Hilt component over synced recipes and swipes cards
 * through its own calls. It loads a category, likes the top card with refreshState, dislikes the
 * next with loadNextRecipes, reads the liked list from observeRecipes, and finally calls
 * refreshRecipes. Each test starts by deleting the discovery and bookmark realms, so swipes left
 * by an earlier test cannot hide cards from loadCategory.
 */
package arla.activities.se.arla.android.app.repositories

import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.realm.DB
import io.realm.Realm
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Discover swipes: likes and dislikes are stored, swiped recipes are not offered again until the swipes are refreshed away.
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class DiscoverTest {
    @Before
    fun clean() {
        Realm.deleteRealm(DB.getInstance().discoveryConfig)
        Realm.deleteRealm(DB.getInstance().bookmarkConfig)
    }

    @Test
    fun swipesAreStoredAndSwipedRecipesAreNotOfferedAgainUntilRefreshed() = runBlocking {
        syncedRecipes()
        val repository = component.discoveryRepository()
        val mainCourse = repository.getSelectedDiets()[0]
        // Collects the ids of every card a state offers. listOfNotNull drops a missing top or
        // bottom card, and toSet makes the comparison ignore card order.
        val offered = { state: DiscoveryState -> (listOfNotNull(state.topRecipe, state.bottomRecipe) + state.remainingRecipes).map { it.recipeId }.toSet() }
        val state = repository.loadCategory(mainCourse, emptyList())
        // The synced main-course category holds exactly the five recipes 10001 to 10005.
        assertEquals((10001L..10005L).toSet(), offered(state))

        val liked = state.topRecipe!!.recipeId
        val next = repository.refreshState(state) // a like
        // After a like, the card that was underneath becomes the new top card.
        assertEquals(state.bottomRecipe, next.topRecipe)
        val disliked = next.topRecipe!!.recipeId
        repository.loadNextRecipes(next) // a dislike
        assertEquals(listOf(liked), repository.observeRecipes().first().map { it.recipeId })
        assertFalse(DB.getInstance().isBookmarked(liked)) // logged out: a like makes no favourite
        // One like and one dislike remove two ids, so a fresh load offers three of the five ids,
        // for example {10001..10005} minus {10001, 10002}.
        assertEquals((10001L..10005L).toSet() - liked - disliked, offered(repository.loadCategory(mainCourse, emptyList())))

        // refreshRecipes is a CoroutineScope extension. coroutineScope waits for everything it
        // launches to finish, so the assertions below see the cleared swipes.
        coroutineScope { with(repository) { refreshRecipes() } }
        assertEquals(emptyList<Long>(), repository.observeRecipes().first().map { it.recipeId })
        assertEquals((10001L..10005L).toSet(), offered(repository.loadCategory(mainCourse, emptyList())))
    }
}
