package dk.lorredor.components.theme

import androidx.compose.ui.text.TextStyle

/**
 * There are nineteen styles, A to S; outside a provider they come from UnspecifiedTypography.
 */
interface BrandTypography {
    val textStyleA: TextStyle
    val textStyleB: TextStyle
    val textStyleC: TextStyle
    val textStyleD: TextStyle
    val textStyleE: TextStyle
    val textStyleF: TextStyle
    val textStyleG: TextStyle
    val textStyleH: TextStyle
    val textStyleI: TextStyle
    val textStyleJ: TextStyle
    val textStyleK: TextStyle
    val textStyleL: TextStyle
    val textStyleM: TextStyle
    val textStyleN: TextStyle
    val textStyleO: TextStyle
    val textStyleP: TextStyle
    val textStyleQ: TextStyle
    val textStyleR: TextStyle
    val textStyleS: TextStyle
}
