/*
 * Lets column content tag children with named anchors. withAnchor appends a placement callback
 * that records the child's coordinates under that name in the shared AnchorScrollState.
 */
package dk.lorredor.components.helpers

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

class AnchorScrollingScope(
    val columnScope: ColumnScope,
    val scrollState: AnchorScrollState
) : ScrollingColumnScope, ColumnScope by columnScope {

    override fun Modifier.withAnchor(anchor: String): Modifier {
        val onSizePlaced = { coordinates: LayoutCoordinates ->
            scrollState.putAnchor(anchor, coordinates)
        }
        // Because this uses then, modifiers chained before withAnchor keep their effect.
        return then(Modifier.onGloballyPositioned(onSizePlaced))
    }
}
