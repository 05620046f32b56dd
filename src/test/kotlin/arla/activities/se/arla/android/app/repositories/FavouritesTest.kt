/*
 * Mixes the two sources of favourites. Bookmark rows are written straight into the bookmark realm
 * through DB, and then SupFavoritesSyncFunction applies a profile that Gson parses from JSON. The
 * merged order is read from the recipe database's bookmarkedRecipes. A favourite is then toggled
 * off through the Hilt recipe repository, inside a scope the test cancels itself. The test waits
 * on the getAllFavoriteIds flow rather than a fixed delay, and it deletes the bookmark realm first
 * so no earlier rows take part.
 */
package arla.activities.se.arla.android.app.repositories

import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.models.recipe.MarkAsFavoriteResult
import arla.activities.se.arla.android.models.sup.SUPProfileResponse
import arla.activities.se.arla.android.models.user.UserRecipeBookmark
import arla.activities.se.arla.android.realm.DB
import arla.activities.se.arla.android.util.sup.SupFavoritesSyncFunction
import com.google.gson.Gson
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Favourites: stored bookmarks from the profile sync, listed newest first; a logged-out user is asked to log in and removes them locally.
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class FavouritesTest {
    @Before
    fun clean() { Realm.deleteRealm(DB.getInstance().bookmarkConfig) }

    /**
     * at becomes the bookmark id, and synced marks whether the row already came from the server.
     * The test uses this flag to tell an offline save apart from a row the profile no longer
     * lists.
     */
    private fun bookmark(id: Long, at: Long, synced: Boolean) =
        DB.getInstance().saveBookmark(UserRecipeBookmark().apply { setRecipeId(id); setBookmarkId(at); setIsSynced(synced) })

    @Test
    fun profileFavouritesListNewestFirstAndLoggedOutRemovalIsLocal() = runBlocking {
        syncedRecipes()
        val repository = component.recipeRepository()
        // While logged out, fetchRecipe answers NeedsLogin and writes no bookmark; the last
        // assertion checks that 10005 stays unbookmarked.
        assertEquals(MarkAsFavoriteResult.NeedsLogin, repository.fetchRecipe(10005))
        bookmark(10006, 1, true) // synced before, since removed from the profile
        bookmark(10004, 1735990000000, false) // saved while offline (2025-01-04)
        // The profile lists its recipes out of time order and includes a non-recipe uid. The
        // expected list below shows the article is not kept, the synced 10006 is dropped, and the
        // unsynced 10004 stays.
        SupFavoritesSyncFunction.apply(Gson().fromJson("""{"favoriteContent": [{"uid": "rdb:10001", "created": "2025-01-03T10:00:00Z"},
            {"uid": "rdb:10003", "created": "2025-01-01T10:00:00Z"}, {"uid": "rdb:10002", "created": "2025-01-02T10:00:00Z"},
            {"uid": "article:7", "created": "2025-01-05T10:00:00Z"}]}""", SUPProfileResponse::class.java))
        val recipeDB = component.recipeDBProvider.get()
        // The profile's three recipes follow in descending created time, not in JSON order (10001,
        // 10003, 10002).
        assertEquals(listOf(10004L, 10001L, 10002L, 10003L), recipeDB.bookmarkedRecipes.map { it.legacyId })

        val scope = CoroutineScope(Job()) // toggleFavorite goes on regenerating cookbooks for as long as its scope lives
        with(repository) { scope.toggleFavorite(10002) }
        // first suspends until an emitted id set no longer holds 10002. withTimeout turns a
        // missing removal into a failure after 10 seconds instead of a hang.
        withTimeout(10_000) { repository.getAllFavoriteIds().first { 10002L !in it } }
        scope.cancel()
        assertEquals(listOf(10004L, 10001L, 10003L), recipeDB.bookmarkedRecipes.map { it.legacyId })
        // The removal happened only locally, and 10005 gained no bookmark from the NeedsLogin
        // answer.
        assertFalse(DB.getInstance().isBookmarked(10002) || DB.getInstance().isBookmarked(10005))
    }
}
