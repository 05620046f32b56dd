/*
 * Counts down on a coroutine and can be cancelled. start, pause and stop only put actions into an
 * unbounded channel. The actions take effect once run is consuming that channel, which it keeps
 * doing until a Complete action arrives. isFinished is Compose state, so readers recompose when it
 * turns true.
 */
package dk.lorredor.components.helpers

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Finishes once it has run [duration] ms without a pause in between; a pause starts the count over.
 */
class Timer(val duration: Long) {
    sealed interface Action {
        data object Start : Action
        data object Pause : Action
        data object Complete : Action
    }

    val channel = Channel<Action>(Channel.UNLIMITED)

    var isFinished by mutableStateOf(false)
        private set

    fun start() { channel.trySend(Action.Start) }

    fun pause() { channel.trySend(Action.Pause) }

    fun stop() = pause()

    suspend fun run(scope: CoroutineScope) {
        var running: Job? = null
        for (action in channel) when (action) {
            // A Start while a job is already running is ignored, so at most one countdown exists
            // at a time.
            Action.Start -> if (running == null) running = scope.launch { timerStateStart(duration) { timerStartTimer(this@Timer) } }
            // Cancelling discards the elapsed time; the next Start launches a new job from the
            // full duration.
            Action.Pause -> { running?.cancel(); running = null }
            Action.Complete -> { isFinished = true; return }
        }
    }
}
