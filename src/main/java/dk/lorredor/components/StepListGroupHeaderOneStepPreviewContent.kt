/*
 * Renders a StepSection's header over a snapshot-backed step list for preview. Tapping a step
 * flips its checked flag in that list, which recomposes StepListGroup, and animation-end callbacks
 * do nothing.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import dk.lorredor.components.composite.RecipeStep
import dk.lorredor.components.composite.StepSection

class StepListGroupHeaderOneStepPreviewContent(
    private val section: StepSection,
    private val stepListState: SnapshotStateList<RecipeStep>
) {
    @Composable
    fun Content() {
        StepListGroup(
            header = section.header,
            stepText = StepListGroupHeaderOneStepPreviewLabel,
            stepList = stepListState,
            onStepClick = { toggleStep(stepListState, it) },
            onCheckAnimationEnd = { noOp() }
        )
    }

    /**
     * The SnapshotStateList records the change because a copy is swapped in instead of the item
     * being changed in place.
     */
    private fun toggleStep(stepListState: SnapshotStateList<RecipeStep>, it: Int) {
        stepListState[it] = stepListState[it].copy(checked = !stepListState[it].checked)
    }

    private fun noOp() {}
}
