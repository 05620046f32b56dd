/*
 * Describes the ID scalar, whose values are represented in Kotlin as kotlin.String.
 */
package dk.lorredor.recipecore.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLID {
  public companion object {
    public val idScalar: CustomScalarType = CustomScalarType("ID",
        "kotlin.String")
  }
}
