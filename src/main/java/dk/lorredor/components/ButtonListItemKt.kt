/*
 * Draws a full-width row with an uppercase label that works as a list button. Only selected items
 * take clicks. Their text switches to the pressed color while held, which is tracked through the
 * interaction source. Unselected items keep the unselected color and ignore taps.
 */
package dk.lorredor.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing

@Composable
fun buttonListItem(
    buttonText: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // Recomposes whenever a press starts or ends.
    val isPressed by interactionSource.collectIsPressedAsState()
    // Selected and pressed gives selectedPressed, and selected alone gives selected. Unselected
    // gives unselected, and isPressed cannot turn true then because clicking is disabled.
    val textColor = when {
        selected -> {
            when {
                isPressed -> ArlaTheme.colors.selectedPressed
                else -> ArlaTheme.colors.selected
            }
        }
        else -> ArlaTheme.colors.unselected
    }
    // Clickable comes after padding, so the spacing(4) border does not take taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(spacing(4))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = selected,
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = buttonText.uppercase(),
            color = textColor,
            style = ArlaTheme.typography.label,
        )
    }
}
