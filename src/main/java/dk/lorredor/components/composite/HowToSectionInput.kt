/*
 * Bundles what HowToSection needs: texts, step sections, a per-step label builder and the click
 * callback.
 */
package dk.lorredor.components.composite

import androidx.compose.runtime.Composable

data class HowToSectionInput(
    val title: String,
    val stepText: @Composable (Int) -> String,
    val stepSectionList: List<StepSection>,
    val readyMealText: String,
    val onStepClick: (StepIndex) -> Unit,
)
