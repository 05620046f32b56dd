/*
 * Walks the search tab's screens by tapping and typing, then checks which child fragment ends up
 * on top and which texts appear. overview() syncs recipes, launches Main on tab index 2 and
 * returns the search overview, which is where every test starts. The looper's frames are paused,
 * so views are not laid out on their own. shown() therefore forces one measure and layout of the
 * whole window before reading texts, and assertions on sizes or visible text go through it.
 */
package arla.activities.se.arla.android.app.fragment

import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import arla.activities.R
import arla.activities.se.arla.android.app.activity.closeScreens
import arla.activities.se.arla.android.app.activity.idle
import arla.activities.se.arla.android.app.activity.launchMain
import arla.activities.se.arla.android.app.activity.tab
import arla.activities.se.arla.android.app.activity.texts
import arla.activities.se.arla.android.app.activity.topFragment
import arla.activities.se.arla.android.app.repositories.syncedRecipes
import arla.activities.se.arla.android.app.screens.recipe.RecipeDetailsFragment
import arla.activities.se.arla.android.widget.VerticalItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// From the Search tab as the user goes: landing, text search, filters, empty fridge.
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    @After
    fun close() = closeScreens()

    /**
     * A findViewById that throws, so a wrong id fails at the lookup itself.
     */
    private fun <T : View> View.at(id: Int): T = findViewById<T>(id)!!
    /**
     * syncedRecipes runs first so recipe data exists before Main starts, and let discards its
     * result.
     */
    private fun overview() = syncedRecipes().let { launchMain() }.tab(2).also { idle(2000) }.topFragment() as SearchOverviewFragment
    private fun Fragment.tap(id: Int) = requireView().at<View>(id).performClick().also { idle(1500) }
    /**
     * The id names a search-bar container, and the EditText inside it is found by search_input.
     * The idle is twice a tap's wait.
     */
    private fun Fragment.type(id: Int, text: String) = requireView().at<View>(id).at<EditText>(R.id.search_input).setText(text).also { idle(3000) }
    /**
     * EXACTLY with 1080 and 1920 fixes the window at 1080 by 1920 pixels for that pass.
     */
    private fun Fragment.shown() = requireActivity().window.decorView.run { measure(1080 or EXACTLY, 1920 or EXACTLY); layout(0, 0, 1080, 1920); requireView().texts() } // one layout pass: the looper's frames are paused
    /**
     * The last fragment in the child manager is the most recently added one, which the tests take
     * as the one on top.
     */
    private fun Fragment.top() = childFragmentManager.fragments.last()
    /**
     * Skips children that are not VerticalItemView rows. The check then requires the recipe detail
     * dialog under its tag.
     */
    private fun SearchResultsFragment.openFirstRow() = requireView().at<RecyclerView>(R.id.recycler_view).children.first { it is VerticalItemView }.performClick()
        .also { idle(1500); assertTrue(childFragmentManager.findFragmentByTag("RecipeDetailFragmentDialog") is RecipeDetailsFragment) }

    @Test
    fun landingShowsWeeklyPopularAndArticlesAndOpensEmptyFridge() {
        val overview = overview()
        val shown = overview.shown()
        // The collected texts are the failure message, so a miss shows what was there.
        assertTrue(shown.toString(), shown.containsAll(listOf("Varmrätt", "Tomt i kylen?", "Sök på ingredienser")))
        overview.contentFragment.requireView().at<View>(R.id.empty_fridge_teaser).at<View>(R.id.action).performClick()
        idle(1000)
        assertTrue(overview.top() is EmptyFridgeParentFragment)
    }

    @Test
    fun textSearchShowsSuggestionAndResultThatOpensTheRecipe() {
        val overview = overview()
        overview.contentFragment.tap(R.id.leading_container)
        val search = overview.top() as SearchFragment
        search.type(R.id.search_bar, "lax")
        val results = search.top() as SearchResultsFragment
        assertTrue(results.shown().contains("laxpasta"))
        results.openFirstRow()
    }

    @Test
    fun backFromTheSearchFieldAndAnArticleReturnsToTheLanding() {
        val overview = overview()
        val main = overview.requireActivity()
        overview.contentFragment.tap(R.id.leading_container)
        main.onBackPressed()
        // Back from the search field pops the search screen and leaves the landing content on top.
        assertEquals(overview.contentFragment, overview.top())
        overview.shown()
        // tap(text) is the file-level helper from ShoppingListScreensTest in the same package.
        overview.requireView().tap("Fem frukostar som håller dig mätt")
        main.onBackPressed()
        idle(1000)
        // The overview must again be last in its parent's manager and the activity must still be
        // running, so back closed the article.
        assertEquals(overview, overview.parentFragment!!.childFragmentManager.fragments.last())
        assertFalse(main.isFinishing)
    }

    @Test
    fun filterFromLandingCountsLiveAndShowsResults() {
        val overview = overview()
        val grid = overview.contentFragment.requireView().at<RecyclerView>(R.id.find_recipes_view).at<RecyclerView>(R.id.recycler_view)
        // The first grid cell's icon frame is the tap target.
        grid.getChildAt(0).at<View>(R.id.icon_frame).performClick() // Varmrätt
        idle(1500)
        val search = overview.top() as SearchFragment
        val filters = search.top() as SearchFilterFragment
        // A lambda, so every call reads the title's current text.
        val count = { filters.requireView().at<android.widget.TextView>(R.id.filter_title).text.toString() }
        assertEquals("5 recept", count())
        assertTrue(filters.apply { shown() }.requireView().at<View>(R.id.image_container).height > 0) // each chip shows its circle
        assertTrue(filters.requireView().at<ViewGroup>(R.id.category_container).run { children.all { it.width == width } }) // the categories stack, each full width
        // GI is tapped twice to toggle it off, so the final count applies only Billigt on top of
        // the category.
        filters.requireView().tap("GI")
        assertEquals("0 recept", count()) // no dinner is marked GI
        filters.requireView().tap("GI")
        filters.requireView().tap("Billigt")
        assertEquals("1 recept", count()) // the cheap dinner
        filters.tap(R.id.apply_button)
        (search.top() as SearchResultsFragment).apply { shown() }.openFirstRow()
    }

    @Test
    fun emptyFridgeCountsMatchesOfChosenIngredientsAndOpensResults() {
        val overview = overview()
        overview.contentFragment.requireView().at<View>(R.id.action).performClick()
        idle(1000)
        val fridge = overview.top() as EmptyFridgeParentFragment
        val input = fridge.top() as EmptyFridgeInputFragment
        input.type(R.id.empty_fridge_input_search_bar, "mjölk")
        // Choosing the first suggestion picks the ingredient, and the match count is then read
        // after a forced layout.
        input.requireView().at<RecyclerView>(R.id.empty_fridge_fragment_result_list).getChildAt(0).performClick()
        idle(1500)
        assertTrue(input.shown().contains("3 recept matchar"))
        // The result text opens the results screen in the fridge's own child manager.
        input.tap(R.id.empty_fridge_fragment_result_text_wrapper)
        assertTrue(fridge.top() is EmptyFridgeResultsFragment)
    }
}
