/*
 * Draws a row of star images for a rating and, in the input variant, turns taps and horizontal
 * drags into a whole-star rating. StarRating picks the static or input path from the value's type,
 * and both paths end in StarRatingRow. StarRatingRow splits a Float into per-star fractions, and
 * StarIcon maps each fraction to an empty, half or full image. The input path keeps the measured
 * row size, the last dragged star count and a local lock flag in remembered MutableState, reached
 * through the small StateFlow_ helpers. A touch position in pixels is divided by the width of one
 * star plus its gaps, rounded up and mirrored for right-to-left layouts, and committing a rating
 * sets the lock so later touches no longer change it.
 */
package dk.lorredor.components

import android.view.MotionEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.ceil

/*
    Stores the size reported by onSizeChanged into rowSize
 */
private fun StateFlow_onRowSizeChanged(rowSize: MutableState<Size>, it: IntSize) {
    // Converts the integer pixel size to a float Size so its width can serve as the upper bound
    // when clamping the drag position.
    rowSize.value = Size(it.width.toFloat(), it.height.toFloat())
}

private fun StateFlow_rowSize(rowSize: MutableState<Size>): Size {
    return rowSize.value
}

private fun StateFlow_lastDraggedValue(lastDraggedValue: MutableState<Float?>): Float? {
    return lastDraggedValue.value
}

/*
    Store new lastDraggedValue
 */
private fun StateFlow_updateLastDraggedValue(lastDraggedValue: MutableState<Float?>, value: Float?) {
    lastDraggedValue.value = value;
}

private fun StateFlow_canChangeRating(canChangeRating: MutableState<Boolean?>): Boolean? {
    return canChangeRating.value
}

private fun StateFlow_updateCanChangeRating(canChangeRating: MutableState<Boolean?>, value : Boolean?) {
    canChangeRating.value = value;
}

// Converts a horizontal distance in pixels into a number of stars
private fun StateFlow_calcRawRating(draggedWidth: Float, padding: Int, starSize: Int): Float {
    // Each star takes its size plus twice the padding, matching the spacedBy gap in StarRatingRow;
    // e.g. 24px stars with 4px padding give 32px per star, so x = 70 yields 70 / 32 = 2.19, which
    // the callers round up to 3.
    return draggedWidth / (starSize + padding * 2);
}

@Composable
private fun StarRatingRow(value: Float, config: StarRatingConfig) {
    // Counts down as stars are filled; e.g. 3.5 over five stars gives fractions 1, 1, 1, 0.5, 0.
    var remainRating = value

    // Create all Stars content
    Row(
        horizontalArrangement = Arrangement.spacedBy(config.padding * 2),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Create a Stars from remainRating
        repeat(config.numStars) {

            /*
            * 1. Whole units of [value] are drawn as full stars
            * 2. A remaining fraction decides how the next star is drawn
            * 3. After each [partialStar] is taken, [remainRating] decreases
            * 4. If [remainRating] equals zero, all remaining stars will be drawn empty
            *
            * [partialStar]: [0,1]  1=draw star fully ,0=draw star empty
            *
            * */
            val partialStar = when {
                remainRating == 0f -> 0f
                remainRating >= 1 -> {
                    remainRating--
                    1f
                }
                else -> {
                    // A fraction below 1 is passed through unchanged and zeroes the remainder, so
                    // only one star can be partial; a negative value also lands here and draws an
                    // empty star.
                    val t = remainRating / 1f
                    remainRating = 0f
                    t
                }
            }
            StarIcon(
                partialStar,
                config,
                modifier = Modifier.size(config.size)
            )
        }
    }
}

@Composable
fun StarIcon(partialStar: Float, config: StarRatingConfig, modifier:  Modifier = Modifier) {
    // StarRatingRow passes at most 1, so for its input one of the three branches always applies.
    Box(
        modifier,
        contentAlignment = Alignment.Center
    ) {
        // A value below 0.5 draws an empty star and from 0.5 up to below 1 a half star. Only exactly 1
        // draws a full star.
        when {
            (partialStar < 0.5f) -> Image(ArlaIcon.starEmpty.loadPainter(), contentDescription = "",
                modifier = Modifier.size(config.size)
            )
            (partialStar < 1.0f) -> Image(ArlaIcon.starHalf.loadPainter(), contentDescription = "",
                modifier = Modifier.size(config.size)
            )
            (partialStar == 1.0f) -> Image(ArlaIcon.starFull.loadPainter(), contentDescription = "",
                modifier = Modifier.size(config.size)
            )
        }
    }
}

@Composable
fun StarRating(
        value: StarRatingValue,
        modifier: Modifier = Modifier,
        config: StarRatingConfig = StarRatingConfig.defaultConfig()
) {

    // StaticRating carries a Float, so fractions can show half stars; InputRating carries an Int
    // plus the callbacks and whether it may be edited.
    when(value) {
        is StaticRating -> {
            StaticStarRating(modifier = modifier,
                rating = value.value,
                config = config)
        }

        is InputRating -> {
            StarRatingInput(
                    modifier = modifier,
                    value = value.value,
                    canChangeRating = value.canChangeRating,
                    config = config,
                    onRatingChanged = value.onRatingChanged,
                    onDraggedValueChanged = value.onDraggedValueChanged
            )
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun StarRatingInput(
        modifier: Modifier,
        value: Int,
        config: StarRatingConfig,
        canChangeRating: Boolean,
        onDraggedValueChanged: (Int) -> Unit,
        onRatingChanged: (Int) -> Unit
) {
    val context = LocalContext.current
    // Dp values are multiplied by the display density to get pixels, the same unit in which touch
    // events report positions.
    val dmScale = context.resources.displayMetrics.density
    val numpySizePx = config.padding.value * dmScale
    val sizePx = config.size.value * dmScale
    // Stays Unspecified until the first size callback that arrives while changes are allowed.
    val rowSize = remember { mutableStateOf(Size.Unspecified) }
    // Null until the first drag or tap; afterwards it holds the rounded star count and replaces
    // value in the display.
    val lastDraggedValue: MutableState<Float?> = remember { mutableStateOf(null) }

    // Once set, overrides canChangeRating; it is set to false after a rating has been committed
    val canChangeRatingLocal: MutableState<Boolean?> = remember { mutableStateOf(null) }
    // pointerInput(Unit) keeps its first gesture lambdas across recompositions, so these wrappers
    // let those lambdas read the latest parameter and callback instead of the ones captured at
    // first composition.
    val currentCanChangeRating = rememberUpdatedState(canChangeRating)
    val currentValue = rememberUpdatedState(value)
    val currentOnRatingChanged = rememberUpdatedState(onRatingChanged)

    val layoutDirection = LocalLayoutDirection.current
    // Read during composition; the size callback and the touch filter below use the value from the
    // latest composition, while the drag lambdas read the states directly.
    val canChange = StateFlow_canChangeRating(canChangeRatingLocal) ?: canChangeRating

    Row(
        modifier =
        modifier // 1. Store rowSize
                .onSizeChanged {
                    // Only track the row size while the rating can be changed
                    if (canChange) {
                        StateFlow_onRowSizeChanged(rowSize, it)
                    }
                }
                .pointerInput(Unit) {
                    detectHorizontalDragGestures(
                            onDragStart = {
                            },
                            onDragEnd = {
                                if (canChangeRatingLocal.value ?: currentCanChangeRating.value) {
                                    // Locks before reporting, so later drags are ignored; the
                                    // committed value is the last dragged star count, or the
                                    // incoming value if the drag never produced one.
                                    canChangeRatingLocal.value = false;
                                    currentOnRatingChanged.value(
                                            lastDraggedValue.value?.toInt() ?: currentValue.value
                                    )
                                }
                            },
                            onDragCancel = {
                            },
                            onHorizontalDrag = { change: PointerInputChange, dragAmount: Float ->
                                if (canChangeRatingLocal.value ?: currentCanChangeRating.value) {

                                    // Consuming the change keeps other pointer handlers from also
                                    // reacting to this horizontal movement.
                                    change.consume()

                                    val localRowSize = StateFlow_rowSize(rowSize).width;

                                    // To limit the maximum of dragable content
                                    val draggedWidth = change.position.x.coerceIn(0f, localRowSize)

                                    val rawRating =
                                            StateFlow_calcRawRating(draggedWidth, numpySizePx.toInt(), sizePx.toInt())

                                    // Round up to a whole star within 1..numStars
                                    var rounded = ceil(rawRating).coerceIn(1.0f, config.numStars.toFloat());
                                    // In right-to-left layouts the stars start at the right edge
                                    // while x is still measured from the left, so the count is
                                    // mirrored; with five stars, a touch on the second star from
                                    // the left gives 5 + 1 - 2 = 4.
                                    if (layoutDirection == LayoutDirection.Rtl) {
                                        rounded = config.numStars + 1 - rounded
                                    }
                                    // Only previews the rating: the display and
                                    // onDraggedValueChanged update, while onRatingChanged waits
                                    // for the drag to end.
                                    StateFlow_updateLastDraggedValue(lastDraggedValue, rounded)
                                    onDraggedValueChanged(rounded.toInt())
                                }
                            })
                }
                .pointerInteropFilter {
                    if (canChange) {
                        // A tap commits on release; x is not clamped to the row, but the rating is
                        // still kept within 1..numStars, e.g. x = 500 with 32px per star gives
                        // ceil(15.6) = 16, which is clamped to numStars.
                        if (it.action == MotionEvent.ACTION_UP) {
                            val rawRating =
                                    StateFlow_calcRawRating(it.x, numpySizePx.toInt(), sizePx.toInt())

                            // Round up to a whole star within 1..numStars
                            var rounded = ceil(rawRating).coerceIn(1.0f, config.numStars.toFloat());
                            if (layoutDirection == LayoutDirection.Rtl) {
                                rounded = config.numStars + 1 - rounded
                            }
                            StateFlow_updateLastDraggedValue(lastDraggedValue, rounded)
                            // Locks input after this commit, so the next composition takes the
                            // else branch below.
                            StateFlow_updateCanChangeRating(canChangeRatingLocal, false)
                            onRatingChanged(rounded.toInt())

                            true
                        } else {
                            // Returning true for every event while editing is allowed keeps the
                            // whole touch sequence with this filter until the release arrives.
                            true // consume the other touch events while the rating can be changed
                        }
                    } else {
                        // Once locked, each motion event reaches here and reports the last dragged
                        // value again, or value when none exists; returning false leaves the event
                        // unconsumed.
                        onRatingChanged(
                                lastDraggedValue.value?.toInt() ?: value
                        )

                        false;
                    }
                },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Show the last dragged value, or the given value if nothing was dragged yet
        val newestValue = StateFlow_lastDraggedValue(lastDraggedValue) ?: value.toFloat()
        // Before any input this shows value; afterwards it shows the last dragged whole number of
        // stars.
        StarRatingRow(newestValue, config)
    }
}

/**
 * Shows a Float rating without touch handling, so a fraction such as 3.5 draws a half star.
 */
@Composable
private fun StaticStarRating(
        modifier: Modifier,
    rating: Float,
    config: StarRatingConfig,
) {
    val rowSize = remember { mutableStateOf(Size.Unspecified) }
    Row(
        modifier =
        modifier.onSizeChanged { StateFlow_onRowSizeChanged(rowSize, it) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        StarRatingRow(rating, config);
    }
}
