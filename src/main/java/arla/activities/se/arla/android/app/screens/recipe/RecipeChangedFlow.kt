/*
 * Turns a CombinedRecipe flow into a flow of RecipeChanged events. Nothing runs until collect is
 * called, and then the source is collected through a RecipeChangedCollector, so values keep their
 * order.
 */
package arla.activities.se.arla.android.app.screens.recipe

import arla.activities.se.arla.android.models.ui.CombinedRecipe
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecipeChangedFlow(private val source: Flow<CombinedRecipe>) :
    Flow<RecipeDetailsViewModel.RecipeChanged> {
    override suspend fun collect(collector: FlowCollector<RecipeDetailsViewModel.RecipeChanged>) =
        source.collect(RecipeChangedCollector(collector))
}
