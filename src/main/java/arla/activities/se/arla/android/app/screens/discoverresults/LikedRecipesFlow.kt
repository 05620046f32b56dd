/*
 * Merges an array of per-recipe flows into one flow of RecipeMatch lists. Whenever any source
 * emits, combineTransform takes the latest value of each source, builds a fresh list in array
 * order and emits it. Nothing is emitted until every source has produced a first value.
 */
package arla.activities.se.arla.android.app.screens.discoverresults

import arla.activities.R
import arla.activities.se.arla.android.app.screens.discoverresults.DiscoverResultsViewModel.RecipeMatch
import arla.activities.se.arla.android.models.ui.CombinedRecipe
import dk.lorredor.components.RecipeData
import dk.lorredor.components.helpers.ofResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

internal class LikedRecipesFlow(
    private val flows: Array<Flow<CombinedRecipe?>>
) : Flow<List<RecipeMatch>> {

    /**
     * Each collect call builds a new combined flow, so every collector subscribes to the sources
     * separately.
     */
    override suspend fun collect(collector: FlowCollector<List<RecipeMatch>>) =
        combineTransform(*flows) { recipes ->
            val matches = mutableListOf<RecipeMatch>()

            // Recipes that have not been loaded yet are skipped
            for (recipe in recipes) {
                if (recipe != null) {
                    matches.add(
                        RecipeMatch(
                            image = recipe.imageResource,
                            data = RecipeData(recipe.id, recipe.title, recipe.time, recipe.rating.average ?: 0.0f, recipe.rating.count, null, null),
                            text = if (recipe.isNew) ofResource(R.string.app_new_recipe) else null,
                            isFavorite = recipe.isFavorite
                        )
                    )
                }
            }

            emit(matches)
        }.collect(collector)
}
