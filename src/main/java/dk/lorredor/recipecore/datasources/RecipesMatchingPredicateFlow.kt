package dk.lorredor.recipecore.datasources

import dk.lorredor.recipecore.realmModels.Recipe
import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.query.RealmResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps each Realm ResultsChange of recipes into the RealmResults it holds
 */
class RecipesMatchingPredicateFlow(
    private val upstream: Flow<ResultsChange<Recipe>>
) : Flow<RealmResults<Recipe>> {
    /**
     * Adds no buffering or filtering, so each downstream emission matches exactly one upstream
     * change, in the same order.
     */
    override suspend fun collect(collector: FlowCollector<RealmResults<Recipe>>) {
        upstream.collect(RecipesMatchingPredicateCollector(collector))
    }

}
