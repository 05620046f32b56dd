/*
 * Pairs the schema String scalar with kotlin.String as its Kotlin representation type.
 */
package dk.lorredor.recipecore.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLString {
  public companion object {
    public val stringScalar: CustomScalarType =
        CustomScalarType("String", "kotlin.String")
  }
}
