/*
 * Provides a fixed-size icon button whose background follows the surrounding ArlaSurface and whose
 * colors respond to press state. A remembered interaction source feeds both clickable and
 * collectIsPressedAsState, so each press recomposes the button with new background and tint
 * values. Because no ripple indication is drawn, these color changes are the only press feedback.
 */
package dk.lorredor.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import dk.lorredor.components.surfaces.ArlaSurface
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing

@Composable
fun IconButton(
    modifier: Modifier = Modifier,
    icon: ArlaIcon,
    contentDescription: String = "",
    style: IconStyle,
    onClick: () -> Unit
) {
    // Remembered so the same source survives recomposition; clickable reports presses into it and
    // isPressed reads them back.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // The caller's modifier comes first, followed by a spacing(10) size and a background drawn in
    // the theme's button shape.
    val mod = modifier
        .size(spacing(10))
        .background(buttonBackground(isPressed), ArlaTheme.shapes.button)
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            role = Role.Button,
            onClick = onClick,
        )

    // propagateMinConstraints passes the box's fixed size to the image as its minimum, so the
    // image fills the button apart from spacing(2) padding on each side.
    Box(mod, contentAlignment = Alignment.Center, propagateMinConstraints = true) {
        Image(
            painter = icon.loadPainter(),
            contentDescription = contentDescription,
            modifier = Modifier.padding(spacing(2)),
            colorFilter = ColorFilter.tint(iconTint(style, isPressed))
        )
    }
}

@Composable
private fun iconTint(style: IconStyle, isPressed: Boolean) = when (style) {
    IconStyle.Outlined -> ArlaTheme.colors.iconColor
    IconStyle.Filled -> if (isPressed) ArlaTheme.colors.iconPressedColor else ArlaTheme.colors.iconColor
}

@Composable
private fun buttonBackground(isPressed: Boolean) = when (ArlaSurface.current()) {
    ArlaSurface.Background -> Color.Transparent
    ArlaSurface.Image -> if (isPressed) ArlaTheme.colors.onImagePressedBackgroundColor else ArlaTheme.colors.onImageBackgroundColor
}

enum class IconStyle { Outlined, Filled }
