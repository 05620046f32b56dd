/*
 * Holds the Apollo schema descriptor for the GraphQL object type Demand.
 */
package dk.lorredor.recipecore.type

import com.apollographql.apollo3.api.ObjectType

public class Demand {
  public companion object {
    public val demandType: ObjectType = ObjectType.Builder("Demand").build()
  }
}
