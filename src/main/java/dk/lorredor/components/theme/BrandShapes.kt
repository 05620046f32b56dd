package dk.lorredor.components.theme

import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Typed as RoundedCornerShape, so only rounded-corner shapes can be supplied.
 */
interface BrandShapes {
    val largeShape: RoundedCornerShape
    val fullShape: RoundedCornerShape
    val smallShape: RoundedCornerShape
    val mediumShape: RoundedCornerShape
    val extraSmallShape: RoundedCornerShape
}
