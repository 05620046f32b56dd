/*
 * Describes, as Apollo compiled selections, the field tree for looking up one recipe by id. The
 * root content field in contentQuerySelections selects hitsSelections, then contentSelections,
 * recipeSelections and recipeFragmentSelections, and ends in
 * RecipeDataSelections.recipeSelections. The lists are declared innermost first, since object
 * properties initialise in order and an outer list needs its inner list already built.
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
import dk.lorredor.recipecore.type.Content
import dk.lorredor.recipecore.type.ContentHit
import dk.lorredor.recipecore.type.ContentResult
import dk.lorredor.recipecore.type.GraphQLInt
import dk.lorredor.recipecore.type.GraphQLString

object GetRecipeByIdQuerySelections {
  /**
   * A non-null __typename is selected with a Recipe fragment, so
   * RecipeDataSelections.recipeSelections applies only when that name is Recipe.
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
      ).selections(RecipeDataSelections.recipeSelections).build())

  /**
   * Adds an outer Recipe fragment around the previous list, guarded by its own __typename.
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
   * content has no notNull, so a hit may hold null content.
   */
  val contentSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "content",
      type = Content.contentType
    ).selections(recipeSelections).build())

  /**
   * totalCount is non-null; hits may be null as a list.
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
   * take is the literal 1 rather than a variable, and there is no skip argument, so callers cannot
   * page or widen the request. The filter matches the id variable exactly and fixes type Recipe
   * and published true.
   */
  val contentQuerySelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "content",
      type = ContentResult.contentResultType
    ).arguments(listOf(CompiledArgument.Builder(
      name = "filter",
      value = mapOf("type" to mapOf("eq" to "Recipe"), "instance" to mapOf("eq" to
          CompiledVariable("instance")), "published" to true, "id" to mapOf("eq" to
          CompiledVariable("id")))
    ).build(), CompiledArgument.Builder(
      name = "language",
      value = CompiledVariable("language")
    ).build(), CompiledArgument.Builder(
      name = "take",
      value = 1
    ).build())).selections(hitsSelections).build())
}
