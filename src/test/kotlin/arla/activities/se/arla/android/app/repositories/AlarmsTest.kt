/*
 * Checks the alarms repository against Robolectric's AlarmManager shadow. What is stored is read
 * back through observeAlarm, and what is scheduled through the shadow's list of alarms. The alarm
 * Realm is deleted first so no earlier alarm is observed. The steps run in order: a rejected
 * schedule, an unknown recipe, an accepted schedule, pause, resume and show. Each step goes
 * through launched and is then read back.
 */
package arla.activities.se.arla.android.app.repositories

import android.app.AlarmManager
import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.app.datasources.AlarmTrigger
import arla.activities.se.arla.android.realm.DB
import io.realm.Realm
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import org.threeten.bp.Duration

// Cooking-mode alarms: saved only once the system accepted them, paused and resumed with their system alarm, completed when shown.
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AlarmsTest {
    @Before
    fun clean() { Realm.deleteRealm(DB.getInstance().alarmConfig) }

    @Test
    fun alarmIsSavedOnceScheduledThenPausedResumedAndCompleted() {
        val recipes = syncedRecipes()
        val app = RuntimeEnvironment.getApplication()
        val repository = component.alarmsRepository()
        // Reads the shadow's list again on each call and returns the trigger times in
        // milliseconds.
        val scheduled = { shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.map { it.triggerAtMs } }
        // first() takes the flow's current value, where null means nothing is stored for that
        // recipe.
        val stored = { runBlocking { repository.observeAlarm(10001).first() } }
        ShadowAlarmManager.setCanScheduleExactAlarms(false) // no exact-alarm permission
        launched { with(repository) { scheduleAlarm(app, 10001, Duration.ofMinutes(10)) } }
        assertNull(stored())
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        launched { with(repository) { scheduleAlarm(app, 99, Duration.ofMinutes(10)) } } // no such recipe
        assertNull(runBlocking { repository.observeAlarm(99).first() })
        launched { with(repository) { scheduleAlarm(app, 10001, Duration.ofMinutes(10)) } }
        val alarm = stored()!!
        assertEquals(recipes.getRecipeByLegacyId(10001)!!.shortName, alarm.getDescription())
        val triggerAt = alarm.getTriggerAtMillis()
        // The stored trigger time must match one the system actually holds.
        assertTrue(triggerAt in scheduled())

        launched { with(repository) { pauseAlarm(app, 10001) } }
        assertTrue(stored()!!.isPaused())
        // Pausing cancels the system alarm, so its trigger time is gone from the list.
        assertFalse(triggerAt in scheduled())
        launched { with(repository) { resumeAlarm(app, 10001) } } // a moment later: the trigger moves on by the paused time
        val resumed = stored()!!
        assertFalse(resumed.isPaused())
        // Strict greater-than shows that resume computed a new trigger rather than reusing the old
        // one.
        assertTrue(resumed.getTriggerAtMillis() > triggerAt)
        assertTrue(resumed.getTriggerAtMillis() in scheduled())

        runBlocking {
            // UNDISPATCHED runs the collector right away, up to its first suspension, before
            // showAlarm is called.
            val completed = async(Dispatchers.IO, CoroutineStart.UNDISPATCHED) { repository.observeAlarms().first() }
            (component.alarmEventsProvider.get().events as MutableSharedFlow<*>).subscriptionCount.first { it > 0 }
            repository.showAlarm(app, AlarmTrigger(10001, alarm.getDescription()), false) // as SharedActivity shows it
            assertEquals(AlarmCompleted(10001), completed.await())
        }
        // Once the alarm is shown and completed, no alarm is stored for the recipe.
        assertNull(stored())
    }
}
