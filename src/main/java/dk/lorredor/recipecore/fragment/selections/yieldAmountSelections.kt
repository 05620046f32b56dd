/*
 * Builds the amount sub-tree that the RecipeYield fragment in RecipeDataSelections uses. It has
 * the same shape as ingredientAmountSelections but is kept in its own object, so a change to one
 * does not reach the other.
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

public object yieldAmountSelections {
  private val unitFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.stringScalar.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Unit",
      possibleTypes = listOf(
        "Unit",
      )
    ).selections(amountUnitFragmentSelections.unitSelections).build()
  )

  /**
   * value is a non-null float; unit is a nullable Unit object read through the fragment above.
   */
  private val amountValueSelections: List<CompiledField> = listOf(
    CompiledField.Builder(name = "value", type = GraphQLFloat.floatScalar.notNull()).build(),
    CompiledField.Builder(name = "unit", type = Unit.unitType).selections(unitFragmentSelections).build(),
  )

  /**
   * Single root entry: the nullable amount object.
   */
  public val amountSelections: List<CompiledField> = listOf(
    CompiledField.Builder(name = "amount", type = Amount.amountType).selections(amountValueSelections).build(),
  )
}
