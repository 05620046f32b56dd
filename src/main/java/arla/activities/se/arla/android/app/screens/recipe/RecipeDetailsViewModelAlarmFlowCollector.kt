/*
 * Forwards each completed alarm downstream as an OnAlarm event that keeps only the alarm's recipe
 * id.
 */
package arla.activities.se.arla.android.app.screens.recipe

import arla.activities.se.arla.android.app.repositories.AlarmCompleted
import kotlinx.coroutines.flow.FlowCollector

class RecipeDetailsViewModelAlarmFlowCollector(
  private val collector: FlowCollector<RecipeDetailsViewModel.OnAlarm>
) : FlowCollector<AlarmCompleted> {

  /**
   * Every alarm is forwarded, with no filtering by recipe, so matching the recipe shown is left to
   * the receiver.
   */
  override suspend fun emit(value: AlarmCompleted) {
    collector.emit(
      RecipeDetailsViewModel.OnAlarm(
        value.recipeId
      )
    )
  }
}
