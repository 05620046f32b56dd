/*
 * A single-method interface that supplies favorite recipes and can be given as a lambda.
 */
package dk.lorredor.recipecore.datasources

import dk.lorredor.recipecore.realmModels.Recipe

fun interface FavoriteRecipesProvider {
    fun getFavoriteRecipes(): List<Recipe>
}
