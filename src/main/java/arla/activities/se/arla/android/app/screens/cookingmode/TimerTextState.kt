/*
 * Compose helpers for timer text: a remembered TimerTextState, a reader for a nullable duration
 * state, and whole-second duration scaling.
 */
package arla.activities.se.arla.android.app.screens.cookingmode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import dk.lorredor.components.TimerTextState

import org.threeten.bp.Duration

@Composable
fun rememberTimerTextState(): TimerTextState {
  val context = LocalContext.current
  // remember builds the state once from the context resources and returns that same instance on
  // every recomposition.
  return remember { ArlaTimerState.create(context.resources) }
}

fun MutableState<Duration?>.readDurationState(): Duration? {
  return value
}

// Multiplies the duration's seconds by the given factor
fun Duration.scaleDuration(times: Int): Duration {
  // Only whole seconds are used, so the nanosecond part is dropped. For example, 90 s times 2
  // gives 180 s, and 1.5 s times 2 gives 2 s.
  return Duration.ofSeconds(this.seconds * times)
}
