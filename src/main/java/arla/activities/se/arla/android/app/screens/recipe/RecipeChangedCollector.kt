/*
 * Wraps each CombinedRecipe it receives in a RecipeChanged event and emits that to the downstream
 * collector, suspending until the downstream emit returns.
 */
package arla.activities.se.arla.android.app.screens.recipe

import arla.activities.se.arla.android.models.ui.CombinedRecipe
import kotlinx.coroutines.flow.FlowCollector

internal class RecipeChangedCollector(private val collector: FlowCollector<RecipeDetailsViewModel.RecipeChanged>) :
    FlowCollector<CombinedRecipe> {
    override suspend fun emit(value: CombinedRecipe) =
        collector.emit(RecipeDetailsViewModel.RecipeChanged(value))
}
