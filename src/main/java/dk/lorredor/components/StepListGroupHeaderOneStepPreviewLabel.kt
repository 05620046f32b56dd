/*
 * Turns a one-based step number into its label, so 3 gives "Steg 3".
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable

val StepListGroupHeaderOneStepPreviewLabel: @Composable (Int) -> String = { "Steg $it" }
