/*
 * Draws TipsSection in its default padded mode under a fixed title. Assign tips before invoke,
 * since the lateinit property throws otherwise.
 */
package dk.lorredor.components.composite

import androidx.compose.runtime.Composable

internal class TipsSectionMultipleTipsPreviewLambda {
    lateinit var tips: List<Tip>

    @Composable
    operator fun invoke() {
        TipsSection(
            TipsSectionInput(
                title = "Tips",
                tips = tips,
                isDedicatedView = false,
            ),
        )
    }
}
