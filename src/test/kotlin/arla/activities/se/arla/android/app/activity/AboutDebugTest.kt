/*
 * Drives the screens through the shared launch helpers. Main is moved to its fifth tab (index 4),
 * About is launched from the intent that Main's click recorded, and the texts it shows are read
 * from its view tree.
 */
package arla.activities.se.arla.android.app.activity

import android.view.View
import arla.activities.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// My page opens About, which shows the version and opens its links. The debug screen closes at once in this (public) build.
@RunWith(RobolectricTestRunner::class)
class AboutDebugTest {
    @After
    fun close() = closeScreens()

    @Test
    fun myPageOpensAboutWithTheVersionAndItsLinks() {
        val main = launchMain().tab(4)
        main.findViewById<View>(R.id.about_container)!!.performClick()
        // Robolectric only records a started activity, so About is launched from that recorded
        // intent.
        val about = launch(AboutActivity::class.java, shadowOf(main).nextStartedActivity)
        assertTrue(about.window.decorView.texts().containsAll(listOf("Version 8.10.4", "Om Arla", "Användarvillkor")))
        about.findViewById<View>(R.id.about_content)!!.performClick()
        // The content area opens a view intent whose data is the about URL string resource.
        assertEquals(about.getString(R.string.arla_about_content_url), shadowOf(about).nextStartedActivity.dataString)
    }

    @Test
    fun debugScreenClosesAtOnceInAPublicBuild() {
        assertTrue(launch(DebugActivity::class.java).isFinishing)
    }
}
