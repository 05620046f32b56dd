/*
 * Supplies BrandShapes with square corners. Each shape is a RoundedCornerShape whose four corners
 * are ZeroCornerSize, so small, medium, large, full and extraSmallShape all draw the same plain
 * rectangle.
 */
package dk.lorredor.components.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize

data object UnspecifiedShapes : BrandShapes {
  override val small: RoundedCornerShape = RoundedCornerShape(ZeroCornerSize)

  override val medium: RoundedCornerShape = RoundedCornerShape(ZeroCornerSize)

  override val large: RoundedCornerShape = RoundedCornerShape(ZeroCornerSize)

  override val full: RoundedCornerShape = RoundedCornerShape(ZeroCornerSize)

  override val extraSmallShape: RoundedCornerShape = RoundedCornerShape(ZeroCornerSize)
}
