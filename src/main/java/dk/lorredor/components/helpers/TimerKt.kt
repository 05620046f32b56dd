/*
 * Creates a remembered timer for the given duration, runs it in a coroutine tied to the
 * composition, and calls back once it reports finished.
 */
package dk.lorredor.components.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

@Composable
fun rememberTimer(timeMillis: Long, onTimerElapsed: () -> Unit) : Timer {
    // Keyed on timeMillis, so a new duration replaces the timer and restarts the effect below; the
    // same duration keeps the running one.
    val timer: Timer = remember(timeMillis) { Timer(duration = timeMillis) }
    // The run is cancelled when the timer changes or this call leaves the composition.
    LaunchedEffect(key1 = timer) { timer.run(this) }
    // Re-runs whenever isFinished reads differently on recomposition, and calls back only on the
    // true case.
    LaunchedEffect(key1 = timer.isFinished) { if(timer.isFinished) {
        onTimerElapsed()
    } }
    return timer
}
