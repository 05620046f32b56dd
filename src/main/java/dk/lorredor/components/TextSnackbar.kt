/*
 * Draws a themed Material snackbar for a SnackbarData, with the message as body text. When an
 * action label is present, it adds a snackbar-style tertiary button that calls performAction. A
 * tap anywhere on the snackbar's body calls dismiss. The preview feeds it a fixed, no-op
 * SnackbarData so the layout can be viewed.
 */
package dk.lorredor.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing

@Composable
fun textSnackbar(
    snackbarData: SnackbarData,
    modifier: Modifier = Modifier
) {
    // Padding comes before clickable in the chain, so the outer spacing(4) margin is not part of
    // the tap-to-dismiss area.
    Snackbar(
        modifier = modifier
            .padding(spacing(4))
            .clickable {
                snackbarData.dismiss()
            },
        action = {
            snackbarData.actionLabel?.also {
                // This runs only when actionLabel is non-null; with a null label the action slot
                // stays empty and only the message shows.
                TertiaryButton(
                    text = it,
                    variant = TertiaryButtonVariant.SNACKBAR,
                    onClick = { snackbarData.performAction() }
                )
            }
        },
        shape = ArlaTheme.shapes.snackbar,
        backgroundColor = ArlaTheme.colors.snackbarBackground,
        content = {
            Text(
                text = snackbarData.message,
                modifier = Modifier.fillMaxWidth(),
                color = ArlaTheme.colors.snackbarContent,
                style = ArlaTheme.typography.body2
            )
        }
    )
}

@Preview
@Composable
private fun TextSnackbarPreview() {
    // remember keeps one SnackbarData object across recompositions; its dismiss and performAction
    // do nothing.
    val data = remember {
        object : SnackbarData {
            override val message: String = "Message"
            override val actionLabel: String? = "Action"
            override val duration: SnackbarDuration = SnackbarDuration.Short
            override fun dismiss() {}
            override fun performAction() {}
        }
    }

    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // Because the preview data has the label "Action", this preview shows the button branch.
        textSnackbar(snackbarData = data)
    }
}
