/*
 * Holds the Apollo schema descriptor for the GraphQL object type Tag.
 */
package dk.lorredor.recipecore.type

import com.apollographql.apollo3.api.ObjectType

public class Tag {
  public companion object {
    public val tagType: ObjectType = ObjectType.Builder("Tag").build()
  }
}
