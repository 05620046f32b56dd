package arla.activities.se.arla.android.app.activity

import android.widget.TextView
import arla.activities.R
import arla.activities.se.arla.android.models.kill_switch.KillSwitchResponseCacheItem
import arla.activities.se.arla.android.util.kill_switch.KillSwitch
import arla.activities.se.arla.android.util.user.SharedPrefs
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

// The kill switch asks for an update: the in-app update is tried (no Play Store here), ForceUpdateActivity shows and its message opens the store; a failed check follows the answer kept for this app version.
@RunWith(RobolectricTestRunner::class)
class ForceUpdateTest {
    @Before
    fun onAppPort() { // an earlier test may have started the server elsewhere; the kill switch's URL names 8765
        if (StandInServer.start(8765) != 8765) StandInServer.stop()
        System.setProperty("contenthub.url", "http://localhost:${StandInServer.start(8765)}/graphql")
    }

    @After
    fun close() = closeScreens().also { System.clearProperty("standin.killswitch.minimumVersion") }

    private fun startedBySplash(minimumVersion: String): String? {
        System.setProperty("standin.killswitch.minimumVersion", minimumVersion)
        val app = RuntimeEnvironment.getApplication()
        val splash = launch(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
        idle(2500)
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun updateRequiredShowsForceUpdateWhoseMessageOpensTheStore() {
        assertEquals(ForceUpdateActivity::class.java.name, startedBySplash("9.0.0"))
        val screen = launch(ForceUpdateActivity::class.java)
        screen.findViewById<TextView>(R.id.message)!!.apply { assertEquals(screen.getString(R.string.please_update_the_app), text.toString()) }.performClick()
        assertEquals("https://play.google.com/store/apps/details?id=arla.activities", shadowOf(screen).nextStartedActivity.dataString)
    }

    @Test
    fun failedCheckFollowsTheAnswerKeptForThisAppVersionOnly() {
        startedBySplash("9.0.0")
        assertEquals(ForceUpdateActivity::class.java.name, startedBySplash("unreadable")) // the server answers 400
        SharedPrefs.getInstance().killSwitchResponseCacheItem = KillSwitchResponseCacheItem("8.9.0", KillSwitch.getCacheItem()!!.getKillSwitchResponse())
        assertEquals(MainActivity::class.java.name, startedBySplash("unreadable"))
    }
}
