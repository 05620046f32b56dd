/*
 * Exposes an anchor visibility flow as a Boolean flow by routing every reading through
 * TrackSectionVisibilityCollector, so each Boolean is emitted inside the source's collect call
 * without buffering.
 */
package arla.activities.se.arla.android.app.screens.recipe

import dk.lorredor.components.helpers.AnchorScrollState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TrackSectionVisibilityFlow(
    private val source: Flow<AnchorScrollState.AnchorVisibility>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            TrackSectionVisibilityCollector(collector),
        )
    }
}
