/*
 * Builds a DiscoverResultsViewModel over deleted discovery and bookmark Realms and a synced recipe
 * database. It writes swipes straight into the discovery database and checks the list and the
 * sign-in hint that the model derives from them. All dispatchers are Unconfined, and send idles
 * the main looper after each event so the state read next is current. The state getter reads
 * model.state.value on every access, so each assertion sees a fresh snapshot rather than a cached
 * one.
 */
package arla.activities.se.arla.android.app.screens.discoverresults

import android.os.Looper
import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.app.datasources.DBModule_ProvidesBookmarkDatabaseFactory
import arla.activities.se.arla.android.app.datasources.DBModule_ProvidesDiscoveryDatabaseFactory
import arla.activities.se.arla.android.app.datasources.DBModule_ProvidesLastShownDatabaseFactory
import arla.activities.se.arla.android.app.datasources.DBModule_ProvidesRecipeRatingDatabaseFactory
import arla.activities.se.arla.android.app.datasources.NetworkModule_ProvideNetworkFactory
import arla.activities.se.arla.android.app.datasources.RatingsCache
import arla.activities.se.arla.android.app.datasources.SUPBinding
import arla.activities.se.arla.android.app.datasources.Share
import arla.activities.se.arla.android.app.datasources.Tracker
import arla.activities.se.arla.android.app.repositories.DiscoveryRepository
import arla.activities.se.arla.android.app.repositories.RecipeRepository
import arla.activities.se.arla.android.app.repositories.UserProfileRepository
import arla.activities.se.arla.android.app.screens.discoverresults.DiscoverResultsViewModel.*
import arla.activities.se.arla.android.models.discovery.DiscoveryAction
import arla.activities.se.arla.android.models.discovery.DiscoverySwipe
import arla.activities.se.arla.android.realm.DB
import dk.lorredor.components.composite.LoginDialogResult
import dk.lorredor.recipecore.recipeDatabase
import dk.lorredor.recipecore.userCoreConfiguration
import dk.lorredor.usercore.UserCoreDatabase
import io.realm.Realm
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Discover's matches, built as DiscoverResultsViewModel_Factory builds it: the liked recipes in swipe order, and a guest's sign-in hints.
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class DiscoverResultsViewModelTest {
    private val io = Dispatchers.Unconfined
    /**
     * The Realm files are deleted before the databases below open them, so swipes and bookmarks
     * from earlier tests cannot reach the list.
     */
    init { DB.getInstance().run { listOf(discoveryConfig, bookmarkConfig).forEach(Realm::deleteRealm) } }
    private val recipes = recipeDatabase("matches").also { runBlocking { it.performFullSync() } }
    /**
     * Kept as a field so the test can write swipes into it directly, without going through the
     * discover screen.
     */
    private val swipes = DBModule_ProvidesDiscoveryDatabaseFactory.providesDiscoveryDatabase(io)
    private val bookmarks = DBModule_ProvidesBookmarkDatabaseFactory.providesBookmarkDatabase(io)
    private val model = DiscoverResultsViewModel(DiscoveryRepository(swipes, bookmarks, SUPBinding(), io, { recipes }), UserProfileRepository(SUPBinding(), io),
        RecipeRepository(DBModule_ProvidesRecipeRatingDatabaseFactory.providesRecipeRatingDatabase(io), DBModule_ProvidesLastShownDatabaseFactory.providesLastShownDatabase(io),
            bookmarks, NetworkModule_ProvideNetworkFactory.provideNetwork(), Share(), SUPBinding(), RatingsCache(), io, { recipes }),
        Tracker(RuntimeEnvironment.getApplication(), io), UserCoreDatabase(userCoreConfiguration("matches-vm"), io), io)

    private fun send(event: Event) { model.receive(event); shadowOf(Looper.getMainLooper()).idle() }
    private val state get() = model.state.value

    @Test
    fun likedRecipesAreListedInSwipeOrderAndAGuestIsAskedToSignIn() {
        // Each swipe is written in its own transaction, and the dates run opposite to the order of
        // writing: 3000, then 2000, then 1000 ms.
        runBlocking {
            swipes.write { copyToRealm(DiscoverySwipe(10006, DiscoveryAction.Like, false, Date(3000))) }
            swipes.write { copyToRealm(DiscoverySwipe(10001, DiscoveryAction.Dislike, false, Date(2000))) }
            swipes.write { copyToRealm(DiscoverySwipe(10002, DiscoveryAction.Like, true, Date(1000))) }
        }
        // The model was built before these writes; idling lets it pick them up before its state is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // Only the two likes are listed, and the dislike of 10001 is left out.
        assertEquals(listOf("Köttbullar med potatismos och gräddsås", "Kladdkaka"), state.recipes.map { it.data.title })
        // Nobody is signed in, so the model starts with the snackbar hint.
        assertEquals(LoginHint.Snack, state.loginHint)

        // Favouriting as a guest raises the hint to a dialog, and dismissing the dialog returns it
        // to the snackbar rather than to none.
        send(MarkAsFavorite(10002))
        assertEquals(LoginHint.Dialog, state.loginHint)
        send(LoginDialogAction(LoginDialogResult.Dismiss))
        assertEquals(LoginHint.Snack, state.loginHint)

        // ResetList empties the list and also clears the hint.
        send(ResetList)
        assertEquals(listOf(0, LoginHint.None), listOf(state.recipes.size, state.loginHint))
    }
}
