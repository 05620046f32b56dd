/*
 * Holds the text of one recipe step and whether it is checked.
 */
package dk.lorredor.components.composite

data class RecipeStep(
    val description: String,
    val checked: Boolean,
)
