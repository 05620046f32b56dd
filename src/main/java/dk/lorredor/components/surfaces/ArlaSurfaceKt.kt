/*
 * Tracks which surface content sits on through a static composition local. ArlaSurface sets it for
 * a subtree, ArlaSurface.current reads it, and the fallback is Background when no provider is
 * above.
 */
package dk.lorredor.components.surfaces

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static local: providing a different surface recomposes the whole provided subtree instead of
 * tracking individual readers.
 */
val LocalArlaSurface = staticCompositionLocalOf { defaultSurface() }

fun defaultSurface(): ArlaSurface = ArlaSurface.Background

@Composable
fun ArlaSurface(surface: ArlaSurface, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalArlaSurface provides surface, content = content)
}

enum class ArlaSurface {
    Background, Image;

    companion object {
        /**
         * Returns the value from the nearest enclosing ArlaSurface call.
         */
        @Composable
        fun current(): ArlaSurface = LocalArlaSurface.current
    }
}
