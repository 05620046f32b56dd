/*
 * Emits an outlined share button followed by a filled timer button, both with empty click
 * handlers.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable

object TwoIconsContent {
    @Composable
    fun Content() {
        IconButton(icon = ArlaIcon.share, style = IconStyle.Outlined) { }
        IconButton(icon = ArlaIcon.timer, style = IconStyle.Filled) { }
    }
}
