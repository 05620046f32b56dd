/*
 * Builds a vertically scrolling Column that is driven by the scroll state held in
 * AnchorScrollState. After every placement, the column passes its own layout coordinates to that
 * state. Content runs in a scope that adds withAnchor, and rememberAnchorScrollState keeps the
 * state across recreation through its saver.
 */
package dk.lorredor.components.helpers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

@Composable
fun ScrollingColumn(
    state: AnchorScrollState,
    modifier: Modifier = Modifier,
    content: @Composable ScrollingColumnScope.() -> Unit
) {
    // Keyed on state, so the same callback is reused across recompositions and rebuilt only when a
    // different state object is passed in.
    val onSizePlaced = remember(key1 = state) {
        { coordinates: LayoutCoordinates ->
            state.updateOffsetBottom(coordinates)
        }
    }

    Column(
        modifier = modifier
            .verticalScroll(state.scrollState)
            .onGloballyPositioned(onSizePlaced),
    ) {
        // Wrapping the ColumnScope keeps Column's modifiers available to content and adds
        // withAnchor.
        val scope = AnchorScrollingScope(this, state)
        scope.content()
    }
}

@Composable
fun rememberAnchorScrollState(): AnchorScrollState =
    rememberSaveable(saver = AnchorScrollState.saver) {
        AnchorScrollState(0)
    }
