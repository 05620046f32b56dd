/*
 * Turns a UserRecipeRating flow into a flow of RecipeRatingChanged events. Nothing runs until
 * collect is called, and then the source is collected through a RecipeRatingChangedCollector, so
 * values keep their order.
 */
package arla.activities.se.arla.android.app.screens.recipe

import arla.activities.se.arla.android.models.user.UserRecipeRating
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RecipeRatingChangedFlow(private val source: Flow<UserRecipeRating>) :
    Flow<RecipeDetailsViewModel.RecipeRatingChanged> {
    override suspend fun collect(collector: FlowCollector<RecipeDetailsViewModel.RecipeRatingChanged>) =
        source.collect(RecipeRatingChangedCollector(collector))
}
