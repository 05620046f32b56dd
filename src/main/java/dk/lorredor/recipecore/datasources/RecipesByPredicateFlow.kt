/*
 * Exposes recipe ResultsChange events as plain RealmResults by wrapping each downstream collector
 * in RecipesByPredicateCollector; every collect call collects the upstream flow again.
 */
package dk.lorredor.recipecore.datasources

import dk.lorredor.recipecore.realmModels.Recipe
import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.query.RealmResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecipesByPredicateFlow(
    private val upstream: Flow<ResultsChange<Recipe>>
) : Flow<RealmResults<Recipe>> {
    override suspend fun collect(collector: FlowCollector<RealmResults<Recipe>>) {
        upstream.collect(RecipesByPredicateCollector(collector))
    }
}
