/*
 * Shows a dialog asking whether to cancel a timer, but only when the state is Visible; any other
 * state renders nothing. Confirming calls the state's onYesClicked and then dismiss. Dismissing
 * calls only dismiss.
 */
package arla.activities.se.arla.android.app.screens.cookingmode

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import arla.activities.se.arla.android.R
import dk.lorredor.components.composite.AlertDialogAction
import dk.lorredor.components.composite.ArlaDialog

@Composable
fun CancelTimerDialog(state: CancelTimerDialogState, dismiss: () -> Unit) {
    if (state is Visible) {
        val title = stringResource(R.string.cooking_mode_dialog_cancel_timer_title)
        val message = stringResource(R.string.cooking_mode_dialog_cancel_timer_message)
        ArlaDialog(
            title = title,
            body = message,
            confirmText = stringResource(R.string.cooking_mode_dialog_cancel_timer_primary),
            dismissText = stringResource(R.string.cooking_mode_dialog_cancel_timer_secondary),
            action = {
                when (it) {
                    AlertDialogAction.Dismiss -> dismiss()
                    // onYesClicked runs before dismiss, so the confirm callback fires while the
                    // dialog state is still the Visible one captured here.
                    AlertDialogAction.Confirm -> {
                        (state as Visible).onYesClicked()
                        dismiss()
                    }
                }
            }
        )
    }
}
