/*
 * Builds a step label from a one-based number, so 1 gives "Steg 1".
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable

val StepListGroupNoHeaderOneStepPreviewLabel: @Composable (Int) -> String = { "Steg $it" }
