package dk.lorredor.recipecore.datasources

import dk.lorredor.recipecore.realmModels.Recipe

/**
 * Source of favorite recipes, returned synchronously as a plain list.
 */
interface FavoriteRecipesProvider {
    fun getFavoriteRecipes(): List<Recipe>
}
