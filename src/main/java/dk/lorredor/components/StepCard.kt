/*
 * Renders one recipe-style step as a bordered card: a playful checkbox on the left, then a column
 * with an icon and step label above a timer-aware description. The card holds no checked state of
 * its own. The caller passes `checked` and flips it in `onClick`, which the whole card, the
 * checkbox and plain description text all invoke. Icon, label and both timer colors animate over
 * 200 ms between their unchecked theme colors and the checked ones. The private preview shows this
 * contract by keeping `checked` in local state.
 */
package dk.lorredor.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.ArlaUxLibraryTheme
import dk.lorredor.components.theme.scaledSpacing
import dk.lorredor.components.theme.spacing
import org.threeten.bp.Duration

/**
 * `onDurationClick` receives the `Duration` of a tapped timer link inside the description.
 * `onCheckAnimationEnd` is handed straight to the checkbox's `onAnimationFinished`, so it fires
 * when that animation ends rather than on the click.
 */
@Composable
fun StepCard(
    checked: Boolean,
    icon: ArlaIcon,
    stepText: String,
    description: String,
    timerTextState: TimerTextState,
    onDurationClick: (Duration) -> Unit,
    onClick: () -> Unit,
    onCheckAnimationEnd: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each color is animated separately toward the target picked from `checked`. If `checked`
    // flips again mid-animation, it retargets from the current in-between color.
    val iconColor by animateColorAsState(
        targetValue = if (checked) ArlaTheme.colors.iconChecked else ArlaTheme.colors.iconUnchecked,
        animationSpec = tween(200)
    )
    val labelColor by animateColorAsState(
        targetValue = if (checked) ArlaTheme.colors.contentChecked else ArlaTheme.colors.textPrimary,
        animationSpec = tween(200)
    )
    // Remembered so the same interaction source survives recomposition. It is paired with
    // `indication = null`, so taps on the card draw no ripple or highlight.
    val interactionSource = remember { MutableInteractionSource() }

    // Once the step is checked, the link color and the plain timer text color (below) both end on
    // `contentChecked`, so the description reads as one uniform color.
    val primaryTimerColor by animateColorAsState(
        targetValue = if (checked) ArlaTheme.colors.contentChecked else ArlaTheme.colors.timerPrimary,
        animationSpec = tween(200)
    )

    val secondaryTimerColor by animateColorAsState(
        targetValue = if (checked) ArlaTheme.colors.contentChecked else ArlaTheme.colors.timerSecondary,
        animationSpec = tween(200)
    )

    val componentShape = ArlaTheme.shapes.card

    // The modifier order matters. Clip and border come before `clickable` and `padding`, so the
    // tap area and the border both include the padded region. `IntrinsicSize.Max` sizes the row's
    // height from its tallest child's max intrinsic height.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .fillMaxWidth()
            .clip(shape = componentShape)
            .border(BorderStroke(1.dp, ArlaTheme.colors.border), componentShape)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                role = Role.Button,
                onClick = onClick
            )
            .padding(start = spacing(4), top = spacing(5), end = spacing(6), bottom = spacing(5)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The checkbox calls the same `onClick` as the card body, so both toggle the step the same
        // way.
        CheckboxPlayful(
            checked,
            checkboxType = CheckboxType.SURFACE_PRIMARY,
            onClick = { onClick() },
            onAnimationFinished = onCheckAnimationEnd
        )
        Spacer(modifier = Modifier.width(scaledSpacing(1.5f)))
        // The 8.dp top padding pushes the text column down relative to the vertically centered
        // checkbox.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 8.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(painter = icon.loadPainter(), contentDescription = "", tint = iconColor)
                Spacer(modifier = Modifier.width(spacing(2)))
                Text(
                    color = labelColor,
                    text = stepText,
                    style = ArlaTheme.typography.stepLabel,
                )
            }
            Spacer(modifier = Modifier.height(spacing()))
            // Taps on plain description text fall back to `onDefaultClick`, which is the card's
            // `onClick`. Only timer links call `onDurationClick`.
            TimerText(
                modifier = Modifier.fillMaxWidth(),
                state = timerTextState,
                text = description,
                style = ArlaTheme.typography.stepDescription,
                linkColor = primaryTimerColor,
                textColor = secondaryTimerColor,
                onClick = onDurationClick,
                onDefaultClick = onClick,
            )
        }
    }
}

@Composable
private fun StepCardPreview() {
    // Local state stands in for the caller's. Clicking toggles it and recomposes the card with the
    // new `checked` value, which drives the color animations.
    var checked by remember { mutableStateOf(false) }
    ArlaUxLibraryTheme {
        Box(
            modifier = Modifier
                .padding(spacing(3)),
            contentAlignment = Alignment.Center
        ) {
            StepCard(
                checked = checked,
                icon = ArlaIcon.iconLAlt,
                stepText = "Steg 1",
                description = "Häll samtliga ingredienser till\npannkakorna i en bunke. Mixa slätt \nmed en stavmixer.",
                timerTextState = PreviewState,
                onDurationClick = { },
                onClick = { checked = !checked },
                onCheckAnimationEnd = { }
            )
        }
    }
}
