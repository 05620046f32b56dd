/*
 * Models an ingredient amount fragment: an optional amount holding a required value and an
 * optional unit with its own fragment data.
 */
package dk.lorredor.recipecore.fragment

import com.apollographql.apollo3.api.Fragment

data class IngredientAmount(
  val amount: Amount?,
) : Fragment.Data {
  data class Amount(
    val value: Double,
    val unit: Unit?,
  )

  data class Unit(
    val __typename: String,
    val amountUnitFragment: AmountUnitFragment,
  )
}
