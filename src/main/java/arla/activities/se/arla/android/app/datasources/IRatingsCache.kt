/*
 * Write-only view of the ratings cache: callers store a rating under an id.
 */
package arla.activities.se.arla.android.app.datasources

import arla.activities.se.arla.android.models.ratings.AverageRecipeRating

interface IRatingsCache {

    fun putRating(id: Long, rating: AverageRecipeRating)

}
