package dk.lorredor.components.helpers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

@Composable
fun rememberTimer(duration: Long, onComplete: () -> Unit) : Timer {
    // A new duration builds a new Timer, which restarts the effect keyed on it below.
    val timer: Timer = remember(duration) { Timer(duration = duration) }
    LaunchedEffect(key1 = timer) { timer.run(this) }
    LaunchedEffect(key1 = timer.isFinished()) { if(timer.isFinished()) {
        onComplete()
    } }
    return timer
}
