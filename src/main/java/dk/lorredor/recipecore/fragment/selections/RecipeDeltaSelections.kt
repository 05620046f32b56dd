/*
 * Builds the selection tree for a recipe delta entry: uid, a non-null action and a content object.
 * The content object's Recipe branch ends in RecipeDataSelections.recipeSelections, reached
 * through two nested Recipe fragments.
 */
package dk.lorredor.recipecore.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import dk.lorredor.recipecore.type.Content
import dk.lorredor.recipecore.type.ContentDeltaAction
import dk.lorredor.recipecore.type.GraphQLString

public object RecipeDeltaSelections {
  /**
   * The inner Recipe fragment carries the full recipe tree; __typename is selected beside it
   * because the fragment applies only when that value is Recipe.
   */
  private val recipeDataFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.stringScalar.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Recipe",
      possibleTypes = listOf(
        "Recipe",
      )
    ).selections(RecipeDataSelections.recipeSelections).build()
  )

  /**
   * Outer layer of the same check: content of any other type reads only __typename.
   */
  private val recipeDeltaContentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.stringScalar.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Recipe",
      possibleTypes = listOf(
        "Recipe",
      )
    ).selections(recipeDataFragmentSelections).build()
  )

  /**
   * action is the only non-null field; uid and content may be null.
   */
  public val deltaSelections: List<CompiledField> = listOf(
    CompiledField.Builder(name = "uid", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "action", type = ContentDeltaAction.contentDeltaActionType.notNull()).build(),
    CompiledField.Builder(name = "content", type = Content.contentType).selections(recipeDeltaContentSelections).build(),
  )
}
