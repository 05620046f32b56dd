/*
 * Maps a stream of completed alarms to the view model's OnAlarm events. It wraps each downstream
 * collector in RecipeDetailsViewModelAlarmFlowCollector when collected.
 */
package arla.activities.se.arla.android.app.screens.recipe

import arla.activities.se.arla.android.app.repositories.AlarmCompleted
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecipeDetailsViewModelAlarmFlow(
  private val flow: Flow<AlarmCompleted>
) : Flow<RecipeDetailsViewModel.OnAlarm> {

  override suspend fun collect(collector: FlowCollector<RecipeDetailsViewModel.OnAlarm>) =
    flow.collect(RecipeDetailsViewModelAlarmFlowCollector(collector))
}
