/*
 * Supplies CombinedRecipe samples to Compose previews; the sequence is empty, so none are
 * produced.
 */
package arla.activities.se.arla.android.models.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class CombinedRecipePreviewProvider : PreviewParameterProvider<CombinedRecipe> {
    override val values: Sequence<CombinedRecipe> = emptySequence()
}
