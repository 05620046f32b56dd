/*
 * Inside a collector, turns a list of discovery swipes into a flow of recipe match lists. The view
 * model's repository supplies one recipe flow per swipe, and LikedRecipesFlow merges them.
 */
package arla.activities.se.arla.android.app.screens.discoverresults

import arla.activities.se.arla.android.app.screens.discoverresults.DiscoverResultsViewModel.RecipeMatch
import arla.activities.se.arla.android.models.discovery.DiscoverySwipe
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class SpecialFlatMapLatest(
    private val model: DiscoverResultsViewModel,
) {

    suspend fun FlowCollector<List<RecipeMatch>>.transform(swipes: List<DiscoverySwipe>) {
        // Combining zero flows would never emit, so this case emits one empty list directly.
        if (swipes.isEmpty()) {
            return emitAll(flowOf(listOf()))
        }

        // Combine the recipe flows of all liked swipes
        return emitAll(LikedRecipesFlow(
            swipes.map { model.recipeRepository.observeRecipe(it.recipeId) }.toTypedArray()
        ))
    }
}
