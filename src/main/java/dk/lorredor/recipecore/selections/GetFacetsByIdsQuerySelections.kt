/*
 * Describes, as Apollo compiled selections, the field tree for fetching facets whose uid is in a
 * given list. Control passes down a chain of lists: contentQuerySelections (the root content field
 * with its arguments) selects hitsSelections, then contentSelections, then facetSelections, then
 * facetFragmentSelections, and that ends in FacetDataSelections.facetSelections. The lists are
 * declared innermost first, because object properties initialise in order and each list must
 * already exist when an outer one takes it.
 */
package dk.lorredor.recipecore.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import dk.lorredor.recipecore.fragment.selections.FacetDataSelections
import dk.lorredor.recipecore.type.Content
import dk.lorredor.recipecore.type.ContentHit
import dk.lorredor.recipecore.type.ContentResult
import dk.lorredor.recipecore.type.GraphQLInt
import dk.lorredor.recipecore.type.GraphQLString

object GetFacetsByIdsQuerySelections {
  /**
   * Innermost level: a non-null __typename, and a Facet fragment that applies
   * FacetDataSelections.facetSelections only when __typename is Facet.
   */
  val facetFragmentSelections: List<CompiledSelection> =
      listOf(CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.stringScalar.notNull()
    ).build(),
  CompiledFragment.Builder(
        typeCondition = "Facet",
        possibleTypes = listOf(
          "Facet"
        )
      ).selections(FacetDataSelections.facetSelections).build())

  /**
   * Wraps the previous list in a second Facet fragment, so the facet fields sit behind two type
   * checks on __typename.
   */
  val facetSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.stringScalar.notNull()
    ).build(),
  CompiledFragment.Builder(
      typeCondition = "Facet",
      possibleTypes = listOf(
        "Facet"
      )
    ).selections(facetFragmentSelections).build())

  /**
   * content uses Content.contentType without notNull, so a hit may carry null content.
   */
  val contentSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "content",
      type = Content.contentType
    ).selections(facetSelections).build())

  /**
   * totalCount is non-null; hits is a list without notNull, so the list may be null.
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
   * The whole uids variable is passed as one value to the uid in comparison, and instance comes
   * from a variable. type Facet, published true and primaryImage ne null are fixed in the filter,
   * and skip is bound to the offset variable.
   */
  val contentQuerySelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "content",
      type = ContentResult.contentResultType
    ).arguments(listOf(CompiledArgument.Builder(
      name = "filter",
      value = mapOf("type" to mapOf("eq" to "Facet"), "instance" to mapOf("eq" to
          CompiledVariable("instance")), "published" to true, "primaryImage" to mapOf("ne" to null),
          "uid" to mapOf("in" to CompiledVariable("uids")))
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
