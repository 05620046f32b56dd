/*
 * Models a delta of frequently updated recipe data: an optional uid, a required action, an untyped
 * optional patch list, and content whose recipe data is filled only for a Recipe.
 */
package dk.lorredor.recipecore.fragment

import com.apollographql.apollo3.api.Fragment
import dk.lorredor.recipecore.type.ContentDeltaAction

data class RecipeFrequentlyUpdatedDataDelta(
  val uid: String?,
  val action: ContentDeltaAction,
  val patch: List<Any?>?,
  val content: Content?
): Fragment.Data {
  data class Content(
    val __typename: String,
    val onRecipe: OnRecipe?
  )

  data class OnRecipe(
    val __typename: String,
    val recipeFrequentlyUpdatedData: RecipeFrequentlyUpdatedData
  )
}
