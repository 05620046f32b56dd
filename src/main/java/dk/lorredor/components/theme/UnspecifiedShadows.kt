/*
 * Sets each shadow size here, including highElevation, to Dp.Unspecified.
 */
package dk.lorredor.components.theme

import androidx.compose.ui.unit.Dp

data object UnspecifiedShadows : BrandShadows {
  override val smallShadow: Dp =
    run {
      Dp.Unspecified
    }

  override val elevation: Dp =
    run {
      Dp.Unspecified
    }

  val highElevation: Dp = Dp.Unspecified
}
