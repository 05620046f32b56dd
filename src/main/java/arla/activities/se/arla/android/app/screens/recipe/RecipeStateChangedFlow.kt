/*
 * Turns a UserRecipeState flow into a flow of RecipeStateChanged events. Nothing runs until
 * collect is called, and then the source is collected through a RecipeStateChangedCollector, so
 * values keep their order.
 */
package arla.activities.se.arla.android.app.screens.recipe

import arla.activities.se.arla.android.models.user.UserRecipeState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecipeStateChangedFlow(private val source: Flow<UserRecipeState>) :
    Flow<RecipeDetailsViewModel.RecipeStateChanged> {
    override suspend fun collect(collector: FlowCollector<RecipeDetailsViewModel.RecipeStateChanged>) =
        source.collect(RecipeStateChangedCollector(collector))
}
