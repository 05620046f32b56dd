/*
 * Draws a fixed-height clickable button with a tinted icon above uppercase text. One remembered
 * interaction source feeds both the clickable and the pressed state, and that pressed state
 * changes the colours chosen by textColor and iconTint in place of a ripple.
 */
package dk.lorredor.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing

@Composable
fun TextIconButton(
    icon: ArlaIcon,
    text: String,
    modifier: Modifier = Modifier,
    contentDescription: String = "",
    style: IconStyle = IconStyle.Outlined,
    onClick: () -> Unit
) {
    // Remembered so the same source survives recomposition; a new one each time would lose the
    // press being tracked.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // True while a press is in progress, which recomposes the content with the pressed colours.
    val isPressed by interactionSource.collectIsPressedAsState()
    Box(
        modifier = modifier
            .height(80.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClickLabel = null,
                role = Role.Button,
                onClick = onClick
            ),

        contentAlignment = Alignment.Center,
        propagateMinConstraints = true
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = icon.loadPainter(),
                contentDescription = contentDescription,
                modifier = Modifier
                    .size(24.dp),
                colorFilter = ColorFilter.tint(iconTint(style, isPressed)),
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = text.uppercase(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacing(3)),
                color = textColor(isPressed),
                textAlign = TextAlign.Center,
                style = ArlaTheme.typography.button
            )
        }
    }
}

@Composable
private fun textColor(selected: Boolean): Color {
    // The caller passes isPressed, so selected here means the button is being pressed.
    return if (selected) ArlaTheme.colors.selectedText else ArlaTheme.colors.text
}

@Composable
private fun iconTint(
    style: IconStyle,
    selected: Boolean
): Color {
    // The when is an expression, so it must cover every IconStyle; outlined icons keep one tint
    // whether pressed or not, and only filled icons switch on the press state.
    return when (style) {
        IconStyle.Outlined -> ArlaTheme.colors.outlinedIcon
        IconStyle.Filled -> if (selected) ArlaTheme.colors.filledIconSelected else ArlaTheme.colors.filledIcon
    }
}
