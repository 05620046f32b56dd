/*
 * Describes a paged GraphQL query for published Facet content with a primary image, in one
 * language and instance, for the Apollo Kotlin runtime. The variables adapter writes the four
 * constructor values as variables. The response adapter reads the reply into the nested Data,
 * Content, Hit, Content1 and OnFacet classes. Equality and hashing cover all four values.
 */
package dk.lorredor.recipecore

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import dk.lorredor.recipecore.adapter.GetFacetsQuery_ResponseAdapter
import dk.lorredor.recipecore.adapter.GetFacetsQuery_VariablesAdapter
import dk.lorredor.recipecore.fragment.FacetData

class GetFacetsQuery(
  val offset: Int,
  val language: String,
  val instance: String,
  val take: Int,
) : Query<GetFacetsQuery.Data> {
  /**
   * Writes offset, language, instance and take as the JSON variables; their names must match the
   * $-variables declared in OPERATION_DOCUMENT.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetFacetsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetFacetsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = dk.lorredor.recipecore.type.Query.queryType
  )
  .selections(selections = dk.lorredor.recipecore.selections.GetFacetsQuerySelections.contentQuerySelections)
  .build()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Only the constructor values are compared, because the document, id and name are constants
   * shared by every instance.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetFacetsQuery) return false

    if (offset != other.offset) return false
    if (language != other.language) return false
    if (instance != other.instance) return false
    if (take != other.take) return false

    return true
  }

  /**
   * Uses the usual 31 multiplier over the same four values that equals compares, so queries that
   * are equal also hash equally.
   */
  override fun hashCode(): Int {
    var result = offset.hashCode()
    result = 31 * result + language.hashCode()
    result = 31 * result + instance.hashCode()
    result = 31 * result + take.hashCode()
    return result
  }

  override fun toString(): String = "GetFacetsQuery(offset=$offset, language=$language, instance=$instance, take=$take)"

  data class Data(
    val content: Content?,
  ) : Query.Data

  /**
   * The document sends offset as skip and take as take, so for example offset 20 with take 10 asks
   * for the third page of ten hits, while totalCount counts all matches.
   */
  data class Content(
    val totalCount: Int,
    val hits: List<Hit?>?,
  )

  data class Hit(
    val content: Content1?,
  )

  /**
   * Content of a hit; [onFacet] is only set when the content is a Facet.
   */
  data class Content1(
    val __typename: String,
    val onFacet: OnFacet?,
  )

  data class OnFacet(
    val __typename: String,
    val facetData: FacetData,
  )

  companion object {
    const val OPERATION_ID: String = "2f92af1b880e4d9f24d637760f3a5748a8eadd9ca7946557e73be41a6af7ffa5"

    /**
     * The FacetData fragment is concatenated after the query so the ...FacetData spread is defined
     * in the single document that is sent.
     */
    val OPERATION_DOCUMENT: String = "query GetFacets(${'$'}offset: Int!, ${'$'}language: String!, ${'$'}instance: String!, ${'$'}take: Int!) { content(language: ${'$'}language, filter: { type: { eq: \"Facet\" }  instance: { eq: ${'$'}instance }  primaryImage: { ne: null }  published: true } , skip: ${'$'}offset, take: ${'$'}take) { totalCount hits { content { __typename ... on Facet { __typename ...FacetData } } } } }  " + "fragment FacetData on Facet { uid heading preamble primaryImage { url } tags { uid name slug groupUid isPrimary } demand { next30Days } contentCriteriaTagUids }"

    const val OPERATION_NAME: String = "GetFacets"
  }
}
