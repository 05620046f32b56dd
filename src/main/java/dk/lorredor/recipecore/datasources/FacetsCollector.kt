/*
 * Adapts a downstream collector of facet RealmResults to Realm ResultsChange events, forwarding
 * only each change's list and dropping the change details.
 */
package dk.lorredor.recipecore.datasources

import dk.lorredor.recipecore.realmModels.Facet
import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.query.RealmResults
import kotlinx.coroutines.flow.FlowCollector

class FacetsCollector(private val collector: FlowCollector<RealmResults<Facet>>): FlowCollector<ResultsChange<Facet>> {
    override suspend fun emit(value: ResultsChange<Facet>) {
        collector.emit(value.list)
    }
}
