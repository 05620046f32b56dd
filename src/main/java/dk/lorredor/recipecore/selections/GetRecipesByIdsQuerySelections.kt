/*
 * Describes, as Apollo compiled selections, the field tree for fetching recipes whose uid is in a
 * given list, with both general recipe data and demand data. The root content field in
 * contentQuerySelections selects hitsSelections, then contentSelections and recipeSelections, and
 * ends in recipeFragmentSelections. That last list joins RecipeDataSelections.recipeSelections and
 * RecipeDemandDataSelections.demandDataSelections under one type check. Lists are declared
 * innermost first, since object properties initialise in order and each outer list needs its inner
 * one already built.
 */
package dk.lorredor.recipecore.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import dk.lorredor.recipecore.fragment.selections.RecipeDataSelections
import dk.lorredor.recipecore.fragment.selections.RecipeDemandDataSelections
import dk.lorredor.recipecore.type.Content
import dk.lorredor.recipecore.type.ContentHit
import dk.lorredor.recipecore.type.ContentResult
import dk.lorredor.recipecore.type.GraphQLInt
import dk.lorredor.recipecore.type.GraphQLString

object GetRecipesByIdsQuerySelections {
  /**
   * Holds two Recipe fragments side by side after a non-null __typename. When __typename is
   * Recipe, both the recipe data fields and the demand data fields apply to the same object.
   */
  val recipeFragmentSelections: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.stringScalar.notNull()
    ).build(),
  CompiledFragment.Builder(
        typeCondition = "Recipe",
        possibleTypes = listOf(
          "Recipe"
        )
      ).selections(RecipeDataSelections.recipeSelections).build(),
  CompiledFragment.Builder(
        typeCondition = "Recipe",
        possibleTypes = listOf(
          "Recipe"
        )
      ).selections(RecipeDemandDataSelections.demandDataSelections).build())

  /**
   * Wraps the previous list in an outer Recipe fragment, guarded by this level's own __typename.
   */
  val recipeSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.stringScalar.notNull()
    ).build(),
  CompiledFragment.Builder(
      typeCondition = "Recipe",
      possibleTypes = listOf(
        "Recipe"
      )
    ).selections(recipeFragmentSelections).build())

  /**
   * content lacks notNull, so a hit may carry null content.
   */
  val contentSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "content",
      type = Content.contentType
    ).selections(recipeSelections).build())

  /**
   * totalCount is non-null; hits has no notNull, so the list may be null.
   */
  val hitsSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.intScalar.notNull()
    ).build(),
  CompiledField.Builder(
      name = "hits",
      type = ContentHit.contentHitType.list()
    ).selections(contentSelections).build())

  /**
   * The uids variable is passed whole as the value of the uid in comparison, and instance is also
   * a variable. type Recipe and published true are literals, and paging uses variables, with skip
   * read from offset and take from take.
   */
  val contentQuerySelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "content",
      type = ContentResult.contentResultType
    ).arguments(listOf(CompiledArgument.Builder(
      name = "filter",
      value = mapOf("type" to mapOf("eq" to "Recipe"), "instance" to mapOf("eq" to
          CompiledVariable("instance")), "published" to true, "uid" to mapOf("in" to
          CompiledVariable("uids")))
    ).build(), CompiledArgument.Builder(
      name = "language",
      value = CompiledVariable("language")
    ).build(), CompiledArgument.Builder(
      name = "skip",
      value = CompiledVariable("offset")
    ).build(), CompiledArgument.Builder(
      name = "take",
      value = CompiledVariable("take")
    ).build())).selections(hitsSelections).build())
}
