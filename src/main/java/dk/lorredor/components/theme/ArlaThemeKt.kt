/*
 * Maps a Theme to its brand colors, typography, shapes and shadows and provides them to a content
 * subtree through static composition locals, along with NoIndication for LocalIndication.
 * ArlaUxLibraryTheme is the Mat shortcut. Reads go through ArlaTheme, and outside any provider the
 * locals fall back to the Unspecified sets.
 */
package dk.lorredor.components.theme

import androidx.compose.foundation.LocalIndication
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

import dk.lorredor.components.helpers.NoIndication

/**
 * Unspecified selects the same sets the locals use as defaults, so providing it matches having no
 * provider for these four values. LocalIndication is still replaced.
 */
enum class Theme { Mat, Unspecified }

/**
 * Static locals: a changed theme recomposes the entire subtree under the provider.
 */
val LocalBrandColors = staticCompositionLocalOf { defaultColors() }

/**
 * Used only as the fallback when no ArlaThemeProvider encloses the reader.
 */
fun defaultColors(): BrandColors {
    return UnspecifiedColors
}

fun defaultTypography(): BrandTypography {
    return UnspecifiedTypography
}

fun defaultShapes(): BrandShapes {
    return UnspecifiedShapes
}

fun defaultShadows(): BrandShadows {
    return UnspecifiedShadows
}

val LocalBrandTypography = staticCompositionLocalOf { defaultTypography() }

val LocalBrandShapes = staticCompositionLocalOf { defaultShapes() }
val LocalBrandShadows = staticCompositionLocalOf { defaultShadows() }

@Composable
fun ArlaThemeProvider(theme: Theme, content: @Composable () -> Unit) {
    // Each lookup is a plain when over the enum, so the chosen sets depend only on theme.
    val colors = colorsFor(theme)
    val typography = typographyFor(theme)
    val shapes = shapesFor(theme)
    val shadows = shadowsFor(theme)

    // The indication override applies to every clickable in the content, not just themed
    // components.
    CompositionLocalProvider(
        LocalBrandColors provides colors,
        LocalBrandTypography provides typography,
        LocalBrandShapes provides shapes,
        LocalBrandShadows provides shadows,
        LocalIndication provides NoIndication,
        content = content
    )

}

/**
 * Fixed to Mat, the entry point that needs no Theme argument.
 */
@Composable
fun ArlaUxLibraryTheme(content: @Composable () -> Unit) = ArlaThemeProvider(Theme.Mat, content)

/**
 * The when is exhaustive over Theme, so a new enum value will not compile until all four lookup
 * functions handle it.
 */
fun colorsFor(theme: Theme): BrandColors {
    return when(theme) {
        Theme.Mat -> MatColors
        Theme.Unspecified -> UnspecifiedColors
    }
}

fun typographyFor(theme: Theme): BrandTypography {
    return when(theme) {
        Theme.Mat -> MatTypography
        Theme.Unspecified -> UnspecifiedTypography
    }
}

fun shapesFor(theme: Theme): BrandShapes {
    return when(theme) {
        Theme.Mat -> MatShapes
        Theme.Unspecified -> UnspecifiedShapes
    }
}

fun shadowsFor(theme: Theme): BrandShadows {
    return when(theme) {
        Theme.Mat -> MatShadows
        Theme.Unspecified -> UnspecifiedShadows
    }
}
