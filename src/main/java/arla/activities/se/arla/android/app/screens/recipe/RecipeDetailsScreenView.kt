/*
 * A suspend action that reports a RecipeDetails screen view with the recipe's id and title through
 * the view model's trackScreenView. The coroutine scope argument goes unused.
 */
package arla.activities.se.arla.android.app.screens.recipe

import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.models.ui.CombinedRecipe
import kotlinx.coroutines.CoroutineScope

internal class RecipeDetailsScreenView(
    private val viewModel: RecipeDetailsViewModel,
    private val recipe: CombinedRecipe,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.trackScreenView(ScreenView.RecipeDetails(recipe.id, recipe.title))
    }
}
