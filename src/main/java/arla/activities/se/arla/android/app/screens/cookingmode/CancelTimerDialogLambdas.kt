/*
 * Builds a composable lambda that shows the cancel-timer dialog in its visible state, with confirm
 * and dismiss handlers whose bodies are empty.
 */
package arla.activities.se.arla.android.app.screens.cookingmode

import androidx.compose.runtime.Composable

/**
 * @suppress
 */
object CancelTimerDialogLambdas {
  val cancelTimerDialogLambda: @Composable () -> Unit = {
    CancelTimerDialog(
        state = Visible(onYesClicked = { onYesClicked() }),
        dismiss = { onDismiss() })
  }

  private fun onYesClicked() {}

  private fun onDismiss() {}
}
