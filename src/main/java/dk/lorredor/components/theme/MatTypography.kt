package dk.lorredor.components.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Only members marked override are reachable through BrandTypography; the rest, such as
 * displayLarge, titleMedium and buttonMedium, exist only on MatTypography.
 */
data object MatTypography : BrandTypography {
  /**
   * Line heights are in em, so they scale with font size: 1.3em at 96sp gives about 124.8sp.
   */
  val displayLarge: TextStyle =
    TextStyle(
      fontSize = 96.sp,
      fontWeight = FontWeight.Normal,
      fontFamily = plainFontFamily,
      lineHeight = 1.3.em,
    )

  val displayMedium: TextStyle =
    TextStyle(
      fontSize = 80.sp,
      fontWeight = FontWeight.Normal,
      fontFamily = plainFontFamily,
      lineHeight = 1.3.em,
    )

  override val displaySmall: TextStyle =
    TextStyle(
      fontSize = 58.sp,
      fontWeight = FontWeight.Normal,
      fontFamily = plainFontFamily,
      lineHeight = 1.3.em,
    )

  val headlineLarge: TextStyle =
    TextStyle(
      fontSize = 48.sp,
      fontWeight = FontWeight.Normal,
      fontFamily = plainFontFamily,
      lineHeight = 1.3.em,
    )

  override val headlineMedium: TextStyle =
    TextStyle(
      fontSize = 34.sp,
      fontWeight = FontWeight.Normal,
      fontFamily = plainFontFamily,
      lineHeight = 1.3.em,
    )

  override val headlineSmall: TextStyle =
    TextStyle(
      fontSize = 24.sp,
      fontWeight = FontWeight.Normal,
      fontFamily = plainFontFamily,
      lineHeight = 1.3.em,
    )

  override val titleLarge: TextStyle =
    TextStyle(
      fontSize = 20.sp,
      fontWeight = FontWeight.Normal,
      fontFamily = plainFontFamily,
      lineHeight = 1.3.em,
    )

  val titleMedium: TextStyle =
    TextStyle(
      fontSize = 14.sp,
      fontWeight = FontWeight.Normal,
      fontFamily = plainFontFamily,
      lineHeight = 1.3.em,
    )

  /**
   * Label, body and subtitle styles use the brand family at Black weight, which resolves to
   * R.font.a, and label sizes run larger than the title styles.
   */
  override val labelLarge: TextStyle =
    TextStyle(
      fontSize = 32.sp,
      fontWeight = FontWeight.Black,
      fontFamily = brandFontFamily,
      lineHeight = 1.3.em,
    )

  override val labelMedium: TextStyle =
    TextStyle(
      fontSize = 28.sp,
      fontWeight = FontWeight.Black,
      fontFamily = brandFontFamily,
      lineHeight = 1.3.em,
    )

  override val labelSmall: TextStyle =
    TextStyle(
      fontSize = 24.sp,
      fontWeight = FontWeight.Black,
      fontFamily = brandFontFamily,
      lineHeight = 1.3.em,
    )

  override val bodyLarge: TextStyle =
    TextStyle(
      fontSize = 20.sp,
      fontWeight = FontWeight.Black,
      fontFamily = brandFontFamily,
      lineHeight = 1.3.em,
    )

  override val bodyMedium: TextStyle =
    TextStyle(
      fontSize = 18.sp,
      fontWeight = FontWeight.Black,
      fontFamily = brandFontFamily,
      lineHeight = 1.3.em,
    )

  override val bodySmall: TextStyle =
    TextStyle(
      fontSize = 16.sp,
      fontWeight = FontWeight.Black,
      fontFamily = brandFontFamily,
      lineHeight = 1.3.em,
    )

  override val subtitleLarge: TextStyle =
    TextStyle(
      fontSize = 14.sp,
      fontWeight = FontWeight.Black,
      fontFamily = brandFontFamily,
      lineHeight = 1.3.em,
    )

  override val subtitleMedium: TextStyle =
    TextStyle(
      fontSize = 11.sp,
      fontWeight = FontWeight.Black,
      fontFamily = brandFontFamily,
      lineHeight = 1.3.em,
    )

  override val subtitleSmall: TextStyle =
    TextStyle(
      fontSize = 8.sp,
      fontWeight = FontWeight.Black,
      fontFamily = brandFontFamily,
      lineHeight = 1.3.em,
    )

  /**
   * Caption and button styles use Normal weight, which resolves to R.font.b in the brand family;
   * 1.5em at 20sp gives a 30sp line height.
   */
  override val captionLarge: TextStyle =
    TextStyle(
      fontSize = 20.sp,
      fontWeight = FontWeight.Normal,
      fontFamily = brandFontFamily,
      lineHeight = 1.5.em,
    )

  override val captionMedium: TextStyle =
    TextStyle(
      fontSize = 18.sp,
      fontWeight = FontWeight.Normal,
      fontFamily = brandFontFamily,
      lineHeight = 1.5.em,
    )

  override val captionSmall: TextStyle =
    TextStyle(
      fontSize = 16.sp,
      fontWeight = FontWeight.Normal,
      fontFamily = brandFontFamily,
      lineHeight = 1.5.em,
    )

  override val buttonLarge: TextStyle =
    TextStyle(
      fontSize = 14.sp,
      fontWeight = FontWeight.Normal,
      fontFamily = brandFontFamily,
      lineHeight = 1.5.em,
    )

  val buttonMedium: TextStyle =
    TextStyle(
      fontSize = 11.sp,
      fontWeight = FontWeight.Normal,
      fontFamily = brandFontFamily,
      lineHeight = 1.5.em,
    )

  /**
   * Overline styles use a tight 1.1em line height, so 18sp gives 19.8sp.
   */
  val overlineLarge: TextStyle =
    TextStyle(
      fontSize = 18.sp,
      fontWeight = FontWeight.Black,
      fontFamily = brandFontFamily,
      lineHeight = 1.1.em,
    )

  override val overlineMedium: TextStyle =
    TextStyle(
      fontSize = 15.sp,
      fontWeight = FontWeight.Black,
      fontFamily = brandFontFamily,
      lineHeight = 1.1.em,
    )

  override val overlineSmall: TextStyle =
    TextStyle(
      fontSize = 13.sp,
      fontWeight = FontWeight.Black,
      fontFamily = brandFontFamily,
      lineHeight = 1.1.em,
    )

  /**
   * This follows the overline recipe (Black, 1.1em) rather than the caption one (Normal, 1.5em).
   */
  val captionXSmall: TextStyle =
    TextStyle(
      fontSize = 10.sp,
      fontWeight = FontWeight.Black,
      fontFamily = brandFontFamily,
      lineHeight = 1.1.em,
    )

  /**
   * Same size and weight as bodyLarge; only the line height differs, 30sp here against 26sp there.
   */
  val bodyXLarge: TextStyle =
    TextStyle(
      fontSize = 20.sp,
      fontWeight = FontWeight.Black,
      fontFamily = brandFontFamily,
      lineHeight = 1.5.em,
    )

  /**
   * Same size as bodyMedium, with a 27sp line height instead of 23.4sp.
   */
  val bodyXSmall: TextStyle =
    TextStyle(
      fontSize = 18.sp,
      fontWeight = FontWeight.Black,
      fontFamily = brandFontFamily,
      lineHeight = 1.5.em,
    )

  /**
   * At 16sp this is half the size of labelLarge and uses the 1.5em body line height.
   */
  val labelXLarge: TextStyle =
    TextStyle(
      fontSize = 16.sp,
      fontWeight = FontWeight.Black,
      fontFamily = brandFontFamily,
      lineHeight = 1.5.em,
    )
}
