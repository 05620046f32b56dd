/*
 * Calls FirebaseUtil's completion callbacks directly with tasks that have already failed, built by
 * Tasks.forException, so no network or backend is involved. The stored setting is read back
 * through PushNotifications.
 */
package arla.activities.se.arla.android.util.firebase

import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.util.PushNotifications
import com.google.android.gms.tasks.Tasks
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A topic request that fails puts the stored setting back, so it matches the real subscription.
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class FirebaseUtilTest {
    @Test
    fun failedSubscribeOrUnsubscribeRestoresTheStoredSetting() {
        PushNotifications.setSubscribed(PushNotifications.Topic.NEWS, true)
        // The setting was stored as on, and the failed subscribe turns it off. The failed
        // unsubscribe on the following lines turns it back on.
        FirebaseUtil.onSubscribeComplete(PushNotifications.Topic.NEWS, Tasks.forException<Void>(Exception("offline")))
        assertEquals(false, PushNotifications.isNewsEnabled())
        FirebaseUtil.onUnsubscribeComplete(PushNotifications.Topic.NEWS, Tasks.forException<Void>(Exception("offline")))
        assertEquals(true, PushNotifications.isNewsEnabled())
    }
}
