/*
 * Maps each anchor visibility update to a Boolean and forwards it to the wrapped collector.
 */
package arla.activities.se.arla.android.app.screens.recipe

import dk.lorredor.components.helpers.AnchorScrollState
import kotlinx.coroutines.flow.FlowCollector

internal class VisibilityMapCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<AnchorScrollState.AnchorVisibility> {

    override suspend fun emit(value: AnchorScrollState.AnchorVisibility) {
        // The result is true at coverage 0.5 or more, or when the anchor is fully visible; for
        // example, coverage 0.3 without full visibility gives false.
        collector.emit(value.getViewportCoverage() >= 0.5f || value.isFullyVisible())
    }
}
