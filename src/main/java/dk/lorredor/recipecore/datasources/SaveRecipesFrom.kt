/*
 * Drains the given flow into the Realm write context, inserting each emitted recipe list through
 * AddRecipesCollector.
 */
package dk.lorredor.recipecore.datasources

import dk.lorredor.recipecore.models.FullRecipeData
import io.realm.kotlin.MutableRealm
import kotlinx.coroutines.flow.Flow

internal suspend fun saveRecipesFrom(flow: Flow<List<FullRecipeData>>, db: DB, realm: MutableRealm) {
    flow.collect(AddRecipesCollector(db, realm))
}
