/*
 * Holds the Apollo schema descriptor for the GraphQL object type Image.
 */
package dk.lorredor.recipecore.type

import com.apollographql.apollo3.api.ObjectType

public class Image {
  public companion object {
    public val imageType: ObjectType = ObjectType.Builder("Image").build()
  }
}
