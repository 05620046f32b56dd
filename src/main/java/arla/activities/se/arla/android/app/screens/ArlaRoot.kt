/*
 * Provides the app theme. A composition local defaults to a theme picked from the selected build
 * target, and ArlaRoot wraps its content in a theme provider fed with that local's current value.
 */
package arla.activities.se.arla.android.app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import arla.activities.se.arla.android.util.BuildTarget
import dk.lorredor.components.theme.ArlaThemeProvider
import dk.lorredor.components.theme.Theme

val LocalTheme = compositionLocalOf {
    defaultTheme()
}

@Composable
fun ArlaRoot(content: @Composable () -> Unit) {
    ArlaThemeProvider(LocalTheme.current) {
        content()
    }
}

fun defaultTheme(): Theme {
    return themeForTarget()
}

fun themeForTarget(): Theme {
    // SE and DK both map to Mat, and any other target gets Unspecified.
    return when (BuildTarget.getSelected()) {
        BuildTarget.SE -> Theme.Mat
        BuildTarget.DK -> Theme.Mat
        else -> Theme.Unspecified
    }
}
