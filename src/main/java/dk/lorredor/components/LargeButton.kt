/*
 * Draws two kinds of themed Compose buttons with the ripple switched off, so pressed feedback
 * comes only from color changes. LargeButton remembers an interaction source and collects its
 * pressed flag. It passes the same source to a Material Button, along with colors from private
 * helpers that map each ButtonType and press state to a border, background, content color and
 * disabled background. TertiaryButton uses the same pattern on a TextButton, where the SNACKBAR
 * variant fixes the text color and shrinks the icon and its gap.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package dk.lorredor.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dk.lorredor.components.helpers.conditional
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing

@Composable
fun LargeButton(
    modifier: Modifier = Modifier,
    icon: ArlaIcon? = null,
    text: String?,
    contentDescription: String? = "",
    buttonType: ButtonType,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // The same source must reach Button below, or no press events are emitted into it and
    // isPressed stays false; remember keeps one instance across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Providing null as the ripple configuration suppresses the ripple for everything inside,
    // leaving the color swap as the only press feedback.
    CompositionLocalProvider(
        LocalRippleConfiguration provides null
    ) {
        // The fixed height is chained after the caller's modifier, and only the resting elevation
        // is set to zero here.
        Button(
            onClick = { onClick() },
            modifier = modifier.height(spacing(14)),
            enabled = enabled,
            interactionSource = interactionSource,
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp
            ),
            shape = ArlaTheme.shapes.button,
            border = borderStroke(buttonType),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = backgroundColor(buttonType, isPressed),
                contentColor = contentColor(buttonType, isPressed),
                disabledBackgroundColor = disabledBackgroundColor(buttonType),
                disabledContentColor = ArlaTheme.colors.disabledContent
            ),
            contentPadding = PaddingValues(horizontal = spacing(10))
        ) {
            // With a null text and a non-null icon this gives an icon-only button; with both null
            // the button has no content.
            icon?.let {
                // Space between icon and text, only applied when there is a text
                val endPadding = spacing(2)
                Icon(
                    painter = icon.loadPainter(),
                    contentDescription = contentDescription,
                    modifier = Modifier.conditional(text != null) {
                        Modifier.padding(end = endPadding)
                    }
                )
            }

            // Kotlin's uppercase() uses the invariant locale, so the label does not depend on the
            // device language.
            text?.let {
                Text(
                    text = text.uppercase(),
                    style = ArlaTheme.typography.button
                )
            }
        }
    }
}

/**
 * Only SECONDARY_OUTLINE gets a visible 1 dp outline; the other types get a zero-width transparent
 * stroke. Each of these when expressions is exhaustive over ButtonType, so a new enum value needs
 * a branch in every helper.
 */
@Composable
private fun borderStroke(buttonType: ButtonType): BorderStroke =
    when (buttonType) {
        ButtonType.PRIMARY -> BorderStroke(0.dp, Color.Transparent)
        ButtonType.SECONDARY_TONAL ->
            BorderStroke(0.dp, Color.Transparent)

        ButtonType.SECONDARY_OUTLINE ->
            BorderStroke(
                1.dp,
                ArlaTheme.colors.outline
            )
    }

/**
 * PRIMARY switches between primaryContainer when pressed and primaryDisabled otherwise,
 * SECONDARY_TONAL ignores the press, and SECONDARY_OUTLINE switches to outlineSelected while
 * pressed.
 */
@Composable
private fun backgroundColor(buttonType: ButtonType, isPressed: Boolean): Color {
    return when (buttonType) {
        ButtonType.PRIMARY -> {
            if (isPressed) ArlaTheme.colors.primaryContainer
            else ArlaTheme.colors.primaryDisabled
        }

        ButtonType.SECONDARY_TONAL -> {
            ArlaTheme.colors.secondaryContainer
        }

        ButtonType.SECONDARY_OUTLINE -> {
            if (isPressed) ArlaTheme.colors.outlineSelected
            else ArlaTheme.colors.secondaryContainer
        }
    }
}

/**
 * PRIMARY keeps onPrimary in both states, while both secondary types show onSecondary when pressed
 * and onSecondaryDisabled otherwise.
 */
@Composable
private fun contentColor(buttonType: ButtonType, isPressed: Boolean): Color {
    return when (buttonType) {
        ButtonType.PRIMARY -> {
            ArlaTheme.colors.onPrimary
        }

        ButtonType.SECONDARY_TONAL -> {
            if (isPressed) ArlaTheme.colors.onSecondary
            else ArlaTheme.colors.onSecondaryDisabled
        }

        ButtonType.SECONDARY_OUTLINE -> {
            if (isPressed) ArlaTheme.colors.onSecondary
            else ArlaTheme.colors.onSecondaryDisabled
        }
    }
}

/**
 * Used only while enabled is false; both secondary types keep secondaryContainer, the same as
 * their unpressed enabled background.
 */
@Composable
private fun disabledBackgroundColor(buttonType: ButtonType): Color {
    return when (buttonType) {
        ButtonType.PRIMARY -> ArlaTheme.colors.primaryDisabledContainer
        ButtonType.SECONDARY_TONAL -> ArlaTheme.colors.secondaryContainer
        ButtonType.SECONDARY_OUTLINE -> ArlaTheme.colors.secondaryContainer
    }
}

/**
 * Has no enabled parameter or border, and every elevation state is zero, so the button stays flat
 * whether pressed, hovered or focused.
 */
@Composable
fun TertiaryButton(
    modifier: Modifier = Modifier,
    text: String,
    variant: TertiaryButtonVariant = TertiaryButtonVariant.REGULAR,
    icon: ArlaIcon? = null,
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    CompositionLocalProvider(
        LocalRippleConfiguration provides null
    ) {
        TextButton(
            onClick = onClick,
            modifier = modifier,
            interactionSource = interactionSource,
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
                hoveredElevation = 0.dp,
                focusedElevation = 0.dp
            ),
            shape = ArlaTheme.shapes.button,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Unspecified,
                contentColor = when {
                    // SNACKBAR is checked before isPressed, so a snackbar button keeps onPrimary
                    // even while held down.
                    variant == TertiaryButtonVariant.SNACKBAR -> ArlaTheme.colors.onPrimary

                    isPressed -> ArlaTheme.colors.tertiaryPressed
                    else -> ArlaTheme.colors.tertiary
                }
            ),
            contentPadding = PaddingValues(spacing(3))
        ) {
            // The text comes before the icon here, so the icon trails the label, unlike in
            // LargeButton.
            Text(
                text = text.uppercase(),
                style = if (variant == TertiaryButtonVariant.SNACKBAR) {
                    ArlaTheme.typography.snackbarButton
                } else {
                    ArlaTheme.typography.button
                }
            )

            icon?.let {
                // SNACKBAR gives size spacing(4) with start padding spacing(1); REGULAR gives
                // spacing(6) and spacing(2). Because padding follows size, the gap is taken from
                // inside the fixed box rather than added to it.
                Icon(
                    painter = icon.loadPainter(),
                    contentDescription = "",
                    modifier = Modifier
                        .size(
                            spacing(
                                if (variant == TertiaryButtonVariant.SNACKBAR) {
                                    4
                                } else {
                                    6
                                }
                            )
                        )
                        .padding(
                            start = spacing(
                                if (variant == TertiaryButtonVariant.SNACKBAR) {
                                    1
                                } else {
                                    2
                                }
                            )
                        )
                )
            }
        }
    }
}

/**
 * Chooses LargeButton's border, colors and disabled background.
 */
enum class ButtonType { PRIMARY, SECONDARY_TONAL, SECONDARY_OUTLINE }

/**
 * SNACKBAR changes the text color, the typography and the icon's size and gap.
 */
enum class TertiaryButtonVariant { REGULAR, SNACKBAR }
