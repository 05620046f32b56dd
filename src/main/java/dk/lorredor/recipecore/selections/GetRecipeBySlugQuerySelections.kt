/*
 * Describes, as Apollo compiled selections, the field tree for looking up one recipe by slug. The
 * root content field in contentQuerySelections selects hitsSelections, then contentSelections,
 * recipeSelections and recipeFragmentSelections, and ends in
 * RecipeDataSelections.recipeSelections. Inner lists are declared first, because object properties
 * initialise top to bottom and an outer list reads its inner list when it is built.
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

object GetRecipeBySlugQuerySelections {
  /**
   * The non-null __typename lets the Recipe fragment apply RecipeDataSelections.recipeSelections
   * only when the item's type name is Recipe.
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
   * Wraps the previous list in one more Recipe fragment, checked against this level's __typename.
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
   * Content.contentType lacks notNull, so content under a hit may be null.
   */
  val contentSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "content",
      type = Content.contentType
    ).selections(recipeSelections).build())

  /**
   * totalCount must be present, while the hits list has no notNull and may be null.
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
   * The filter compares slug with the slug variable and instance with the instance variable, and
   * fixes type Recipe and published true. take is the literal 1 and there is no skip, so the page
   * size is fixed here.
   */
  val contentQuerySelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "content",
      type = ContentResult.contentResultType
    ).arguments(listOf(CompiledArgument.Builder(
      name = "filter",
      value = mapOf("type" to mapOf("eq" to "Recipe"), "instance" to mapOf("eq" to
          CompiledVariable("instance")), "published" to true, "slug" to mapOf("eq" to
          CompiledVariable("slug")))
    ).build(), CompiledArgument.Builder(
      name = "language",
      value = CompiledVariable("language")
    ).build(), CompiledArgument.Builder(
      name = "take",
      value = 1
    ).build())).selections(hitsSelections).build())
}
