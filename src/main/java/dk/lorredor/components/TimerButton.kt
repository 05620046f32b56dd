/*
 * Renders a button showing a timer icon and the time left until an end instant. Its colour depends
 * on whether the timer is paused and whether the button is pressed. TimerButton formats the state
 * from remainingDurationAsState with formatRemaining, and a shared interaction source feeds the
 * pressed flag into the colour choice. The preview keeps the end instant and pause in state and
 * toggles them on click.
 */
package dk.lorredor.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.scaledSpacing
import dk.lorredor.components.theme.spacing
import org.threeten.bp.Duration
import org.threeten.bp.Instant

/**
 * The opt-in covers LocalRippleConfiguration, used below to turn off the ripple.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TimerButton(
    endTime: Instant,
    pauseDuration: Duration?,
    onClick: () -> Unit
) {
    // Remembered so the same source survives recomposition; it is passed to Button so its press
    // events reach isPressed.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Background depends on whether the timer is paused and whether the button is pressed
    val colors = if (pauseDuration != null) {
        if (isPressed) ArlaTheme.colors.timerPausedPressed else ArlaTheme.colors.timerPaused
    } else {
        if (isPressed) ArlaTheme.colors.timerRunningPressed else ArlaTheme.colors.timerRunning
    }

    // Delegated with by, so this composable recomposes whenever the state's value changes.
    val duration by remainingDurationAsState(endTime, pauseDuration)

    // Ripple is disabled; the pressed state is shown through the background color
    CompositionLocalProvider(
        LocalRippleConfiguration provides null
    ) {
        Button(
            onClick = { onClick() },
            interactionSource = interactionSource,
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            shape = ArlaTheme.shapes.button,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colors
            ),
            contentPadding = PaddingValues(
                horizontal = spacing(3),
                vertical = scaledSpacing(1.5f)
            ),
        ) {
            val icon = ArlaIcon.timer.loadPainter()
            Image(
                painter = icon,
                contentDescription = "",
                modifier = Modifier.padding(end = spacing(2))
            )
            val formattedTime = formatRemaining(duration)

            Text(
                text = formattedTime,
                color = ArlaTheme.colors.timerText,
                style = ArlaTheme.typography.button
            )
        }
    }
}

@Preview
@Composable
private fun TimerButtonPreview() {
    var endTime by remember { mutableStateOf(Instant.now()) }
    var pauseDuration by remember { mutableStateOf<Duration?>(null) }

    // A click resumes a paused timer by rebuilding the end instant as now plus the stored pause
    // and clearing the pause. It pauses a running one by storing endTime.remainingDuration(). For
    // example, pausing with 90 s left stores 90 s, and resuming at time T sets endTime to T + 90
    // s.
    TimerButton(endTime, pauseDuration) {
        pauseDuration = if (pauseDuration != null) {
            // This assignment runs before the branch yields null, so it still reads the stored
            // pause.
            endTime = Instant.ofEpochMilli(System.currentTimeMillis()).plus(pauseDuration)
            null
        } else {
            endTime.remainingDuration()
        }
    }
}
