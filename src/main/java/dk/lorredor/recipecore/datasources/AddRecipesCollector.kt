/*
 * Inserts every recipe from each emitted list into the Realm write context given at construction,
 * through DB.
 */
package dk.lorredor.recipecore.datasources

import dk.lorredor.recipecore.models.FullRecipeData
import io.realm.kotlin.MutableRealm
import kotlinx.coroutines.flow.FlowCollector

internal class AddRecipesCollector(private val db: DB, private val realm: MutableRealm) : FlowCollector<List<FullRecipeData>> {
    override suspend fun emit(value: List<FullRecipeData>) {
        saveRecipes(value)
    }

    private suspend fun saveRecipes(recipeData: List<FullRecipeData>) {
        // Inserts follow list order, and an empty list writes nothing.
        recipeData.forEach {
            db.insertRecipe(realm, it.recipeData, it.demandData)
        }
    }
}
