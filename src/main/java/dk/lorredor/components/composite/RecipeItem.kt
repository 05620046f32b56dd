package dk.lorredor.components.composite

/**
 * The header may be null.
 */
data class RecipeItem(
    val header: String?,
    val ingredientList: List<Ingredient>,
)
