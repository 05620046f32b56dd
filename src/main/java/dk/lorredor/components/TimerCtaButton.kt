package dk.lorredor.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing

/**
 * A call to action button that displays a text
 *
 * @param text the text to display
 * @param type the [CtaButtonType] used
 * @param enabled whether button is enabled or not
 * @param modifier modifier
 * @param onClick called when the button is clicked
 *
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TimerCtaButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    type: CtaButtonType,
    onClick: () -> Unit,
) {
    // Remembered so the same source, and its pressed state, persists across recompositions. It is
    // also handed to Button, so it reports that button's own presses.
    val interactionSource = remember { MutableInteractionSource() }
    // True only while the button is held down. It selects the pressed color variants below in
    // place of a ripple.
    val isPressed by interactionSource.collectIsPressedAsState()

    // Disables the ripple; pressed feedback comes from the colors instead
    CompositionLocalProvider(
        LocalRippleConfiguration provides null
    ) {
        // While enabled is false, the disabled colors override the pressed-based ones. The border
        // still follows enabled. CircleShape on a square of spacing(20) draws a circle, and
        // elevation null removes the shadow.
        Button(
            colors = ButtonDefaults.buttonColors(
                backgroundColor = type.createContainerColor(enabled = isPressed),
                contentColor = type.createContentColor(enabled = isPressed),
                disabledBackgroundColor = ArlaTheme.colors.disabledButtonBackground,
                disabledContentColor = ArlaTheme.colors.disabledButtonContent,
            ),
            border = type.createBorderStroke(enabled = enabled),
            enabled = enabled,
            shape = CircleShape,
            onClick = onClick,
            modifier = modifier.size(spacing(20)),
            interactionSource = interactionSource,
            elevation = null,
            contentPadding = PaddingValues(spacing(3)),
        ) {
            // The label is always shown uppercase, whatever case the caller passes.
            Text(
                text = text.uppercase(),
                style = ArlaTheme.typography.button,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Defines the [BorderStroke] of this button according to its [type].
 */
@Composable
private fun CtaButtonType.createBorderStroke(enabled: Boolean): BorderStroke? = when (this) {
    // PRIMARY never has a border.
    CtaButtonType.PRIMARY -> null
    // SECONDARY has a 1 dp border only while enabled. Disabled, it is drawn without one.
    CtaButtonType.SECONDARY -> if (enabled) {
        BorderStroke(
            width = 1.dp,
            color = ArlaTheme.colors.secondaryButtonBorder
        )
    } else {
        null
    }
}

/**
 * Defines the container color of this button according to its [type]
 * and the current [enabled] state.
 *
 */
@Composable
private fun CtaButtonType.createContainerColor(enabled: Boolean): Color = when (this) {
    // The caller passes the pressed state as enabled here. True picks the pressed variant, false
    // the resting color.
    CtaButtonType.PRIMARY -> if (enabled) ArlaTheme.colors.primaryButtonPressed else ArlaTheme.colors.primaryButton
    CtaButtonType.SECONDARY -> if (enabled) ArlaTheme.colors.secondaryButtonPressed else ArlaTheme.colors.secondaryButton
}

/**
 * Defines the content color of this button according to its [type]
 * and the current [enabled] state.
 *
 */
@Composable
private fun CtaButtonType.createContentColor(enabled: Boolean): Color = when (this) {
    // PRIMARY keeps one content color whether pressed or not. Only SECONDARY switches.
    CtaButtonType.PRIMARY -> ArlaTheme.colors.onPrimaryButton
    CtaButtonType.SECONDARY -> if (enabled) ArlaTheme.colors.onSecondaryButtonPressed else ArlaTheme.colors.onSecondaryButton
}

enum class CtaButtonType { PRIMARY, SECONDARY }
