package dk.lorredor.recipecore.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLFloat {
  public companion object {
    /**
     * Schema Float values surface in Kotlin as kotlin.Double.
     */
    public val floatScalar: CustomScalarType =
        CustomScalarType("Float", "kotlin.Double")
  }
}
