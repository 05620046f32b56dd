/*
 * Layout helpers: a height class taken from the current configuration, and a modifier extension
 * that appends a chain only when a condition holds.
 */
package dk.lorredor.components.helpers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

@Composable
fun screenType() : ScreenType {
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    return when {
        // Below 720dp is SHORT, and 720dp or more is TALL. For example, 640dp gives SHORT.
        screenHeight < 720.dp -> ScreenType.SHORT
        else -> ScreenType.TALL
    }
}

fun Modifier.conditional(condition : Boolean, modifier : Modifier.() -> Modifier) : Modifier {
    return if (condition) {
        // The lambda is applied to a fresh Modifier, not to this, so its output is appended once
        // rather than repeating the existing chain.
        then(modifier(Modifier))
    } else {
        this
    }
}

enum class ScreenType { SHORT, TALL }
