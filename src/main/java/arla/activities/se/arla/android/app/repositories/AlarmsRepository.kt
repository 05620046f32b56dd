/*
 * Schedules, cancels, pauses and resumes recipe alarms by pairing system AlarmManager broadcasts
 * with Alarm records stored in a Realm database. Scheduling looks the recipe up in the recipe
 * database, builds an Alarm and stores it only after the system accepts the broadcast. Cancel,
 * pause and resume find the stored alarm by recipeId inside a write transaction and change it only
 * when the matching system call succeeds. These operations launch coroutines on the injected
 * dispatcher in the caller's scope. When an alarm fires, showAlarm emits the trigger, which
 * observeAlarms turns into AlarmCompleted, then deletes the record and can play a sound.
 */
package arla.activities.se.arla.android.app.repositories

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.app.AlarmManagerCompat

import arla.activities.se.arla.android.app.datasources.AlarmEvents
import arla.activities.se.arla.android.app.datasources.AlarmSound
import arla.activities.se.arla.android.app.datasources.AlarmTrigger
import arla.activities.se.arla.android.app.datasources.Database
import arla.activities.se.arla.android.models.alarms.Alarm
import arla.activities.se.arla.android.models.alarms.AlarmStatus
import arla.activities.se.arla.android.models.alarms.getStatus
import arla.activities.se.arla.android.util.alarm.NewAlarmReceiver

import dk.lorredor.recipecore.RecipeDatabase

import io.realm.Realm
import io.realm.RealmQuery
import io.realm.kotlin.deleteFromRealm

import javax.inject.Provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import org.threeten.bp.Duration

class AlarmsRepository(
    private val alarmDB: Database,
    private val alarmEvents: AlarmEvents,
    private val alarmSound: AlarmSound,
    private val recipeDatabase: Provider<RecipeDatabase>,
    private val dispatcher: CoroutineDispatcher
) : IAlarmsRepository {

    /**
     * Wraps the system AlarmManager; schedule and cancel return false instead of failing when the
     * service is missing.
     */
    class ArlaAlarmManager(private val context: Context) {
        private val alarmManager: AlarmManager? =
            context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        /**
         * FLAG_IMMUTABLE exists from API 23, so older releases use 0 as the base flags.
         */
        private val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            0
        }

        /**
         * Returns true only when the service is present, its status is Available and a
         * PendingIntent was built; callers rely on false to skip saving or to re-pause.
         */
        fun schedule(alarm: Alarm): Boolean {
            val alarmManager = alarmManager ?: return false
            return if (alarmManager.getStatus() == AlarmStatus.Available) {
                val pendingIntent = createPendingIntent(alarm) ?: return false
                // Wake-up alarm at the alarm's trigger time
                AlarmManagerCompat.setExactAndAllowWhileIdle(
                    alarmManager,
                    AlarmManager.RTC_WAKEUP,
                    alarm.getTriggerAt().toEpochMilli(),
                    pendingIntent
                )
                true
            } else {
                false
            }
        }

        fun cancel(alarm: Alarm): Boolean {
            val alarmManager = alarmManager ?: return false
            // AlarmManager.cancel removes alarms whose PendingIntent matches, so this rebuilds it
            // with the same request code and intent-building call that schedule uses.
            val pendingIntent = createPendingIntent(alarm, PendingIntent.FLAG_UPDATE_CURRENT)
                ?: return false
            alarmManager.cancel(pendingIntent)
            return true
        }

        fun createPendingIntent(alarm: Alarm, flags: Int? = null): PendingIntent? {
            val trigger = AlarmTrigger(alarm.getRecipeId(), alarm.getDescription())
            return PendingIntent.getBroadcast(
                context,
                alarm.getRecipeId().hashCode(),
                NewAlarmReceiver.createIntent(context, trigger),
                if (flags == null) {
                    this.flags
                } else {
                    flags or this.flags
                }
            )
        }
    }

    /**
     * Each trigger emitted by showAlarm arrives here as an AlarmCompleted carrying its recipeId.
     */
    override fun observeAlarms() =
        alarmEvents.events.map { AlarmCompleted(it.recipeId) }.flowOn(dispatcher)

    override fun CoroutineScope.scheduleAlarm(context: Context, recipeId: Long, duration: Duration) {
        launch(dispatcher) {
            val recipe = recipeDatabase.get().getRecipeByLegacyId(recipeId)
            // An unknown legacy id ends the coroutine with nothing scheduled or stored.
            recipe ?: return@launch
            val alarm = Alarm.create(recipe.legacyId, recipe.shortName, duration)
            // Saving only after the system accepts keeps the database free of alarms that will
            // never fire.
            if (ArlaAlarmManager(context).schedule(alarm)) {
                alarmDB.write {
                    saveAlarm(alarm, this@write)
                }
            }
        }
    }

    /**
     * getStatus is called on a nullable manager, so a missing alarm service is reported as a
     * status.
     */
    override fun getAlarmStatus(context: Context): AlarmStatus =
        (context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager?).getStatus()

    override fun CoroutineScope.cancelAlarm(context: Context, recipeId: Long) {
        launch(dispatcher) {
            val alarmManager = ArlaAlarmManager(context)
            // Lookup and system cancel run inside one write transaction.
            alarmDB.write {
                cancelInRealm(recipeId, alarmManager, this@write)
            }
        }
    }

    override fun CoroutineScope.pauseAlarm(context: Context, recipeId: Long) {
        launch(dispatcher) {
            val alarmManager = ArlaAlarmManager(context)
            alarmDB.write {
                pauseInRealm(recipeId, alarmManager, this@write)
            }
        }
    }

    override fun observeAlarm(recipeId: Long): Flow<Alarm?> {
        // Emits the first stored alarm for the recipe, or null when there is none.
        return alarmDB.readAll { queryByRecipeId(recipeId, this) }
            .map { it.firstOrNull() }
            .flowOn(dispatcher)
    }

    override fun clearAlarms() {
        alarmSound.stop()
    }

    override fun resetAlarmsFor(context: Context) {
        // The exact-alarm permission screen exists only from Android 12; on earlier releases this
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
            intent.data = Uri.parse("package:" + context.packageName)
            context.startActivity(intent)
        }
    }

    override fun showAlarm(context: Context, trigger: AlarmTrigger, playSound: Boolean) {
        alarmEvents.emit(trigger)
        // The alarm has fired, so its stored record is removed.
        alarmDB.transact {
            deleteAlarm(trigger, it)
        }
        if (playSound) {
            alarmSound.play(context)
        }
    }

    override fun CoroutineScope.resumeAlarm(context: Context, recipeId: Long) {
        launch(dispatcher) {
            val alarmManager = ArlaAlarmManager(context)
            alarmDB.write {
                resumeInRealm(recipeId, alarmManager, this@write)
            }
        }
    }

    private fun saveAlarm(alarm: Alarm, realm: Realm) {
        // Replaces an existing record with the same primary key rather than adding a second one.
        realm.copyToRealmOrUpdate(alarm)
    }

    private fun queryByRecipeId(recipeId: Long, realm: Realm): RealmQuery<Alarm> {
        return realm.where(Alarm::class.java)
            .equalTo("recipeId", recipeId)
    }

    private fun deleteAlarm(trigger: AlarmTrigger, realm: Realm) {
        realm.where(Alarm::class.java)
            .equalTo("recipeId", trigger.recipeId)
            .findFirst()
            ?.deleteFromRealm()
    }

    private fun cancelInRealm(
        recipeId: Long,
        alarmManager: ArlaAlarmManager,
        realm: Realm
    ) {
        realm.where(Alarm::class.java)
            .equalTo("recipeId", recipeId)
            .findFirst()
            ?.let {
                // The record is deleted only if the system alarm was cancelled; with no alarm
                // service it remains stored.
                if (alarmManager.cancel(it)) {
                    it.deleteFromRealm()
                }
            }
    }

    private fun pauseInRealm(
        recipeId: Long,
        alarmManager: ArlaAlarmManager,
        realm: Realm
    ) {
        realm.where(Alarm::class.java)
            .equalTo("recipeId", recipeId)
            .findFirst()
            ?.let {
                // The record is marked paused only after its system alarm has been removed.
                if (alarmManager.cancel(it)) {
                    it.pause()
                }
            }
    }

    private fun resumeInRealm(
        recipeId: Long,
        alarmManager: ArlaAlarmManager,
        realm: Realm
    ) {
        realm.where(Alarm::class.java)
            .equalTo("recipeId", recipeId)
            .findFirst()
            ?.let {
                // resume runs first because schedule reads getTriggerAt from the alarm; if
                // scheduling fails the alarm is paused again so the record matches the absence of
                // a system alarm.
                it.resume()
                if (!alarmManager.schedule(it)) {
                    it.pause()
                }
            }
    }
}
