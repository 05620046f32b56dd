/*
 * Shows messages from a channel as snackbars anchored to the bottom center. A long-running effect
 * stores each received message as the current snack, and the host is then asked to show it through
 * the caller's builder. AlarmCompleted fills a builder with an indefinite message whose action
 * label depends on a flag.
 */
package arla.activities.se.arla.android.app.screens.snackbar

import androidx.compose.foundation.layout.Box
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import arla.activities.R
import dk.lorredor.components.Snack
import dk.lorredor.components.SnackbarBuilder
import dk.lorredor.components.showSnackbarOnHost
import dk.lorredor.components.textSnackbar
import kotlinx.coroutines.channels.Channel

@Composable
fun <T : Any> BottomSnackbar(snacks: Channel<T>, builder: @Composable SnackbarBuilder.(T) -> Unit) {
  val hostState = remember { SnackbarHostState() }
  // The snack is kept in Compose state, so assigning a new message recomposes and re-runs the show
  // call below.
  var snack by remember { mutableStateOf<Snack<T>?>(null) }

  // Every message received from the channel becomes the current snack.
  LaunchedEffect(Unit) {
    while (true) {
      // receive suspends until a message arrives. The loop ends when the effect is cancelled, or
      // by exception if the channel is closed.
      val message = snacks.receive()
      val toast = Snack(message)

      snack = toast
    }
  }

  // This is called on every recomposition with whatever snack is current, including null before
  // the first message.
  hostState.showSnackbarOnHost(snack, builder)

  Box(Modifier, contentAlignment = Alignment.BottomCenter) {
    SnackbarHost(hostState, Modifier) { snackbarData ->
      textSnackbar(snackbarData)
    }
  }
}


@Composable
fun SnackbarBuilder.AlarmCompleted(isAlternate: Boolean, action: (SnackbarResult) -> Unit) {
  setMessage(
    stringResource(R.string.bottom_bar_feedback_menu_header),
  )

  // The flag only chooses which of two string resources labels the action. The message stays the
  // same.
  val label = if (isAlternate) {
    stringResource(id = R.string.comparison_feedback_toast_button_theme_yes)
  } else {
    stringResource(id = R.string.bottom_bar_feedback_menu_action)
  }
  setActionLabel(label)
  // An indefinite snackbar stays until it is dismissed or its action is used, so the result
  // reaches action only then.
  setDuration(SnackbarDuration.Indefinite)
  setAction(action)
}

/** The alarm snack's content inside a snackbar builder: with the action, it only dismisses. */
@Composable
fun SnackbarContent(snackbarData: SnackbarBuilder, includeAction: Boolean, onResult: (SnackbarResult) -> Unit) =
  snackbarData.AlarmCompleted(includeAction, onResult)
