/*
 * Shows a modal alert dialog whose two buttons report the user's choice through one action
 * callback as an AlertDialogAction value. Each button keeps its own remembered interaction source
 * and switches its text color to the theme's pressed color while held down. Back press, clicks
 * outside and onDismissRequest all do nothing, so the dialog stays up until the caller stops
 * showing it in response to an action.
 */
package dk.lorredor.components.composite

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.window.DialogProperties
import dk.lorredor.components.theme.ArlaTheme

/**
 * The action lambda is the remember key, so each button's click wrapper is rebuilt only when the
 * caller passes a different action.
 */
@Composable
public fun ArlaDialog(
    title: String,
    body: String,
    dismissText: String,
    confirmText: String,
    action: (AlertDialogAction) -> Unit
) {
    // This theme shape is passed to AlertDialog as the shape of the whole dialog, not just the
    // buttons.
    val buttonShape = ArlaTheme.shapes.dialog
    AlertDialog(
        onDismissRequest = {},
        title = { Text(text = title) },
        text = { Text(text = body) },
        confirmButton = {
            val confirmInteractionSource = remember { MutableInteractionSource() }
            val confirmInteraction = confirmInteractionSource.collectIsPressedAsState()

            val confirmDismissCallback = remember(action) { { action(AlertDialogAction.Confirm) } }
            val confirmBackgroundColor =
                if (confirmInteraction.value) ArlaTheme.colors.buttonPressed else ArlaTheme.colors.button

            TextButton(
                onClick = confirmDismissCallback,
                interactionSource = confirmInteractionSource,
                colors = ButtonDefaults.textButtonColors(contentColor = confirmBackgroundColor)
            ) {
                Text(text = confirmText)
            }
        },
        dismissButton = {
            val dismissInteractionSource = remember { MutableInteractionSource() }
            val dismissInteraction = dismissInteractionSource.collectIsPressedAsState()

            val dismissDismissCallback = remember(action) { { action(AlertDialogAction.Dismiss) } }
            val dismissBackgroundColor =
                if (dismissInteraction.value) ArlaTheme.colors.buttonPressed else ArlaTheme.colors.button

            TextButton(
                onClick = dismissDismissCallback,
                interactionSource = dismissInteractionSource,
                colors = ButtonDefaults.textButtonColors(contentColor = dismissBackgroundColor)
            ) {
                Text(text = dismissText)
            }
        },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        ),
        shape = buttonShape
    )
}

/**
 * Confirm comes only from the confirm button and Dismiss only from the dismiss button.
 */
enum class AlertDialogAction { Confirm, Dismiss }
