/*
 * Sealed base for list entries; every subtype must supply a label.
 */
package dk.lorredor.components.composite

sealed class MealPlanItem {
    abstract val label: String
}
