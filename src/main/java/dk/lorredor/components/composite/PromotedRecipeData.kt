/*
 * Sealed card state shared by the loading and loaded promoted-recipe variants.
 */
package dk.lorredor.components.composite

sealed class PromotedRecipeData {
    abstract val promotedLabel: String

    abstract val onClick: () -> Unit
}
