/*
 * Tests My page and the screens it opens. The sign-in state in SUP is reset to signed out before
 * and after every test. signIn sets the standin.user system property, taps the login promo and
 * idles 2000 ms, and a test chains it after tab(4). The Compose helpers gather semantics nodes
 * from every Compose root below a view, so shelves drawn in Compose can be searched by text and
 * clicked through their OnClick action.
 */
package arla.activities.se.arla.android.app.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import arla.activities.R
import arla.activities.se.arla.android.app.activity.AboutActivity
import arla.activities.se.arla.android.app.activity.MainActivity
import arla.activities.se.arla.android.app.activity.closeScreens
import arla.activities.se.arla.android.app.activity.idle
import arla.activities.se.arla.android.app.activity.launchMain
import arla.activities.se.arla.android.app.activity.tab
import arla.activities.se.arla.android.app.activity.texts
import arla.activities.se.arla.android.app.activity.topFragment
import arla.activities.se.arla.android.app.repositories.syncedRecipes
import arla.activities.se.arla.android.util.sup.SUP
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

// From Main's fifth tab: My page, sign-in through the promo and the SUP profile, the cookbook shelf and a cookbook.
@RunWith(RobolectricTestRunner::class)
class MyPageTest {
    @Before
    fun signedOut() = SUP.setLoggedIn(false) // SharedPrefs' instance outlives each test's app

    /**
     * also runs signedOut after the screens close, so no later test starts signed in.
     */
    @After
    fun close() = closeScreens().also { signedOut() }

    /**
     * apply returns the same activity so that calls can be chained.
     */
    private fun MainActivity.signIn() = apply {
        System.setProperty("standin.user", "b2c-anna")
        findViewById<View>(R.id.login_promo_title)!!.performClick()
        idle(2000)
    }

    /**
     * Recurses through view groups and stops at each Compose root. false turns merging off, so
     * every text stays on its own node.
     */
    private fun View.composeNodes(): List<SemanticsNode> = when (this) {
        is ViewRootForTest -> semanticsOwner.getAllSemanticsNodes(false)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeNodes() }
        else -> emptyList()
    }

    /**
     * A node without text gives an empty string, and several text parts are joined with
     * joinToString's default comma separator.
     */
    private fun SemanticsNode.text() = config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString { it.text }

    @Test
    fun myPageShowsCountersAndPromoAndOpensAbout() {
        val main = launchMain().tab(4)
        assertTrue(main.topFragment() is MyPageNewFragment)
        // containsAll ignores order and extra texts, so only these labels need to be present.
        assertTrue(main.topFragment().requireView().texts().containsAll(listOf("Välkommen", "0 favoriter", "Logga in", "Nyheter som notiser", "Om appen")))
        main.findViewById<View>(R.id.about_container)!!.performClick()
        // Robolectric records started activities instead of running them. nextStartedActivity
        // returns the intent the tap asked for.
        assertEquals(AboutActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun signInLoadsProfileWhoseFamilyNameIsEdited() {
        val main = launchMain().tab(4).signIn()
        assertTrue(SUP.isLoggedIn())
        assertTrue(main.topFragment().requireView().texts().contains("Anna")) // the page greets her once the sign-in ends
        main.findViewById<View>(R.id.welcome_view)!!.performClick()
        idle(1500)
        val profile = main.topFragment() as SUPProfileFragment
        assertTrue(profile.requireView().texts().containsAll(listOf("Anna", "Svensson", "anna.svensson@example.com")))
        // Edit and save are driven by calling onOptionsItemSelected with fake menu items, with no
        // toolbar involved.
        profile.onOptionsItemSelected(RoboMenuItem(R.id.action_edit))
        profile.requireView().findViewById<EditText>(R.id.secondary_input)!!.setText("Berg")
        profile.onOptionsItemSelected(RoboMenuItem(R.id.action_save))
        idle(1500)
        assertTrue(profile.requireView().texts().contains("Berg"))
    }

    @Test
    fun cookbookShelfOpensCookbookWithItsRecipes() {
        val recipes = syncedRecipes()
        // Cookbooks are generated from six legacy recipe ids before Main launches.
        runBlocking { recipes.generateCookbooks(recipes.getRecipesByLegacyIds((10001L..10006L).toList()).map { it.uid }) }
        // After signing in, the test goes to tab 0 and back to tab 4, and the page read next is
        // the one on top at that point.
        val main = launchMain().tab(4).signIn().tab(0).tab(4)
        val page = main.topFragment() as MyPageNewFragment
        // The first first() takes the flow's first emitted list, and the second takes its first
        // cookbook, throwing if the list is empty.
        val cookbook = runBlocking { page.userCoreDatabase.getCookbooksFlow().first() }.first()
        // The text node itself may not be clickable, so the walk climbs through its parents to the
        // first one with an OnClick action and invokes it directly.
        page.requireView().findViewById<View>(R.id.cookbooks_shelf)!!.composeNodes().first { it.text() == cookbook.heading }
            .let { node -> generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config } }.config[SemanticsActions.OnClick].action!!.invoke()
        idle(1500)
        val details = page.childFragmentManager.findFragmentByTag("CookbooksDetailsFragment")!!
        val texts = details.requireView().composeNodes().map { it.text() }
        assertTrue(texts.toString(), texts.contains(cookbook.heading))
    }
}
