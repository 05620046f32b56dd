/*
 * Holds fixed colour tables as named ColorGroup values, each built by ColorGroup.fromPairs from
 * numeric steps paired with ARGB colours. Only the listed steps are defined, and the steps within
 * a group are not contiguous. In each group but overlay and scrim, a higher step is a lighter
 * colour.
 */
package dk.lorredor.components.theme

import androidx.compose.ui.graphics.Color

object Palette {
  val primary: ColorGroup =
    ColorGroup.fromPairs(
      15 to Color(0xFF0A4408),
      25 to Color(0xFF11720D),
      35 to Color(0xFF18A413),
      95 to Color(0xFFE9FCE8),
    )

  val neutral: ColorGroup =
    ColorGroup.fromPairs(
      20 to Color(0xFF323433),
      30 to Color(0xFF4B4E4C),
      45 to Color(0xFF707572),
      50 to Color(0xFF7D827F),
      60 to Color(0xFF979B98),
      70 to Color(0xFFB1B4B2),
      90 to Color(0xFFE5E6E5),
      95 to Color(0xFFF2F3F2),
      100 to Color(0xFFFFFFFF),
    )

  val neutralLight: ColorGroup =
    ColorGroup.fromPairs(
      60 to Color(0xFF91A191),
      80 to Color(0xFFC8D0C8),
      90 to Color(0xFFE6EBE6),
      95 to Color(0xFFF1F4F1),
      98 to Color(0xFFF9FBF9),
    )

  val secondary: ColorGroup =
    ColorGroup.fromPairs(
      60 to Color(0xFFDE5454),
      98 to Color(0xFFFDF6F6),
    )

  val tertiary: ColorGroup =
    ColorGroup.fromPairs(
      90 to Color(0xFFEDDFDE),
      95 to Color(0xFFF8F2F2),
    )

  val accent: ColorGroup =
    ColorGroup.fromPairs(
      90 to Color(0xFFD8E6F3),
      95 to Color(0xFFEBF3F9),
    )

  val surface: ColorGroup =
    ColorGroup.fromPairs(
      90 to Color(0xFFFFF1CC),
      95 to Color(0xFFFFF8E5),
    )

  val background: ColorGroup =
    ColorGroup.fromPairs(
      45 to Color(0xFFE68A00),
      60 to Color(0xFFFFA929),
    )

  /**
   * Overlay is one grey at several opacities, and the step equals the alpha as a percent: 0x33 is
   * 51 of 255, which is 20%. Step 5 comes last in the list but is the lowest step.
   */
  val overlay: ColorGroup =
    ColorGroup.fromPairs(
      10 to Color(0x1A323433),
      20 to Color(0x33323433),
      70 to Color(0xB3323433),
      5 to Color(0x0D323433),
    )

  /**
   * Scrim is white at 40, 80 and 90 percent alpha, following the same step-to-alpha rule.
   */
  val scrim: ColorGroup =
    ColorGroup.fromPairs(
      40 to Color(0x66FFFFFF),
      80 to Color(0xCCFFFFFF),
      90 to Color(0xE6FFFFFF),
    )
}
