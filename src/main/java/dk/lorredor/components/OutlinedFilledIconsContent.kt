/*
 * Emits an outlined share button, then a filled timer button, and leaves their arrangement to the
 * calling layout.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable

object OutlinedFilledIconsContent {
    @Composable
    fun Content() {
        IconButton(icon = ArlaIcon.share, style = IconStyle.Outlined) { }
        IconButton(icon = ArlaIcon.timer, style = IconStyle.Filled) { }
    }
}
