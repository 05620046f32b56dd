/*
 * Draws one filled timer icon button whose click handler does nothing.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable

object FilledIconButtonContent {
    @Composable
    fun Content() {
        IconButton(icon = ArlaIcon.timer, style = IconStyle.Filled) { }
    }
}
