/*
 * Shows TimerCountdown next to a button that pauses and resumes it, with all state held in
 * MutableStates passed in by the caller. The paused duration is null while running and holds the
 * frozen remaining time while paused. The end instant is rewritten on resume so the countdown
 * continues from where it stopped. The button label comes from pausedState, which this class only
 * reads.
 */
package dk.lorredor.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing

import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId

/**
 * Preview-indhold: nedtællingen sammen med en knap, der pauser og genoptager timeren.
 */
internal class TimerCountdownPreviewContent(
    private val totalDuration: Duration,
    private val pausedDurationState: MutableState<Duration?>,
    private val endTimeState: MutableState<Instant>,
    private val pausedState: State<Boolean>,
) {
    @Composable
    fun RenderContent() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(ArlaTheme.colors.backgroundColor),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The zone is fixed to UTC, so the end time shows UTC clock time whatever the device
            // zone is.
            TimerCountdown(
                totalTime = totalDuration,
                pausedWith = pausedDurationState.readPausedDuration(),
                endTime = endTimeState.readEndTime(),
                zoneId = ZoneId.of("UTC"),
            )

            Spacer(Modifier.width(spacing(5)))

            // The label follows pausedState rather than pausedDurationState. It changes only if
            // the caller keeps pausedState in step with the paused duration.
            TimerCtaButton(
                text = if (pausedState.readPaused()) {
                    "börja om"
                } else {
                    "pause"
                },
                enabled = true,
                type = CtaButtonType.SECONDARY,
                onClick = {
                    pausedDurationState.togglePause(endTimeState)
                },
            )
        }
    }

    /**
     * If paused, it resumes by setting the end to now plus the saved remaining time and then
     * clearing the pause. For example, 40 s saved and resumed at 12:00:00 gives an end of
     * 12:00:40. If running, it freezes by storing the time left until the end, which is ZERO if
     * the end has already passed.
     */
    private fun MutableState<Duration?>.togglePause(
        endTimeState: MutableState<Instant>,
    ) {
        val pausedDuration = readPausedDuration()

        if (pausedDuration != null) {
            endTimeState.writeEndTime(
                toWrite = Instant.ofEpochMilli(
                    System.currentTimeMillis(),
                ).plus(pausedDuration),
            )

            writePausedDuration(null)
        } else {
            writePausedDuration(
                toWrite = endTimeState.readEndTime().remainingDuration(),
            )
        }
    }

    private fun MutableState<Instant>.readEndTime(): Instant {
        return this.value
    }

    private fun MutableState<Instant>.writeEndTime(toWrite: Instant) {
        this.value = toWrite
    }

    private fun MutableState<Duration?>.readPausedDuration(): Duration? {
        return this.value
    }

    private fun MutableState<Duration?>.writePausedDuration(toWrite: Duration?) {
        this.value = toWrite
    }

    private fun State<Boolean>.readPaused(): Boolean {
        return this.value
    }
}
