/*
 * Shows a column with two TimerText items that share one state and one click handler, plus a line
 * showing the current link when one is set. The three lateinit fields must be assigned before
 * content() is composed, otherwise reading them throws UninitializedPropertyAccessException.
 */
package arla.activities.se.arla.android.app.screens.cookingmode

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import dk.lorredor.components.TimerText
import dk.lorredor.components.TimerTextState

import org.threeten.bp.Duration

private class TimerTextPreviewContent {
  @Composable
  fun content() {
    Column {

      // Reading the state's value during composition subscribes to it, so the line appears or
      // disappears as linkState changes between null and a duration.
      if (linkState.readDurationState() != null) {
        Text("Current link: ${linkState.readDurationState()}")
      }

      TimerText(
          text = "This should now show any timer links",
          state = timerState,
          onClick = onTimerChanged)
      TimerText(
          text = "This will take 20 min",
          state = timerState,
          onClick = onTimerChanged)
    }
  }

  lateinit var timerState: TimerTextState
  lateinit var linkState: MutableState<Duration?>
  lateinit var onTimerChanged: (Duration) -> Unit
}
