/*
 * Builds the Apollo query that fetches published Recipe content changes between two instants for
 * one language and instance, paged by skip and take. The query hands its variables to
 * RecipeFrequentlyUpdatedDataDeltaQuery_VariablesAdapter for writing. It parses the reply through
 * RecipeFrequentlyUpdatedDataDeltaQuery_ResponseAdapter into Data, then Content, then a list of
 * Deltum, and each Deltum wraps one RecipeFrequentlyUpdatedDataDelta fragment. rootField gives
 * Apollo the compiled selection tree it uses when normalizing the reply. The query and its result
 * types compare by value over every field.
 */
package dk.lorredor.recipecore

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import dk.lorredor.recipecore.adapter.RecipeFrequentlyUpdatedDataDeltaQuery_ResponseAdapter
import dk.lorredor.recipecore.adapter.RecipeFrequentlyUpdatedDataDeltaQuery_VariablesAdapter
import dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedDataDelta
import kotlinx.datetime.Instant

/**
 * from and to become deltaFrom and deltaTo in the document, offset becomes skip and take sets the
 * page size. instance is matched with an eq filter, and language is passed straight to the content
 * field.
 */
class RecipeFrequentlyUpdatedDataDeltaQuery(
  val from: Instant,
  val to: Instant,
  val offset: Int,
  val language: String,
  val instance: String,
  val take: Int,
) : Query<RecipeFrequentlyUpdatedDataDeltaQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The adapter writes each variable under its name. Those names must match the $-variables
    // declared in OPERATION_DOCUMENT, or the server will reject the request.
    RecipeFrequentlyUpdatedDataDeltaQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads and writes a whole JSON object rather than bare
   * fields.
   */
  override fun adapter(): Adapter<Data> = RecipeFrequentlyUpdatedDataDeltaQuery_ResponseAdapter.Data.obj()

  /**
   * The root is named "data" and typed as the schema's Query type. Its selections mirror the
   * fields requested in OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = dk.lorredor.recipecore.type.Query.queryType
  )
  .selections(selections = dk.lorredor.recipecore.selections.RecipeFrequentlyUpdatedDataDeltaQuerySelections.queryFields)
  .build()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Two queries are equal only when all six variables match. A query for the same window but a
   * different offset is therefore a different value.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RecipeFrequentlyUpdatedDataDeltaQuery) return false
    if (from != other.from) return false
    if (to != other.to) return false
    if (offset != other.offset) return false
    if (language != other.language) return false
    if (instance != other.instance) return false
    if (take != other.take) return false

    return true
  }

  override fun hashCode(): Int {
    // Each field is folded in with the 31 multiplier, in the same order that equals compares them,
    // so equal queries hash equally.
    var result = from.hashCode()
    result = 31 * result + to.hashCode()
    result = 31 * result + offset.hashCode()
    result = 31 * result + language.hashCode()
    result = 31 * result + instance.hashCode()
    result = 31 * result + take.hashCode()
    return result
  }

  override fun toString(): String = "RecipeFrequentlyUpdatedDataDeltaQuery(from=$from, to=$to, offset=$offset, language=$language, instance=$instance, take=$take)"

  /**
   * content is null whenever the server returns null for the content field.
   */
  class Data(
    val content: Content?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (content != other.content) return false

      return true
    }

    override fun hashCode(): Int = content.hashCode()

    override fun toString(): String = "Data(content=$content)"
  }

  /**
   * totalCount is required. Callers must handle both a null delta list and null entries inside it.
   */
  class Content(
    val totalCount: Int,
    val delta: List<Deltum?>?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Content) return false
      if (totalCount != other.totalCount) return false
      if (delta != other.delta) return false

      return true
    }

    override fun hashCode(): Int {
      var result = totalCount.hashCode()
      // A null delta list contributes 0, so it hashes differently from most non-empty lists.
      result = 31 * result + (delta?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Content(totalCount=$totalCount, delta=$delta)"
  }

  /**
   * __typename holds the concrete type of each delta entry. The fragment is read from that same
   * JSON object.
   */
  class Deltum(
    val __typename: String,
    val recipeFrequentlyUpdatedDataDelta: RecipeFrequentlyUpdatedDataDelta,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Deltum) return false
      if (__typename != other.__typename) return false
      if (recipeFrequentlyUpdatedDataDelta != other.recipeFrequentlyUpdatedDataDelta) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + recipeFrequentlyUpdatedDataDelta.hashCode()
      return result
    }

    override fun toString(): String = "Deltum(__typename=$__typename, recipeFrequentlyUpdatedDataDelta=$recipeFrequentlyUpdatedDataDelta)"
  }

  companion object {
    /**
     * Matches the operation name declared at the start of OPERATION_DOCUMENT.
     */
    val OPERATION_NAME: String = "RecipeFrequentlyUpdatedDataDelta"

    val OPERATION_ID: String = "eccd5cc797538842e5a2f0fa83419724af4d6572beb664cb014356f03ca5c209"

    /**
     * ${'$'} yields a literal dollar sign, because Kotlin raw strings take no backslash escapes.
     * The filter fixes type to "Recipe" and published to true, so callers cannot widen it. Recipe
     * content carries demand.next30Days, rating and ratingCount.
     */
    val OPERATION_DOCUMENT: String = """query RecipeFrequentlyUpdatedDataDelta(${'$'}from: DateTimeOffset!, ${'$'}to: DateTimeOffset!, ${'$'}offset: Int!, ${'$'}language: String!, ${'$'}instance: String!, ${'$'}take: Int!) { content(language: ${'$'}language, filter: { instance: { eq: ${'$'}instance }  type: { eq: "Recipe" }  published: true } , deltaFrom: ${'$'}from, deltaTo: ${'$'}to, skip: ${'$'}offset, take: ${'$'}take) { totalCount delta { __typename ...RecipeFrequentlyUpdatedDataDelta } } }  fragment RecipeFrequentlyUpdatedData on Recipe { demand { next30Days } rating ratingCount }  fragment RecipeFrequentlyUpdatedDataDelta on ContentDelta { uid action patch content { __typename ... on Recipe { __typename ...RecipeFrequentlyUpdatedData } } }"""
  }
}
