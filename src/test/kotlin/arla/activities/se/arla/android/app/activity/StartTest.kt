/*
 * Starts the app the way the launcher does: the package manager's launch intent resolves through
 * the manifest to SplashActivity. After 2500 ms Splash has started Main and stored the synced
 * recipes. The tab test then switches Main through all five bottom-menu items.
 */
package arla.activities.se.arla.android.app.activity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The launcher's start through the manifest: Splash checks the kill switch, starts the sync and hands on to Main; Main's tabs.
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun close() = closeScreens()

    @Test
    fun launcherStartsSplashWhichOpensMainAndSyncsRecipes() {
        val app = RuntimeEnvironment.getApplication()
        launch(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).let { splash ->
            idle(2500)
            val next = shadowOf(splash).nextStartedActivity
            assertEquals(MainActivity::class.java.name, next.component!!.className)
            // Six is the number of recipes the sync delivers from the local server's data.
            assertEquals(6, (splash as SplashActivity).recipeDatabase.get().getAllRecipeIds().size)
        }
    }

    @Test
    fun eachBottomMenuTabShowsItsScreen() {
        val main = launchMain()
        // Tab indexes 0 to 4 map, in order, to the five fragment classes listed below.
        val shown = (0 until 5).map { main.tab(it).topFragment().javaClass.simpleName }
        assertEquals(listOf("OverviewFragment", "ArticleBundleOverviewFragment", "SearchOverviewFragment", "DiscoverFragment", "MyPageNewFragment"), shown)
    }
}
