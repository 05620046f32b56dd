/*
 * Models a recipe delta fragment: an optional uid, a required action, and optional content that
 * carries recipe data only when that content is a Recipe.
 */
package dk.lorredor.recipecore.fragment

import com.apollographql.apollo3.api.Fragment
import dk.lorredor.recipecore.type.ContentDeltaAction

data class RecipeDelta(
  val uid: String?,
  val action: ContentDeltaAction,
  val content: Content?
): Fragment.Data {
  data class Content(
    val __typename: String,
    val onRecipe: OnRecipe?
  )

  data class OnRecipe(
    val __typename: String,
    val recipeData: RecipeData
  )
}
