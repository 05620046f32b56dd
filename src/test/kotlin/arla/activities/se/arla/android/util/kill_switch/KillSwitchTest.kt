/*
 * Builds a response with Gsons.create, saves it, and calls clearStaleCache between steps, reading
 * the result through getCacheItem. SharedPrefs is written directly to fake an entry stored under
 * another app version.
 */
package arla.activities.se.arla.android.util.kill_switch

import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.models.kill_switch.KillSwitchResponse
import arla.activities.se.arla.android.models.kill_switch.KillSwitchResponseCacheItem
import arla.activities.se.arla.android.util.Gsons
import arla.activities.se.arla.android.util.user.SharedPrefs
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The kill switch's last answer is kept for this app version only.
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class KillSwitchTest {
    @Test
    fun cachedAnswerSurvivesForThisAppVersionAndIsClearedAfterAnUpdate() {
        val updateRequired = Gsons.create().fromJson("""{"status":"UpdateRequired"}""", KillSwitchResponse::class.java)
        // Clearing first makes the cache start empty, whatever was stored before.
        KillSwitch.clearStaleCache()
        assertNull(KillSwitch.getCacheItem())

        KillSwitch.saveResponse(updateRequired)
        KillSwitch.clearStaleCache()
        // A response saved under the running version survives clearStaleCache and keeps its
        // UpdateRequired status.
        assertTrue(KillSwitch.getCacheItem()!!.getKillSwitchResponse()!!.isUpdateRequired)

        // A cache item tagged with a version string other than the running one is dropped by the
        // next clear.
        SharedPrefs.getInstance().killSwitchResponseCacheItem = KillSwitchResponseCacheItem("8.9.0", updateRequired)
        KillSwitch.clearStaleCache()
        assertNull(KillSwitch.getCacheItem())
    }
}
