package dk.lorredor.components

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// =============================================================================
// TextIconButton Preview
// =============================================================================

val ComponentPreviewWithIcon: @Composable () -> Unit = {
    TextIconButton(ArlaIcon.Share, "DELA", Modifier.width(120.dp)) { }
}
