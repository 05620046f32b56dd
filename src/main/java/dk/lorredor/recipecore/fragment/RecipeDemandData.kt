/*
 * Models recipe demand as an optional demand with an optional 30-day value.
 */
package dk.lorredor.recipecore.fragment

import com.apollographql.apollo3.api.Fragment

data class RecipeDemandData(
  val demand: Demand?
): Fragment.Data {
  data class Demand(
    val next30Days: Double?
  )
}
