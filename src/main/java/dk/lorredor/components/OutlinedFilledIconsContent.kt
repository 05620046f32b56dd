package dk.lorredor.components

import androidx.compose.runtime.Composable

object OutlinedFilledIconsContent {
    @Composable
    fun Content() {
        // Outlined primary then filled secondary, both with empty click handlers.
        IconButton(icon = ArlaIcon.primaryActionIcon, style = IconStyle.Outlined) { }
        IconButton(icon = ArlaIcon.secondaryActionIcon, style = IconStyle.Filled) { }
    }
}
