package dk.lorredor.components.composite

import androidx.compose.runtime.Composable

/**
 * Renders the section with a no-op click handler. moreCookbooks must be assigned before rendering.
 */
internal class MoreCookbooksSectionPreviewContent {
    @Composable
    fun renderPreview() {
        MoreCookbooksSection(
            title = "Fler kokböcker",
            moreCookbooks = moreCookbooks,
            onCookbookClick = { }
        )
    }

    private lateinit var moreCookbooks: List<CookbookThumbData>
}
