/*
 * Clears the discovery and preference Realms and syncs the recipes, so Discover builds its deck
 * from fresh data. Main is moved to the Discover tab (index 3), and the tab fragment's
 * DiscoverViewModel is read. The sheet is then shown over Main through its newInstance. Tapping
 * the first diet row must turn the vegetarian diet on, mark the preference recipes for refresh,
 * and leave only vegetarian recipes in the dealt cards.
 */
package arla.activities.se.arla.android.app.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import arla.activities.R
import arla.activities.se.arla.android.app.activity.closeScreens
import arla.activities.se.arla.android.app.activity.idle
import arla.activities.se.arla.android.app.activity.launchMain
import arla.activities.se.arla.android.app.activity.tab
import arla.activities.se.arla.android.app.activity.topFragment
import arla.activities.se.arla.android.app.repositories.syncedRecipes
import arla.activities.se.arla.android.app.screens.discover.DiscoverViewModel
import arla.activities.se.arla.android.realm.DB
import arla.activities.se.arla.android.util.user_prefs.PreferenceRecipeManager
import arla.activities.se.arla.android.util.user_prefs.UserPreferenceEnum
import arla.activities.se.arla.android.util.user_prefs.UserPreferenceManager
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The diet preferences sheet (nothing in the tree opens it; shown here as its newInstance gives it) over Discover: a diet row turns the diet on.
@RunWith(RobolectricTestRunner::class)
class DietPreferencesSheetTest {
    @After
    fun close() = closeScreens()

    @Test
    fun tappingTheVegetarianRowTurnsItOnAndDiscoverDealsOnlyVegetarianCards() {
        // Deleting both Realm files drops diet choices and deck state that earlier tests left
        // behind.
        DB.getInstance().run { listOf(discoveryConfig, preferencesConfig).forEach(Realm::deleteRealm) }
        syncedRecipes()
        val main = launchMain().tab(3)
        // Scoped to the Discover fragment, so this is the same view model the screen uses.
        val discover = ViewModelProvider(main.topFragment())[DiscoverViewModel::class.java]
        DietPreferencesBottomSheetDialogFragment.newInstance().show(main.supportFragmentManager, null); idle(500)
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<DietPreferencesBottomSheetDialogFragment>().single()
        // The row at adapter position 0 is the vegetarian diet; the idle lets the change reach
        // Discover.
        sheet.requireView().requireViewById<RecyclerView>(R.id.favorites_recycler).findViewHolderForAdapterPosition(0)!!.itemView.performClick(); idle(1000)
        assertTrue(UserPreferenceManager.getPreferenceBool(UserPreferenceEnum.EXTRA_DIET_VEGETARIAN).enabled)
        assertTrue(PreferenceRecipeManager.instance.isRefreshNeeded)
        // Nulls are dropped and the titles sorted, so the check ignores which card is on top.
        val dealt = listOfNotNull(discover.state.value.topCard, discover.state.value.bottomCard).map { it.title }.sorted()
        assertEquals(listOf("Klassiska pannkakor", "Vegetarisk lasagne med linser"), dealt)
    }
}
