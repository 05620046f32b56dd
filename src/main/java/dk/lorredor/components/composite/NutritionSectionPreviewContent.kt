/*
 * Drives NutritionSection in a preview, keeping the expanded flag in a MutableState that each
 * click toggles.
 */
package dk.lorredor.components.composite

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class NutritionSectionPreviewContent {
    @Composable
    fun renderPreview() {
        NutritionSection(
            title = "Näringsvärden",
            value = primaryValue,
            list = secondaryValues,
            expanded = expanded.value,
            buttonText = buttonText,
            onClick = { expanded.value = !expanded.value }
        )
    }

    lateinit var primaryValue: NutritionalValue
    lateinit var secondaryValues: List<NutritionalValue>
    lateinit var buttonText: String
    /**
     * Read in renderPreview, so each toggle recomposes the preview. All four fields must be set
     * before rendering.
     */
    lateinit var expanded: MutableState<Boolean>
}
