/*
 * Draws one selectable tab as a clipped box of fixed height around uppercase, button-styled text.
 * The selected flag picks the text and background colors from ArlaTheme. Clicks call onClick
 * without a ripple or any other indication.
 */
package dk.lorredor.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing

@Composable
internal fun tab(
    text: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Remembered so that the same source survives recompositions. It is passed to clickable so
    // that indication can be set to null.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    val textColor = when {
        selected -> ArlaTheme.colors.selectedText
        else -> ArlaTheme.colors.unselectedText
    }
    // Unselected tabs get a transparent background, so whatever lies behind them shows through.
    val background = when {
        selected -> ArlaTheme.colors.selectedBackground
        else -> Color.Transparent
    }
    // Clip comes before background so the fill follows the button shape. Clickable comes after
    // padding, so taps in the horizontal padding do not register.
    Box(
        modifier = Modifier
            .clip(ArlaTheme.shapes.button)
            .background(background)
            .height(spacing(8))
            .padding(vertical = 0.dp, horizontal = spacing(3))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text.uppercase(),
            color = textColor,
            style = ArlaTheme.typography.button,
        )
    }
}
