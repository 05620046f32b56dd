/*
 * Singleton in-process channel: emit hands an AlarmTrigger to whoever is collecting events at that
 * moment, and nothing is replayed to later collectors.
 */
package arla.activities.se.arla.android.app.datasources

import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

@Singleton
class AlarmEvents {
    /**
     * One spare buffer slot lets a trigger wait for a slow collector; if that slot is full, the
     * newest trigger is dropped.
     */
    private val mutableEvents = MutableSharedFlow<AlarmTrigger>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )
    val events: Flow<AlarmTrigger> = mutableEvents

    fun emit(trigger: AlarmTrigger) {
        // tryEmit never suspends, and its result is ignored, so a dropped trigger goes unreported.
        mutableEvents.tryEmit(trigger)
    }
}
