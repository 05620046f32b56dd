/*
 * Value record of a discovery recipe's id, property ids, recommendation flag and category; its
 * property ids feed PropertyScores.scoreOf.
 */
package arla.activities.se.arla.android.models.ui

import arla.activities.se.arla.android.models.discovery.DiscoverCategory

data class DiscoveryRecipe(
    val recipeId: Long,
    val propertyIds: List<String>,
    val wasRecommended: Boolean,
    val category: DiscoverCategory
)
