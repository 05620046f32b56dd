/*
 * Builds the selection tree for a facet delta entry: uid, a required action and a content object
 * whose Facet branch ends in FacetDataSelections.facetSelections. Reads go from deltaSelections to
 * content, then through both Facet fragment layers, to the facet fields.
 */
package dk.lorredor.recipecore.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import dk.lorredor.recipecore.type.Content
import dk.lorredor.recipecore.type.ContentDeltaAction
import dk.lorredor.recipecore.type.GraphQLString

public object FacetDeltaSelections {
  /**
   * Inline fragment on Facet whose fields apply only when __typename is Facet, which is why the
   * non-null __typename is selected beside it.
   */
  private val facetDataFragmentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.stringScalar.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Facet",
      possibleTypes = listOf(
        "Facet",
      )
    ).selections(FacetDataSelections.facetSelections).build()
  )

  /**
   * Wraps the layer above in a second Facet fragment, so a content object of any other type yields
   * only __typename.
   */
  private val facetDeltaContentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.stringScalar.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Facet",
      possibleTypes = listOf(
        "Facet",
      )
    ).selections(facetDataFragmentSelections).build()
  )

  public val deltaSelections: List<CompiledField> = listOf(
    CompiledField.Builder(name = "uid", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "action", type = ContentDeltaAction.contentDeltaActionType.notNull()).build(),
    CompiledField.Builder(name = "content", type = Content.contentType).selections(facetDeltaContentSelections).build(),
  )
}
