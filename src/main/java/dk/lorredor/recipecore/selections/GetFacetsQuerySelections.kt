/*
 * Describes, as Apollo compiled selections, the field tree for a paged facet listing, filtered by
 * instance with no id list. contentQuerySelections is the root content field with its arguments.
 * It selects hitsSelections, then contentSelections, then facetSelections and
 * facetFragmentSelections, and ends in FacetDataSelections.facetSelections. Each list is declared
 * before the list that uses it, because object properties initialise top to bottom and a later
 * list would not yet be built.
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

object GetFacetsQuerySelections {
  /**
   * A non-null __typename is selected beside a Facet fragment, so
   * FacetDataSelections.facetSelections applies only when that name is Facet.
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
   * Puts the previous list inside another Facet fragment, and the outer __typename decides whether
   * it applies.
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
   * Content.contentType carries no notNull, so content under a hit may be null.
   */
  val contentSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "content",
      type = Content.contentType
    ).selections(facetSelections).build())

  /**
   * totalCount is non-null and always present. The hits list itself may be null because it has no
   * notNull.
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
   * The filter sets a variable instance plus literal type Facet, primaryImage ne null and
   * published true. Paging comes from variables: skip reads offset and take reads take.
   */
  val contentQuerySelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "content",
      type = ContentResult.contentResultType
    ).arguments(listOf(CompiledArgument.Builder(
      name = "filter",
      value = mapOf("type" to mapOf("eq" to "Facet"), "instance" to mapOf("eq" to
          CompiledVariable("instance")), "primaryImage" to mapOf("ne" to null), "published" to
          true)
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
