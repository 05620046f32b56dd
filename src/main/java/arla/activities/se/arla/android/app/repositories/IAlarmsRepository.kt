package arla.activities.se.arla.android.app.repositories

import android.content.Context

import arla.activities.se.arla.android.app.datasources.AlarmTrigger
import arla.activities.se.arla.android.models.alarms.AlarmStatus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

import org.threeten.bp.Duration

/**
 * Mutating calls are CoroutineScope extensions that return Unit, so their work runs in the
 * caller's scope and callers get no result back.
 */
interface IAlarmsRepository {
    fun CoroutineScope.startTimer(context: Context, recipeId: Long, duration: Duration)

    fun observeAlarmCompleted(): Flow<AlarmCompleted>

    fun getAlarmStatus(context: Context): AlarmStatus

    fun CoroutineScope.cancelAlarm(context: Context, recipeId: Long)

    fun CoroutineScope.completeAlarm(context: Context, recipeId: Long)

    /**
     * Status stream for one recipe, which uses the same recipeId as startTimer and cancelAlarm.
     */
    fun observeAlarm(recipeId: Long): Flow<AlarmStatus>

    fun clearCompleted()

    fun refreshAlarms(context: Context)

    fun onAlarmTriggered(context: Context, trigger: AlarmTrigger, playSound: Boolean)

    fun CoroutineScope.restartAlarm(context: Context, recipeId: Long)
}
