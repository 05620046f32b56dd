/*
 * Describes the DateTimeOffset custom scalar, pairing its schema name with the Kotlin type
 * kotlinx.datetime.Instant.
 */
package dk.lorredor.recipecore.type

import com.apollographql.apollo3.api.CustomScalarType

public class DateTimeOffset {
  public companion object {
    public val dateTimeOffsetScalar: CustomScalarType =
        CustomScalarType("DateTimeOffset", "kotlinx.datetime.Instant")
  }
}
