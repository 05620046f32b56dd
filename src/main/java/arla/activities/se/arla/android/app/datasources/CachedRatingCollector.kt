/*
 * Adapts each cache snapshot to one recipe's rating: every map from upstream is looked up by
 * recipeId and forwarded downstream as a rating, or as null when the entry is missing or stale.
 */
package arla.activities.se.arla.android.app.datasources

import arla.activities.se.arla.android.models.ratings.AverageRecipeRating
import kotlinx.coroutines.flow.FlowCollector

internal class CachedRatingCollector(
    private val collector: FlowCollector<AverageRecipeRating?>,
    private val recipeId: Long
) : FlowCollector<Map<Long, RatingsCache.CachedRating>> {
    override suspend fun emit(value: Map<Long, RatingsCache.CachedRating>) {
        // Each snapshot yields exactly one emission, so downstream gets null instead of silence;
        // an age of exactly 900,000 ms still counts as fresh.
        val cachedRating = value[recipeId]
        collector.emit(
            when {
                cachedRating == null -> null
                // Cached ratings expire after 15 minutes
                System.currentTimeMillis() - cachedRating.cachedAt > 900_000L -> null
                else -> cachedRating.toAverageRecipeRating()
            }
        )
    }
}
