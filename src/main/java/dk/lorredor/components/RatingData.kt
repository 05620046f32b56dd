/*
 * Holds a rating as a float value together with two strings for reviews.
 */
package dk.lorredor.components

data class RatingData(
    val value: Float,
    val reviews: String,
    val reviewsText: String,
)
