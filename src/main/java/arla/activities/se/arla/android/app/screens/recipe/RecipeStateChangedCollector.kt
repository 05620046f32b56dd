/*
 * Wraps each UserRecipeState it receives in a RecipeStateChanged event and emits that to the
 * downstream collector, suspending until the downstream emit returns.
 */
package arla.activities.se.arla.android.app.screens.recipe

import arla.activities.se.arla.android.models.user.UserRecipeState
import kotlinx.coroutines.flow.FlowCollector

internal class RecipeStateChangedCollector(private val collector: FlowCollector<RecipeDetailsViewModel.RecipeStateChanged>) :
    FlowCollector<UserRecipeState> {
    override suspend fun emit(value: UserRecipeState) =
        collector.emit(RecipeDetailsViewModel.RecipeStateChanged(value))
}
