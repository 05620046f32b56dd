/*
 * Builds the selection tree for a delta of a recipe's frequently updated data: uid, a non-null
 * action, an optional list of patch scalars and a content object. The content object's Recipe
 * branch ends in RecipeFrequentlyUpdatedDataSelections.frequentlyUpdatedSelections. It follows the
 * two-level Recipe fragment layout of RecipeDeltaSelections, with the smaller field set of demand,
 * rating and ratingCount.
 */
package dk.lorredor.recipecore.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import dk.lorredor.recipecore.type.Content
import dk.lorredor.recipecore.type.ContentDeltaAction
import dk.lorredor.recipecore.type.GraphQLString
import dk.lorredor.recipecore.type.JsonPatchOperation

public object RecipeFrequentlyUpdatedDataDeltaSelections {
  private val recipeFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.stringScalar.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Recipe",
      possibleTypes = listOf(
        "Recipe",
      )
    ).selections(RecipeFrequentlyUpdatedDataSelections.frequentlyUpdatedSelections).build()
  )

  /**
   * Outer Recipe fragment; a content object of another type yields only __typename.
   */
  private val deltaContentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.stringScalar.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Recipe",
      possibleTypes = listOf(
        "Recipe",
      )
    ).selections(recipeFragmentSelections).build()
  )

  /**
   * patch has no sub-selections because JsonPatchOperation is a scalar; both the list and its
   * items are nullable.
   */
  public val deltaSelections: List<CompiledField> = listOf(
    CompiledField.Builder(name = "uid", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "action", type = ContentDeltaAction.contentDeltaActionType.notNull()).build(),
    CompiledField.Builder(name = "patch",
        type = JsonPatchOperation.jsonPatchOperationScalar.list()).build(),
    CompiledField.Builder(name = "content", type = Content.contentType).selections(deltaContentSelections).build(),
  )
}
