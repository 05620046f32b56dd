/*
 * Draws a horizontally swipeable row of round category icons that snaps so one icon sits in the
 * middle of the screen, under a fixed ring. One SwipeableState drives everything. Its anchors map
 * pixel offsets to category indices, and its offset moves every icon. Its progress sets each
 * icon's size and decides which index is reported, and its settled status is passed to onSwipe.
 * Tapping an icon animates that same state, so taps and drags report through the same two effects.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package dk.lorredor.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Icon
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.scaledSpacing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Each category index is one anchor. During motion, onCategoryChanged receives the index closest
 * to the center. onSwipe receives true when all movement has stopped and false while it has not.
 */
@Composable
fun CategorySlider(
    categoryList: List<Category>,
    onCategoryChanged: (category: Int) -> Unit,
    onSwipe: (swiped: Boolean) -> Unit,
    itemWidth: Dp = 80.dp,
    spacing: Dp = 10.dp,
    fraction: Float = 0.7f
) {
    // The state value is the category index, starting at the first item.
    val swipeableState = rememberSwipeableState(initialValue = 0)
    // This is the offset that centers an itemWidth-wide slot on the screen. For example, a 400dp
    // screen with the default 80dp gives (200 - 40)dp, converted to pixels.
    val startOffsetPx = with(LocalDensity.current) {
        (LocalConfiguration.current.screenWidthDp.dp / 2 - itemWidth / 2).toPx()
    }
    // The default step is 80 * 0.7 + 10 = 66dp, which is one 56dp unselected icon plus spacing. So
    // the index 2 anchor is startOffsetPx minus 132dp in pixels, and swiping left raises the
    // index.
    val size = computeStepSize(itemWidth, fraction, spacing)
    // Anchor offsets that place each category in the center of the screen
    val anchors =
        categoryList.indices.associate { i ->
            Pair(startOffsetPx - size * i, i)
        }
    // This scope belongs to the composition, and icon taps use it to run animateTo.
    val coroutineScope = rememberCoroutineScope()

    // This runs again on every change of the drag fraction. Below the halfway point it reports the
    // origin index; from halfway on it reports the target. For example, fraction 0.6 while moving
    // from 1 to 2 reports 2.
    LaunchedEffect(key1 = swipeableState.progress.fraction) {
        if (swipeableState.progress.fraction >= 0.0F &&
            swipeableState.progress.fraction < 0.5F) {
            onCategoryChanged(swipeableState.progress.from)
        } else {
            onCategoryChanged(swipeableState.progress.to)
        }
    }

    // Because it is keyed on the settled flag, onSwipe fires on the first composition and then
    // only when the flag flips.
    LaunchedEffect(key1 = isStateSettled(swipeableState)) {
        onSwipe(isStateSettled(swipeableState))
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier =
                Modifier.fillMaxWidth()
        ) {
            // With FractionalThreshold(0.3), letting go after passing 30% of the way to the next
            // anchor snaps to that anchor.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .swipeable(
                            state = swipeableState,
                            anchors = anchors,
                            thresholds = { _, _ -> FractionalThreshold(0.3f) },
                            orientation = Orientation.Horizontal
                        )
                        .align(Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                categoryList.forEachIndexed { index, category ->
                    val fraction = swipeableState.progress.fraction
                    val individualSize =
                        when (index) {
                            // The target icon grows from 56 to 80dp as the fraction rises and the
                            // origin icon shrinks by the same amount. At fraction 0.25 the target
                            // is 62dp and the origin is 74dp; every other icon stays at 56dp.
                            swipeableState.progress.to -> 80 - (1 - fraction) * 24.0
                            swipeableState.progress.from -> 80 - fraction * 24.0
                            else -> 56.0
                        }
                    val sliderWidth = individualSize.dp

                    // Every icon gets the same offset, so the row moves as one piece. Padding of a
                    // quarter of the width leaves the icon half the circle's diameter.
                    Box(
                        modifier = Modifier
                            .offset { indicatorOffset(swipeableState, this) }
                            .size(sliderWidth)
                            .clip(CircleShape)
                            .border(
                                BorderStroke(2.dp, ArlaTheme.colors.toneF),
                                CircleShape
                            )
                            .clickable { animateToCategory(coroutineScope, swipeableState, index) }
                            .background(color = ArlaTheme.colors.colorSlotJ)
                            .padding(sliderWidth / 4)
                    ) {
                        Icon(
                            painter = painterResource(id = category.icon),
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxSize(),
                            tint = ArlaTheme.colors.colorSlotT
                        )
                    }
                    // Spacers go only between icons, so no gap follows the last one.
                    if (index != categoryList.lastIndex) {
                        Spacer(modifier = Modifier.width(spacing))
                    }
                }
            }

            // This 80dp ring is drawn after the Row, so it sits on top of the centered icon. Its
            // two borders are separated by 2dp of padding.
            Box(
                modifier = Modifier
                    .size(80.dp)
                    .clip(CircleShape)
                    .border(
                        BorderStroke(2.dp, ArlaTheme.colors.colorSlotX),
                        CircleShape
                    )
                    .padding(2.dp)
                    .border(
                        BorderStroke(5.dp, ArlaTheme.colors.toneF),
                        CircleShape
                    )
                    .align(Alignment.Center)
            )
        }
    }
}

/**
 * Only the horizontal swipe offset is used, rounded to whole pixels.
 */
fun indicatorOffset(state: SwipeableState<Int>, density: Density): IntOffset {
    return with(density) {
        IntOffset(state.offset.value.roundToInt(), 0)
    }
}

/**
 * The animation runs in the composition's scope, so it stops if the slider leaves the composition.
 */
private fun animateToCategory(
    coroutineScope: CoroutineScope,
    state: SwipeableState<Int>,
    index: Int
) {
    coroutineScope.launch {
        state.animateTo(index)
    }
}

/**
 * Settled means there is no pending target, no overscroll past the end anchors and no running
 * animation.
 */
private fun isStateSettled(swipeableState: SwipeableState<Int>): Boolean {
    return swipeableState.progress.to == swipeableState.progress.from &&
            swipeableState.overflow.value == 0.0F &&
            !swipeableState.isAnimationRunning
}

/**
 * This is a composable because it reads LocalDensity, and it returns pixels to match the anchor
 * offsets.
 */
@Composable
private fun computeStepSize(itemWidth: Dp, fraction: Float, spacing: Dp) =
    with(LocalDensity.current) { (itemWidth * fraction + spacing).toPx() }
