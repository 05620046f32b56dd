/*
 * Turns a flow of Realm ResultsChange events for AutoCompleteItem into a flow of their result
 * lists by wrapping each downstream collector in AutoCompleteItemsCollector; upstream is collected
 * afresh on every collect call.
 */
package dk.lorredor.recipecore.datasources

import dk.lorredor.recipecore.realmModels.AutoCompleteItem
import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.query.RealmResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AutoCompleteItemsFlow(
    private val upstream: Flow<ResultsChange<AutoCompleteItem>>
) : Flow<RealmResults<AutoCompleteItem>> {
    override suspend fun collect(collector: FlowCollector<RealmResults<AutoCompleteItem>>) {
        upstream.collect(AutoCompleteItemsCollector(collector))
    }
}
