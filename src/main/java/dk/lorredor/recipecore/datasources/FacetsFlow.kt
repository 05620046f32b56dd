package dk.lorredor.recipecore.datasources

import dk.lorredor.recipecore.realmModels.Facet
import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.query.RealmResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps each Realm results change of facets to the RealmResults it holds
 */
class FacetsFlow(
    private val upstream: Flow<ResultsChange<Facet>>
) : Flow<RealmResults<Facet>> {
    /**
     * Starts a fresh upstream collection for each collector, and upstream completion and
     * exceptions pass straight through.
     */
    override suspend fun collect(collector: FlowCollector<RealmResults<Facet>>) {
        upstream.collect(FacetsCollector(collector))
    }

}
