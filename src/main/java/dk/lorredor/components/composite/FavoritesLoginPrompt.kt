/*
 * Shows a centered vertical stack: a fixed image, a headline title, secondary body text and,
 * optionally, a primary button that calls the caller's login callback. The composable holds no
 * state of its own. Everything shown comes from its parameters, and the button is composed only
 * when displayLinkButton is true.
 */
package dk.lorredor.components.composite

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import dk.lorredor.components.ArlaImage
import dk.lorredor.components.ButtonType
import dk.lorredor.components.LargeButton
import dk.lorredor.components.R
import dk.lorredor.components.drawableImageResource
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing

@Composable
fun FavoritesLoginPrompt(
    title: String,
    text: String,
    displayLinkButton: Boolean,
    labelLoginButton: String,
    onLoginClick: () -> Unit
) {
    // The bare Modifier sets no size, so the column wraps its content, stacking children from the
    // top and centering each one horizontally.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ArlaImage(
            drawableImageResource(R.drawable.C)
        )
        // The bottom padding of spacing() separates the title from the body text, and centered
        // text keeps wrapped lines aligned under the centered image.
        Text(
            text = title,
            modifier = Modifier.padding(bottom = spacing()),
            color = ArlaTheme.colors.primaryText,
            style = ArlaTheme.typography.headline,
            textAlign = TextAlign.Center
        )
        Text(
            text = text,
            color = ArlaTheme.colors.secondaryText,
            style = ArlaTheme.typography.body,
            textAlign = TextAlign.Center
        )

        // When this is false the button is not composed at all, so labelLoginButton and
        // onLoginClick go unused.
        if (displayLinkButton) {
            // The button is always enabled, and spacing(4) of top padding sets it apart from the
            // text above.
            LargeButton(
                modifier = Modifier.padding(top = spacing(4)),
                buttonType = ButtonType.PRIMARY,
                enabled = true,
                onClick = onLoginClick,
                text = labelLoginButton
            )
        }
    }
}
