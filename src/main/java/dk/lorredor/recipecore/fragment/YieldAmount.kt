package dk.lorredor.recipecore.fragment

import com.apollographql.apollo3.api.Fragment

data class YieldAmount(
  val amount: Amount?
) : Fragment.Data {
  data class Amount(
    val value: Double,
    val unit: Unit?
  )

  /**
   * Within YieldAmount, Unit names this class, not kotlin.Unit.
   */
  data class Unit(
    /**
     * The name of the current data type
     */
    val __typename: String,
    val amountUnitFragment: AmountUnitFragment
  )
}
