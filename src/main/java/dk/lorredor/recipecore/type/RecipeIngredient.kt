/*
 * Holds the Apollo schema descriptor for the GraphQL object type named RecipeIngredient.
 */
package dk.lorredor.recipecore.type

import com.apollographql.apollo3.api.ObjectType

public class RecipeIngredient {
  public companion object {
    public val recipeIngredientType: ObjectType = ObjectType.Builder("RecipeIngredient").build()
  }
}
