/*
 * Describes the Content interface type, which Facet and Recipe list as implemented.
 */
package dk.lorredor.recipecore.type

import com.apollographql.apollo3.api.InterfaceType

public class Content {
  public companion object {
    public val contentType: InterfaceType = InterfaceType.Builder("Content").build()
  }
}
