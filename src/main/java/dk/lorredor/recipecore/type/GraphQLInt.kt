package dk.lorredor.recipecore.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The Int scalar type represents a signed 32‐bit numeric
 * non‐fractional value.
 */
public class GraphQLInt {
  public companion object {
    /**
     * kotlin.Int is also signed 32-bit, so the ranges line up.
     */
    public val intScalar: CustomScalarType = CustomScalarType("Int",
        "kotlin.Int")
  }
}
