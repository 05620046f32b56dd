/*
 * Selects just a recipe's rating, a non-null float, and ratingCount, a non-null int; the same two
 * fields close RecipeDataSelections.recipeSelections.
 */
package dk.lorredor.recipecore.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import dk.lorredor.recipecore.type.GraphQLFloat
import dk.lorredor.recipecore.type.GraphQLInt

public object RecipeRatingDataSelections {
  public val ratingSelections: List<CompiledField> = listOf(
    CompiledField.Builder(name = "rating", type = GraphQLFloat.floatScalar.notNull()).build(),
    CompiledField.Builder(name = "ratingCount", type = GraphQLInt.intScalar.notNull()).build(),
  )
}
