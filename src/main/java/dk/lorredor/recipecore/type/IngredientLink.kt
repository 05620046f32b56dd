/*
 * Holds the Apollo schema descriptor for the GraphQL object type named IngredientLink.
 */
package dk.lorredor.recipecore.type

import com.apollographql.apollo3.api.ObjectType

public class IngredientLink {
  public companion object {
    public val ingredientLinkType: ObjectType = ObjectType.Builder("IngredientLink").build()
  }
}
