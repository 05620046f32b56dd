package dk.lorredor.components.theme

import androidx.compose.ui.unit.Dp

/**
 * Every elevation is Dp.Unspecified, which is NaN; arithmetic on it yields NaN, so check
 * isSpecified first.
 */
data object UnspecifiedShadows : BrandShadows {
  val lowElevation: Dp =
    run {
      Dp.Unspecified
    }

  override val mediumElevation: Dp =
    run {
      Dp.Unspecified
    }

  val highElevation: Dp = Dp.Unspecified
}
