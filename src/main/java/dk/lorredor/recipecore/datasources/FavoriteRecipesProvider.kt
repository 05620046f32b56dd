package dk.lorredor.recipecore.datasources

/**
 * Source of the favorite recipes' legacy ids, returned synchronously as a plain list.
 */
fun interface FavoriteRecipesProvider {
    fun getFavoriteRecipes(): List<Long>
}
