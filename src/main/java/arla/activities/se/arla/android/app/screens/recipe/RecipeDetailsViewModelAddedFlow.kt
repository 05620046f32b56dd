/*
 * Turns each emitted list of the user's shopping-list recipes into an AddedToShoppingListChanged
 * event for the recipe whose id is stored in the saved state. The event is worked out by
 * RecipeDetailsViewModelAddedFlowCollector.
 */
package arla.activities.se.arla.android.app.screens.recipe

import androidx.lifecycle.SavedStateHandle
import arla.activities.se.arla.android.models.user.UserShoppingListRecipe
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecipeDetailsViewModelAddedFlow(
  private val flow: Flow<List<UserShoppingListRecipe>>,
  private val savedStateHandle: SavedStateHandle
) : Flow<RecipeDetailsViewModel.AddedToShoppingListChanged> {

  /**
   * Each collect call wraps its own collector, so the upstream flow is collected again for every
   * subscriber.
   */
  override suspend fun collect(collector: FlowCollector<RecipeDetailsViewModel.AddedToShoppingListChanged>) =
    flow.collect(RecipeDetailsViewModelAddedFlowCollector(collector, savedStateHandle))
}
