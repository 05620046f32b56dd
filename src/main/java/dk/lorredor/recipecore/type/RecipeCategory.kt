/*
 * Holds the Apollo schema descriptor for the GraphQL object type named RecipeCategory.
 */
package dk.lorredor.recipecore.type

import com.apollographql.apollo3.api.ObjectType

public class RecipeCategory {
  public companion object {
    public val recipeCategoryType: ObjectType = ObjectType.Builder("RecipeCategory").build()
  }
}
