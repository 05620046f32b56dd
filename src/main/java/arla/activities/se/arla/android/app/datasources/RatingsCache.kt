/*
 * In-memory cache of recipe ratings kept in a StateFlow of immutable maps. putRating stamps each
 * rating with the current time and swaps in a new map, while observers of ratings judge freshness
 * from cachedAt.
 */
package arla.activities.se.arla.android.app.datasources

import arla.activities.se.arla.android.models.ratings.AverageRecipeRating
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class RatingsCache : IRatingsCache {
    private val ratingsState = MutableStateFlow<Map<Long, CachedRating>>(emptyMap())

    val ratings = ratingsState

    override fun putRating(id: Long, rating: AverageRecipeRating) {
        // update retries the lambda if the state changes concurrently, so building a new map with
        // + keeps each write atomic; an existing id is replaced and its timestamp refreshed.
        ratingsState.update { cache ->
            cache + (id to toCachedRating(rating))
        }
    }

    private fun toCachedRating(rating: AverageRecipeRating) =
        CachedRating(
            cachedAt = System.currentTimeMillis(),
            recipeId = rating.id,
            rating = rating.averageRatingValue,
            count = rating.countValue,
        )

    data class CachedRating(
        val cachedAt: Long,
        val recipeId: Long?,
        val rating: Double?,
        val count: Int?
    ) {
        fun toAverageRecipeRating() = AverageRecipeRating(recipeId, rating, count)
    }

    companion object
}
