/*
 * Holds the Apollo schema descriptor for the GraphQL object type named ContentDelta.
 */
package dk.lorredor.recipecore.type

import com.apollographql.apollo3.api.ObjectType

public class ContentDelta {
  public companion object {
    public val contentDeltaType: ObjectType = ObjectType.Builder("ContentDelta").build()
  }
}
