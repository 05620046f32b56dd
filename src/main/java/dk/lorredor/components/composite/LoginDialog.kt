/*
 * Shows a modal login prompt and reports the user's choice through one callback as a
 * LoginDialogResult. onShown fires once when the dialog first appears. The system dismiss request
 * and the close button both report Dismiss, and the login button reports StartLogin. The dialog
 * keeps no visibility state of its own, so the caller must stop composing it after a result to
 * actually close it.
 */
package dk.lorredor.components.composite

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import dk.lorredor.components.ArlaIcon
import dk.lorredor.components.ArlaImage
import dk.lorredor.components.ButtonType
import dk.lorredor.components.IconButton
import dk.lorredor.components.IconStyle
import dk.lorredor.components.LargeButton
import dk.lorredor.components.R
import dk.lorredor.components.drawableImageResource
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing

@Composable
fun LoginDialog(
    title: String,
    description: String,
    loginButtonText: String,
    onShown: () -> Unit = {},
    onResult: (LoginDialogResult) -> Unit,
) {
    // Runs once when the dialog enters composition.
    LaunchedEffect(Unit) {
        // Keying the effect on Unit keeps recompositions from firing onShown again, but removing
        // and re-adding the dialog to composition fires it anew.
        onShown()
    }
    // With default dialog properties, a back press or a tap outside arrives here and is treated
    // the same as the close button.
    Dialog(onDismissRequest = { onResult(LoginDialogResult.Dismiss) }) {
        // Background and border use the same dialog shape so the white fill and the outline share
        // identical rounded corners.
        Box(
            modifier = Modifier
                .background(
                    color = Color.White,
                    shape = ArlaTheme.shapes.dialog
                )
                .border(
                    width = 1.dp,
                    color = ArlaTheme.colors.border,
                    shape = ArlaTheme.shapes.dialog
                )
        ) {
            // This gradient is drawn over the Box's white fill. Because background comes before
            // padding, it covers the padded area too, tinting the top and fading to white.
            Column(
                modifier = Modifier
                    .background(
                        // Fades from opaque to fully transparent.
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color(0xFFF1F4F1),
                                Color(0x00F1F4F1)
                            )
                        ),
                        shape = ArlaTheme.shapes.dialog
                    )
                    .padding(spacing(3))
            ) {
                // Aligning to End inside the Column pushes only this button to the right edge
                // while the content below stays centred.
                IconButton(
                    modifier = Modifier.align(Alignment.End),
                    icon = ArlaIcon.Close,
                    style = IconStyle.Outlined,
                    onClick = { onResult(LoginDialogResult.Dismiss) },
                )
                Column(
                    modifier = Modifier.padding(spacing(3)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Padding is applied inside the fixed size, so the drawn image is 209dp minus
                    // spacing(5) tall and the gap to the title lies within the 209dp.
                    ArlaImage(
                        drawableImageResource(R.drawable.login_dialog_image),
                        modifier = Modifier
                            .size(209.dp)
                            .padding(bottom = spacing(5)),
                    )
                    Text(
                        text = title,
                        modifier = Modifier.padding(bottom = spacing(2)),
                        color = ArlaTheme.colors.textPrimary,
                        style = ArlaTheme.typography.title,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = description,
                        modifier = Modifier.padding(bottom = spacing(8)),
                        color = ArlaTheme.colors.textSecondary,
                        style = ArlaTheme.typography.body,
                        textAlign = TextAlign.Center
                    )
                    // The button is always enabled, so a tap reports StartLogin without any
                    // validation here.
                    LargeButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = loginButtonText,
                        buttonType = ButtonType.PRIMARY,
                        enabled = true,
                        onClick = { onResult(LoginDialogResult.StartLogin) }
                    )
                }
            }
        }
    }
}

enum class LoginDialogResult { Dismiss, StartLogin }
