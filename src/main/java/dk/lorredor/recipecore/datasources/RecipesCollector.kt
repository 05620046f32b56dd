/*
 * Bridges Realm recipe ResultsChange events to a collector of RealmResults, emitting each change's
 * list unchanged and ignoring what kind of change it was.
 */
package dk.lorredor.recipecore.datasources

import dk.lorredor.recipecore.realmModels.Recipe
import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.query.RealmResults
import kotlinx.coroutines.flow.FlowCollector

class RecipesCollector(private val collector: FlowCollector<RealmResults<Recipe>>) :
    FlowCollector<ResultsChange<Recipe>> {
    override suspend fun emit(value: ResultsChange<Recipe>) {
        collector.emit(value.list)
    }
}
