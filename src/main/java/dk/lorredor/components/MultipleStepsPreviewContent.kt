/*
 * Supplies a composable that draws a StepCardGroup for several steps, taking its header from
 * section and its cards from stepListState, with MultipleStepsPreviewLabel as the label source.
 * Clicking a card toggles its checked flag in that list, and the group redraws. Duration, position
 * and animation-end events are received and ignored.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.layout.LayoutCoordinates

import dk.lorredor.components.composite.RecipeStep
import dk.lorredor.components.composite.StepSection

import org.threeten.bp.Duration

internal class MultipleStepsPreviewContent : @Composable () -> Unit {

    lateinit var section: StepSection

    /**
     * Set this and section before the lambda is first invoked; lateinit fields throw
     * UninitializedPropertyAccessException if read unset.
     */
    lateinit var stepListState: SnapshotStateList<RecipeStep>

    private fun ignoreDuration(@Suppress("UNUSED_PARAMETER") duration: Duration) {}

    private fun toggleStep(
        stepListState: SnapshotStateList<RecipeStep>,
        index: Int
    ) {
        // The element is replaced with a copy so the SnapshotStateList notices the change. The
        // index is StepCardGroup's zero-based idx, so an index past lastIndex throws
        // IndexOutOfBoundsException.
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
            stepText = MultipleStepsPreviewLabel.instance,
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
