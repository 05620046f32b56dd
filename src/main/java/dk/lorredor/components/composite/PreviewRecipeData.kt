/*
 * File-private mutable holder for a recipe name, optional image and tag.
 */
package dk.lorredor.components.composite

import dk.lorredor.components.ArlaImageResource

private data class PreviewRecipeData(
    var name: String,
    var image: ArlaImageResource?,
    var tag: String?
)
