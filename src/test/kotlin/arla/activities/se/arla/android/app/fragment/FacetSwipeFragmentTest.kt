/*
 * Drives the home screen from a slider slide into the theme pager and on to a recipe dialog,
 * checking each step against the facets read from the synced recipe data. That facet list is the
 * reference: its headings identify which slide was tapped, its size must equal the pager's page
 * count, and its ids must match the id the opened fragment holds. Every tap is followed by idle so
 * queued fragment transactions settle before the next lookup.
 */
package arla.activities.se.arla.android.app.fragment

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import arla.activities.R
import arla.activities.se.arla.android.app.activity.closeScreens
import arla.activities.se.arla.android.app.activity.idle
import arla.activities.se.arla.android.app.activity.launchMain
import arla.activities.se.arla.android.app.activity.texts
import arla.activities.se.arla.android.app.activity.topFragment
import arla.activities.se.arla.android.app.repositories.syncedRecipes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// A slide of the home slider opens the theme pages, which swipe through the themes and open recipes.
@RunWith(RobolectricTestRunner::class)
class FacetSwipeFragmentTest {
    @After
    fun close() = closeScreens()

    @Test
    fun sliderThemeOpensPagesOfThemesWithRecipes() {
        val facets = syncedRecipes().getFacetsByTag()
        val main = launchMain()
        // single() fails the test if the home screen hosts no slider or more than one.
        val slider = main.topFragment().childFragmentManager.fragments.filterIsInstance<OverviewSliderFragment>().single()

        // The pager may keep neighbouring slides as fragments too; only the resumed one is on
        // screen.
        val page = slider.childFragmentManager.fragments.filterIsInstance<OverviewSliderFragmentPager>().first { it.isResumed }
        // The slide has no id to read, so its heading is found by matching its texts against the
        // facet headings.
        val heading = page.requireView().texts().first { t -> facets.any { it.heading == t } }
        page.requireView().performClick()
        idle(1500)
        val swipe = main.topFragment() as FacetSwipeFragment
        assertEquals(facets.first { it.heading == heading }.id, swipe.facetId)
        val pages = swipe.requireView().findViewById<ViewPager2>(R.id.facet_pager)!!
        assertEquals(facets.size, pages.adapter!!.itemCount)
        // Moves one page forward and wraps to the start: with 3 facets, page 2 goes to page 0.
        pages.currentItem = (pages.currentItem + 1) % facets.size
        idle(1500)
        val shown = swipe.childFragmentManager.fragments.filterIsInstance<FacetFragment>().single { it.isResumed }
        assertTrue(shown.requireView().texts().any { t -> facets.any { it.heading == t } })

        val list = shown.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The last laid-out row is tapped, whatever recipe it holds.
        list.getChildAt(list.childCount - 1).performClick()
        idle(1500)
        // The dialog may sit in any nested child manager, so the sequence collects the fragments
        // level by level until a level is empty, then searches every level for the tag.
        assertNotNull(generateSequence<List<Fragment>>(main.supportFragmentManager.fragments) { l -> l.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
            .flatten().firstOrNull { it.tag == "RecipeDetailFragmentDialog" })
    }
}
