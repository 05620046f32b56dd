package dk.lorredor.components.theme

import androidx.compose.ui.unit.Dp

interface BrandShadows {
    /**
     * MatShadows fills it with its medium shadow.
     */
    val elevation: Dp
    val smallShadow: Dp
}
