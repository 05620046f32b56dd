/*
 * Opens GenericItemListActivity through its two intent factories and finds its single
 * GenericItemListFragment. The recipe variant takes its ids from the synced recipes, so it follows
 * whatever the sync holds, and it adds one id the sync should not know. The article variant shows
 * a dialog offering news; tapping it requests the notification permission, and the test answers
 * that request itself.
 */
package arla.activities.se.arla.android.app.activity

import android.Manifest
import android.content.pm.PackageManager
import androidx.recyclerview.widget.RecyclerView
import arla.activities.R
import arla.activities.se.arla.android.app.fragment.GenericItemListFragment
import arla.activities.se.arla.android.app.repositories.syncedRecipes
import arla.activities.se.arla.android.util.PushNotifications
import arla.activities.se.arla.android.util.dialogs.FancyDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The item list screen shows the recipes its ids name and opens them; an article list offers the news and asks for the notification permission.
@RunWith(RobolectricTestRunner::class)
class GenericItemListActivityTest {
    @After
    fun close() = closeScreens()

    private val app get() = RuntimeEnvironment.getApplication()
    private fun GenericItemListActivity.list() = supportFragmentManager.fragments.filterIsInstance<GenericItemListFragment>().single()

    @Test
    fun recipeListShowsKnownIdsAndOpensARecipe() {
        // Legacy ids of the first three synced recipes.
        val ids = syncedRecipes().getAllRecipes().map { it.legacyId }.take(3)
        val screen = launch(GenericItemListActivity::class.java, GenericItemListActivity.createRecipeIntent(app,
            ArrayList(ids + 424242L), GenericItemListFragment.Type.NEWEST, "Nyaste"))
        val list = screen.list()
        val recycler = list.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Three known ids plus one unknown give three rows.
        assertEquals(3, recycler.adapter!!.itemCount) // the unknown id is left out
        // Child 0 is the first laid-out row.
        recycler.getChildAt(0).performClick()
        idle(1500)
        // The recipe dialog is added to the list fragment's child manager, not the activity's.
        assertNotNull(list.childFragmentManager.findFragmentByTag("RecipeDetailFragmentDialog"))
    }

    @Test
    fun articleListOffersNewsAndAsksForTheNotificationPermission() {
        val screen = launch(GenericItemListActivity::class.java, GenericItemListActivity.createArticleIntent(app,
            arrayListOf("no-such-article"), GenericItemListFragment.Type.FEATURED_ARTICLES, "Artiklar"))
        // The dialog may sit in either fragment manager. ifEmpty falls back to the activity's, and
        // single() fails if none or several are found.
        val dialog = screen.list().childFragmentManager.fragments.filterIsInstance<FancyDialog>().ifEmpty { screen.supportFragmentManager.fragments.filterIsInstance<FancyDialog>() }.single()
        dialog.dialog!!.findViewById<android.view.View>(R.id.dialog_body_text)!!.performClick()
        idle(500)
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions.single())
        // Robolectric records the request but never answers it, so the denial is delivered by
        // hand.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle(500)
        assertFalse(PushNotifications.isNewsEnabled()) // denied: the news topic stays off (granted subscribes through Firebase, which can't run here)
    }
}
