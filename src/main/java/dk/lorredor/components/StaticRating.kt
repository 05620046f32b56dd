package dk.lorredor.components

/**
 * The value for a rating that cannot be changed by the user.
 *
 * @param value The static value to show.
 */
internal class StaticRating(val value: Float) : StarRatingValue()
