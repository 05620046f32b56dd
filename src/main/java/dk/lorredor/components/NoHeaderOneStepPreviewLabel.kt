/*
 * Maps StepCardGroup's 1-based step number to a label: invoke calls stepLabel, so step 2 reads
 * "Steg 2".
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable

internal class NoHeaderOneStepPreviewLabel : @Composable (Int) -> String {

    companion object {
        val instance = NoHeaderOneStepPreviewLabel()
    }

    @Composable
    fun stepLabel(index: Int): String {
        return "Steg $index"
    }

    @Composable
    override fun invoke(p1: Int): String {
        return stepLabel(index = p1)
    }
}
