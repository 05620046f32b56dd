/*
 * Previews StepListGroup over a snapshot-backed list with a section header. Each tap toggles that
 * step's checked flag, so the group recomposes, and nothing happens when the check animation ends.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import dk.lorredor.components.composite.RecipeStep
import dk.lorredor.components.composite.StepSection

class StepListGroupMultipleStepsPreviewContent(
    private val section: StepSection,
    private val stepListState: SnapshotStateList<RecipeStep>
) {
    @Composable
    fun Content() {
        StepListGroup(
            header = section.header,
            stepText = StepListGroupMultipleStepsPreviewLabel,
            stepList = stepListState,
            onStepClick = { toggleStep(stepListState, it) },
            onCheckAnimationEnd = { noOp() }
        )
    }

    /**
     * Replacing the element with a toggled copy is the write the snapshot list notices.
     */
    private fun toggleStep(stepListState: SnapshotStateList<RecipeStep>, it: Int) {
        stepListState[it] = stepListState[it].copy(checked = !stepListState[it].checked)
    }

    private fun noOp() {}
}
