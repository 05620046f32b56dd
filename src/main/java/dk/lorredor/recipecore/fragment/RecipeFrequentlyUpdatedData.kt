/*
 * Models frequently changing recipe values: an optional demand plus a required rating and rating
 * count.
 */
package dk.lorredor.recipecore.fragment

import com.apollographql.apollo3.api.Fragment

data class RecipeFrequentlyUpdatedData(
  val demand: Demand?,
  val rating: Double,
  val ratingCount: Int
): Fragment.Data {
  data class Demand(
    val next30Days: Double?
  )
}
