package dk.lorredor.recipecore.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The Boolean scalar type represents true or false.
 */
public class GraphQLBoolean {
  public companion object {
    /**
     * Scalar name must stay "Boolean"; values surface as kotlin.Boolean.
     */
    public val booleanScalar: CustomScalarType =
        CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
