/*
 * Holds the Apollo schema descriptor for the GraphQL object type Amount.
 */
package dk.lorredor.recipecore.type

import com.apollographql.apollo3.api.ObjectType

public class Amount {
  public companion object {
    public val amountType: ObjectType = ObjectType.Builder("Amount").build()
  }
}
