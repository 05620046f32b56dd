/*
 * Holds a recipe's average rating and the number of ratings behind it.
 */
package arla.activities.se.arla.android.widget.rating

data class RecipeRating(val average: Double, val count: Long)
