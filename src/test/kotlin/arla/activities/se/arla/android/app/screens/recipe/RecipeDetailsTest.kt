package arla.activities.se.arla.android.app.screens.recipe

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import arla.activities.se.arla.android.app.activity.closeScreens
import arla.activities.se.arla.android.app.activity.idle
import arla.activities.se.arla.android.app.activity.launchMain
import arla.activities.se.arla.android.app.fragment.MealPlanRecipePlanBottomSheetFragment
import arla.activities.se.arla.android.app.repositories.component
import arla.activities.se.arla.android.app.repositories.syncedRecipes
import arla.activities.se.arla.android.models.user.UserRecipeBookmark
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

// The screen's Compose nodes in all windows (tree order), their texts, and taps as a finger gives them (a tall screen shows whole sheets).
internal fun composeRoots(): List<RootForTest> {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST") val roots = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
    fun views(v: View): List<View> = listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
    return roots.filter { it.isShown }.flatMap { views(it) }.filterIsInstance<RootForTest>()
}
private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
internal fun RootForTest.tree() = semanticsOwner.unmergedRootSemanticsNode.all()
internal fun nodes() = composeRoots().flatMap { it.tree() }
internal fun SemanticsNode.text(): String = config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().joinToString { it.text }
internal fun texts() = nodes().map { it.text() }.filter { it.isNotBlank() }
internal fun SemanticsNode.click() = generateSequence(this) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke().also { idle(1500) }
internal fun tap(text: String) = nodes().last { it.text() == text && generateSequence(it) { p -> p.parent }.any { p -> SemanticsActions.OnClick in p.config } }.click()
/** The n-th clickable node after the node showing [text], for icons without a text. */
internal fun tapAfter(text: String, n: Int = 0) = nodes().let { all -> all.drop(all.indexOfLast { it.text() == text }).filter { SemanticsActions.OnClick in it.config }[n] }.click()
// J10, J13: the recipe sheet as the home feed opens it.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2600dp")
class RecipeDetailsTest {
    @Before
    fun clean() = DB.getInstance().run { listOf(lastShownConfig, ratingConfig, bookmarkConfig, shoppingListConfig, recipeStateConfig).forEach(Realm::deleteRealm) }

    @After
    fun close() = closeScreens()

    private fun openPancakes() = syncedRecipes().let { launchMain() }.also { idle(1000); tap("Klassiska pannkakor") }

    @Test
    fun sheetFromHomeShowsTheRecipeScalesItsPortionsAndIsRecordedAsShown() {
        openPancakes()
        assertTrue(texts().containsAll(listOf("4 portioner", "mjölk ", "6 dl ", "Energi", "Smält smöret i en stekpanna och vispa ner det i smeten.", "Servera med sylt och vispad grädde.", "Vegetarisk lasagne med linser")))
        assertEquals(listOf(10001L), DB.getInstance().lastShownRecipeIds.map { it.getId() })
        tapAfter("4 portioner")
        assertTrue(texts().containsAll(listOf("5 portioner", "7 ½ dl ")))
    }

    @Test
    fun shoppingListPlanAndShare() {
        val main = openPancakes()
        tap("INKÖPSLISTA")
        assertEquals(listOf(10001L to 4), runBlocking { component.shoppingListRepository().observeShoppingList().first() }.map { it.id to it.quantity })
        tap("DELA")
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
        tap("PLANERA")
        fun shown(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + shown(it.childFragmentManager) }
        assertTrue(shown(main.supportFragmentManager).any { it is MealPlanRecipePlanBottomSheetFragment })
    }
}
