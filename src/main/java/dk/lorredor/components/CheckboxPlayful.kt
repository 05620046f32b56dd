/*
 * Draws a checkbox over a Lottie animation that plays, with a long-press haptic, each time the box
 * turns checked after the first composition. An effect keyed on checked moves a three-value state
 * to decide whether to play. A second effect watches progress reach 1.0, then stops playback and
 * calls onAnimationFinished. The checkbox itself follows the caller's checked value and onClick.
 */
package dk.lorredor.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.tooling.preview.Preview

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import dk.lorredor.components.R
import dk.lorredor.components.theme.spacing

/**
 * A [CheckBox] with a Lottie animation.
 *
 * @param checked The state of the checkbox.
 * @param onClick The callback invoked when the state of the checkbox changes.
 * @param onAnimationFinished The callback invoked at the end of the animation.
 */
@Composable
public fun CheckboxPlayful(
    checked: Boolean,
    checkboxType: CheckboxType,
    onClick: (Boolean) -> Unit,
    onAnimationFinished: () -> Unit = {},
) {
    val size = spacing(10)
    // The remembered state starts at Initial and survives recomposition, and only the two effects
    // below change it.
    var animationState by remember { mutableStateOf(AnimationState.Initial) }
    val hapticFeedback = LocalHapticFeedback.current
    // The first run only leaves the initial state, so no animation plays on first composition
    LaunchedEffect(checked) {
        // For example, false to true after the first run sets Playing and fires the haptic, while
        // true to false sets NotPlaying and halts playback midway.
        animationState = when {
            animationState == AnimationState.Initial -> AnimationState.NotPlaying
            checked -> {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                AnimationState.Playing
            }

            else -> AnimationState.NotPlaying
        }
    }
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.checkbox_playful))
    // Because restartOnPlay is set, each switch to Playing starts again from progress 0 instead of
    // resuming.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = animationState == AnimationState.Playing,
        restartOnPlay = true,
    )
    // derivedStateOf turns per-frame progress into a boolean, so the effect below restarts only
    // when completion flips.
    val isComplete by remember { derivedStateOf { progress >= 1.0 } }
    LaunchedEffect(isComplete, animationState) {
        // The Playing check keeps a completed progress from calling back while idle, and the reset
        // to NotPlaying makes the callback run once per playback.
        if (isComplete && animationState == AnimationState.Playing) {
            animationState = AnimationState.NotPlaying
            onAnimationFinished()
        }
    }
    Box(
        modifier = Modifier.size(size),
        contentAlignment = Alignment.Center,
    ) {
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.size(size),
        )
        // The CheckBox is layered above the animation in the same centred Box, and its own
        // end-of-animation callback is ignored.
        CheckBox(
            checked = checked,
            checkboxType = checkboxType,
            onClick = onClick,
            onCheckAnimationEnd = {},
        )
    }
}

@Preview
@Composable
private fun CheckboxPlayfulPreview() {
    // The preview flips local state on click so the animation can be tried interactively.
    var checked by remember { mutableStateOf(false) }
    CheckboxPlayful(
        checked = checked,
        checkboxType = CheckboxType.SURFACE_PRIMARY,
        onClick = { checked = !checked },
    )
}

/**
 * Initial exists only to skip playback on the first effect run.
 */
enum class AnimationState { Initial, NotPlaying, Playing }
