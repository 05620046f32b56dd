/*
 * Applies one swipe to a mutable property-score map by adding a weight for every property of the
 * swiped recipe.
 */
package arla.activities.se.arla.android.models.ui

import arla.activities.se.arla.android.models.discovery.DiscoveryAction
import arla.activities.se.arla.android.models.discovery.DiscoverySwipeRecipe

/**
 * A missing id starts from 0.0, so the first call simply stores value.
 */
fun addScore(map: MutableMap<String, Double>, id: String, value: Double) {
    val original = map[id] ?: 0.0
    map[id] = original + value
}

fun updateScores(
    map: MutableMap<String, Double>,
    swipe: DiscoverySwipeRecipe,
) {
    // A like adds 1.0 per property, a strong dislike -1.0 and a plain dislike -0.05. For example,
    // one like and two plain dislikes leave 0.9, and a property listed twice is counted twice.
    swipe.properties.forEach { id ->
        when (swipe.swipe.action) {
            DiscoveryAction.Like -> {
                addScore(map, id, 1.0)
            }
            // Only a strong dislike counts as much as a like
            DiscoveryAction.Dislike -> if (swipe.swipe.isStrong) {
                addScore(map, id, -1.0)
            } else {
                addScore(map, id, -0.05)
            }
        }
    }
}
