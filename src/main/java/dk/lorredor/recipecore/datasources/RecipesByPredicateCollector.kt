/*
 * Lets a collector of recipe RealmResults consume Realm ResultsChange events; every event,
 * whatever its kind, is forwarded as its current list.
 */
package dk.lorredor.recipecore.datasources

import dk.lorredor.recipecore.realmModels.Recipe
import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.query.RealmResults
import kotlinx.coroutines.flow.FlowCollector

class RecipesByPredicateCollector(private val collector: FlowCollector<RealmResults<Recipe>>) :
    FlowCollector<ResultsChange<Recipe>> {
    override suspend fun emit(value: ResultsChange<Recipe>) {
        collector.emit(value.list)
    }
}
