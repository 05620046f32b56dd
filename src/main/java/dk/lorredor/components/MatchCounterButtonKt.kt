/*
 * Holds two composable lambdas that each draw MatchCounterButton inside a fixed 200 by 80 dp box,
 * centred vertically at its start edge; they differ only in the first argument.
 */
package dk.lorredor.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// =============================================================================
// MatchCounterButton Previews
// =============================================================================

val ComponentPreviewDefault: @Composable () -> Unit = {
    Box(
        modifier = Modifier.height(80.dp).width(200.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // Passes zero as the first argument, and the trailing lambda is empty, so tapping does
        // nothing.
        MatchCounterButton(0, "SE RECEPT", true) { }
    }
}

val ComponentPreviewWithMatches: @Composable () -> Unit = {
    Box(
        modifier = Modifier.height(80.dp).width(200.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // Passes 125, a three-digit value, within the same 200 dp width.
        MatchCounterButton(125, "SE RECEPT", true) { }
    }
}
