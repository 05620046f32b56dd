/*
 * Draws a full-width tappable button for one social network: an icon tile, a label and a line of
 * text, then a trailing icon. SocialButton picks its background color, its icon and the tint of
 * its trailing icon from the kind through three private helpers. Each helper is a when over
 * SocialButtonKind. The label is the enum name in upper case, so renaming a constant changes the
 * visible text.
 */
package dk.lorredor.components.composite

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import dk.lorredor.components.ArlaIcon
import dk.lorredor.components.R
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing

@Composable
fun SocialButton(
    modifier: Modifier = Modifier,
    kind: SocialButtonKind,
    text: String,
    onClick: () -> Unit,
) {
    // The caller's modifier is applied first, then fillMaxWidth, the shaped background and
    // clickable, so the whole row is the tap target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                backgroundColor(kind),
                shape = ArlaTheme.shapes.button
            )
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            modifier = Modifier
                .padding(spacing(3))
                .size(48.dp)
                .background(ArlaTheme.colors.iconBackground, ArlaTheme.shapes.icon),
            painter = iconPainter(kind = kind),
            contentDescription = "",
            contentScale = ContentScale.Fit
        )
        // weight(1f) gives the two texts all the width left after the icon tile and the trailing
        // icon, which keeps the trailing icon at the end of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = kind.name.uppercase(),
                color = ArlaTheme.colors.textPrimary,
                style = ArlaTheme.typography.label
            )
            Text(
                text = text,
                color = ArlaTheme.colors.textSecondary,
                style = ArlaTheme.typography.body
            )
        }
        Icon(
            modifier = Modifier.padding(end = spacing(3)),
            painter = ArlaIcon.iconKAlt.loadPainter(),
            contentDescription = "",
            tint = contentColor(kind)
        )
    }
}

/**
 * The when has no else branch, so adding a SocialButtonKind constant fails to compile until this
 * helper and the other two handle it.
 */
@Composable
private fun backgroundColor(
    kind: SocialButtonKind,
): Color =
    when(kind) {
        SocialButtonKind.INSTAGRAM -> ArlaTheme.colors.instagramBackground
        SocialButtonKind.TIKTOK -> ArlaTheme.colors.tiktokBackground
    }

@Composable
private fun contentColor(
    kind: SocialButtonKind,
): Color =
    when(kind) {
        SocialButtonKind.INSTAGRAM -> ArlaTheme.colors.instagramContent
        SocialButtonKind.TIKTOK -> ArlaTheme.colors.tiktokContent
    }

@Composable
private fun iconPainter(
    kind: SocialButtonKind,
): Painter =
    when(kind) {
        SocialButtonKind.INSTAGRAM -> painterResource(R.drawable.ic_instagram)
        SocialButtonKind.TIKTOK -> painterResource(R.drawable.ic_tiktok)
    }

/**
 * Each constant needs a branch in backgroundColor, contentColor and iconPainter, and its name is
 * shown as the button label.
 */
enum class SocialButtonKind { INSTAGRAM, TIKTOK }
