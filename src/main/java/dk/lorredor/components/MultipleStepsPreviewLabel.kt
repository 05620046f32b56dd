/*
 * Labels each step by its 1-based position: invoke delegates to stepLabel, so index 1 yields "Steg
 * 1" for the first card.
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable

internal class MultipleStepsPreviewLabel : @Composable (Int) -> String {

    companion object {
        val instance = MultipleStepsPreviewLabel()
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
