/*
 * Holds one ingredient's name, amount label and mutable checked flag.
 */
package dk.lorredor.components.composite

data class Ingredient(
    val name: String,
    val amountText: String,
    var isChecked: Boolean,
)
