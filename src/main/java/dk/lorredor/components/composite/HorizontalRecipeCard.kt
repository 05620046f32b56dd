/*
 * Draws a fixed-width clickable card: a clipped, fixed-height image above a row holding an
 * optional badge and a single-line title. The click handler sits on the whole column, so a tap on
 * the image, badge or title calls onClick. The badge shows only when recipeType is non-null, and
 * it always uses the NEW badge type with the recipeType string as its text.
 */
package dk.lorredor.components.composite

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import dk.lorredor.components.ArlaImage
import dk.lorredor.components.ArlaImageResource
import dk.lorredor.components.BadgeSize
import dk.lorredor.components.StatusBadgeType
import dk.lorredor.components.StatusBadge
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.scaledSpacing
import dk.lorredor.components.theme.spacing

@Composable
fun HorizontalRecipeCard(
    recipeTitle: String,
    imageId: ArlaImageResource?,
    recipeType: String?,
    onClick: () -> Unit
) {
    // The fixed width lets cards line up side by side, and because clickable follows width, the
    // touch area matches the 244.dp card.
    Column(
        modifier = Modifier
            .width(RECIPE_CARD_WIDTH)
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // fillMaxWidth fills the 244.dp column, and clip comes after sizing, so the theme's medium
        // shape masks the full 244 by 164 dp image.
        ArlaImage(
            resource = imageId,
            modifier = Modifier
                .height(RECIPE_CARD_IMAGE_HEIGHT)
                .fillMaxWidth()
                .clip(ArlaTheme.shapes.medium)
        )
        // The start inset uses a fractional step from scaledSpacing(0.5f), and spacing(2)
        // separates the row from the image above.
        Row(
            modifier = Modifier.padding(
                start = scaledSpacing(0.5f),
                top = spacing(2)
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only null hides the badge; an empty string still shows one, with empty text.
            if (recipeType != null) {
                StatusBadge(
                    badgeType = StatusBadgeType.NEW,
                    text = recipeType,
                    size = BadgeSize.SMALL,
                    modifier = Modifier.padding(end = scaledSpacing(1.5f))
                )
            }
            // The title takes the width left after the badge and its end padding, and one line
            // with Ellipsis cuts off long titles instead of growing the card.
            Text(
                text = recipeTitle,
                style = ArlaTheme.typography.title,
                color = ArlaTheme.colors.primaryText,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

private val RECIPE_CARD_WIDTH = 244.dp
/**
 * Fixed image height, independent of the card width.
 */
private val RECIPE_CARD_IMAGE_HEIGHT = 164.dp
