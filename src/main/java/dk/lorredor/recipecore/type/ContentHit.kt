/*
 * Holds the Apollo schema descriptor for the object type ContentHit.
 */
package dk.lorredor.recipecore.type

import com.apollographql.apollo3.api.ObjectType

public class ContentHit {
  public companion object {
    public val contentHitType: ObjectType = ObjectType.Builder("ContentHit").build()
  }
}
