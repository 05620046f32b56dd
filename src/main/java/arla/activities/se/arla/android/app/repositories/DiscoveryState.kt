/*
 * Immutable snapshot of a discovery session: a top and a bottom recipe, a queue of remaining
 * recipes, property scores, category, diets and a loading flag. The discovery repository takes one
 * of these and returns a new one, and forCategory builds the starting value.
 */
package arla.activities.se.arla.android.app.repositories

import arla.activities.se.arla.android.models.discovery.DiscoverCategory
import arla.activities.se.arla.android.models.ui.DiscoveryRecipe
import arla.activities.se.arla.android.models.ui.PropertyScores
import arla.activities.se.arla.android.util.user_prefs.UserPreferenceEnum

data class DiscoveryState(
    val topRecipe: DiscoveryRecipe?,
    val bottomRecipe: DiscoveryRecipe?,
    val propertyScores: PropertyScores,
    val remainingRecipes: List<DiscoveryRecipe>,
    val category: DiscoverCategory,
    val diets: List<UserPreferenceEnum>,
    val isLoading: Boolean,
) {

    companion object {
        /**
         * Starting state before any recipe is loaded: no top or bottom recipe, an empty queue and
         * diet list, default PropertyScores, and isLoading set to true.
         */
        fun forCategory(
            category: DiscoverCategory,
        ): DiscoveryState {
            return DiscoveryState(
                topRecipe = null,
                bottomRecipe = null,
                propertyScores = PropertyScores(),
                remainingRecipes = emptyList(),
                category = category,
                diets = emptyList(),
                isLoading = true,
            )
        }
    }
}
