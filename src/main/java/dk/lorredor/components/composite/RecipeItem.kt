package dk.lorredor.components.composite

/**
 * The header may be null. The list elements are untyped and may be null.
 */
data class RecipeItem(
    val header: String?,
    val ingredientList: List<Any?>,
)
