/*
 * Describes, as Apollo compiled selections, the field tree that a facet delta query reads under
 * the root content field, so that response data can be matched against it. The three lists nest:
 * contentQuerySelections holds the root field and its arguments, it selects deltaSelections, and
 * that selects contentDeltaSelections for each delta item. Each list refers only to lists declared
 * above it, because object properties are initialised top to bottom and a forward reference would
 * read a list not yet built.
 */
package dk.lorredor.recipecore.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import dk.lorredor.recipecore.fragment.selections.FacetDeltaSelections
import dk.lorredor.recipecore.type.ContentDelta
import dk.lorredor.recipecore.type.ContentResult
import dk.lorredor.recipecore.type.GraphQLInt
import dk.lorredor.recipecore.type.GraphQLString

object FacetDeltaQuerySelections {
  /**
   * Each delta item asks for a non-null __typename. The ContentDelta inline fragment adds
   * FacetDeltaSelections.deltaSelections only when that name is ContentDelta.
   */
  val contentDeltaSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.stringScalar.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ContentDelta",
      possibleTypes = listOf(
        "ContentDelta"
      )
    ).selections(FacetDeltaSelections.deltaSelections).build()
  )

  /**
   * totalCount is non-null, but delta is a list without notNull, so the list itself may be null.
   */
  val deltaSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.intScalar.notNull()
    ).build(),
  CompiledField.Builder(
      name = "delta",
      type = ContentDelta.contentDeltaType.list()
    ).selections(contentDeltaSelections).build())

  /**
   * deltaFrom, deltaTo, language, skip and take are bound to the operation variables from, to,
   * language, offset and take, so skip reads offset. In the filter only the instance comparison is
   * a variable; type Facet, published true and primaryImage ne null are literals.
   */
  val contentQuerySelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "content",
      type = ContentResult.contentResultType
    ).arguments(listOf(CompiledArgument.Builder(
      name = "deltaFrom",
      value = CompiledVariable("from")
    ).build(), CompiledArgument.Builder(
      name = "deltaTo",
      value = CompiledVariable("to")
    ).build(), CompiledArgument.Builder(
      name = "filter",
      value = mapOf("instance" to mapOf("eq" to CompiledVariable("instance")), "type" to mapOf("eq" to
          "Facet"), "published" to true, "primaryImage" to mapOf("ne" to null))
    ).build(), CompiledArgument.Builder(
      name = "language",
      value = CompiledVariable("language")
    ).build(), CompiledArgument.Builder(
      name = "skip",
      value = CompiledVariable("offset")
    ).build(), CompiledArgument.Builder(
      name = "take",
      value = CompiledVariable("take")
    ).build())).selections(deltaSelections).build())
}
