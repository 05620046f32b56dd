/*
 * Describes the JsonPatchOperation scalar; its Kotlin type is kotlin.Any, so values carry no fixed
 * shape.
 */
package dk.lorredor.recipecore.type

import com.apollographql.apollo3.api.CustomScalarType

public class JsonPatchOperation {
  public companion object {
    public val jsonPatchOperationScalar: CustomScalarType =
        CustomScalarType("JsonPatchOperation", "kotlin.Any")
  }
}
