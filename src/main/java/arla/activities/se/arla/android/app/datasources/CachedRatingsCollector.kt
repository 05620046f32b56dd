/*
 * Turns each cache snapshot into a map holding only the fresh ratings for the requested recipe
 * ids, emitting once per upstream value even when that map is empty.
 */
package arla.activities.se.arla.android.app.datasources

import arla.activities.se.arla.android.models.ratings.AverageRecipeRating
import kotlinx.coroutines.flow.FlowCollector
import java.util.LinkedHashMap

internal class CachedRatingsCollector(
    private val collector: FlowCollector<Map<Long, AverageRecipeRating>>,
    private val recipeIds: List<Long>,
) : FlowCollector<Map<Long, RatingsCache.CachedRating>> {
    override suspend fun emit(value: Map<Long, RatingsCache.CachedRating>) {
        // The clock is read once per snapshot, so every id is judged against the same instant.
        val now = System.currentTimeMillis()
        val ratings = LinkedHashMap<Long, AverageRecipeRating>()
        // The LinkedHashMap keeps the order of recipeIds; missing or stale ids are left out rather
        // than mapped to null, and a repeated id only overwrites its own entry.
        for (recipeId in recipeIds) {
            val cachedRating = value[recipeId]
            // Cached ratings expire after 15 minutes
            if (cachedRating != null && now - cachedRating.cachedAt <= 900_000L) {
                ratings[recipeId] = cachedRating.toAverageRecipeRating()
            }
        }
        collector.emit(ratings)
    }
}
