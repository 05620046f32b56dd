package dk.lorredor.recipecore.datasources

import dk.lorredor.recipecore.realmModels.Recipe
import io.realm.kotlin.notifications.SingleQueryChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps a Realm SingleQueryChange into the recipe it holds
 */
class RecipeFlow : Flow<Recipe?> {
    /**
     * Must be assigned before collect, or collect throws UninitializedPropertyAccessException.
     * Reassigning affects only later collections.
     */
    lateinit var upstream: Flow<SingleQueryChange<Recipe>>

    override suspend fun collect(collector: FlowCollector<Recipe?>) {
        upstream.collect(RecipeCollector(collector))
    }

}
