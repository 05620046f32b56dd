/*
 * Adapts a collector of auto-complete RealmResults to Realm ResultsChange events, passing on only
 * each change's current result list and dropping the change details.
 */
package dk.lorredor.recipecore.datasources

import dk.lorredor.recipecore.realmModels.AutoCompleteItem
import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.query.RealmResults
import kotlinx.coroutines.flow.FlowCollector

class AutoCompleteItemsCollector(private val collector: FlowCollector<RealmResults<AutoCompleteItem>>): FlowCollector<ResultsChange<AutoCompleteItem>> {
    override suspend fun emit(value: ResultsChange<AutoCompleteItem>) {
        collector.emit(value.list)
    }
}
