/*
 * Describes a GraphQL query for Apollo Kotlin that fetches, a page at a time, the published Facet
 * content with a primary image whose uid is in a given list. serializeVariables writes the
 * constructor values as variables, and adapter reads the reply through Data, Content, Hit and
 * Content1 down to OnFacet, which holds the FacetData fragment.
 */
package dk.lorredor.recipecore

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.lorredor.recipecore.adapter.GetFacetsByIdsQuery_ResponseAdapter
import dk.lorredor.recipecore.adapter.GetFacetsByIdsQuery_VariablesAdapter
import dk.lorredor.recipecore.fragment.FacetData

/**
 * offset fills skip and uids fills the in filter on uid, so offset 0 with take 10 asks for at most
 * the first 10 matches among those uids.
 */
data class GetFacetsByIdsQuery(
  val offset: Int,
  val language: String,
  val instance: String,
  val uids: List<String>,
  val take: Int,
) : Query<GetFacetsByIdsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = GetFacetsByIdsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = dk.lorredor.recipecore.type.Query.queryType
  )
  .selections(selections = dk.lorredor.recipecore.selections.GetFacetsByIdsQuerySelections.contentQuerySelections)
  .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = GetFacetsByIdsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  data class Data(
    val content: Content?
  ) : Query.Data

  data class Content(
    val totalCount: Int,
    val hits: List<Hit?>?
  )

  data class Hit(
    val content: Content1?
  )

  /**
   * onFacet is null whenever the returned content is not of type Facet, since only the Facet
   * branch selects fields; __typename tells which type came back.
   */
  data class Content1(
    val __typename: String,
    val onFacet: OnFacet?
  )

  data class OnFacet(
    val __typename: String,
    val facetData: FacetData,
  )

  companion object {
    const val OPERATION_ID: String = "e86c7f0d68deb1e1711c9409a21c214bd63f3b5843bcb0fdcd7828abc5bb9ce7"

    /**
     * Only FacetData is declared after the query, since that is the one fragment it spreads.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query GetFacetsByIds(\$offset: Int!, \$language: String!, \$instance: String!, \$uids: [String!]!, \$take: Int!) {" +
        " content(language: \$language, filter: { type: { eq: \"Facet\" }  instance: { eq: \$instance }  published: true" +
        " primaryImage: { ne: null }  uid: { in: \$uids }  } , skip: \$offset, take: \$take) { totalCount hits { content" +
        " { __typename ... on Facet { __typename ...FacetData } } } } }  fragment FacetData on Facet { uid heading preamble" +
        " primaryImage { url } tags { uid name slug groupUid isPrimary } demand { next30Days } contentCriteriaTagUids }"

    const val OPERATION_NAME: String = "GetFacetsByIds"
  }
}
