/*
 * Feeds a StepSection header and a snapshot step list into StepListGroup for preview. A tap writes
 * a copy with checked inverted back into the list, which triggers recomposition, and the
 * animation-end callback does nothing.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import dk.lorredor.components.composite.RecipeStep
import dk.lorredor.components.composite.StepSection

class StepListGroupNoHeaderOneStepPreviewContent(
    private val section: StepSection,
    private val stepListState: SnapshotStateList<RecipeStep>
) {
    @Composable
    fun Content() {
        StepListGroup(
            header = section.header,
            stepText = StepListGroupNoHeaderOneStepPreviewLabel,
            stepList = stepListState,
            onStepClick = { toggleStep(stepListState, it) },
            onCheckAnimationEnd = { noOp() }
        )
    }

    /**
     * Writing a fresh copy at the index is what the SnapshotStateList observes. The index comes
     * from forEachIndexed, so it is in range.
     */
    private fun toggleStep(stepListState: SnapshotStateList<RecipeStep>, it: Int) {
        stepListState[it] = stepListState[it].copy(checked = !stepListState[it].checked)
    }

    private fun noOp() {}
}
