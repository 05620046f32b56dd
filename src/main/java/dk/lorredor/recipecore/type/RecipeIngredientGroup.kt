/*
 * Holds the Apollo schema descriptor for the GraphQL object type named RecipeIngredientGroup,
 * without interfaces.
 */
package dk.lorredor.recipecore.type

import com.apollographql.apollo3.api.ObjectType

public class RecipeIngredientGroup {
  public companion object {
    public val recipeIngredientGroupType: ObjectType =
        ObjectType.Builder("RecipeIngredientGroup").build()
  }
}
