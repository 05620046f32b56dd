/*
 * Previews TimerDialogScaffold without a view model. A remembered fake handler turns schedule,
 * pause, resume and cancel events into direct changes to a local nullable Alarm, and ignores every
 * other event. The fixed UTC zone keeps the countdown independent of the device's zone.
 */
package arla.activities.se.arla.android.app.screens.cookingmode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

import arla.activities.se.arla.android.models.alarms.Alarm

import org.threeten.bp.ZoneId

@Preview
@Composable
fun TimerDialogPreview() {
    val currentAlarm = remember {
        mutableStateOf<Alarm?>(null)
    }
    val zoneId = ZoneId.of("UTC")

    TimerDialogScaffold(
        state = CookingModeViewModel.State(currentAlarm = currentAlarm.value),
        uiDuration = null,
        zoneId = zoneId,
        eventHandler = remember {
            { event: CookingModeViewModel.Event ->
                when (event) {
                    is CookingModeViewModel.ScheduleAlarm -> {
                        // The recipe id and description are fixed preview values; only the
                        // duration comes from the event.
                        currentAlarm.value = Alarm.create(
                            recipeId = 1,
                            description = "Preview Recipe",
                            duration = event.duration
                        )
                    }
                    is CookingModeViewModel.PauseAlarm -> {
                        // Acts on the existing alarm in place; nothing happens when none is
                        // scheduled.
                        currentAlarm.value?.pause()
                    }
                    is CookingModeViewModel.ResumeAlarm -> {
                        currentAlarm.value?.resume()
                    }
                    is CookingModeViewModel.CancelAlarm -> {
                        // Clearing the alarm brings back the duration input and the Start button.
                        currentAlarm.value = null
                    }
                    else -> {}
                }
            }
        }
    )
}
