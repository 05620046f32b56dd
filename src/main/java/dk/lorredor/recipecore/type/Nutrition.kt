/*
 * Holds the Apollo schema descriptor for the GraphQL object type Nutrition.
 */
package dk.lorredor.recipecore.type

import com.apollographql.apollo3.api.ObjectType

public class Nutrition {
  public companion object {
    public val nutritionType: ObjectType = ObjectType.Builder("Nutrition").build()
  }
}
