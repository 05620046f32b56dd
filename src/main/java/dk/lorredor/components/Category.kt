/*
 * Pairs a title and an icon, both held as Int values.
 */
package dk.lorredor.components

data class Category(
        val title: Int,
        val icon: Int,
)
