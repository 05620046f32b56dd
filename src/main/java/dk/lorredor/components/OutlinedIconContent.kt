/*
 * Draws one outlined back icon button whose click handler does nothing.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable

object OutlinedIconContent {
    @Composable
    fun Content() {
        IconButton(icon = ArlaIcon.back, style = IconStyle.Outlined) { }
    }
}
