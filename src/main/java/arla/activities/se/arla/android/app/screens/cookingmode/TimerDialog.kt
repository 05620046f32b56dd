/*
 * Shows the cooking-mode timer dialog. TimerDialog collects the view model's state, records a
 * screen view once, and passes the state and the view model's receive function to
 * TimerDialogScaffold. The scaffold keeps the chosen duration in local Compose state. It shows
 * either a countdown for the current alarm or a duration input, and it turns each button press
 * into an Event sent through the handler. getRightButtonInput picks the right-hand button (start,
 * pause or resume), and RightTimerButton draws it. Snackbars for finished alarms and the
 * alarm-permission dialog are shown from fields of the same State.
 */
package arla.activities.se.arla.android.app.screens.cookingmode

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarResult
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

import arla.activities.R
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.app.screens.snackbar.SnackbarContent
import arla.activities.se.arla.android.models.alarms.Alarm

import dk.lorredor.components.ArlaIcon
import dk.lorredor.components.CtaButtonType
import dk.lorredor.components.IconButton
import dk.lorredor.components.IconStyle
import dk.lorredor.components.ShowSnackbar
import dk.lorredor.components.TimerCountdown
import dk.lorredor.components.TimerCtaButton
import dk.lorredor.components.TimerInput
import dk.lorredor.components.TopNavigation
import dk.lorredor.components.TopNavigationInput
import dk.lorredor.components.composite.AlertDialogAction
import dk.lorredor.components.composite.ArlaDialog

import org.threeten.bp.Duration
import org.threeten.bp.ZoneId

@Composable
fun TimerDialog(
    viewModel: CookingModeViewModel,
    duration: Duration?,
) {
    // collectAsState recomposes the dialog each time the view model emits a new State.
    val viewState by viewModel.stateFlow.collectAsState()

    // Keyed on Unit, so the screen view is tracked once when the dialog enters composition and not
    // again on recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.trackScreenView(ScreenView.CookingModeTimer)
    }

    TimerDialogScaffold(
        state = viewState,
        uiDuration = duration,
        eventHandler = viewModel::receive
    )
}


/**
 * The context and zoneId defaults come from the running device, and callers such as a preview can
 * replace them. Every user action is reported only through eventHandler; apart from the duration
 * being typed, the scaffold changes no state itself.
 */
@Composable
fun TimerDialogScaffold(
    state: CookingModeViewModel.State,
    uiDuration: Duration?,
    context: Context = LocalContext.current,
    zoneId: ZoneId = ZoneId.systemDefault(),
    eventHandler: (CookingModeViewModel.Event) -> Unit
) {
    // Keyed on uiDuration, so a different incoming duration resets the selection, while the user's
    // edits survive recomposition. A null duration starts at zero, which keeps Start disabled.
    val selectedDuration = remember(uiDuration) { mutableStateOf(uiDuration ?: Duration.ZERO) }
    val currentAlarm = state.currentAlarm
    // The keys rebuild the derived state when the alarm appears, disappears, is rescheduled, or
    // switches between paused and running. Because derivedStateOf reads selectedDuration.value,
    // editing the duration also updates it. For example, with no alarm, moving from 0 to 5 minutes
    // flips NotStarted.enabled from false to true.
    val rightButtonInputState = remember(selectedDuration, currentAlarm?.getTriggerAtMillis(), currentAlarm?.isPaused()) {
        derivedStateOf { getRightButtonInput(currentAlarm, selectedDuration, eventHandler, context)  }
    }

    val scaffoldState = rememberScaffoldState()

    // For MyAlarmCompleted, any snackbar result dismisses the alarm. For OtherAlarmCompleted, an
    // action performed opens that alarm's recipe, and a dismissal dismisses the alarm.
    ShowSnackbar(scaffoldState, state.currentSnack) { snack ->
        when (snack) {
            CookingModeViewModel.MyAlarmCompleted -> SnackbarContent(
                snackbarData = this,
                includeAction = false
            ) { eventHandler(CookingModeViewModel.DismissAlarm) }
            is CookingModeViewModel.OtherAlarmCompleted -> SnackbarContent(
                snackbarData = this,
                includeAction = false
            ) { result -> when(result) {
                SnackbarResult.ActionPerformed -> eventHandler(CookingModeViewModel.GoToRecipe(snack.recipeId))
                SnackbarResult.Dismissed -> eventHandler(CookingModeViewModel.DismissAlarm)
            } }
        }
    }

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopNavigation(TopNavigationInput(
                title = stringResource(id = R.string.timer),
                leading = {
                    IconButton(
                        icon = ArlaIcon.close,
                        style = IconStyle.Outlined,
                        onClick = { eventHandler(CookingModeViewModel.Close) }
                    )
                }
            ))
        },
        snackbarHost = { SnackbarHost(hostState = it) },
    ) { contentPadding ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(contentPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Cancel is enabled only while an alarm exists.
            TimerCtaButton(
                text = stringResource(id = R.string.cancel),
                enabled = state.currentAlarm != null,
                type = CtaButtonType.SECONDARY,
                onClick = { eventHandler(CookingModeViewModel.CancelAlarm(context)) },
            )

            AlarmOrDurationInput(
                alarm = state.currentAlarm,
                zoneId = zoneId,
                selectedDuration = selectedDuration
            )

            RightTimerButton(
                input = rightButtonInputState.value
            )
        }
        // The dialog is shown as long as the state flag is set, so clearing it is left to the
        // event handler.
        if (state.showAlarmPermissionDialog) {
            ArlaDialog(
                title = stringResource(id = R.string.alarms),
                body = stringResource(id = R.string.alarm_permission_required),
                dismissText = stringResource(id = R.string.dismiss),
                confirmText = stringResource(id = R.string.settings)
            ) {
                // Confirm asks the handler to open settings; any other dialog action only reports
                // the dismissal.
                eventHandler(CookingModeViewModel.AlarmPermissionDialogDismissed(
                    context = context,
                    openSettings = it == AlertDialogAction.Confirm
                ))
            }
        }
    }
}


/**
 * No alarm gives NotStarted, enabled only for a duration above zero. A paused alarm gives Paused,
 * whose press resumes it. Otherwise the result is Running, whose press pauses. The start lambda
 * reads selectedDuration.value at click time, so a 90-second selection sends
 * ScheduleAlarm(context, 1m30s).
 */
private fun getRightButtonInput(
    currentAlarm: Alarm?,
    selectedDuration: MutableState<Duration>,
    eventHandler: (CookingModeViewModel.Event) -> Unit,
    context: Context
) = when {
    currentAlarm == null -> NotStarted(
        enabled = selectedDuration.value > Duration.ZERO,
        onStartPressed = { eventHandler(CookingModeViewModel.ScheduleAlarm(context, selectedDuration.value)) },
    )
    currentAlarm.isPaused() -> Paused(
        onStartPressed = { eventHandler(CookingModeViewModel.ResumeAlarm(context)) }
    )
    else -> Running(
        onPausePressed = { eventHandler(CookingModeViewModel.PauseAlarm(context)) }
    )
}


@Composable
private fun AlarmOrDurationInput(
    alarm: Alarm?,
    zoneId: ZoneId,
    selectedDuration: MutableState<Duration>
) {
    // With an alarm, the countdown runs toward its trigger time out of its total duration.
    // pausedWith is the remaining time while paused and null otherwise. Without an alarm, the
    // input writes into selectedDuration, which also drives the Start button's enabled flag.
    if (alarm != null) {
        TimerCountdown(
            totalTime = alarm.getTotalDuration(),
            endTime = alarm.getTriggerAt(),
            pausedWith = alarm.getPause()?.getRemainingDuration(),
            zoneId = zoneId
        )
    } else {
        TimerInput(
            hoursLabel = stringResource(id = R.string.hours),
            minutesLabel = stringResource(id = R.string.minutes),
            secondsLabel = stringResource(id = R.string.seconds),
            duration = selectedDuration.value,
            onDurationChanged = { selectedDuration.value = it }
        )
    }
}


@Composable
private fun RightTimerButton(
    modifier: Modifier = Modifier,
    input: RightTimerButtonInput
) {
    // Start is the primary button and may be disabled; pause and resume are secondary and always
    // enabled.
    when (input) {
        is NotStarted -> TimerCtaButton(
            modifier = modifier,
            text = stringResource(id = R.string.start),
            enabled = input.enabled,
            type = CtaButtonType.PRIMARY,
            onClick = input.onStartPressed
        )
        is Running -> TimerCtaButton(
            modifier = modifier,
            text = stringResource(id = R.string.pause),
            enabled = true,
            type = CtaButtonType.SECONDARY,
            onClick = input.onPausePressed
        )
        is Paused -> TimerCtaButton(
            modifier = modifier,
            text = stringResource(id = R.string.resume),
            enabled = true,
            type = CtaButtonType.SECONDARY,
            onClick = input.onStartPressed
        )
    }
}
