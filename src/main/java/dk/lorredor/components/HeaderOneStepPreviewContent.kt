/*
 * Renders a StepCardGroup from the section's header and stepListState, labelling steps with
 * HeaderOneStepPreviewLabel and using PreviewState for timers. The only callback that changes
 * state is a step click, which flips that step's checked flag; the duration, position and
 * animation-end callbacks discard their arguments.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.layout.LayoutCoordinates

import dk.lorredor.components.composite.RecipeStep
import dk.lorredor.components.composite.StepSection

import org.threeten.bp.Duration

internal class HeaderOneStepPreviewContent : @Composable () -> Unit {

    /**
     * Both lateinit fields must be assigned before invoke runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var section: StepSection

    lateinit var stepListState: SnapshotStateList<RecipeStep>

    fun ignoreDuration(@Suppress("UNUSED_PARAMETER") duration: Duration) {}

    private fun toggleStep(
        stepListState: SnapshotStateList<RecipeStep>,
        index: Int
    ) {
        // Writing a copy back, rather than changing the element in place, records a write in the
        // snapshot list, so the group recomposes. The index is zero-based, so the card labelled 1
        // passes 0.
        stepListState[index] = stepListState[index].copy(checked = !stepListState[index].checked)
    }

    private fun ignorePosition(
        @Suppress("UNUSED_PARAMETER") index: Int,
        @Suppress("UNUSED_PARAMETER") layoutCoordinates: LayoutCoordinates
    ) {
    }

    fun ignoreStepIndex(@Suppress("UNUSED_PARAMETER") index: Int) {}

    @Composable
    override fun invoke() {

        StepCardGroup(
            header = section.header,
            stepText = HeaderOneStepPreviewLabel.instance,
            stepList = stepListState,
            timerTextState = PreviewState,
            onDurationClick = { ignoreDuration(it) },
            onStepClick = {
                toggleStep(stepListState, it)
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
