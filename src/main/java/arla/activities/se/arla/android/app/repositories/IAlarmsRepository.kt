/*
 * Contract for alarms keyed by recipe id: scheduling, pausing, resuming and cancelling them, plus
 * flows of one recipe's alarm and of completion events. The changing calls are CoroutineScope
 * extensions, so callers must invoke them inside a scope.
 */
package arla.activities.se.arla.android.app.repositories

import android.content.Context

import arla.activities.se.arla.android.app.datasources.AlarmTrigger
import arla.activities.se.arla.android.models.alarms.Alarm
import arla.activities.se.arla.android.models.alarms.AlarmStatus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

import org.threeten.bp.Duration

interface IAlarmsRepository {
    fun CoroutineScope.scheduleAlarm(context: Context, recipeId: Long, duration: Duration)

    /**
     * Each event carries only a recipe id, not the whole Alarm.
     */
    fun observeAlarms(): Flow<AlarmCompleted>

    fun getAlarmStatus(context: Context): AlarmStatus

    fun CoroutineScope.cancelAlarm(context: Context, recipeId: Long)

    fun CoroutineScope.pauseAlarm(context: Context, recipeId: Long)

    /**
     * The stored alarm of one recipe, which uses the same recipeId as scheduleAlarm and cancelAlarm.
     */
    fun observeAlarm(recipeId: Long): Flow<Alarm?>

    fun clearAlarms()

    fun resetAlarmsFor(context: Context)

    fun showAlarm(context: Context, trigger: AlarmTrigger, playSound: Boolean)

    fun CoroutineScope.resumeAlarm(context: Context, recipeId: Long)
}
