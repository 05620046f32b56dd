/*
 * Converts each emitted list of combined recipes into RelatedRecipe items in the same order. It
 * then hands the whole list to the view model as one RelatedRecipesChanged event.
 */
package arla.activities.se.arla.android.app.screens.recipe

import arla.activities.se.arla.android.models.ui.CombinedRecipe
import dk.lorredor.components.RecipeData
import dk.lorredor.components.composite.RelatedRecipe
import dk.lorredor.components.helpers.ofResource
import kotlinx.coroutines.flow.FlowCollector

internal class RelatedRecipesCollector(private val viewModel: RecipeDetailsViewModel) :
    FlowCollector<List<CombinedRecipe>> {
    override suspend fun emit(value: List<CombinedRecipe>) {
        // A missing average becomes 0.0f, so an unrated recipe with count 0 yields 0.0f and 0.
        // Recipes not marked new get null instead of the ofResource value.
        val relatedRecipes = value.map { recipe ->
            RelatedRecipe(
                recipe.imageResource,
                RecipeData(
                    recipe.id,
                    recipe.title,
                    recipe.time,
                    recipe.rating.average ?: 0.0f,
                    recipe.rating.count,
                    null,
                    null
                ),
                if (recipe.isNew) ofResource(2131952325) else null,
                recipe.isFavorite
            )
        }
        // An empty input list still sends an event, and that event carries an empty list.
        viewModel.receive(RecipeDetailsViewModel.RelatedRecipesChanged(relatedRecipes))
    }
}
