/*
 * Describes the object type Unit; inside this package the name shadows kotlin.Unit.
 */
package dk.lorredor.recipecore.type

import com.apollographql.apollo3.api.ObjectType

public class Unit {
  public companion object {
    public val unitType: ObjectType = ObjectType.Builder("Unit").build()
  }
}
