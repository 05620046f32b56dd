/*
 * Lays out an optional header followed by one StepCard per RecipeStep in a Column, with fixed
 * spacing between them. The group keeps no state of its own: a checked mark changes only after the
 * caller updates stepList in response to onStepClick.
 */
package dk.lorredor.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

import dk.lorredor.components.composite.RecipeStep
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing

import java.util.Locale

import org.threeten.bp.Duration

@Composable
fun StepCardGroup(
    header: String?,
    stepText: @Composable (Int) -> String,
    stepList: List<RecipeStep>,
    timerTextState: TimerTextState,
    onDurationClick: (Duration) -> Unit,
    onStepClick: (index: Int) -> Unit,
    modifier: Modifier = Modifier,
    onPositionChanged: (index: Int, LayoutCoordinates) -> Unit,
    onStepIndex: (index: Int) -> Unit = {}
) {
    Column(modifier) {
        // A null, empty or whitespace-only header skips both the text and its spacer.
        if (!header.isNullOrBlank()) {
            Text(
                text = header.uppercase(Locale.ROOT),
                style = ArlaTheme.typography.overline,
                color = ArlaTheme.colors.accent
            )
            Spacer(Modifier.height(spacing(4)))
        }

        stepList.forEachIndexed { idx, step ->
            // Step labels are numbered from 1
            val index = idx + 1
            // The label uses the 1-based index, but every callback receives the zero-based idx, so
            // the first card shows 1 and reports 0.
            StepCard(
                checked = step.checked,
                icon = ArlaIcon.iconLAlt,
                stepText = stepText(index),
                description = step.description,
                timerTextState = timerTextState,
                onDurationClick = onDurationClick,
                onClick = { onStepClick(idx) },
                onCheckAnimationEnd = { onStepIndex(idx) },
                modifier = Modifier.onGloballyPositioned { onPositionChanged(idx, it) }
            )
            // Spacers go only between cards: with three steps, they follow idx 0 and 1. An empty
            // list draws no cards.
            if (idx != stepList.lastIndex) {
                Spacer(Modifier.height(spacing(4)))
            }
        }
    }
}
