/*
 * Holds the Apollo schema descriptor for the GraphQL object type named
 * RecipeCookingInstructionStep, built without interfaces.
 */
package dk.lorredor.recipecore.type

import com.apollographql.apollo3.api.ObjectType

public class RecipeCookingInstructionStep {
  public companion object {
    public val recipeCookingInstructionStepType: ObjectType =
        ObjectType.Builder("RecipeCookingInstructionStep").build()
  }
}
