/*
 * Describes a GraphQL query for Apollo Kotlin that pages through the changes to published Facet
 * content with a primary image between two instants. serializeVariables writes the constructor
 * values as variables, and adapter reads the reply into Data, then Content, then Deltum entries
 * each holding a FacetDelta fragment.
 */
package dk.lorredor.recipecore

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import dk.lorredor.recipecore.adapter.FacetDeltaQuery_ResponseAdapter
import dk.lorredor.recipecore.adapter.FacetDeltaQuery_VariablesAdapter
import dk.lorredor.recipecore.fragment.FacetDelta

import kotlinx.datetime.Instant

/**
 * from and to fill deltaFrom and deltaTo, and offset fills skip, so offset 40 with take 20 asks
 * for the 20 entries after the first 40.
 */
data class FacetDeltaQuery(
  val from: Instant,
  val to: Instant,
  val offset: Int,
  val language: String,
  val instance: String,
  val take: Int,
) : Query<FacetDeltaQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = FacetDeltaQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = dk.lorredor.recipecore.type.Query.queryType
  )
  .selections(selections = dk.lorredor.recipecore.selections.FacetDeltaQuerySelections.contentQuerySelections)
  .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = FacetDeltaQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  data class Data(
    val content: Content?
  ) : Query.Data

  /**
   * Both delta and its entries may be null, so readers must handle a missing list as well as null
   * items inside it.
   */
  data class Content(
    val totalCount: Int,
    val delta: List<Deltum?>?
  )

  data class Deltum(
    val __typename: String,
    val facetDelta: FacetDelta
  )

  companion object {
    const val OPERATION_ID: String = "d66395ade9cd480ae2bbec709cb721e0ad64c582e46934ac2b87765c36150fee"

    /**
     * The document also declares the FacetData fragment, because FacetDelta spreads it and the
     * server needs every fragment it uses; the escaped dollar signs keep the variable names
     * literal in the Kotlin string.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query FacetDelta(\$from: DateTimeOffset!, \$to: DateTimeOffset!, \$offset: Int!, \$language: String!, \$instance:" +
        " String!, \$take: Int!) { content(language: \$language, filter: { instance: { eq: \$instance }  type: { eq: \"Facet\" }" +
        "  published: true primaryImage: { ne: null }  } , deltaFrom: \$from, deltaTo: \$to, skip: \$offset, take: \$take)" +
        " { totalCount delta { __typename ...FacetDelta } } }  fragment FacetData on Facet { uid heading preamble" +
        " primaryImage { url } tags { uid name slug groupUid isPrimary } demand { next30Days } contentCriteriaTagUids }" +
        "  fragment FacetDelta on ContentDelta { uid action content { __typename ... on Facet { __typename ...FacetData } } }"

    const val OPERATION_NAME: String = "FacetDelta"
  }
}
