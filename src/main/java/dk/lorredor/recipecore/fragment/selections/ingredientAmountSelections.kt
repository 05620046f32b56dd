/*
 * Builds the amount sub-tree used by the RecipeIngredient fragment in RecipeDataSelections. amount
 * holds a non-null value and a unit, and the unit's fields come from amountUnitFragmentSelections
 * through a Unit fragment.
 */
package dk.lorredor.recipecore.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import dk.lorredor.recipecore.type.Amount
import dk.lorredor.recipecore.type.GraphQLFloat
import dk.lorredor.recipecore.type.GraphQLString
import dk.lorredor.recipecore.type.Unit

public object ingredientAmountSelections {
  /**
   * __typename is selected so the Unit fragment can be matched; only objects typed Unit get the
   * unit fields.
   */
  private val unitFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.stringScalar.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Unit",
      possibleTypes = listOf(
        "Unit",
      )
    ).selections(amountUnitFragmentSelections.unitSelections).build()
  )

  private val amountValueSelections: List<CompiledField> = listOf(
    CompiledField.Builder(name = "value", type = GraphQLFloat.floatScalar.notNull()).build(),
    CompiledField.Builder(name = "unit", type = Unit.unitType).selections(unitFragmentSelections).build(),
  )

  /**
   * This list reads amountValueSelections, which reads unitFragmentSelections, so both must stay
   * declared above it.
   */
  public val amountSelections: List<CompiledField> = listOf(
    CompiledField.Builder(name = "amount", type = Amount.amountType).selections(amountValueSelections).build(),
  )
}
