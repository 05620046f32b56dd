/*
 * Holds one content change for a facet: a required action, an optional uid, and optional content
 * whose facet fields are present only for a Facet typename.
 */
package dk.lorredor.recipecore.fragment

import com.apollographql.apollo3.api.Fragment
import dk.lorredor.recipecore.type.ContentDeltaAction

data class FacetDelta(
  val uid: String?,
  val action: ContentDeltaAction,
  val content: Content?,
) : Fragment.Data {
  data class Content(
    val __typename: String,
    val onFacet: OnFacet?,
  )

  data class OnFacet(
    val __typename: String,
    val facetData: dk.lorredor.recipecore.fragment.FacetData,
  )
}
