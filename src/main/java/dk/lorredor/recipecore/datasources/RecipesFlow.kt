package dk.lorredor.recipecore.datasources

import dk.lorredor.recipecore.realmModels.Recipe
import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.query.RealmResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps each Realm results change of recipes to the RealmResults it holds
 */
class RecipesFlow : Flow<RealmResults<Recipe>> {
    /**
     * Set this before collecting, since reading it unset throws
     * UninitializedPropertyAccessException. Each collect uses the value current at that call.
     */
    lateinit var upstream: Flow<ResultsChange<Recipe>>

    override suspend fun collect(collector: FlowCollector<RealmResults<Recipe>>) {
        upstream.collect(RecipesCollector(collector))
    }

}
