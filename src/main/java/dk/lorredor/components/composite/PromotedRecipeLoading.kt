/*
 * Loading card state; taps are ignored through an empty onClick lambda.
 */
package dk.lorredor.components.composite

data class PromotedRecipeLoading(override val promotedLabel: String) : PromotedRecipeData() {
    override val onClick: () -> Unit get() = {}
}
