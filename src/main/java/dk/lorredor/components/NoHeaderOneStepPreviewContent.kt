/*
 * Supplies a composable StepCardGroup for a single-step section whose header may be absent. If
 * section.header is null or blank, the group draws no header. Step clicks toggle the checked flag
 * through stepListState. The remaining callbacks are wired to methods that do nothing with their
 * arguments, and timers read the shared PreviewState.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.layout.LayoutCoordinates

import dk.lorredor.components.composite.RecipeStep
import dk.lorredor.components.composite.StepSection

import org.threeten.bp.Duration

internal class NoHeaderOneStepPreviewContent : @Composable () -> Unit {

    lateinit var section: StepSection

    /**
     * Must hold the list the caller observes; toggling writes into it, so a separate copy would
     * not show the change.
     */
    lateinit var stepListState: SnapshotStateList<RecipeStep>

    private fun ignoreDuration(@Suppress("UNUSED_PARAMETER") duration: Duration) {}

    private fun toggleStep(
        stepListState: SnapshotStateList<RecipeStep>,
        index: Int
    ) {
        // Writing a copied element back triggers recomposition. A toggle on a list with one step
        // always targets index 0.
        stepListState[index] = stepListState[index].copy(checked = !stepListState[index].checked)
    }

    private fun ignorePosition(
        @Suppress("UNUSED_PARAMETER") index: Int,
        @Suppress("UNUSED_PARAMETER") layoutCoordinates: LayoutCoordinates
    ) {
    }

    private fun ignoreStepIndex(@Suppress("UNUSED_PARAMETER") index: Int) {}

    @Composable
    override fun invoke() {

        StepCardGroup(
            header = section.header,
            stepText = NoHeaderOneStepPreviewLabel.instance,
            stepList = stepListState,
            timerTextState = PreviewState,
            onDurationClick = { ignoreDuration(it) },
            onStepClick = {
                toggleStep(stepListState = stepListState, index = it)
            },
            onPositionChanged = { index, layoutCoordinates ->
                ignorePosition(index, layoutCoordinates)
            },
            onStepIndex = { index ->
                ignoreStepIndex(index)
            }
        )
    }
}
