/*
 * Receives each shopping-list snapshot and passes on one boolean event telling whether the recipe
 * whose id is under the "RecipeID" key is in that list.
 */
package arla.activities.se.arla.android.app.screens.recipe

import androidx.lifecycle.SavedStateHandle
import arla.activities.se.arla.android.models.user.UserShoppingListRecipe
import kotlinx.coroutines.flow.FlowCollector

class RecipeDetailsViewModelAddedFlowCollector(
  private val collector: FlowCollector<RecipeDetailsViewModel.AddedToShoppingListChanged>,
  private val savedStateHandle: SavedStateHandle
) : FlowCollector<List<UserShoppingListRecipe>> {

  override suspend fun emit(value: List<UserShoppingListRecipe>) {
    // The key is read again for every element. If no id is stored, nothing matches and false is
    // sent. An empty list also gives false. For example, ids [3, 7] with RecipeID 7 give true.
    val contains = value.any { it.id == savedStateHandle.get<Long>("RecipeID") }
    collector.emit(
      RecipeDetailsViewModel.AddedToShoppingListChanged(
        contains
      )
    )
  }
}
