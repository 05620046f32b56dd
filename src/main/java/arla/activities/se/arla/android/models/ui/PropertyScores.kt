/*
 * Immutable tally of per-property scores built from discovery swipes. withSwipe copies the map,
 * applies updateScores and returns a new instance, leaving the old one untouched.
 */
package arla.activities.se.arla.android.models.ui

import arla.activities.se.arla.android.models.discovery.DiscoverySwipeRecipe

class PropertyScores private constructor(private val recipeIds: Set<Long>, val scores: Map<String, Double>) {
    constructor(): this(setOf(), mapOf())

    // A recipe that was already swiped does not change the scores again
    fun withSwipe(swipe: DiscoverySwipeRecipe): PropertyScores = if(!recipeIds.contains(swipe.swipe.recipeId)) {
        val updatedScores = scores.toMutableMap()
        updateScores(updatedScores, swipe)
        PropertyScores(recipeIds + swipe.swipe.recipeId, updatedScores)
    } else {
        this
    }

    /**
     * Unscored properties add 0.0: scores {a=1.0, b=-0.05} with ids [a, b, c] give 0.95, and no
     * ids give 0.0.
     */
    fun scoreOf(recipe: DiscoveryRecipe): Double = recipe.propertyIds.sumOf { propertyId ->
        scores[propertyId] ?: 0.0
    }

    fun getRecipeIds() = recipeIds.toSet()
}
