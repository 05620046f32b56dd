package dk.lorredor.components.composite

import dk.lorredor.components.RatingData

/**
 * Data for rating section composite component.
 *
 * @param title A visible text for the section heading
 * @param ratingData Data for ratings from other users
 * @param noRatingsText A visible text for the situation where there are no ratings from other users
 * @param yourRatingText A function which converts the users own rating to text
 * @param yourRating The users own rating or zero if user hasn't rated yet
 * @param onRatingChanged Callback for when the users rating changed
 * @param isDedicatedView `true` if the rating composite is shown in the dedicated screen for ratings and reviews
 */
data class RatingSectionInput(
    val title: String,
    val ratingData: RatingData?,
    val noRatingsText: String,
    val yourRatingText: (star: Int) -> String,
    val yourRating: Int,
    val onRatingChanged: (star: Int) -> Unit,
    val isDedicatedView: Boolean = false,
    val canRate: Boolean = true
)
