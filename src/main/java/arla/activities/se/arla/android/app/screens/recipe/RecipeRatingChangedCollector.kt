/*
 * Wraps each UserRecipeRating it receives in a RecipeRatingChanged event and emits that to the
 * downstream collector, suspending until the downstream emit returns.
 */
package arla.activities.se.arla.android.app.screens.recipe

import arla.activities.se.arla.android.models.user.UserRecipeRating
import kotlinx.coroutines.flow.FlowCollector

internal class RecipeRatingChangedCollector(private val collector: FlowCollector<RecipeDetailsViewModel.RecipeRatingChanged>) :
    FlowCollector<UserRecipeRating> {
    override suspend fun emit(value: UserRecipeRating) =
        collector.emit(RecipeDetailsViewModel.RecipeRatingChanged(value))
}
