package dk.lorredor.components.helpers

/**
 * Sends [Timer.Action.Complete] to the timer's channel.
 */
suspend fun timerStartTimer(timer: Timer) =
    timer
        .channel
        .send(Timer.Action.Complete)
