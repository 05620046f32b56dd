/*
 * Covers push topics, the daily-recipe alarm and the boot receiver under Robolectric. Alarms are
 * read from the shadow AlarmManager and matched to DailyRecipe's pending intent. Nothing fires on
 * its own here, so the alarm broadcast, the job's onHandleWork call and the notification's content
 * intent are each started by hand, in the order the device would run them. The boot check cancels
 * the alarm first, so only the boot receiver can put it back.
 */
package arla.activities.se.arla.android.app.activity

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import arla.activities.se.arla.android.util.PushNotifications
import arla.activities.se.arla.android.util.daily_recipe.DailyRecipe
import arla.activities.se.arla.android.util.daily_recipe.DailyRecipeJobIntentService
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Push topics through the messaging package; the daily-recipe alarm's job posts a notification that opens the recipe; a boot re-schedules the alarm while it is on.
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Suppress("DEPRECATION")
    private fun dailyAlarms() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.filter { it.operation == DailyRecipe.getAlarmIntent() }

    @After
    fun close() = closeScreens()

    @Test
    fun grantedNotificationsSubscribeTheEntertainmentTopicAndOptingOutUnsubscribes() {
        // Granted before Main starts, so Main's start can subscribe the topic.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        launchMain()
        assertTrue(PushNotifications.isEntertainmentEnabled() && "Production_entertainment" in FirebaseMessaging.getInstance().topics)
        PushNotifications.setTopicEnabled(PushNotifications.Topic.ENTERTAINMENT, false)
        assertFalse(PushNotifications.isEntertainmentEnabled() || "Production_entertainment" in FirebaseMessaging.getInstance().topics)
    }

    @Test
    fun dailyRecipeAlarmPostsANotificationThatOpensTheRecipe() {
        // The start runs through Splash and waits 2500 ms, so the app's start work is done before
        // the alarm fires.
        launch(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
        idle(2500)
        DailyRecipe.applyEnabled(true)
        // Robolectric doesn't fire alarms, so the alarm's saved intent is broadcast directly.
        app.sendBroadcast(shadowOf(dailyAlarms().single().operation).savedIntent)
        idle(100)
        val job = Robolectric.setupService(DailyRecipeJobIntentService::class.java)
        // onHandleWork isn't public, so it is called by reflection with an empty intent and runs
        // on this thread.
        DailyRecipeJobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }.invoke(job, Intent())
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // Opening the notification means launching its content intent, which goes through Splash
        // and then Main.
        val splash = launch(SplashActivity::class.java, shadowOf(notification.contentIntent).savedIntent)
        idle(1500)
        val main = launch(MainActivity::class.java, shadowOf(splash).nextStartedActivity)
        assertNotNull(main.supportFragmentManager.findFragmentByTag("RecipeDetailFragmentDialog"))
    }

    @Test
    fun bootReschedulesTheDailyRecipeOnlyWhileItIsOn() {
        DailyRecipe.applyEnabled(true)
        // With the alarm cancelled, any alarm found after the boot comes from the boot receiver.
        DailyRecipe.cancelAlarm()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle(100)
        assertEquals(1, dailyAlarms().size)
        DailyRecipe.disableDailyRecipe()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle(100)
        // Zero also requires disableDailyRecipe to have removed the alarm that the first boot set.
        assertEquals(0, dailyAlarms().size)
    }
}
