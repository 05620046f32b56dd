/*
 * Turns drag gestures into an animated card offset that either commits to a left or right swipe or
 * returns, and draws that offset as horizontal movement plus tilt. rememberSwipeableCardState
 * sizes the state to the screen in pixels. Each drag callback in swipeableCard launches a
 * coroutine that changes state.offsetAnimatable through animateOffset, swipe or reset.
 * graphicsLayer reads the offset's current value. At drag end, the horizontal offset is compared
 * with maxWidth times swipeThreshold.
 */
package dk.lorredor.components.helpers

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Clamps each axis to plus or minus its limit, e.g. x = 1500 with maxWidth 1080 becomes 1080.
 */
private fun Offset.coerceOffset(maxWidth: Float, maxHeight: Float) = copy(
    x = x.coerceIn(-maxWidth, maxWidth),
    y = y.coerceIn(-maxHeight, maxHeight)
)

// True while the horizontal offset has not yet reached the swipe threshold.
private fun Offset.isOffsetWithinThreshold(
    state: SwipeableCardState,
    swipeThreshold: Float
): Boolean = abs(x) < state.maxWidth * swipeThreshold

@Composable
fun rememberSwipeableCardState(): SwipeableCardState {
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    // Converts screen dp to pixels, e.g. 400dp at density 2.5 gives 1000px.
    val maxWidth = with(density) { configuration.screenWidthDp.dp.toPx() }
    val maxHeight = with(density) { configuration.screenHeightDp.dp.toPx() }

    // remember has no keys, so the state keeps the sizes from the first composition.
    return remember { SwipeableCardState(maxWidth, maxHeight) }
}

fun Modifier.swipeableCard(
    state: SwipeableCardState,
    onSwiped: (Direction) -> Unit,
    onSwipeCancel: () -> Unit = {},
    swipeThreshold: Float
): Modifier = pointerInput(Unit) {
    coroutineScope {
        detectDragGestures(
            onDrag = { change, (dragAmountX, dragAmountY) ->
                launch {
                    state.animating = true
                    // Builds on targetValue rather than value, so deltas accumulate onto where the
                    // animation is heading even while the shown value still trails it.
                    val newOffset = state.offsetAnimatable.targetValue + Offset(dragAmountX, dragAmountY)
                    val clampedOffset = newOffset.coerceOffset(
                        maxWidth = state.maxWidth,
                        maxHeight = state.maxHeight
                    )

                    // Direction comes from the current value, before this step's animation; an x
                    // of zero gives null.
                    state.settleSwipeDirection()
                    if (change.positionChange() != Offset.Zero) change.consume()
                    state.animateOffset(clampedOffset.x, clampedOffset.y)
                }
            },
            onDragCancel = {
                launch {
                    state.reset()
                    onSwipeCancel()
                }
            },
            onDragEnd = {
                launch {
                    val currentOffset = state.offsetAnimatable.targetValue.coerceOffset(
                        maxWidth = state.maxWidth,
                        maxHeight = state.maxHeight
                    )

                    // With maxWidth 1000 and swipeThreshold 0.3, the card commits once |x| reaches
                    // 300.
                    if (!currentOffset.isOffsetWithinThreshold(state, swipeThreshold)) {
                        if (state.offsetAnimatable.targetValue.x > 0) {
                            state.swipe(Direction.RIGHT)
                            onSwiped(Direction.RIGHT)
                        } else {
                            state.swipe(Direction.LEFT)
                            onSwiped(Direction.LEFT)
                        }
                    } else {
                        state.reset()
                        onSwipeCancel()
                    }
                }
            }
        )
    }
}.graphicsLayer {
    translationX = state.offsetAnimatable.value.x
    // Tilt is x/60 degrees, e.g. 600px gives 10 degrees, capped at 40 from 2400px.
    rotationZ = (state.offsetAnimatable.value.x / 60).coerceIn(-40f, 40f)
}

private fun SwipeableCardState.settleSwipeDirection() {
    when {
        offsetAnimatable.value.x > 0 -> direction = Direction.RIGHT
        offsetAnimatable.value.x < 0 -> direction = Direction.LEFT
        else -> direction = null
    }
}
