/*
 * Named text styles that components read through ArlaTheme.typography. Every member has a getter
 * default, so an implementation overrides only the styles it defines and inherits the rest.
 */
package dk.lorredor.components.theme

import androidx.compose.ui.text.TextStyle

/**
 * Text styles by the names the components read; outside a provider every style is TextStyle.Default.
 */
interface BrandTypography {
    /**
     * Each default is a getter, evaluated on every read rather than stored. An override with a val
     * fixes the value once per implementing object.
     */
    val amountText: TextStyle get() = TextStyle.Default
    val badgeTextStyleDefault: TextStyle get() = TextStyle.Default
    val badgeTextStyleSmall: TextStyle get() = TextStyle.Default
    /**
     * body, body1 and bodyTypography are separate members, so overriding one leaves the others at
     * their own values.
     */
    val body: TextStyle get() = TextStyle.Default
    val body1: TextStyle get() = TextStyle.Default
    val body1Bold: TextStyle get() = TextStyle.Default
    val body2: TextStyle get() = TextStyle.Default
    /**
     * The size variants bodyLarge, bodyMedium and bodySmall do not derive from body, so each needs
     * its own override to differ from the default.
     */
    val bodyLarge: TextStyle get() = TextStyle.Default
    val bodyMedium: TextStyle get() = TextStyle.Default
    val bodySmall: TextStyle get() = TextStyle.Default
    val bodySmallInfo: TextStyle get() = TextStyle.Default
    val bodySmallSemiBold: TextStyle get() = TextStyle.Default
    val bodyTypography: TextStyle get() = TextStyle.Default
    /**
     * A text style, unrelated to the button member of BrandShapes.
     */
    val button: TextStyle get() = TextStyle.Default
    /**
     * caption and captionStyle are independent; a component reading the other name does not see an
     * override of this one.
     */
    val caption: TextStyle get() = TextStyle.Default
    val captionStyle: TextStyle get() = TextStyle.Default
    val cardSubtitle: TextStyle get() = TextStyle.Default
    val cardTitle: TextStyle get() = TextStyle.Default
    /**
     * The dedicated variants do not fall back to amountText or ingredientText; each resolves to
     * its own default unless overridden.
     */
    val dedicatedAmountText: TextStyle get() = TextStyle.Default
    val dedicatedIngredientText: TextStyle get() = TextStyle.Default
    val emphasizedTitle: TextStyle get() = TextStyle.Default
    val h2: TextStyle get() = TextStyle.Default
    val h3: TextStyle get() = TextStyle.Default
    val h4: TextStyle get() = TextStyle.Default
    val h5: TextStyle get() = TextStyle.Default
    val headingTypography: TextStyle get() = TextStyle.Default
    /**
     * Likewise, headline and headlineStyle are distinct members.
     */
    val headline: TextStyle get() = TextStyle.Default
    val headlineStyle: TextStyle get() = TextStyle.Default
    val ingredientText: TextStyle get() = TextStyle.Default
    val inputStyle: TextStyle get() = TextStyle.Default
    val introTitle: TextStyle get() = TextStyle.Default
    val lBold: TextStyle get() = TextStyle.Default
    /**
     * label and labelStyle are independent in the same way.
     */
    val label: TextStyle get() = TextStyle.Default
    val labelStyle: TextStyle get() = TextStyle.Default
    val largeBold: TextStyle get() = TextStyle.Default
    val overline: TextStyle get() = TextStyle.Default
    val sectionTitle: TextStyle get() = TextStyle.Default
    val snackbarButton: TextStyle get() = TextStyle.Default
    val stepDescription: TextStyle get() = TextStyle.Default
    val stepLabel: TextStyle get() = TextStyle.Default
    val subTitleTypography: TextStyle get() = TextStyle.Default
    /**
     * subtitle, subtitle1 and subTitleTypography are three separate members that can diverge.
     */
    val subtitle: TextStyle get() = TextStyle.Default
    val subtitle1: TextStyle get() = TextStyle.Default
    val textMedium: TextStyle get() = TextStyle.Default
    val textSmall: TextStyle get() = TextStyle.Default
    val textSmallBold: TextStyle get() = TextStyle.Default
    val textXSmall: TextStyle get() = TextStyle.Default
    val title: TextStyle get() = TextStyle.Default
}
