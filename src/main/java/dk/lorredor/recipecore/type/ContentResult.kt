/*
 * Holds the Apollo schema descriptor for the GraphQL object type named ContentResult.
 */
package dk.lorredor.recipecore.type

import com.apollographql.apollo3.api.ObjectType

public class ContentResult {
  public companion object {
    public val contentResultType: ObjectType = ObjectType.Builder("ContentResult").build()
  }
}
