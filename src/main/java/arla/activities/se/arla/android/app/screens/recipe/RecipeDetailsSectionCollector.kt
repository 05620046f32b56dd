/*
 * Turns each section label emitted by a flow into a SectionState, using SectionState.fromLabel
 * with the fixed sections list, and writes it into the shared MutableState through
 * updateSectionState.
 */
package arla.activities.se.arla.android.app.screens.recipe

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector implementation that handles section changes.
 */
internal class RecipeDetailsSectionCollector(
    private val sections: List<String>,
    private val state: MutableState<SectionState>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        state.updateSectionState(SectionState.fromLabel(sectionLabel = value, sections = sections))
    }
}
