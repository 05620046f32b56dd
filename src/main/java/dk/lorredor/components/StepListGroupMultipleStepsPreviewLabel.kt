/*
 * Maps a one-based step number to its label, so 2 gives "Steg 2".
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable

val StepListGroupMultipleStepsPreviewLabel: @Composable (Int) -> String = { "Steg $it" }
