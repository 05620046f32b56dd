/*
 * Holds a cookbook thumbnail's optional image and title and its required id.
 */
package dk.lorredor.components.composite

import dk.lorredor.components.ArlaImageResource

data class CookbookThumbData(
    val imageResource: ArlaImageResource?,
    val title: String?,
    val id: String
)
