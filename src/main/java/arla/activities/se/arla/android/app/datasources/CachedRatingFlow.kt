/*
 * Exposes one recipe's rating as a cold flow: each collect call subscribes to the upstream cache
 * map through a CachedRatingCollector bound to recipeId.
 */
package arla.activities.se.arla.android.app.datasources

import arla.activities.se.arla.android.models.ratings.AverageRecipeRating
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CachedRatingFlow(val upstream: Flow<Map<Long, RatingsCache.CachedRating>>, val recipeId: Long) :
    Flow<AverageRecipeRating?> {
    override suspend fun collect(collector: FlowCollector<AverageRecipeRating?>) {
        upstream.collect(CachedRatingCollector(collector, recipeId))
    }
}
