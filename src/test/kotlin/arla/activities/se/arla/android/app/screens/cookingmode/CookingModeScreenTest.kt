/*
 * Runs the whole app on a wide-screen qualifier. Each test syncs recipes, launches the main
 * activity, taps through the recipe sheet, and launches CookingModeActivity by hand from the
 * intent that main asked to start. Robolectric only records started activities, so the test must
 * launch them itself. Alarms are seen through the shadow AlarmManager and fired by sending their
 * PendingIntent. Notifications, permission requests and activity results are read from shadows.
 * Before each test, the last-shown, recipe-state and alarm realms are deleted and exact alarms are
 * allowed again; after each test, every screen is closed. tap, tapAfter, texts and nodes work on
 * the Compose semantics tree.
 */
package arla.activities.se.arla.android.app.screens.cookingmode

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ProcessLifecycleOwner
import arla.activities.se.arla.android.app.activity.MainActivity
import arla.activities.se.arla.android.app.activity.SplashActivity
import arla.activities.se.arla.android.app.activity.closeScreens
import arla.activities.se.arla.android.app.activity.idle
import arla.activities.se.arla.android.app.activity.launch
import arla.activities.se.arla.android.app.activity.launchMain
import arla.activities.se.arla.android.app.repositories.component
import arla.activities.se.arla.android.app.repositories.launched
import arla.activities.se.arla.android.app.repositories.syncedRecipes
import arla.activities.se.arla.android.app.screens.recipe.nodes
import arla.activities.se.arla.android.app.screens.recipe.tap
import arla.activities.se.arla.android.app.screens.recipe.tapAfter
import arla.activities.se.arla.android.app.screens.recipe.texts
import arla.activities.se.arla.android.models.user.UserRecipeState
import arla.activities.se.arla.android.realm.DB
import io.realm.Realm
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowMediaPlayer
import org.threeten.bp.Duration

// Cooking mode as the recipe sheet's LAGA RECEPTET starts it: ticks, portions, its timer, and timers firing.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1400dp-h900dp")
class CookingModeScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The shadow AlarmManager, whose scheduledAlarms gives the count and trigger times of the
     * alarms the app has set.
     */
    private val system = shadowOf(app.getSystemService(AlarmManager::class.java))
    private lateinit var main: MainActivity
    /**
     * The start-for-result request main made; it is kept so the cooking activity's result can be
     * handed back to main.
     */
    private lateinit var started: IntentForResult

    @Before
    fun clean() {
        DB.getInstance().run { listOf(lastShownConfig, recipeStateConfig, alarmConfig).forEach(Realm::deleteRealm) }
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() } // the check sounds play; Robolectric's player knows no file
        // Every test starts with exact alarms allowed; the permission test turns them off after
        // launch.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // The manifest's startup provider attaches it once per process, to the first test's app: this test's app is attached too.
        ProcessLifecycleOwner::class.java.getMethod("attach\$lifecycle_process_release", Context::class.java).invoke(ProcessLifecycleOwner.get(), app)
    }

    @After
    fun close() = closeScreens().also { idle(1000) } // the app goes to the background for the next test

    private fun cookPancakes(): CookingModeActivity {
        // Recipes are synced before main launches, and the 1000 ms idle lets the start screen load
        // before the recipe title is tapped.
        main = syncedRecipes().let { launchMain() }.also { idle(1000); tap("Klassiska pannkakor"); tap("LAGA RECEPTET") }
        // Main's request stays in its shadow; cooking mode opens only when launch is called with
        // that intent.
        started = shadowOf(main).nextStartedActivityForResult
        return launch(CookingModeActivity::class.java, started.intent)
    }

    /** Types [minutes] (10 unless given) in the timer's minutes field. */
    private fun setMinutes(minutes: String = "10") = nodes().filter { SemanticsActions.SetText in it.config }[1].config[SemanticsActions.SetText].action!!(AnnotatedString(minutes)).also { idle(500) }

    /** The AlarmManager delivers the scheduled alarm's broadcast. */
    private fun fire() = system.scheduledAlarms.single().operation!!.send().also { idle(1500) }

    @Test
    fun cookingModeTicksScalesAndHandsBackTheRecipeOfAnotherFinishedTimer() {
        val cooking = cookPancakes()
        // Taps the first ingredient (its text ends in a space) and the first step to check them;
        // the stored state below holds index 0 in both lists.
        tap("vetemjöl ")
        tap("Vispa ihop mjöl, salt och hälften av mjölken till en slät smet.")
        // The node after the portion label raises the count from 4 to 5, and ingredient amounts
        // rescale, which the 7 ½ dl text checks.
        tapAfter("4 portioner")
        assertTrue(texts().containsAll(listOf("5 portioner", "7 ½ dl ")))
        // Reads the saved UserRecipeState straight from its realm: recipe 10001 at 5 portions,
        // with the first ingredient and the first step checked.
        val state = Realm.getInstance(DB.getInstance().recipeStateConfig).where(UserRecipeState::class.java).findFirst()!!
        assertEquals(listOf(10001L, 5, listOf(0L), listOf(0L)), listOf(state.getId(), state.numberOfPortions, state.checkedIngredients.toList(), state.checkedSteps.toList()))

        // Schedules a timer for recipe 10002 through the same repository the screen uses. When it
        // fires while 10001 is open, the snack's Visa recept finishes cooking mode with
        // NextRecipeId set.
        launched { with(component.alarmsRepository()) { scheduleAlarm(app, 10002, Duration.ofMinutes(5)) } } // Köttbullar's timer
        fire()
        tap("Visa recept")
        assertTrue(cooking.isFinishing)
        assertEquals(10002L, shadowOf(cooking).resultIntent.getLongExtra("NextRecipeId", 0))
        // Robolectric does not pass a finished activity's result back by itself, so it is
        // delivered to main by hand; main then shows recipe 10002.
        shadowOf(main).receiveResult(started.intent, shadowOf(cooking).resultCode, shadowOf(cooking).resultIntent)
        idle(1500)
        assertTrue("Blanda ströbröd och mjölk och låt svälla i 5 minuter." in texts())
    }

    @Test
    fun timerRunsPausesResumesAndCancelsThenFiresAsANotificationThatOpensTheRecipe() {
        // Granted up front, so the timer icon opens the timer directly instead of first asking for
        // the permission, as the last test does.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        cookPancakes()
        val alarm = { runBlocking { component.alarmsRepository().observeAlarm(10001).first() } }
        // Pairs the stored alarm's paused flag with the trigger times of the system alarms.
        // Running means (false, [its trigger]), paused means (true, []), and cancelled means
        // (null, []).
        val timer = { alarm()?.isPaused() to system.scheduledAlarms.map { it.triggerAtMs } }
        tapAfter("Klassiska pannkakor") // the timer icon
        setMinutes()
        // Twelve digits overflow an Int. The field shows 59, as the next line asserts.
        setMinutes("123456789012") // pasted past an Int: clamped
        assertEquals("59", nodes().filter { SemanticsActions.SetText in it.config }[1].config[SemanticsProperties.EditableText].text)
        setMinutes()
        tap("STARTA")
        assertEquals(false to listOf(alarm()!!.getTriggerAtMillis()), timer())
        tap("PAUSA")
        assertEquals(true to emptyList<Long>(), timer())
        tap("FORTSÄTT")
        assertEquals(false to listOf(alarm()!!.getTriggerAtMillis()), timer())
        tap("AVBRYT")
        assertEquals(null to emptyList<Long>(), timer())
        setMinutes()
        tap("STARTA")

        closeScreens().also { idle(1000) } // the app goes to the background
        // Firing while the app is in the background posts exactly one notification instead of
        // showing the snack.
        fire()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The notification's content intent opens SplashActivity. After 2500 ms, splash has asked
        // for MainActivity, which is launched by hand and shows the recipe with the timer-done
        // text.
        val splash = launch(SplashActivity::class.java, shadowOf(notification.contentIntent).savedIntent).also { idle(2500) }
        launch(MainActivity::class.java, shadowOf(splash).nextStartedActivity)
        assertTrue(texts().containsAll(listOf("Klassiska pannkakor", "LAGA RECEPTET", "Din timer är klar")))
        // A fired alarm is no longer stored.
        assertNull(alarm())
    }

    @Test
    fun timerAsksForNotificationsThenForExactAlarms() {
        val cooking = cookPancakes()
        // Turned off only after launch, so the first STARTA reaches the exact-alarm prompt.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        tapAfter("Klassiska pannkakor") // the timer icon, without the notification permission
        // Without POST_NOTIFICATIONS, the timer icon first shows the notification dialog.
        assertTrue("Notiser för timern" in texts())
        tap("Tillåt")
        val asked = shadowOf(cooking).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Replays the grant to the activity's permission callback; 0 is PERMISSION_GRANTED,
        // matching the grant just made on the shadow.
        cooking.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0)).also { idle(1000) }
        setMinutes()
        tap("STARTA")
        assertTrue("Tillåt appen att ställa in alarm i telefonens inställningar." in texts())
        tap("Inställningar")
        // Settings sends the user to the system screen for exact-alarm access.
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(app).nextStartedActivity.action)
        // Scheduling was refused, so no alarm was stored for 10001.
        assertNull(runBlocking { component.alarmsRepository().observeAlarm(10001).first() })
    }
}
