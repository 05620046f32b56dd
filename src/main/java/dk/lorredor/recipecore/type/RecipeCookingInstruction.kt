/*
 * Holds the Apollo schema descriptor for the GraphQL object type named RecipeCookingInstruction.
 */
package dk.lorredor.recipecore.type

import com.apollographql.apollo3.api.ObjectType

public class RecipeCookingInstruction {
  public companion object {
    public val recipeCookingInstructionType: ObjectType = ObjectType.Builder("RecipeCookingInstruction").build()
  }
}
