/*
 * Builds the step labels for the header preview: invoke forwards to stepLabel, so a 1-based index
 * of 3 gives "Steg 3".
 */
package dk.lorredor.components

import androidx.compose.runtime.Composable

internal class HeaderOneStepPreviewLabel : @Composable (Int) -> String {

    companion object {
        val instance = HeaderOneStepPreviewLabel()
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
