/*
 * Cold flow over several recipes' ratings: each collect subscribes upstream through a
 * CachedRatingsCollector, so a filtered rating map is emitted for every snapshot the cache
 * produces.
 */
package arla.activities.se.arla.android.app.datasources

import arla.activities.se.arla.android.models.ratings.AverageRecipeRating
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CachedRatingsFlow(val upstream: Flow<Map<Long, RatingsCache.CachedRating>>, val recipeIds: List<Long>) :
    Flow<Map<Long, AverageRecipeRating>> {
    override suspend fun collect(collector: FlowCollector<Map<Long, AverageRecipeRating>>) {
        upstream.collect(CachedRatingsCollector(collector, recipeIds))
    }
}
