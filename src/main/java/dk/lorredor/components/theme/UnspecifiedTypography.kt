/*
 * Gives a brand typography in which each of its 29 named text styles is the Compose
 * TextStyle.Default value, so none of them sets a font, size, weight or other attribute of its
 * own; as a data object it exists once and prints its own name from toString.
 */
package dk.lorredor.components.theme

import androidx.compose.ui.text.TextStyle

// Brand typography in which every style is left as the default text style.
data object UnspecifiedTypography : BrandTypography {

    /**
     * Every style below refers to the same default value, so any two of them compare equal; giving
     * one a real style changes only that property.
     */
    val HEADLINE_EXTRA_LARGE: TextStyle = TextStyle.Default

    val TITLE_EXTRA_LARGE: TextStyle = TextStyle.Default

    val BODY_MEDIUM: TextStyle = TextStyle.Default

    val BODY_EXTRA_SMALL: TextStyle = TextStyle.Default

    val DISPLAY_SMALL: TextStyle = TextStyle.Default

    val DISPLAY_MEDIUM: TextStyle = TextStyle.Default

    val TITLE_LARGE: TextStyle = TextStyle.Default

    val BUTTON_LARGE: TextStyle = TextStyle.Default

    val HEADLINE_LARGE: TextStyle = TextStyle.Default

    val CAPTION: TextStyle = TextStyle.Default

    val BODY_LARGE: TextStyle = TextStyle.Default

    val LABEL_SMALL: TextStyle = TextStyle.Default

    val BUTTON: TextStyle = TextStyle.Default

    val TITLE_MEDIUM: TextStyle = TextStyle.Default

    val HEADLINE_SMALL: TextStyle = TextStyle.Default

    val TITLE_SMALL: TextStyle = TextStyle.Default

    val BODY_SMALL: TextStyle = TextStyle.Default

    val BUTTON_SMALL: TextStyle = TextStyle.Default

    val HEADLINE_MEDIUM: TextStyle = TextStyle.Default

    val OVERLINE: TextStyle = TextStyle.Default

    val LABEL_LARGE: TextStyle = TextStyle.Default

    val LABEL_EXTRA_SMALL: TextStyle = TextStyle.Default

    val CAPTION_LARGE: TextStyle = TextStyle.Default

    val SUBTITLE: TextStyle = TextStyle.Default

    val DISPLAY_LARGE: TextStyle = TextStyle.Default

    val DISPLAY_EXTRA_LARGE: TextStyle = TextStyle.Default

    val SUBTITLE_LARGE: TextStyle = TextStyle.Default

    val OVERLINE_LARGE: TextStyle = TextStyle.Default

    val TAB_LABEL: TextStyle = TextStyle.Default
}
