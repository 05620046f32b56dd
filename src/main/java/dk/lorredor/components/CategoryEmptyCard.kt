/*
 * Shows a card for an empty category: a fixed icon, a centered title and subtitle, and a primary
 * button pinned to the bottom. The caller's modifier sizes the clipped background box, while the
 * outer card always gets the same padding. The column and the button are both children of that
 * box, so the button is laid over the box's bottom edge instead of following the column, and the
 * column's tall trailing spacer keeps the text clear of it.
 */
package dk.lorredor.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing

@Composable
fun CategoryEmptyCard(
    title: String,
    subtitle: String,
    buttonText: String,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding here is fixed; moving the caller's modifier onto the card would shift sizing away
    // from the background box.
    ArlaCard(modifier = Modifier.padding(spacing(3))) {
        // The caller's modifier shapes the background box
        Box(
            modifier = modifier
                .clip(ArlaTheme.shapes.card)
                .background(ArlaTheme.colors.emptyCardBackground)
        ) {
            // Centered as a whole, so any extra height at its end pushes the icon and text upward
            // by half that amount.
            Column(
                modifier = Modifier
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon is fixed rather than a parameter, so every empty card shows the same
                // image.
                ArlaIcon.icon.loadPainter().let {
                    Image(painter = it, contentDescription = "")
                }
                Spacer(modifier = Modifier.height(spacing(5)))
                Text(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = title,
                    textAlign = TextAlign.Center,
                    style = ArlaTheme.typography.cardTitle
                )
                Spacer(modifier = Modifier.height(spacing(2)))
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = subtitle,
                    textAlign = TextAlign.Center,
                    style = ArlaTheme.typography.cardSubtitle
                )
                // This spacer reserves room at the column's end so that, once centered, the text
                // sits above the bottom-aligned button rather than under it.
                Spacer(modifier = Modifier.height(spacing(23)))
            }

            // Aligned to the bottom center of the same box, inset from the sides and bottom,
            // always enabled and primary; the click is forwarded to the caller's callback.
            LargeButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = spacing(6), end = spacing(6), bottom = spacing(8))
                    .align(Alignment.BottomCenter),
                text = buttonText,
                onClick = { onButtonClick() },
                buttonType = ButtonType.PRIMARY,
                enabled = true
            )
        }
    }

}
