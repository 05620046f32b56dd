/*
 * Draws a text label on a rounded, colored background, with its look set by two enums.
 * StatusBadgeType picks the background and text colors from the theme. BadgeSize picks the corner
 * shape, inner padding and text style through three private helpers. The caller's modifier comes
 * before the background in the chain, so padding passed there lies outside the colored area, while
 * the text is padded inside it and centered.
 */
package dk.lorredor.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.BrandShapes
import dk.lorredor.components.theme.scaledSpacing

/**
 * Shows a status badge with text.
 *
 * @param text The text to show.
 * @param badgeType The type of status badge. See [StatusBadgeType].
 */
@Composable
public fun StatusBadge(
    text: String,
    badgeType: StatusBadgeType,
    size: BadgeSize = BadgeSize.DEFAULT,
    modifier: Modifier = Modifier,
) {
    // Both color choices switch over every enum value, so adding a StatusBadgeType fails to
    // compile until both whens cover it.
    val backgroundColor = when (badgeType) {
        StatusBadgeType.NEW -> ArlaTheme.colors.newBadgeBackground
        StatusBadgeType.FOLLOWING -> ArlaTheme.colors.followingBadgeBackground
    }
    val textColor = when (badgeType) {
        StatusBadgeType.NEW -> ArlaTheme.colors.newBadgeText
        StatusBadgeType.FOLLOWING -> ArlaTheme.colors.followingBadgeText
    }

    Box(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = badgeShape(size),
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(paddingValues = badgePadding(size)),
            color = textColor,
            style = badgeTextStyle(size),
        )
    }
}

@Composable
private fun badgeShape(size: BadgeSize): Shape = when (size) {
    BadgeSize.DEFAULT -> ArlaTheme.shapes.extraSmallShape
    BadgeSize.SMALL -> ArlaTheme.shapes.xs()
}

@Composable
private fun badgePadding(size: BadgeSize): PaddingValues = when (size) {
    // In both sizes the bottom padding is larger than the top. For example, DEFAULT uses 0.5 on
    // top and 0.75 below in scaledSpacing units, and SMALL halves DEFAULT's horizontal and top
    // values.
    BadgeSize.DEFAULT -> PaddingValues(
        start = scaledSpacing(1.5f),
        top = scaledSpacing(0.5f),
        end = scaledSpacing(1.5f),
        bottom = scaledSpacing(0.75f),
    )
    BadgeSize.SMALL -> PaddingValues(
        start = scaledSpacing(0.75f),
        top = scaledSpacing(0.25f),
        end = scaledSpacing(0.75f),
        bottom = scaledSpacing(0.5f),
    )
}

@Composable
private fun badgeTextStyle(size: BadgeSize): TextStyle = when (size) {
    BadgeSize.DEFAULT -> ArlaTheme.typography.badgeTextStyleDefault
    BadgeSize.SMALL -> ArlaTheme.typography.badgeTextStyleSmall
}

/**
 * Gives SMALL badges a fixed 2 dp corner radius instead of using one of the theme's shape values.
 */
private fun BrandShapes.xs(): Shape = RoundedCornerShape(2.dp)

enum class StatusBadgeType { NEW, FOLLOWING }

enum class BadgeSize { DEFAULT, SMALL }
