/*
 * Holds a recipe's rating as the user's own score, the average and the count, with the first two
 * nullable. Equality, hashing and toString are written by hand over all three fields.
 */
package arla.activities.se.arla.android.models.ui

class Rating(
    userRating: Int?,
    average: Float?,
    count: Int
) {
    val userRating: Int? = userRating
    val average: Float? = average
    val count: Int = count

    companion object {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Rating && this.userRating == other.userRating
                && this.average == other.average && this.count == other.count
    }

    /**
     * hashCode on a null userRating yields 0, and a null average likewise contributes 0.
     */
    override fun hashCode(): Int {
        var result = userRating.hashCode()
        result = 31 * result + (average?.hashCode() ?: 0)
        result = 31 * result + count
        return result
    }

    override fun toString(): String =
        "Rating(userRating=$userRating, average=$average, count=$count)"
}
