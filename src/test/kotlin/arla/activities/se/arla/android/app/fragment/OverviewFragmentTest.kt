package arla.activities.se.arla.android.app.fragment

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.recyclerview.widget.RecyclerView
import arla.activities.R
import arla.activities.se.arla.android.app.activity.closeScreens
import arla.activities.se.arla.android.app.activity.idle
import arla.activities.se.arla.android.app.activity.launchMain
import arla.activities.se.arla.android.app.activity.topFragment
import arla.activities.se.arla.android.app.repositories.syncedRecipes
import arla.activities.se.arla.android.widget.HorizontalItemRecycler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Taps the Compose node showing [text] (or its clickable ancestor) inside this view, as a finger would. */
fun View.tapComposeText(text: String) {
    fun SemanticsNode.find(): SemanticsNode? =
        if (SemanticsProperties.Text in config && config[SemanticsProperties.Text].any { it.text == text }) this else children.firstNotNullOfOrNull { it.find() }
    fun View.nodes(): List<SemanticsNode> = if (this is RootForTest) listOf(semanticsOwner.unmergedRootSemanticsNode) else if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).nodes() } else emptyList()
    var node = nodes().firstNotNullOfOrNull { it.find() }
    while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!()
    idle(1500)
}

// The home feed's sections from the recipe database, the user database and the server; a shelf's recipe and its See all.
@RunWith(RobolectricTestRunner::class)
class OverviewFragmentTest {
    @After
    fun close() = closeScreens()

    @Test
    fun homeShowsFilledSectionsAndShelvesOpenRecipesAndTheirList() {
        val recipes = syncedRecipes().getAllRecipes()
        val main = launchMain()
        val home = main.topFragment() as OverviewFragment
        val content = home.requireView().findViewById<ViewGroup>(R.id.content)!!
        val shown = (0 until content.childCount).map { content.getChildAt(it) }.filter { it.visibility == View.VISIBLE && it.javaClass != View::class.java }
        // (fragment containers aside) for you, daily recipe, meal-plan card, weekly top list (RDB), newest, survey teaser, socials, best rated (RDB); empty favourites and last shown stay hidden
        assertEquals(listOf("HorizontalItemRecycler", "PromotedRecipeView", "MealPlanOverviewOverviewView", "ShortVerticalItemListView",
            "HorizontalItemRecycler", "OverviewSurveyView", "SocialMediaSectionView", "ShortVerticalItemListView"), shown.map { it.javaClass.simpleName }.filter { it != "FrameLayout" })
        val newest = shown.filterIsInstance<HorizontalItemRecycler>().last()
        newest.tapComposeText(recipes.first().shortName!!)
        assertNotNull(home.childFragmentManager.findFragmentByTag("RecipeDetailFragmentDialog"))
        newest.tapComposeText(home.getString(R.string.see_all))
        val list = main.topFragment() as GenericItemListFragment
        assertEquals(recipes.size, list.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount)
    }
}
