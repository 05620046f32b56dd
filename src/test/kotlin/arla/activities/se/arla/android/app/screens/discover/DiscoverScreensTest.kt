/*
 * Opens Discover as the main activity's tab at index 3, then drives its view model, and the
 * results fragment's view model, directly through receive. Fixed idles after each event let the
 * screens catch up. Before each test, the discovery and bookmark realms are deleted and recipes
 * are synced; after each test, the screens are closed. The results screen is found among
 * Discover's child fragments, and the recipe sheet among the results fragment's children.
 */
package arla.activities.se.arla.android.app.screens.discover

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import arla.activities.se.arla.android.app.activity.closeScreens
import arla.activities.se.arla.android.app.activity.idle
import arla.activities.se.arla.android.app.activity.launchMain
import arla.activities.se.arla.android.app.activity.tab
import arla.activities.se.arla.android.app.activity.topFragment
import arla.activities.se.arla.android.app.repositories.syncedRecipes
import arla.activities.se.arla.android.app.screens.discover.DiscoverViewModel.*
import arla.activities.se.arla.android.app.screens.discoverresults.DiscoverResultsFragment
import arla.activities.se.arla.android.app.screens.discoverresults.DiscoverResultsViewModel
import arla.activities.se.arla.android.app.screens.recipe.RecipeDetailsFragment
import arla.activities.se.arla.android.models.user.UserRecipeBookmark
import arla.activities.se.arla.android.realm.DB
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Discover as the bottom menu's fourth tab opens it: onboarding, likes on the match counter, the matches sheet and a signed-in like.
@RunWith(RobolectricTestRunner::class)
class DiscoverScreensTest {
    @Before
    fun clean() {
        DB.getInstance().run { listOf(discoveryConfig, bookmarkConfig).forEach(Realm::deleteRealm) }
        syncedRecipes()
    }

    @After
    fun close() = closeScreens()

    /**
     * ViewModelProvider on the fragment returns the instance already made for that fragment, so
     * the test drives the same model the screen shows.
     */
    private inline fun <reified T : ViewModel> Fragment.model() = ViewModelProvider(this)[T::class.java]

    private fun discover() = launchMain().tab(3).topFragment() as DiscoverFragment

    @Test
    fun likesCountOnTheMatchCounterWhichOpensTheMatchesToOpenAndReset() {
        val fragment = discover()
        val model = fragment.model<DiscoverViewModel>()
        assertEquals(false, model.onboardingState.value.onboardingHasBeenShown)
        model.receive(OnboardingCompleted)
        assertEquals(true, model.onboardingState.value.onboardingHasBeenShown) // its user-core limit is once
        // Captured before swiping: the two likes take the top card and then the card beneath it,
        // which is the order the matches list must show.
        val liked = listOf(model.state.value.topCard!!.id, model.state.value.bottomCard!!.id)
        repeat(2) { model.receive(LikeRecipe); idle(300) }
        model.receive(DislikeRecipe); idle(300)
        // Two likes and one dislike leave the counter at 2, since dislikes are not counted.
        assertEquals(2, model.state.value.numberOfLikes)

        model.receive(ShowResults); idle(500)
        val results = fragment.childFragmentManager.fragments.filterIsInstance<DiscoverResultsFragment>().single()
        val matches = results.model<DiscoverResultsViewModel>()
        assertEquals(liked, matches.state.value.recipes.map { it.data.id })
        // While logged out, the matches sheet shows its login hint as a snack.
        assertEquals(DiscoverResultsViewModel.LoginHint.Snack, matches.state.value.loginHint)
        matches.receive(DiscoverResultsViewModel.ShowRecipe(liked[0])); idle(500)
        // ShowRecipe opens the recipe sheet as a child of the results fragment under this tag.
        assertTrue(results.childFragmentManager.findFragmentByTag("RecipeDetailFragmentDialog") is RecipeDetailsFragment)
        matches.receive(DiscoverResultsViewModel.ResetList); idle(500)
        // ResetList empties the matches and also sets the Discover counter back to 0.
        assertEquals(listOf(0, 0), listOf(matches.state.value.recipes.size, model.state.value.numberOfLikes))
    }

    @Test
    fun signInFromTheMatchesHintThenLikingABookmarkedRecipeKeepsOneFavourite() {
        // The system property chooses the user for the sign-in below. finally clears it so later
        // tests in the same process stay logged out.
        System.setProperty("standin.user", "b2c-anna")
        try {
            val fragment = discover()
            val model = fragment.model<DiscoverViewModel>()
            model.receive(LikeRecipe); idle(300)
            model.receive(ShowResults); idle(500)
            val matches = fragment.childFragmentManager.fragments.filterIsInstance<DiscoverResultsFragment>().single().model<DiscoverResultsViewModel>()
            // The 3000 ms idle lets the sign-in finish; once signed in, the hint is gone.
            matches.receive(DiscoverResultsViewModel.ShowLogin); idle(3000)
            assertEquals(DiscoverResultsViewModel.LoginHint.None, matches.state.value.loginHint)

            val top = model.state.value.topCard!!.id
            // Saves a synced bookmark for the current top card before it is liked.
            DB.getInstance().saveBookmark(UserRecipeBookmark().apply { setRecipeId(top); setBookmarkId(1); setIsSynced(true) })
            model.receive(LikeRecipe); idle(1000)
            // The count is 2, the like made before signing in plus this one, and the top card has
            // moved on.
            assertEquals(listOf(2, true), listOf(model.state.value.numberOfLikes, model.state.value.topCard?.id != top))
            // Liking a recipe that is already bookmarked leaves its bookmark in place.
            assertTrue(DB.getInstance().isBookmarked(top))
        } finally {
            System.clearProperty("standin.user")
        }
    }
}
