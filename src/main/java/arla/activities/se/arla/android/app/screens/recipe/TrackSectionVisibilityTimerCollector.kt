/*
 * Drives a Timer from a visibility flow: true starts it and false pauses it, and a repeated value
 * repeats the same call.
 */
package arla.activities.se.arla.android.app.screens.recipe

import dk.lorredor.components.helpers.Timer
import kotlinx.coroutines.flow.FlowCollector

internal class TrackSectionVisibilityTimerCollector(
    private val timer: Timer,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            timer.start()
        } else {
            timer.pause()
        }
    }
}
