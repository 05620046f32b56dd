/*
 * Adapts a flow of anchor visibility readings into a Boolean flow: each collect call collects the
 * source anew and passes every reading through TrackSectionVisibilityCollector, which emits
 * downstream directly.
 */
package arla.activities.se.arla.android.app.screens.recipe

import dk.lorredor.components.helpers.AnchorScrollState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TrackSectionVisibilityBooleanFlow(
    private val source: Flow<AnchorScrollState.AnchorVisibility>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            TrackSectionVisibilityCollector(collector),
        )
    }
}
