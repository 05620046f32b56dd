package dk.lorredor.recipecore.datasources

import dk.lorredor.recipecore.realmModels.Recipe
import io.realm.kotlin.notifications.SingleQueryChange
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each SingleQueryChange to the recipe it holds, or null if there is none.
 */
class RecipeCollector(private val collector: FlowCollector<Recipe?>) : FlowCollector<SingleQueryChange<Recipe>> {
    /**
     * Null is forwarded rather than filtered, so downstream must handle a missing recipe.
     */
    override suspend fun emit(value: SingleQueryChange<Recipe>) {
        collector.emit(value.obj)
    }
}
