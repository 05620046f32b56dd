/*
 * Tests the shopping list opened from My page and the ordering of its recipes through BBActivity.
 * It defines the file-level helpers all and tap, which SearchJobsTest also uses. Each test starts
 * with the shopping-list Realm deleted. listed then syncs recipes and adds the given ids through
 * the repository before Main launches. openList opens the list from My page's card and returns the
 * activity together with the list fragment, whose delivery and buy-self pages page() finds by
 * type.
 */
package arla.activities.se.arla.android.app.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import arla.activities.R
import arla.activities.se.arla.android.app.activity.BBActivity
import arla.activities.se.arla.android.app.activity.MainActivity
import arla.activities.se.arla.android.app.activity.closeScreens
import arla.activities.se.arla.android.app.activity.idle
import arla.activities.se.arla.android.app.activity.launch
import arla.activities.se.arla.android.app.activity.launchMain
import arla.activities.se.arla.android.app.activity.tab
import arla.activities.se.arla.android.app.activity.texts
import arla.activities.se.arla.android.app.activity.topFragment
import arla.activities.se.arla.android.app.repositories.component
import arla.activities.se.arla.android.app.repositories.launched
import arla.activities.se.arla.android.app.repositories.syncedRecipes
import arla.activities.se.arla.android.realm.DB
import arla.activities.se.arla.android.util.dialogs.BBNoRecipesInShoppingListDialog
import arla.activities.se.arla.android.util.dialogs.BBPreAppSwitchDialog
import arla.activities.se.arla.android.util.dialogs.GenericOKDialog
import arla.activities.se.arla.android.util.user.ShoppingListUtils
import arla.activities.se.arla.android.widget.StrikeThroughTextView
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * Pre-order list of this view and all its descendants, with the view itself first.
 */
internal fun View.all(): List<View> = listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all() } else emptyList()

/** Taps a shown text as the user does: the clickable view around it, else the Compose node showing it. */
internal fun View.tap(text: String) {
    // The match must be exact and shown. The click goes to the nearest clickable view in the
    // chain, the view itself included, and first throws if none up to the root is clickable. The
    // Compose search runs only when no TextView matches.
    all().firstOrNull { it is TextView && it.isShown && it.text.toString() == text }?.let { v -> generateSequence(v) { it.parent as? View }.first { it.isClickable }.performClick(); idle(1500) }
        ?: tapComposeText(text)
}

// The shopping list opened from My page (delivery tab: recipes with portions, removal; buy-self tab: ingredients
// crossed out, own items, sharing), and its recipes ordered through a supplier (BBActivity) with the dialogs on the way.
@RunWith(RobolectricTestRunner::class)
class ShoppingListScreensTest {
    @Before
    fun clean() { Realm.deleteRealm(DB.getInstance().shoppingListConfig) }

    @After
    fun close() = closeScreens()

    /**
     * Every id is added with the same second argument, 4.
     */
    private fun listed(vararg ids: Long) { syncedRecipes(); launched { with(component.shoppingListRepository()) { ids.forEach { addRecipeToList(it, 4) } } } }

    /**
     * single() requires exactly one list fragment under the top fragment.
     */
    private fun openList(): Pair<MainActivity, ShoppingListOuterFragment> = launchMain().tab(4).let { main ->
        main.requireViewById<View>(R.id.card_layout).performClick()
        idle(1000)
        main to main.topFragment().childFragmentManager.fragments.filterIsInstance<ShoppingListOuterFragment>().single()
    }

    /**
     * page() finds the pager's page of type T, and single() fails if there are none or several.
     */
    private inline fun <reified T : CoreBaseFragment> ShoppingListOuterFragment.page() = childFragmentManager.fragments.filterIsInstance<T>().single()



    @Test
    fun myPageOpensTheListWhoseRecipesAndIngredientsAreTickedOffAddedToAndShared() {
        listed(10001, 10003)
        val (main, sheet) = openList()
        val recipes = sheet.page<ShoppingListDeliveryFragment>().requireView().requireViewById<RecyclerView>(R.id.tertiary_list)
        assertEquals(2, recipes.adapter!!.itemCount)
        // Afterwards only 10001 remains as a key, so the row at position 0 was 10003, and the
        // adapter drops from 2 to 1.
        recipes.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.image_four).performClick()
        idle(500)
        assertEquals(listOf(10001L), ShoppingListUtils.getInstance().recipeAmounts.keys.map { it.legacyId })
        assertEquals(1, recipes.adapter!!.itemCount)

        // The buy-self tab is chosen by setting the pager's current item directly, with no swipe.
        sheet.requireView().requireViewById<ViewPager>(R.id.view_pager).currentItem = 1
        idle(500)
        val buySelf = sheet.page<ShoppingListBuySelfFragment>().requireView()
        val ingredients = buySelf.requireViewById<RecyclerView>(R.id.buy_self_list)
        val count = ingredients.adapter!!.itemCount
        ingredients.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle(300)
        assertTrue(ingredients.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<StrikeThroughTextView>(R.id.strike_through_text).strikeThrough)
        buySelf.requireViewById<View>(R.id.buy_self_footer).performClick()
        idle(300)
        // 6 is EditorInfo.IME_ACTION_DONE, sent as the keyboard's Done to submit the typed item.
        buySelf.all().filterIsInstance<EditText>().single().apply { setText("Kaffe") }.onEditorAction(6)
        idle(300)
        // The counter is compared with the item count read before adding, plus the one new item.
        assertEquals((count + 1).toString(), buySelf.requireViewById<TextView>(R.id.counter).text)

        buySelf.tap("Dela inköpslistan")
        // Sharing starts a chooser, and the shared intent is the one inside its EXTRA_INTENT.
        val shared = shadowOf(main).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Kaffe"))
    }

    @Test
    fun continueSendsTheListToTheSuppliersAndAConfirmedBasketOpensTheVendorsAddress() {
        listed(10001)
        val (main, sheet) = openList()
        sheet.page<ShoppingListDeliveryFragment>().requireView().requireViewById<View>(R.id.delivery_content).performClick()
        // The intent Main tried to start is passed to launch, so BBActivity receives the same
        // extras.
        val bb = launch(BBActivity::class.java, shadowOf(main).nextStartedActivity)
        idle(2000)
        val baskets = bb.requireViewById<RecyclerView>(R.id.supplier_list)
        assertEquals(3, baskets.adapter!!.itemCount)
        baskets.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.supplier_frame).performClick()
        idle(300)
        val confirm = bb.supportFragmentManager.fragments.filterIsInstance<BBPreAppSwitchDialog>().single()
        // Tapping dialog_image confirms the switch, and the vendor's page is started after it.
        confirm.dialog!!.requireViewById<View>(R.id.dialog_image).performClick()
        idle(2000)
        val opened = shadowOf(bb).nextStartedActivity
        // The started intent must point at a basket path on the local server's port.
        assertTrue(opened.data.toString().startsWith("http://localhost:8765/buybutton/baskets/"))
    }

    @Test
    fun anEmptyListAndAnUnreachableServerEachShowTheirDialog() {
        syncedRecipes()
        val (main, sheet) = openList()
        val delivery = sheet.page<ShoppingListDeliveryFragment>().requireView()
        delivery.requireViewById<View>(R.id.delivery_content).performClick()
        idle(300)
        // With no recipes listed, the delivery button brings up the no-recipes dialog.
        assertTrue(main.supportFragmentManager.fragments.any { it is BBNoRecipesInShoppingListDialog })

        // With the server stopped, BBActivity's request fails and the OK dialog appears. The
        // server is then started again on port 8765 for later tests.
        StandInServer.stop()
        val bb = Robolectric.buildActivity(BBActivity::class.java).setup().get()
        idle(2000)
        assertTrue(bb.supportFragmentManager.fragments.any { it is GenericOKDialog })
        bb.finish()
        StandInServer.start(8765)
    }
}
