/*
 * Holds the Apollo schema descriptor for the GraphQL object type named RecipeYield.
 */
package dk.lorredor.recipecore.type

import com.apollographql.apollo3.api.ObjectType

public class RecipeYield {
  public companion object {
    public val recipeYieldType: ObjectType = ObjectType.Builder("RecipeYield").build()
  }
}
