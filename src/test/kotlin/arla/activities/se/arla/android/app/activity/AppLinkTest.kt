/*
 * Launches AppLinkActivity with ACTION_VIEW intents and reads the one intent it starts before
 * finishing. An allowed path goes to SplashActivity with the same URL. Any other path is re-sent
 * as a plain ACTION_VIEW with no component, so the system picks the browser. A recipe deep link or
 * a push url extra passes through Splash to Main.
 */
package arla.activities.se.arla.android.app.activity

import android.content.Intent
import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// App links go on to the app for allowed paths and back to the browser for others; a recipe link, or a push's url, opens the recipe.
@RunWith(RobolectricTestRunner::class)
class AppLinkTest {
    @After
    fun close() = closeScreens()

    private fun view(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    /**
     * Launches the link screen, requires it to be finishing, and returns the intent it started.
     */
    private fun forwarded(uri: String) = shadowOf(launch(AppLinkActivity::class.java, view(uri)).also { assert(it.isFinishing) }).nextStartedActivity

    @Test
    fun appLinkForwardsAllowedPathsToTheAppAndOthersToTheBrowser() {
        // A recipe page under the path keeps its URL and goes explicitly to Splash.
        forwarded("https://www.arla.se/recept/kladdkaka/").let {
            assertEquals(SplashActivity::class.java.name, it.component!!.className)
            assertEquals("https://www.arla.se/recept/kladdkaka/", it.dataString)
        }
        // No component means an implicit view intent, so the browser handles this path, not the
        // app.
        forwarded("https://www.arla.se/recept/om-arla/").let {
            assertNull(it.component)
            assertEquals(Intent.ACTION_VIEW to "https://www.arla.se/recept/om-arla/", it.action to it.dataString)
        }
    }

    @Test
    fun recipeLinkOpensTheRecipeAndAPushUrlOpensItsLink() {
        val splash = launch(SplashActivity::class.java, view("arlarecept://recipe?id=10001"))
        // Waits 2500 ms so Splash finishes its start work and starts Main with the link.
        idle(2500)
        val main = launch(MainActivity::class.java, shadowOf(splash).nextStartedActivity)
        assertNotNull(main.supportFragmentManager.findFragmentByTag("RecipeDetailFragmentDialog"))

        val app = RuntimeEnvironment.getApplication()
        // A launcher intent carrying the link in its url extra, as a push opens the app.
        val push = launch(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("url", "arlarecept://recipe?id=10001"))
        idle(1500)
        val link = shadowOf(push).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "arlarecept://recipe?id=10001", link.action to link.dataString)
        // The re-issued view intent resolves through the manifest back to SplashActivity, so the
        // push link takes the same path as a tapped recipe link.
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
    }
}
