/*
 * Defines one fixed set of Compose text styles and maps the BrandTypography roles onto them. The
 * first block builds each TextStyle from a size, weight, font family and line height. The getters
 * at the end each return one of those values, so many roles share a single style. A change to
 * buttonLarge, for example, moves body2, caption, labelStyle, textSmall and every other role that
 * points at it. Of the built styles, only bodyLarge, bodyMedium and bodySmall are interface
 * overrides; the rest are extra members of this object.
 */
package dk.lorredor.components.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * As a data object this is one shared instance whose toString prints its name, so every caller
 * reads the same TextStyle values.
 */
data object MatTypography : BrandTypography {
  /**
   * From displayLarge through titleMedium every style uses plainFontFamily at Normal weight, with
   * line height 1.3 times the font size; at 96.sp that gives about 124.8sp between lines.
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

  val displaySmall: TextStyle =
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

  val headlineMedium: TextStyle =
    TextStyle(
      fontSize = 34.sp,
      fontWeight = FontWeight.Normal,
      fontFamily = plainFontFamily,
      lineHeight = 1.3.em,
    )

  val headlineSmall: TextStyle =
    TextStyle(
      fontSize = 24.sp,
      fontWeight = FontWeight.Normal,
      fontFamily = plainFontFamily,
      lineHeight = 1.3.em,
    )

  val titleLarge: TextStyle =
    TextStyle(
      fontSize = 20.sp,
      fontWeight = FontWeight.Normal,
      fontFamily = plainFontFamily,
      lineHeight = 1.3.em,
    )

  /**
   * titleMedium shares 14.sp with subtitleLarge and buttonLarge but differs from them in family
   * and weight, so the three do not render alike.
   */
  val titleMedium: TextStyle =
    TextStyle(
      fontSize = 14.sp,
      fontWeight = FontWeight.Normal,
      fontFamily = plainFontFamily,
      lineHeight = 1.3.em,
    )

  /**
   * From here on every style uses brandFontFamily. Black weight matches that family's Black face,
   * and the label sizes run from 32.sp down to 24.sp, above the body sizes below.
   */
  val labelLarge: TextStyle =
    TextStyle(
      fontSize = 32.sp,
      fontWeight = FontWeight.Black,
      fontFamily = brandFontFamily,
      lineHeight = 1.3.em,
    )

  val labelMedium: TextStyle =
    TextStyle(
      fontSize = 28.sp,
      fontWeight = FontWeight.Black,
      fontFamily = brandFontFamily,
      lineHeight = 1.3.em,
    )

  val labelSmall: TextStyle =
    TextStyle(
      fontSize = 24.sp,
      fontWeight = FontWeight.Black,
      fontFamily = brandFontFamily,
      lineHeight = 1.3.em,
    )

  /**
   * These three are the built styles the interface requires directly. Their sizes of 20, 18 and 16
   * sp also back the h3, h4, h5 and title roles below.
   */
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

  /**
   * Several role getters reuse subtitleLarge for small bold text, among them button, label,
   * stepLabel and textSmallBold.
   */
  val subtitleLarge: TextStyle =
    TextStyle(
      fontSize = 14.sp,
      fontWeight = FontWeight.Black,
      fontFamily = brandFontFamily,
      lineHeight = 1.3.em,
    )

  val subtitleMedium: TextStyle =
    TextStyle(
      fontSize = 11.sp,
      fontWeight = FontWeight.Black,
      fontFamily = brandFontFamily,
      lineHeight = 1.3.em,
    )

  val subtitleSmall: TextStyle =
    TextStyle(
      fontSize = 8.sp,
      fontWeight = FontWeight.Black,
      fontFamily = brandFontFamily,
      lineHeight = 1.3.em,
    )

  /**
   * Caption and button styles switch to Normal weight, which brandFontFamily supplies from its
   * second Font entry. They also widen line height to 1.5 em, so 20.sp × 1.5 gives 30sp.
   */
  val captionLarge: TextStyle =
    TextStyle(
      fontSize = 20.sp,
      fontWeight = FontWeight.Normal,
      fontFamily = brandFontFamily,
      lineHeight = 1.5.em,
    )

  val captionMedium: TextStyle =
    TextStyle(
      fontSize = 18.sp,
      fontWeight = FontWeight.Normal,
      fontFamily = brandFontFamily,
      lineHeight = 1.5.em,
    )

  val captionSmall: TextStyle =
    TextStyle(
      fontSize = 16.sp,
      fontWeight = FontWeight.Normal,
      fontFamily = brandFontFamily,
      lineHeight = 1.5.em,
    )

  val buttonLarge: TextStyle =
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
   * Overline styles tighten line height to 1.1 em; the 13.sp overlineSmall, which backs the
   * overline role, gets about 14.3sp.
   */
  val overlineLarge: TextStyle =
    TextStyle(
      fontSize = 18.sp,
      fontWeight = FontWeight.Black,
      fontFamily = brandFontFamily,
      lineHeight = 1.1.em,
    )

  val overlineMedium: TextStyle =
    TextStyle(
      fontSize = 15.sp,
      fontWeight = FontWeight.Black,
      fontFamily = brandFontFamily,
      lineHeight = 1.1.em,
    )

  val overlineSmall: TextStyle =
    TextStyle(
      fontSize = 13.sp,
      fontWeight = FontWeight.Black,
      fontFamily = brandFontFamily,
      lineHeight = 1.1.em,
    )

  /**
   * captionXSmall follows the overline pattern of Black weight and 1.1 em rather than the Normal
   * weight and 1.5 em of the other caption styles.
   */
  val captionXSmall: TextStyle =
    TextStyle(
      fontSize = 10.sp,
      fontWeight = FontWeight.Black,
      fontFamily = brandFontFamily,
      lineHeight = 1.1.em,
    )

  /**
   * bodyXLarge and bodyXSmall repeat the sizes of bodyLarge and bodyMedium but use 1.5 em line
   * height, and labelXLarge likewise mirrors bodySmall at 16.sp.
   */
  val bodyXLarge: TextStyle =
    TextStyle(
      fontSize = 20.sp,
      fontWeight = FontWeight.Black,
      fontFamily = brandFontFamily,
      lineHeight = 1.5.em,
    )

  val bodyXSmall: TextStyle =
    TextStyle(
      fontSize = 18.sp,
      fontWeight = FontWeight.Black,
      fontFamily = brandFontFamily,
      lineHeight = 1.5.em,
    )

  val labelXLarge: TextStyle =
    TextStyle(
      fontSize = 16.sp,
      fontWeight = FontWeight.Black,
      fontFamily = brandFontFamily,
      lineHeight = 1.5.em,
    )
  /**
   * The role getters compute nothing: each is a get() that returns one of the styles above, so it
   * stores no copy and always reflects that field.
   */
  override val amountText: TextStyle get() = bodySmall
  override val badgeTextStyleDefault: TextStyle get() = subtitleLarge
  override val badgeTextStyleSmall: TextStyle get() = subtitleMedium
  override val body: TextStyle get() = captionSmall
  override val body1: TextStyle get() = captionSmall
  override val body1Bold: TextStyle get() = bodySmall
  override val body2: TextStyle get() = buttonLarge
  override val bodySmallInfo: TextStyle get() = buttonLarge
  override val bodySmallSemiBold: TextStyle get() = subtitleLarge
  override val bodyTypography: TextStyle get() = captionSmall
  override val button: TextStyle get() = subtitleLarge
  override val caption: TextStyle get() = buttonLarge
  override val captionStyle: TextStyle get() = buttonLarge
  override val cardSubtitle: TextStyle get() = buttonLarge
  override val cardTitle: TextStyle get() = bodyMedium
  override val dedicatedAmountText: TextStyle get() = bodyMedium
  override val dedicatedIngredientText: TextStyle get() = captionMedium
  override val emphasizedTitle: TextStyle get() = labelSmall
  override val h2: TextStyle get() = labelSmall
  override val h3: TextStyle get() = bodyLarge
  override val h4: TextStyle get() = bodyMedium
  override val h5: TextStyle get() = bodySmall
  override val headingTypography: TextStyle get() = bodyLarge
  override val headline: TextStyle get() = labelSmall
  /**
   * headlineStyle and inputStyle take labelLarge, the largest brand style at 32.sp.
   */
  override val headlineStyle: TextStyle get() = labelLarge
  override val ingredientText: TextStyle get() = captionSmall
  override val inputStyle: TextStyle get() = labelLarge
  override val introTitle: TextStyle get() = labelSmall
  override val lBold: TextStyle get() = bodyMedium
  override val label: TextStyle get() = subtitleLarge
  override val labelStyle: TextStyle get() = buttonLarge
  override val largeBold: TextStyle get() = bodyLarge
  /**
   * overline uses the smallest of the three overline styles, at 13.sp.
   */
  override val overline: TextStyle get() = overlineSmall
  override val sectionTitle: TextStyle get() = labelSmall
  override val snackbarButton: TextStyle get() = subtitleLarge
  override val stepDescription: TextStyle get() = captionSmall
  override val stepLabel: TextStyle get() = subtitleLarge
  override val subTitleTypography: TextStyle get() = buttonLarge
  override val subtitle: TextStyle get() = buttonLarge
  override val subtitle1: TextStyle get() = captionSmall
  override val textMedium: TextStyle get() = buttonLarge
  override val textSmall: TextStyle get() = buttonLarge
  override val textSmallBold: TextStyle get() = subtitleLarge
  /**
   * textXSmall is the only role mapped to buttonMedium, at 11.sp.
   */
  override val textXSmall: TextStyle get() = buttonMedium
  override val title: TextStyle get() = bodyLarge
}
