/*
 * Single access point for brand theme values. Each getter reads its composition local, so it
 * returns what the nearest ArlaThemeProvider supplied, or the unspecified defaults outside one.
 */
package dk.lorredor.components.theme

import androidx.compose.runtime.Composable

object ArlaTheme {
    /**
     * Only readable from composable code, because the getter reads a composition local.
     */
    val colors: BrandColors
        @Composable
        get() = LocalBrandColors.current

    val typography: BrandTypography
        @Composable
        get() = LocalBrandTypography.current

    val shapes: BrandShapes
        @Composable
        get() = LocalBrandShapes.current

    val shadows: BrandShadows
        @Composable
        get() = LocalBrandShadows.current
}
