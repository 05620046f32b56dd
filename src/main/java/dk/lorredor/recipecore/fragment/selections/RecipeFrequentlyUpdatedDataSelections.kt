/*
 * Selects the recipe fields that the frequently updated delta reads: demand with its next30Days
 * value, plus non-null rating and ratingCount.
 */
package dk.lorredor.recipecore.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import dk.lorredor.recipecore.type.Demand
import dk.lorredor.recipecore.type.GraphQLFloat
import dk.lorredor.recipecore.type.GraphQLInt

public object RecipeFrequentlyUpdatedDataSelections {
  private val demandSelections: List<CompiledField> = listOf(
    CompiledField.Builder(name = "next30Days", type = GraphQLFloat.floatScalar).build(),
  )

  /**
   * The rating fields keep the same non-null types as in RecipeDataSelections.recipeSelections and
   * RecipeRatingDataSelections.
   */
  public val frequentlyUpdatedSelections: List<CompiledField> = listOf(
    CompiledField.Builder(name = "demand", type = Demand.demandType).selections(demandSelections).build(),
    CompiledField.Builder(name = "rating", type = GraphQLFloat.floatScalar.notNull()).build(),
    CompiledField.Builder(name = "ratingCount", type = GraphQLInt.intScalar.notNull()).build(),
  )
}
