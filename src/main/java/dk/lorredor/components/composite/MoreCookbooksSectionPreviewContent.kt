/*
 * Holds sample data for rendering MoreCookbooksSection in a preview, with a click handler that
 * does nothing.
 */
package dk.lorredor.components.composite

import androidx.compose.runtime.Composable

internal class MoreCookbooksSectionPreviewContent {
    @Composable
    fun renderPreview() {
        MoreCookbooksSection(
            title = "Fler kokböcker",
            cookbooks = moreCookbooks,
            onCookbookClicked = { }
        )
    }

    /**
     * Must be assigned before renderPreview runs, or reading it throws.
     */
    lateinit var moreCookbooks: List<CookbookThumbData>
}
