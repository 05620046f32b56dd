/*
 * Draws a column of recipe steps under an optional uppercase header, one Step row per RecipeStep,
 * and picks each row's line from its position. Clicks and check-animation ends go up through the
 * callbacks, so the caller owns and updates the list.
 */
package dk.lorredor.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dk.lorredor.components.composite.RecipeStep
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing

@Composable
internal fun StepListGroup(
    header: String?,
    stepText: @Composable (index: Int) -> String,
    stepList: List<RecipeStep>,
    onStepClick: (index: Int) -> Unit,
    onCheckAnimationEnd: () -> Unit
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Null and blank headers both skip the text and the spacer below it.
        if (!header.isNullOrBlank()) {
            Text(text = header.uppercase(), color = ArlaTheme.colors.text, style = ArlaTheme.typography.subtitle1)
            Spacer(modifier = Modifier.size(6.spacing))
        }
        // Labels are one-based, so index 0 gets stepText(1).
        stepList.forEachIndexed { index, step ->
            Step(
                step.checked,
                ArlaIcon.iconLAlt,
                stepText(index + 1),
                step.description,
                lineConfiguration(header, stepList, index),
                onClick = { onStepClick(index) },
                onCheckAnimationEnd = onCheckAnimationEnd,
            )
        }
    }
}

/**
 * Three steps give CONNECTING, CONNECTING, FINAL. Only null is tested here, so a blank header with
 * one step still gets NO_LINE.
 */
@Composable
fun lineConfiguration(
    header: String?,
    stepList: List<RecipeStep>,
    index: Int
) = if (header != null && stepList.size == 1) {
    LineConfiguration.NO_LINE
} else if (index == stepList.lastIndex) {
    LineConfiguration.FINAL_LINE
} else LineConfiguration.CONNECTING_LINE
