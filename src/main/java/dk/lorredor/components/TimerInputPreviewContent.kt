/*
 * Hosts TimerInput around a MutableState<Duration> for previews. Content reads the state, prints
 * its total seconds and writes every reported duration back into it, which recomposes Content with
 * the new value.
 */
package dk.lorredor.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import dk.lorredor.components.theme.spacing

import org.threeten.bp.Duration

internal class TimerInputPreviewContent(private val selectedTimeState: MutableState<Duration>) {

  /**
   * Writes into the state passed in, not the class's field; Content passes selectedTimeState, so
   * both are the same.
   */
  fun onTimeChanged(selectedTime: MutableState<Duration>, time: Duration) {
    selectedTime.value = time
  }

  @Composable
  fun Content() {
    val selectedTime = selectedTimeState.value
    Column(
      modifier = Modifier
        .height(200.dp)
        .fillMaxWidth(),
      horizontalAlignment = Alignment.CenterHorizontally,
      verticalArrangement = Arrangement.Center,
    ) {
      // seconds is the Duration's whole total, so 1h 2m 5s shows 3725.
      Text(text = "Current timer: ${selectedTime.seconds} seconds")
      Spacer(modifier = Modifier.height(spacing(6)))
      // The new selectedTime reaches TimerInput on each recomposition but only seeds its fields on
      // first composition, so writing it back does not reset them.
      TimerInput(
        hoursLabel = "Tim", minutesLabel = "Min", secondsLabel = "Sek",
        duration = selectedTime,
        onDurationChanged = { t ->
          onTimeChanged(selectedTime = selectedTimeState, time = t)
        },
      )
    }
  }
}
