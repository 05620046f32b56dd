/*
 * Selects a recipe's demand object and, inside it, only the nullable next30Days float. The same
 * demand shape is declared in FacetDataSelections and RecipeFrequentlyUpdatedDataSelections.
 */
package dk.lorredor.recipecore.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import dk.lorredor.recipecore.type.Demand
import dk.lorredor.recipecore.type.GraphQLFloat

public object RecipeDemandDataSelections {
  private val demandSelections: List<CompiledField> = listOf(
    CompiledField.Builder(name = "next30Days", type = GraphQLFloat.floatScalar).build(),
  )

  public val demandDataSelections: List<CompiledField> = listOf(
    CompiledField.Builder(name = "demand", type = Demand.demandType).selections(demandSelections).build(),
  )
}
