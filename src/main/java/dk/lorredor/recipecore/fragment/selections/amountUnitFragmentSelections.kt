/*
 * Lists the five unit fields, all nullable strings, that both ingredientAmountSelections and
 * yieldAmountSelections place inside their Unit fragment, so a change here alters the unit shape
 * for ingredient and yield amounts alike.
 */
package dk.lorredor.recipecore.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import dk.lorredor.recipecore.type.GraphQLString

public object amountUnitFragmentSelections {
  public val unitSelections: List<CompiledField> = listOf(
    CompiledField.Builder(name = "uid", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "nameSingular", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "namePlural", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "abbreviation", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "unitType", type = GraphQLString.stringScalar).build(),
  )
}
