/*
 * Draws a Discover onboarding card: an inset panel with an icon, a centred title and subtitle, a
 * primary button and a caption underneath. Two Boxes are nested: the outer one supplies the
 * rounded surface and the minimum height, and the inner one is the coloured card. Inside the card,
 * two Columns overlap: the text block is centred and the button block is pinned to the bottom
 * edge. The only interaction is onButtonClick, which is passed straight to the button.
 */
package dk.lorredor.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing

/**
 * The title and subtitle sit centred above the button, and bottomText is a small caption under it;
 * the button is always enabled, so each tap calls onButtonClick.
 */
@Composable
fun DiscoverOnboardingCard(
    title: String,
    subtitle: String,
    buttonText: String,
    bottomText: String,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clip comes before background so the surface colour follows the rounded shape. The 534dp
    // minimum height applies only when the parent does not already set a minimum, and minWidth 0
    // leaves the width to the caller's modifier.
    Box(
        modifier = modifier
            .clip(shape = ArlaTheme.shapes.medium)
            .background(color = ArlaTheme.colors.surface)
            .defaultMinSize(minWidth = 0.dp, minHeight = 534.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Padding is applied before clip and background, so the card colour is inset by spacing(3)
        // and a rim of surface colour shows around it. The Box sets no height of its own, so it is
        // as tall as the taller of its two overlapping Columns.
        Box(
            modifier = Modifier
                .padding(spacing(3))
                .clip(ArlaTheme.shapes.small)
                .fillMaxWidth()
                .background(color = ArlaTheme.colors.card),
            contentAlignment = Alignment.TopStart,
        ) {
            // Align works only inside the enclosing Box scope; it centres this text Column within
            // whatever height the card ends up with.
            Column(
                modifier = Modifier.align(alignment = Alignment.Center),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    painter = ArlaIcon.iconRAlt.loadPainter(),
                    contentDescription = "",
                    tint = ArlaTheme.colors.iconTint,
                )

                Spacer(modifier = Modifier.height(spacing(5)))

                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacing(5)),
                    style = ArlaTheme.typography.headline,
                    color = ArlaTheme.colors.titleColor,
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.height(spacing(2)))

                Text(
                    text = subtitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacing(8)),
                    style = ArlaTheme.typography.body,
                    color = ArlaTheme.colors.subtitleColor,
                    textAlign = TextAlign.Center,
                )

                // This trailing gap makes the text Column taller than its visible content. The
                // bottom-aligned button Column is then drawn over this empty area rather than over
                // the subtitle, as long as the button and caption fit inside it.
                Spacer(modifier = Modifier.height(spacing(23)))
            }

            // The Column is pinned to the card's bottom edge and spans its full width, so the
            // button and caption line up under the centred text.
            Column(
                modifier = Modifier
                    .align(alignment = Alignment.BottomCenter)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                LargeButton(
                    text = buttonText,
                    buttonType = ButtonType.PRIMARY,
                    enabled = true,
                    onClick = {
                        onButtonClick()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = spacing(6), end = spacing(6)),
                )

                // Vertical padding of spacing(6) puts space both between the button and the
                // caption and below the caption, before the card's edge.
                Text(
                    text = bottomText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacing(4), vertical = spacing(6)),
                    style = ArlaTheme.typography.caption,
                    color = ArlaTheme.colors.subtitleColor,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
