/*
 * Holds the Apollo schema descriptor for the object type named Query.
 */
package dk.lorredor.recipecore.type

import com.apollographql.apollo3.api.ObjectType

public class Query {
  public companion object {
    public val queryType: ObjectType = ObjectType.Builder("Query").build()
  }
}
