/*
 * Applies batches of recipe delta updates to the Realm database, with one write transaction per
 * emitted batch. The id of every created, deleted or updated recipe is appended to a shared list
 * held in a Ref, so the code collecting the flow can read all touched ids afterwards.
 */
package dk.lorredor.recipecore.datasources

import dk.lorredor.recipecore.models.CreateRecipe
import dk.lorredor.recipecore.models.DeleteRecipe
import dk.lorredor.recipecore.models.RecipeDeltaUpdate
import dk.lorredor.recipecore.models.UID
import dk.lorredor.recipecore.models.UpdateRecipe
import dk.lorredor.recipecore.realmModels.Recipe

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

internal class RecipeUpdateCollector(
    private val result: Ref.ObjectRef<MutableList<UID<Recipe>>>,
    private val db: DB
) :
    FlowCollector<List<RecipeDeltaUpdate>> {

    override suspend fun emit(updates: List<RecipeDeltaUpdate>) {
        result.element = db.realm.write {
            for (update in updates) {
                when (update) {
                    is CreateRecipe -> DB.writeRecipe(db, this, update.data.recipe, update.data.uid)
                    is DeleteRecipe -> DB.deleteRecipe(db, this, update.id)
                    is UpdateRecipe -> {
                        // An update is applied as a delete followed by a write, so the stored
                        // recipe is fully replaced rather than merged.
                        DB.deleteRecipe(db, this, update.id)
                        DB.writeRecipe(db, this, update.data.recipe, update.data.uid)
                    }
                }
                result.element.add(update.id)
            }
            result.element
        }
    }
}
