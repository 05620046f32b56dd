/*
 * Forwards one Boolean for each anchor visibility reading to the wrapped collector, so repeated
 * readings give repeated values.
 */
package arla.activities.se.arla.android.app.screens.recipe

import dk.lorredor.components.helpers.AnchorScrollState
import kotlinx.coroutines.flow.FlowCollector

internal class TrackSectionVisibilityCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<AnchorScrollState.AnchorVisibility> {
    override suspend fun emit(value: AnchorScrollState.AnchorVisibility) {
        collector.emit(
            value.getViewportCoverage() >= 0.5f || value.isFullyVisible(),
        )
    }
}
