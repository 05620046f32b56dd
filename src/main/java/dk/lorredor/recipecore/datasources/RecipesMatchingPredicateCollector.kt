/*
 * Acts as the adapter that RecipesMatchingPredicateFlow wraps around each downstream collector;
 * the change kind is never inspected, so every event yields a list.
 */
package dk.lorredor.recipecore.datasources

import dk.lorredor.recipecore.realmModels.Recipe
import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.query.RealmResults
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each ResultsChange of recipes to the RealmResults it holds.
 */
class RecipesMatchingPredicateCollector(private val collector: FlowCollector<RealmResults<Recipe>>) :
    FlowCollector<ResultsChange<Recipe>> {
    override suspend fun emit(value: ResultsChange<Recipe>) {
        collector.emit(value.list)
    }
}
