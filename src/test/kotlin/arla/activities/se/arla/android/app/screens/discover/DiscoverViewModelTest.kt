/*
 * Builds a DiscoverViewModel by hand over freshly deleted discovery, bookmark and preference
 * Realms and a recipe database filled by a full sync, then drives it with events and reads its
 * state after each one. Every dispatcher is Dispatchers.Unconfined, so repository work runs inline
 * on the calling thread. After each event, send idles the Robolectric main looper so that work
 * posted to the main thread is done before the state is read. The order of construction matters:
 * the Realm files are deleted before any database opens them, and the sync finishes before the
 * model is built.
 */
package arla.activities.se.arla.android.app.screens.discover

import android.os.Looper
import androidx.lifecycle.viewModelScope
import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.app.datasources.DBModule_ProvidesBookmarkDatabaseFactory
import arla.activities.se.arla.android.app.datasources.DBModule_ProvidesDiscoveryDatabaseFactory
import arla.activities.se.arla.android.app.datasources.DBModule_ProvidesLastShownDatabaseFactory
import arla.activities.se.arla.android.app.datasources.DBModule_ProvidesRecipeRatingDatabaseFactory
import arla.activities.se.arla.android.app.datasources.DBModule_ProvidesUserPreferenceDatabaseFactory
import arla.activities.se.arla.android.app.datasources.NetworkModule_ProvideNetworkFactory
import arla.activities.se.arla.android.app.datasources.RatingsCache
import arla.activities.se.arla.android.app.datasources.SUPBinding
import arla.activities.se.arla.android.app.datasources.Share
import arla.activities.se.arla.android.app.datasources.Tracker
import arla.activities.se.arla.android.app.datasources.UserPreferenceModule_ProvideUserPreferencesFactory
import arla.activities.se.arla.android.app.repositories.DiscoveryRepository
import arla.activities.se.arla.android.app.repositories.PreferenceRepository
import arla.activities.se.arla.android.app.repositories.RecipeRepository
import arla.activities.se.arla.android.app.screens.discover.DiscoverViewModel.*
import arla.activities.se.arla.android.realm.DB
import arla.activities.se.arla.android.util.search.SearchFilterEnum
import dk.lorredor.recipecore.recipeDatabase
import dk.lorredor.recipecore.userCoreConfiguration
import dk.lorredor.usercore.UserCoreDatabase
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Discover's card queue, built as DiscoverViewModel_Factory builds it over the app's databases and a synced recipe database.
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class DiscoverViewModelTest {
    private val io = Dispatchers.Unconfined
    /**
     * Kotlin runs init blocks and property initialisers in textual order, so this deletion happens
     * before the databases below are created. Records left by an earlier test would otherwise
     * change which cards and like counts appear.
     */
    init { DB.getInstance().run { listOf(discoveryConfig, bookmarkConfig, preferencesConfig).forEach(Realm::deleteRealm) } }
    /**
     * performFullSync suspends, so runBlocking holds construction until the whole sync is done;
     * both repositories' lambdas return this same database.
     */
    private val recipes = recipeDatabase("discover").also { runBlocking { it.performFullSync() } }
    /**
     * The same bookmark database instance is passed to both repositories below, so they work over
     * one store.
     */
    private val bookmarks = DBModule_ProvidesBookmarkDatabaseFactory.providesBookmarkDatabase(io)
    private val model = DiscoverViewModel(
        DiscoveryRepository(DBModule_ProvidesDiscoveryDatabaseFactory.providesDiscoveryDatabase(io), bookmarks, SUPBinding(), io, { recipes }),
        RecipeRepository(DBModule_ProvidesRecipeRatingDatabaseFactory.providesRecipeRatingDatabase(io), DBModule_ProvidesLastShownDatabaseFactory.providesLastShownDatabase(io),
            bookmarks, NetworkModule_ProvideNetworkFactory.provideNetwork(), Share(), SUPBinding(), RatingsCache(), io, { recipes }),
        PreferenceRepository(UserPreferenceModule_ProvideUserPreferencesFactory.provideUserPreferences(DBModule_ProvidesUserPreferenceDatabaseFactory.providesUserPreferenceDatabase(io))),
        Tracker(RuntimeEnvironment.getApplication(), io), UserCoreDatabase(userCoreConfiguration("discover-vm"), io), io)

    /**
     * Idling the main looper after receive runs whatever the model posted to the main thread, so
     * the next read of state reflects the event.
     */
    private fun send(event: Event) { model.receive(event); shadowOf(Looper.getMainLooper()).idle() }
    private val state get() = model.state.value

    @After
    fun clear() = model.viewModelScope.cancel() // a like leaves cookbook generation waiting 10 s

    @Test
    fun likesAndDislikesMoveTheNextCardUpAndNoRecipeComesTwice() {
        // The model starts loading on construction; idling lets that load finish before the first
        // state is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, SearchFilterEnum.MAIN_COURSE, 0), listOf(state.loading, state.selectedCategory.searchFilterEnum, state.numberOfLikes))
        // Collects every card that reaches the top: the first top card, the three taken in the
        // loop, and the last one, five in all.
        val shown = mutableListOf(state.topCard!!.id)
        var bottom = state.bottomCard!!.id
        send(LikeRecipe)
        // The card that was below is now on top and the like count is 1; the count is converted to
        // Long so both values compare in one list.
        assertEquals(listOf(bottom, 1L), listOf(state.topCard!!.id, state.numberOfLikes.toLong()))
        // Each dislike moves the current bottom card to the top, and the like count is not checked
        // to change.
        repeat(3) {
            bottom = state.bottomCard!!.id
            shown += state.topCard!!.id
            send(DislikeRecipe)
            assertEquals(bottom, state.topCard?.id)
        }
        shown += state.topCard!!.id
        // With the fifth card on top nothing is queued beneath it.
        assertEquals(null, state.bottomCard)
        send(DislikeRecipe)
        // Five entries are compared with five distinct ids, so a card shown twice would leave one
        // id missing and fail here.
        assertEquals(listOf(10001L, 10002L, 10003L, 10004L, 10005L), shown.sorted())
        // Disliking the last card empties both slots, while the single earlier like stays counted.
        assertEquals(listOf(null, null, 1L), listOf(state.topCard, state.bottomCard, state.numberOfLikes.toLong()))

        // An index past the category list is not taken, and the selection stays at index 0.
        send(CategoryChanged(9))
        assertEquals(0, state.selectedCategoryIndex)
        // Index 2 selects dessert, whose top card is Kladdkaka with nothing under it.
        send(CategoryChanged(2))
        assertEquals(listOf(SearchFilterEnum.DESSERT, "Kladdkaka", null), listOf(state.selectedCategory.searchFilterEnum, state.topCard?.title, state.bottomCard))
    }
}
