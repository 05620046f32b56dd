/*
 * Previews the shelf outside loading with an empty list, so the row composes no items; each String
 * would render as Text.
 */
package dk.lorredor.components.composite

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun HorizontalShelfItemsPreview() {
    val items = emptyList<String>()
    HorizontalShelf(
        loading = false,
        items = items
    ) {
        Text(text = this)
    }

}
