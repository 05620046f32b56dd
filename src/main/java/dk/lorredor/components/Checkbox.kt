/*
 * Draws a themed, animated checkbox in Compose whose look is chosen by CheckboxType. CheckBox
 * works out the sizes and owns one scale Animatable, then hands off to InnerCheckbox, either
 * directly or inside an outlined Box for CANVAS. InnerCheckbox paints the checked or unchecked
 * fill, draws a thin outline only while unchecked, and animates the checkmark vector toward its
 * end frame when checked. Clicks report the current checked value, and the caller must flip and
 * pass back the new state. When checked turns true after the first composition, InnerCheckbox runs
 * the pop animation and haptic feedback, and onCheckAnimationEnd fires once the pop finishes.
 */
package dk.lorredor.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import dk.lorredor.components.helpers.conditional
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.ArlaUxLibraryTheme
import dk.lorredor.components.theme.spacing
import dk.lorredor.components.theme.scaledSpacing

import kotlinx.coroutines.launch

/**
 * Holds no checked state of its own: checked comes from the caller, and onClick receives the value
 * from before the click, so the caller usually passes back its negation.
 */
@Composable
public fun CheckBox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    checkboxType: CheckboxType,
    onClick: (Boolean) -> Unit,
    onCheckAnimationEnd: () -> Unit
) {
    val buttonSize = spacing(6)
    val borderWidth = scaledSpacing(0.5f)
    // Leaves room for the border on both sides of the inner box in the CANVAS layout; for example,
    // a 24.dp button with a 2.dp border gives 28.dp.
    val iconSize = buttonSize + (borderWidth * 2)
    val scope = rememberCoroutineScope()

    // Remembered so the animation survives recomposition. Its value is read on each recomposition
    // by both the outer CANVAS box and InnerCheckbox.
    val scale = remember { Animatable(1f) }
    // Each animateTo suspends until it finishes, so the pop grows to 1.1 and shrinks back before
    // onCheckAnimationEnd runs. If a new call starts mid-pop, Animatable cancels the running
    // animation, and that earlier coroutine ends without calling onCheckAnimationEnd.
    val scalingAnimation: () -> Unit = {
        scope.launch {
            scale.animateTo(
                1.1f,
            )
            scale.animateTo(
                1f,
            )
            onCheckAnimationEnd()
        }
    }

    // Exhaustive over the enum, so a new CheckboxType needs a branch here and in both color
    // helpers.
    when (checkboxType) {
        CheckboxType.SURFACE_PRIMARY,
        CheckboxType.SURFACE_SECONDARY,
        -> {
            InnerCheckbox(
                modifier = modifier,
                checked = checked,
                scale = scale.value,
                buttonSize = buttonSize,
                backGroundColor = getCheckBoxBackgroundColor(
                    checkboxType,
                ),
                onClickAnimation = scalingAnimation,
                onClick = onClick,
            )
        }

        // The caller's modifier goes on this outer box, which draws the canvas outline at iconSize
        // around the inner box. The inner box gets a default modifier.
        CheckboxType.CANVAS -> {
            Box(
                modifier = modifier
                    .scale(scale.value)
                    .clip(shape = ArlaTheme.shapes.roundCorner)
                    .size(iconSize)
                    .border(
                        border = BorderStroke(
                            borderWidth,
                            getCheckBoxBorderColor(
                                checkboxType,
                            ),
                        ),
                        shape = ArlaTheme.shapes.roundCorner,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                InnerCheckbox(
                    checked = checked,
                    scale = scale.value,
                    buttonSize = buttonSize,
                    backGroundColor = getCheckBoxBackgroundColor(
                        checkboxType,
                    ),
                    onClickAnimation = scalingAnimation,
                    onClick = onClick,
                )
            }
        }
    }
}

/**
 * Despite its name, the returned color is used by InnerCheckbox as its 1.dp outline while
 * unchecked. SURFACE_SECONDARY and CANVAS share one color.
 */
@Composable
public fun getCheckBoxBackgroundColor(
    checkboxType: CheckboxType,
): Color {
    return when (checkboxType) {
        CheckboxType.SURFACE_PRIMARY -> ArlaTheme.colors.checkboxOutlinePrimary
        CheckboxType.SURFACE_SECONDARY -> ArlaTheme.colors.checkboxOutlineSecondary
        CheckboxType.CANVAS -> ArlaTheme.colors.checkboxOutlineSecondary
    }
}

/**
 * Only CANVAS gets a visible outline, and this helper is called only from the CANVAS branch.
 */
@Composable
public fun getCheckBoxBorderColor(
    checkboxType: CheckboxType,
): Color {
    return when (checkboxType) {
        CheckboxType.SURFACE_PRIMARY -> Color.Transparent
        CheckboxType.SURFACE_SECONDARY -> Color.Transparent
        CheckboxType.CANVAS -> ArlaTheme.colors.canvasOutline
    }
}

/**
 * Draws the actual box, outline and checkmark, and decides when to trigger the pop animation and
 * haptic feedback.
 */
@OptIn(ExperimentalAnimationGraphicsApi::class)
@Composable
public fun InnerCheckbox(
    modifier: Modifier = Modifier,
    scale: Float,
    checked: Boolean,
    buttonSize: Dp,
    backGroundColor: Color,
    onClickAnimation: () -> Unit,
    onClick: (Boolean) -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }

    // False during the first composition and true after it, so an initial checked value does not
    // trigger the pop.
    var checkedState by remember { mutableStateOf(false) }

    val haptic = LocalHapticFeedback.current

    val backgroundColor = if (checked) {
        ArlaTheme.colors.checkboxChecked
    } else {
        ArlaTheme.colors.checkboxUnchecked
    }

    val circleShape = ArlaTheme.shapes.roundCorner

    // Reruns each time checked changes. It is declared before the effect below, so on the first
    // composition it still sees checkedState as false. Unchecking never animates.
    LaunchedEffect(checked) {
        if (checked && checkedState) {
            onClickAnimation()
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        }
    }

    // Marks the first composition as done, so only later changes of checked animate and give haptic feedback.
    LaunchedEffect(Unit) {
        checkedState = true
    }

    // While unchecked, the conditional adds a 1.dp outline in the type's color; once checked, only
    // the checked fill shows. The click passes the current checked value, not the toggled one.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .scale(scale)
            .clip(shape = ArlaTheme.shapes.roundCorner)
            .size(buttonSize)
            .background(
                color = backgroundColor,
            ).conditional(
                !checked,
                modifier = {
                    border(
                        border = BorderStroke(
                            1.dp,
                            backGroundColor,
                        ),
                        shape = circleShape,
                    )
                },
            ).clickable(
                interactionSource = interactionSource,
                indication = null,

                // Disabling ripple animation for click
                onClick = {
                    onClick(checked)
                },
            ),
    ) {
        // atEnd follows checked, so the painter plays the checkmark toward its end when checked
        // and back when unchecked.
        Image(
            painter = rememberAnimatedVectorPainter(
                animatedImageVector = AnimatedImageVector.animatedVectorResource(
                    R.drawable.avd_checkmark,
                ),
                atEnd = checked,
            ),
            contentDescription = "",
        )
    }
}

/**
 * Keeps local state and toggles it on click, the pattern a caller of CheckBox needs to follow.
 */
@Preview(showBackground = true, heightDp = 40, widthDp = 40)
@Composable
public fun CheckBoxSurfacePrimaryPreview() {
    var checked by remember { mutableStateOf(true) }
    ArlaUxLibraryTheme {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(40.dp),
        ) {
            CheckBox(
                checked = checked,
                checkboxType = CheckboxType.SURFACE_PRIMARY,
                onClick = { checked = !checked },
                onCheckAnimationEnd = { },
            )
        }
    }
}

/**
 * Same toggle setup as above, shown with the secondary surface colors.
 */
@Preview(showBackground = true, heightDp = 40, widthDp = 40)
@Composable
public fun CheckBoxSurfaceSecondaryPreview() {
    var checked by remember { mutableStateOf(true) }
    ArlaUxLibraryTheme {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(40.dp),
        ) {
            CheckBox(
                checked = checked,
                checkboxType = CheckboxType.SURFACE_SECONDARY,
                onClick = { checked = !checked },
                onCheckAnimationEnd = { },
            )
        }
    }
}

/**
 * Same toggle setup, shown with the outer canvas outline.
 */
@Preview(showBackground = true, heightDp = 40, widthDp = 40)
@Composable
public fun CheckBoxCanvasPreview() {
    var checked by remember { mutableStateOf(true) }
    ArlaUxLibraryTheme {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(40.dp),
        ) {
            CheckBox(
                checked = checked,
                checkboxType = CheckboxType.CANVAS,
                onClick = { checked = !checked },
                onCheckAnimationEnd = { },
            )
        }
    }
}

/**
 * Picks the colors in both helpers and whether CheckBox wraps the inner box in an outlined
 * container (CANVAS only).
 */
enum class CheckboxType { SURFACE_PRIMARY, SURFACE_SECONDARY, CANVAS }
