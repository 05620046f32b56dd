/*
 * Draws TipsSection in dedicated-view mode under a fixed title. Assign tips before invoke, or
 * reading the lateinit property throws.
 */
package dk.lorredor.components.composite

import androidx.compose.runtime.Composable

internal class TipsSectionMultipleTipsDedicatedPreviewLambda {
    lateinit var tips: List<Tip>

    @Composable
    operator fun invoke() {
        TipsSection(
            TipsSectionInput(
                title = "Tips",
                tips = tips,
                isDedicatedView = true,
            ),
        )
    }
}
