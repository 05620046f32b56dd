/*
 * Exercises the meal planner through its real screens and reads state back both from the overview
 * list's adapter items and from the meal-plan database. The getters planner, list and rows are
 * evaluated again on each access, so they always see the current top fragment and adapter after a
 * tap. All three depend on main, which openPlanner or the test must assign first. The helpers tap
 * views and wait, pick the newest sheet fragment of a type, and click a dialog's button by its
 * text.
 */
package arla.activities.se.arla.android.app.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import arla.activities.R
import arla.activities.se.arla.android.app.activity.MainActivity
import arla.activities.se.arla.android.app.activity.closeScreens
import arla.activities.se.arla.android.app.activity.idle
import arla.activities.se.arla.android.app.activity.launchMain
import arla.activities.se.arla.android.app.activity.tab
import arla.activities.se.arla.android.app.activity.texts
import arla.activities.se.arla.android.app.activity.topFragment
import arla.activities.se.arla.android.app.repositories.syncedRecipes
import arla.activities.se.arla.android.models.mealplan.MealPlanDayEmpty
import arla.activities.se.arla.android.models.mealplan.MealPlanHeaderItem
import arla.activities.se.arla.android.network.Network
import arla.activities.se.arla.android.models.mealplan.MealPlanWrapperDayItem
import arla.activities.se.arla.android.realm.DBKotlin
import arla.activities.se.arla.android.util.mealplan.MealPlans
import arla.activities.se.arla.android.util.recipe.RecipeWrapper
import arla.activities.se.arla.android.util.weeklymenu.WeeklyMenus.AdvancedWeeklyMenuList
import arla.activities.se.arla.android.widget.mealplan.MealPlanSmallIconWidget
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The meal planner as My page's counter opens it: a day's sheet adds, edits and clears a note; the server's weekly menus open one menu.
@RunWith(RobolectricTestRunner::class)
class MealPlanScreensTest {
    @Before
    fun clean() { Realm.deleteRealm(DBKotlin.mealPlanRealmConfig); syncedRecipes(); Network.getInstance().reset() } // menus fetched by an earlier test's app

    @After
    fun close() = closeScreens()

    /**
     * lateinit, so reading planner, list or rows before main is assigned throws.
     */
    private lateinit var main: MainActivity
    private val planner get() = main.topFragment() as MealPlanOverviewFragment
    private val list get() = planner.requireView().requireViewById<RecyclerView>(R.id.rv_meal_plan_overview_rows)
    private val rows get() = (list.adapter as MealPlanOverviewFragment.MPOverviewAdapter).items

    private fun openPlanner() {
        // tab(4) is zero-based, the fifth tab, and the idle lets the planner's transaction commit
        // before planner is read.
        main = launchMain().tab(4)
        main.requireViewById<View>(R.id.counter_content).performClick(); idle(1500)
    }

    private fun View.tap(id: Int) { requireViewById<View>(id).performClick(); idle(500) }
    /**
     * Sheets may be added to the activity's manager or to the planner's child manager, so both are
     * searched. last() takes the newest fragment of type T and throws if there is none.
     */
    private inline fun <reified T> sheet() = (main.supportFragmentManager.fragments + planner.childFragmentManager.fragments).filterIsInstance<T>().last()
    /**
     * Depth-first search for a TextView with exactly this text. It clicks the first match and
     * returns performClick's result, and false if nothing matches.
     */
    private fun View.tapText(text: String): Boolean = if (this is TextView && this.text.toString() == text) performClick()
        else this is ViewGroup && (0 until childCount).any { getChildAt(it).tapText(text) }

    @Test
    fun aDaysSheetAddsEditsAndClearsANoteKeptInTheUserDatabase() {
        openPlanner()
        planner.requireView().tap(R.id.plus1_space) // next week: every day can be planned
        // The day's uuid is kept so the day can be read from the database by key, whatever
        // positions the rows move to.
        val day = rows.filterIsInstance<MealPlanHeaderItem>().first().mealPlanDay.uuid
        // The header is looked up again on each call because rows shift as items are added. It
        // scrolls and idles so a view holder is bound, since findViewHolderForAdapterPosition
        // returns null for positions not laid out.
        val dayHeader = { rows.indexOfFirst { it is MealPlanHeaderItem }.let { list.scrollToPosition(it); idle(300); list.findViewHolderForAdapterPosition(it)!!.itemView } }
        dayHeader().tap(R.id.iv_meal_plan_date_header_flag)
        sheet<MealPlanDayAddBottomSheetDialogFragment>().requireView().tap(R.id.second_row_layout)
        sheet<MealPlanNoteBottomSheetFragment>().requireView().run { requireViewById<EditText>(R.id.message_input).setText("Pizza"); tap(R.id.actionTv) }
        // The note is checked both as the stored item and as text in the redrawn list.
        assertEquals(listOf("Pizza"), MealPlans.getDay(day)!!.items!!.map { it.text })
        assertTrue("Pizza" in list.texts())

        // Tapping the day's item row opens the note sheet again. Saving replaces the text, as the
        // single-item list on the next assertion shows.
        list.findViewHolderForAdapterPosition(rows.indexOfFirst { it is MealPlanWrapperDayItem })!!.itemView.performClick(); idle(500)
        sheet<MealPlanNoteBottomSheetFragment>().requireView().run { requireViewById<EditText>(R.id.message_input).setText("Pizza och sallad"); tap(R.id.actionTv) }
        assertEquals(listOf("Pizza och sallad"), MealPlans.getDay(day)!!.items!!.map { it.text })

        dayHeader().tap(R.id.iv_meal_plan_date_header_flag)
        sheet<MealPlanDayAddBottomSheetDialogFragment>().requireView().tap(R.id.fourth_row_layout)
        // The confirmation lives in its own dialog window, outside the fragment views, so the
        // search starts at that window's decor view. assertTrue fails if no OK text was clicked.
        assertTrue(sheet<DialogFragment>().dialog!!.window!!.decorView.tapText("OK")); idle(500)
        assertEquals(0, MealPlans.getDay(day)!!.items!!.size)
        // Once the day is cleared, the overview has no item rows left.
        assertEquals(0, rows.count { it is MealPlanWrapperDayItem })
    }

    @Test
    fun homesCardShowsAnIconPerMenuAndItsPageOpensTheMenu() {
        main = launchMain(); idle(1500)
        val card = (main.topFragment() as OverviewFragment).childFragmentManager.fragments.filterIsInstance<AdvancedSmallMealPlanFragment>().single()
        val icons = card.requireView().requireViewById<ViewGroup>(R.id.icon_frame)
        // Only icon widgets that are shown count, so hidden children of the frame are ignored.
        assertEquals(2, (0 until icons.childCount).count { icons.getChildAt(it) is MealPlanSmallIconWidget && icons.getChildAt(it).isShown })
        card.childFragmentManager.fragments.filterIsInstance<AdvancedSmallMealPlanFragmentPager>().single { it.isMenuVisible }.requireView().performClick(); idle(1500)
        // The menu page's click opens the single-menu screen with the menu id as a long argument.
        assertEquals(18174754L, (main.topFragment() as MealPlanSingleFragment).requireArguments().getLong("MEAL_PLAN_ID_EXTRA"))
    }

    @Test
    fun theServersWeeklyMenusOpenAMenuWithItsDaysAndRecipes() {
        openPlanner()
        val today = rows.indexOfFirst { it is MealPlanDayEmpty } // an add tile, then the menus' recipes of that weekday
        assertTrue((rows[today] as MealPlanDayEmpty).recipes.isNotEmpty())
        list.scrollToPosition(today); idle(300)
        val tiles = list.findViewHolderForAdapterPosition(today)!!.itemView.requireViewById<RecyclerView>(R.id.rv_mealplan_overview_empty)
        // The height check requires the tile to be laid out with a real size, not only bound.
        tiles.getChildAt(0).apply { assertTrue(height > 0) }.performClick(); idle(500)
        // The tile opens the day's add sheet, which is dismissed so the list can be used again.
        sheet<MealPlanDayAddBottomSheetDialogFragment>().dismiss(); idle(300)
        val menus = rows.filterIsInstance<AdvancedWeeklyMenuList>().single().getMenus()
        assertEquals(listOf("Veckans middagar", "Helgens godsaker"), menus.map { it.menu.name })
        // The weekly menus row is the list's last item.
        list.scrollToPosition(rows.size - 1); idle(500)
        val row = list.findViewHolderForAdapterPosition(rows.size - 1)!!.itemView.requireViewById<RecyclerView>(R.id.meal_plans_recycler)
        // Position 1 is the second menu in that horizontal row.
        row.scrollToPosition(1); idle(300)
        row.findViewHolderForAdapterPosition(1)!!.itemView.performClick(); idle(1500)
        val menu = main.topFragment() as MealPlanSingleFragment
        val shown = ((menu.requireView() as RecyclerView).adapter as MealPlanSingleFragment.MealPlanAdapter).getItems()
        // The menu's adapter mixes item types, and only the RecipeWrapper entries are counted.
        assertEquals(5, shown.count { it is RecipeWrapper })
    }
}
