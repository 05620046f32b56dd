/*
 * Draws one outlined back icon button with an empty click handler.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable

object ModalTitleNoIconContent {
    @Composable
    fun Content() {
        IconButton(icon = ArlaIcon.back, style = IconStyle.Outlined) { }
    }
}
