/*
 * Draws a pill-shaped quantity stepper: a row with a 48 dp button, a thin divider, the centred
 * quantity text, another divider and a second 48 dp button. Each button sends clicks to its own
 * callback. Each also owns a remembered interaction source whose press state feeds
 * buttonBackgroundColor, so a held button darkens while ripples stay off. The enabled flag gates
 * both clicks and picks the greyed icon tint and text colour. The quantity is not stored here: the
 * caller owns it and passes the label text back in.
 */
package dk.lorredor.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.defaultSpacing
import dk.lorredor.components.theme.spacing

@Composable
fun AmountSelector(
    quantityText: String,
    enabled: Boolean = true,
    onSubtractClick: () -> Unit,
    onAddClick: () -> Unit
) {
    // Each button has its own source, so pressing one never darkens the other. Remember keeps each
    // source across recompositions, so press state is not lost.
    val subtractInteractionSource = remember { MutableInteractionSource() }
    val addInteractionSource = remember { MutableInteractionSource() }
    val isSubtractPressed = subtractInteractionSource.collectIsPressedAsState()
    val isAddPressed = addInteractionSource.collectIsPressedAsState()

    // Max intrinsic height lets the dividers' fillMaxHeight stretch to match the 48 dp buttons.
    // Clip comes before background so the grey fill follows the full shape, and padding after it
    // insets the buttons inside that fill.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .clip(ArlaTheme.shapes.full)
            .background(ArlaTheme.colors.gray60)
            .padding(4.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With indication null, the background colour is the only press feedback. When enabled is
        // false the clickable takes no presses, so the colour stays unpressed and onSubtractClick
        // is never called.
        Box(
            modifier = Modifier
                .size(48.dp)
                .background(
                    shape = ArlaTheme.shapes.large,
                    color = buttonBackgroundColor(isSubtractPressed.value)
                )
                .clickable(
                    interactionSource = subtractInteractionSource,
                    indication = null,
                    enabled = enabled,
                    role = Role.Button,
                    onClick = onSubtractClick
                ),
            contentAlignment = Alignment.Center,
            propagateMinConstraints = true
        ) {
            // propagateMinConstraints passes the box's 48 dp minimum down to the image, so the
            // image fills the box and its padding sets the icon's inset.
            Image(
                painter = ArlaIcon.iconX.loadPainter(),
                contentDescription = "",
                modifier = Modifier.padding(3.spacing),
                colorFilter = ColorFilter.tint(iconTint(enabled))
            )
        }

        Divider(
            color = ArlaTheme.colors.gray30,
            modifier = Modifier
                .fillMaxHeight()
                .padding(vertical = 3.spacing, horizontal = defaultSpacing())
                .width(1.dp)
        )

        // A weight of 1 gives the text all the width left after the buttons and dividers, which
        // centres it between them.
        Text(
            text = quantityText,
            modifier = Modifier.weight(1f),
            color = textColor(enabled),
            textAlign = TextAlign.Center,
            style = ArlaTheme.typography.body1Bold
        )

        Divider(
            color = ArlaTheme.colors.gray30,
            modifier = Modifier
                .fillMaxHeight()
                .padding(vertical = 3.spacing, horizontal = defaultSpacing())
                .width(1.dp)
        )

        Box(
            modifier = Modifier
                .size(48.dp)
                .background(
                    shape = ArlaTheme.shapes.large,
                    color = buttonBackgroundColor(isAddPressed.value)
                )
                .clickable(
                    interactionSource = addInteractionSource,
                    indication = null,
                    enabled = enabled,
                    role = Role.Button,
                    onClick = onAddClick
                ),
            contentAlignment = Alignment.Center,
            propagateMinConstraints = true
        ) {
            Image(
                painter = ArlaIcon.iconAAlt.loadPainter(),
                contentDescription = "",
                modifier = Modifier.padding(3.spacing),
                colorFilter = ColorFilter.tint(iconTint(enabled))
            )
        }
    }
}

/**
 * When not pressed, the button uses the same grey as the row behind it, so it stands out as a
 * separate tile only while held.
 */
@Composable
fun buttonBackgroundColor(pressed: Boolean): Color =
    if (pressed) ArlaTheme.colors.gray80 else ArlaTheme.colors.gray60

@Composable
fun iconTint(enabled: Boolean): Color =
    if (enabled) ArlaTheme.colors.red else ArlaTheme.colors.gray40

@Composable
private fun textColor(enabled: Boolean): Color =
    if (enabled) ArlaTheme.colors.gray90 else ArlaTheme.colors.gray50
