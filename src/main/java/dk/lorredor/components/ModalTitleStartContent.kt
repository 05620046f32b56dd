/*
 * Emits an outlined share button then a filled timer button, both with empty click handlers.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable

object ModalTitleStartContent {
    @Composable
    fun Content() {
        IconButton(icon = ArlaIcon.share, style = IconStyle.Outlined) { }
        IconButton(icon = ArlaIcon.timer, style = IconStyle.Filled) { }
    }
}
