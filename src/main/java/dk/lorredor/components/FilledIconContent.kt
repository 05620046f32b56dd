/*
 * Draws one filled timer icon button; its empty click lambda ignores taps.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable

object FilledIconContent {
    @Composable
    fun Content() {
        IconButton(icon = ArlaIcon.timer, style = IconStyle.Filled) { }
    }
}
