/*
 * Describes the Recipe object type, which lists the Content interface among its implemented
 * interfaces.
 */
package dk.lorredor.recipecore.type

import com.apollographql.apollo3.api.ObjectType

public class Recipe {
  public companion object {
    public val recipeType: ObjectType = ObjectType.Builder("Recipe").interfaces(listOf(Content.contentType)).build()
  }
}
