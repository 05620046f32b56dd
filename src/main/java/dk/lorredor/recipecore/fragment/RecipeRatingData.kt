/*
 * Holds a recipe's rating and rating count; both are required, non-null values.
 */
package dk.lorredor.recipecore.fragment

import com.apollographql.apollo3.api.Fragment

data class RecipeRatingData(
  val rating: Double,
  val ratingCount: Int
) : Fragment.Data
