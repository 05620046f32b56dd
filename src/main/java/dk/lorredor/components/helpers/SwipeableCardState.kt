/*
 * Holds the offset and swipe status of a card that can be flung left or right. The offset lives in
 * an Animatable, and progress is derived from its x against maxWidth. swipe animates the card 1.5
 * widths off either side and records lastDirection. reset and resetWithoutAnimation return the
 * card to the origin and clear direction, lastDirection and animating.
 */
package dk.lorredor.components.helpers

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import kotlin.math.abs

class SwipeableCardState(
    val maxWidth: Float,
    val maxHeight: Float
) {
    
    val offsetAnimatable = Animatable(Offset(0f, 0f), Offset.VectorConverter)
    var lastDirection by mutableStateOf<Direction?>(null)
    var direction by mutableStateOf<Direction?>(null)
    var animating by mutableStateOf(false)
    
    // Horizontal swipe distance relative to the card width, clamped to [0, 1]
    val progress by derivedStateOf { (abs(offsetAnimatable.value.x) / maxWidth).coerceIn(0f, 1f) }
    
    suspend fun animateOffset(x: Float, y: Float) {
        offsetAnimatable.animateTo(Offset(x, y))
    }
    
    /**
     * The defaults keep the current coordinate, so callers can replace just one axis.
     */
    fun packOffset(
        x: Float = offsetAnimatable.value.x,
        y: Float = offsetAnimatable.value.y
    ) = Offset(x, y)
    
    suspend fun reset() {
        offsetAnimatable.animateTo(packOffset(0f, 0f), tween(400))
        lastDirection = null
        direction = null
        animating = false
    }
    
    suspend fun resetWithoutAnimation() {
        offsetAnimatable.snapTo(packOffset(0f, 0f))
        lastDirection = null
        direction = null
        animating = false
    }
    
    suspend fun swipe(
        direction: Direction,
        animationSpec: AnimationSpec<Offset> = tween(400)
    ) {
        when (direction) {
            // A target of 1.5 widths places the card fully past the edge while y is kept; for
            // example, a maxWidth of 400 targets x = -600.
            Direction.LEFT -> offsetAnimatable.animateTo(packOffset(x = -maxWidth * 1.5f), animationSpec)
            Direction.RIGHT -> offsetAnimatable.animateTo(packOffset(x = +maxWidth * 1.5f), animationSpec)
        }
        // This runs only after the animation finishes, since animateTo suspends until then.
        lastDirection = direction
        animating = false
    }
    
}

enum class Direction { LEFT, RIGHT }
