/*
 * Holds the Apollo schema descriptor for the GraphQL object type RecipeTip.
 */
package dk.lorredor.recipecore.type

import com.apollographql.apollo3.api.ObjectType

public class RecipeTip {
  public companion object {
    public val recipeTipType: ObjectType = ObjectType.Builder("RecipeTip").build()
  }
}
