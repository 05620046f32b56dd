/*
 * Collects visibility flags and drives the given Timer from them, starting it on true and pausing
 * it on false.
 */
package arla.activities.se.arla.android.app.screens.recipe

import dk.lorredor.components.helpers.Timer
import kotlinx.coroutines.flow.FlowCollector

internal class VisibilityTimerCollector(
    private val timer: Timer
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        onVisibilityChanged(value)
    }

    private fun onVisibilityChanged(visible: Boolean) {
        // Repeated equal values call start or pause again, because no deduplication happens here.
        if (visible) {
            timer.start()
        } else {
            timer.pause()
        }
    }
}
