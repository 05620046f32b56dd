package dk.lorredor.components.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize

/**
 * All five sizes use ZeroCornerSize and are square-cornered, so choosing one over another has no
 * visible effect.
 */
data object UnspecifiedShapes : BrandShapes {
  override val smallShape: RoundedCornerShape = RoundedCornerShape(ZeroCornerSize)

  override val mediumShape: RoundedCornerShape = RoundedCornerShape(ZeroCornerSize)

  override val largeShape: RoundedCornerShape = RoundedCornerShape(ZeroCornerSize)

  override val extraLargeShape: RoundedCornerShape = RoundedCornerShape(ZeroCornerSize)

  override val extraSmallShape: RoundedCornerShape = RoundedCornerShape(ZeroCornerSize)
}
