/*
 * Describes the Facet object type, which lists the Content interface descriptor as implemented.
 */
package dk.lorredor.recipecore.type

import com.apollographql.apollo3.api.ObjectType

public class Facet {
  public companion object {
    public val facetType: ObjectType = ObjectType.Builder("Facet").interfaces(listOf(Content.contentType)).build()
  }
}
