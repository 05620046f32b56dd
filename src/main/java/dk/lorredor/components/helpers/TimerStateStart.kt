package dk.lorredor.components.helpers

import kotlinx.coroutines.delay

/**
 * Await for [millis], then invoke [block] on completion.
 */
suspend fun timerStateStart(millis: Long, block: suspend () -> Unit) {
    // delay is cancellable, so a cancelled caller never runs block.
    delay(millis)
    block()
}
