/*
 * Gives tests a way into every Compose hierarchy on screen, across windows such as dialogs and
 * sheets. It reads the window manager's list of root views, flattens each Compose root's unmerged
 * semantics tree and matches nodes by their text. A click runs the OnClick action of the node or
 * of its nearest clickable ancestor, while touchAfter sends raw down and up events for inputs that
 * have no such action. RecipeDetailsTest uses these helpers to open pancakes from the home feed
 * and to check what the sheet shows and what it writes locally, to the server and to the user
 * profile.
 */
package arla.activities.se.arla.android.app.screens.recipe

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import arla.activities.R
import arla.activities.se.arla.android.app.activity.closeScreens
import arla.activities.se.arla.android.app.activity.idle
import arla.activities.se.arla.android.app.activity.launchMain
import arla.activities.se.arla.android.app.activity.tab
import arla.activities.se.arla.android.app.activity.texts
import arla.activities.se.arla.android.app.activity.topFragment
import arla.activities.se.arla.android.app.fragment.MealPlanRecipePlanBottomSheetFragment
import arla.activities.se.arla.android.app.repositories.component
import arla.activities.se.arla.android.app.repositories.syncedRecipes
import arla.activities.se.arla.android.models.user.UserRecipeBookmark
import arla.activities.se.arla.android.network.Network
import arla.activities.se.arla.android.network.NetworkKotlin
import arla.activities.se.arla.android.util.sup.SUP
import arla.activities.se.arla.android.realm.DB
import io.realm.Realm
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import arla.activities.se.arla.android.app.fragment.all
import org.robolectric.shadows.ShadowMediaPlayer

// The screen's Compose nodes in all windows (tree order), their texts, and taps as a finger gives them (a tall screen shows whole sheets).
internal fun composeRoots(): List<RootForTest> {
    // WindowManagerGlobal is a hidden framework class, so its singleton is fetched by reflection;
    // invoke(null) calls the static getInstance.
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    // mViews is a private field holding each window's root view, and isAccessible lets reflection
    // read it; the cast is unchecked because reflection returns Any.
    @Suppress("UNCHECKED_CAST") val roots = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
    // Windows that are not shown are skipped, the imported all helper expands each remaining view,
    // and only the Compose roots among the results are kept.
    return roots.filter { it.isShown }.flatMap { it.all() }.filterIsInstance<RootForTest>()
}
/**
 * A pre-order walk: each node comes before its children, so the list follows tree order and a
 * node's descendants come right after it.
 */
private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
/**
 * The unmerged tree keeps each text on its own node instead of merging it into a clickable parent,
 * so text matches land on the leaf.
 */
internal fun RootForTest.tree() = semanticsOwner.unmergedRootSemanticsNode.all()
internal fun nodes() = composeRoots().flatMap { it.tree() }
/**
 * Text fragments on one node are joined with ", ", and a node without a Text property yields an
 * empty string.
 */
internal fun SemanticsNode.text(): String = config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().joinToString { it.text }
internal fun texts() = nodes().map { it.text() }.filter { it.isNotBlank() }
/**
 * Climbs from the node through its parents to the first one with an OnClick action and invokes it;
 * first throws if no node in the chain is clickable. idle(1500) runs before the next lookup.
 */
internal fun SemanticsNode.click() = generateSequence(this) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke().also { idle(1500) }
/**
 * When several nodes show the same text, the last match in tree order is used. Only nodes that are
 * clickable themselves or through an ancestor count, so a plain label with the same text is passed
 * over.
 */
internal fun tap(text: String) = nodes().last { it.text() == text && generateSequence(it) { p -> p.parent }.any { p -> SemanticsActions.OnClick in p.config } }.click()
/** The n-th clickable node after the node showing [text], for icons without a text. */
internal fun tapAfter(text: String, n: Int = 0) = nodes().let { all -> all.drop(all.indexOfLast { it.text() == text }).filter { SemanticsActions.OnClick in it.config }[n] }.click()
/** A finger's touch (down, up) at the middle of the n-th node after the first [text], for input with no click action (as the rating stars). */
internal fun touchAfter(text: String, n: Int) {
    // Searches one root at a time so the target stays paired with the root that must receive the
    // touch. n counts from the node right after the first match, so n = 4 takes the fifth node
    // after the label; firstNotNullOf throws if no root shows the text.
    val (root, target) = composeRoots().firstNotNullOf { root -> root.tree().let { all -> all.indexOfFirst { it.text() == text }.takeIf { it >= 0 }?.let { root to all[it + 1 + n] } } }
    // The bounds are in the root's coordinates, which is where dispatchTouchEvent on that root
    // view expects the touch.
    val at = target.boundsInRoot.center
    val down = SystemClock.uptimeMillis()
    // Both events share one down time and an event time 50 ms later, with meta state 0; the
    // Compose root is cast to View in order to dispatch them.
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { (root as View).dispatchTouchEvent(MotionEvent.obtain(down, down + 50, it, at.x, at.y, 0)) }
    idle(1500)
}
// The recipe sheet as the home feed opens it.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3200dp")
class RecipeDetailsTest {
    /**
     * Deletes the last-shown, rating, bookmark, shopping-list, recipe-state and SUP Realms before
     * each test; close calls it again afterwards.
     */
    @Before
    fun clean() = DB.getInstance().run { listOf(lastShownConfig, ratingConfig, bookmarkConfig, shoppingListConfig, recipeStateConfig, supConfig).forEach(Realm::deleteRealm) }

    @After
    fun close() = closeScreens().also { System.clearProperty("standin.user"); SUP.setLoggedIn(false); clean() } // signed out, as the next test expects a guest

    /**
     * The recipe database is synced before the activity launches so the home feed has recipes. let
     * discards the sync result, and the launched activity is returned for tab and fragment
     * lookups.
     */
    private fun openPancakes() = syncedRecipes().let { launchMain() }.also { idle(1000); tap("Klassiska pannkakor") }

    @Test
    fun sheetFromHomeShowsTheRecipeScalesItsPortionsAndIsRecordedAsShown() {
        openPancakes()
        // The default 4 portions with their amounts, method steps and another recipe's title must
        // all be on the tall screen at once.
        assertTrue(texts().containsAll(listOf("4 portioner", "mjölk ", "6 dl ", "Energi", "Smält smöret i en stekpanna och vispa ner det i smeten.", "Servera med sylt och vispad grädde.", "Vegetarisk lasagne med linser")))
        // Opening the sheet records pancakes, 10001, as the only last-shown recipe.
        assertEquals(listOf(10001L), DB.getInstance().lastShownRecipeIds.map { it.getId() })
        // The first clickable node after the portion label raises the portions from 4 to 5, which
        // scales 6 dl of milk by 5/4 to 7 ½ dl.
        tapAfter("4 portioner")
        assertTrue(texts().containsAll(listOf("5 portioner", "7 ½ dl ")))
    }

    @Test
    fun aTappedStarIsSentStoredAndShown() {
        // Reads the server's rating count for pancakes, so the test can prove the rating reached
        // the server and not only the local store.
        fun serverCount() = Network.getInstance().rdbService.getBestRatedRecipes().blockingGet().first { it.recipeId == 10001L }.count
        openPancakes()
        val before = serverCount()
        touchAfter("BETYGSÄTT RECEPTET", 4) // the fifth star under the card's "your rating" label
        // The rating of 5 is stored locally, as read back through the recipe repository.
        assertEquals(5, runBlocking { component.recipeRepository().observeFavoriteRecipe(10001).first() }?.rating)
        // Exactly one new rating is counted on the server.
        assertEquals(before + 1, serverCount())
        assertTrue(texts().containsAll(listOf("FANTASTISKT GOTT", "513", "Tack för ditt betyg!")))
    }

    @Test
    fun favouriteAsksForSignInGoesToTheProfileAndMyPageAndIsRemovedAgain() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the (un)favourite sounds play
        // Resets the network client, requests the profile and waits for its single emission,
        // returning the favourite ids; single() fails on zero or several emissions.
        fun profile() = NetworkKotlin.run { reset(); getUserProfile().test().also { idle(500) }.values().single().favoriteContent!!.map { it.uid } }
        System.setProperty("standin.user", "b2c-new-favourite") // a new SUP user: no favourites yet
        val main = openPancakes()
        // As a guest, the tap after this label brings up the sign-in prompt, and signing in
        // completes the favourite.
        tapAfter("LAGA RECEPTET")
        tap("LOGGA IN")
        assertTrue(DB.getInstance().isBookmarked(10001))
        // The bookmark is stored both locally and in the profile, where its id carries the rdb:
        // prefix.
        assertEquals(listOf("rdb:10001"), profile())
        // Tab index 4 is the one whose top fragment holds the recipes recycler read here.
        val shelf = main.tab(4).topFragment().requireView().findViewById<View>(R.id.recipes_recycler)!!
        // Only Compose roots nested inside that recycler are searched, so a match elsewhere on
        // screen does not count.
        assertTrue(composeRoots().filter { generateSequence((it as View).parent) { p -> p.parent }.any { p -> p === shelf } }.flatMap { it.tree() }.any { it.text() == "Klassiska pannkakor" })
        // A second tap removes the favourite both locally and from the profile.
        tapAfter("LAGA RECEPTET")
        assertEquals(listOf(false, emptyList<String>()), listOf(DB.getInstance().isBookmarked(10001), profile()))
    }

    @Test
    fun shoppingListPlanAndShare() {
        val main = openPancakes()
        tap("INKÖPSLISTA")
        // Adding to the shopping list stores the recipe once, with its 4 portions.
        assertEquals(listOf(10001L to 4), runBlocking { component.shoppingListRepository().observeShoppingList().first() }.map { it.id to it.quantity })
        tap("DELA")
        // Sharing starts a chooser intent, read from the started activities that Robolectric
        // records.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
        tap("PLANERA")
        // Walks the child fragment managers recursively, so a sheet added by a nested fragment is
        // found too.
        fun shown(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + shown(it.childFragmentManager) }
        assertTrue(shown(main.supportFragmentManager).any { it is MealPlanRecipePlanBottomSheetFragment })
    }
}
