/*
 * Defines a lighter variant of GetRecipesByIds. It uses the same variables, filter and paging, but
 * selects per Recipe only uid plus the RecipeFrequentlyUpdatedData fragment: demand for the next
 * 30 days, rating and ratingCount. The variables adapter sends the constructor values. The
 * response adapter parses the reply into the same nested Data, Content, Hit, Content1 and OnRecipe
 * shape, here holding far fewer fields.
 */
package dk.lorredor.recipecore

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import dk.lorredor.recipecore.adapter.GetRecipesFrequentlyUpdatedDataByIdsQuery_ResponseAdapter
import dk.lorredor.recipecore.adapter.GetRecipesFrequentlyUpdatedDataByIdsQuery_VariablesAdapter
import dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedData

class GetRecipesFrequentlyUpdatedDataByIdsQuery(
  val offset: Int,
  val language: String,
  val instance: String,
  val uids: List<String>,
  val take: Int,
) : Query<GetRecipesFrequentlyUpdatedDataByIdsQuery.Data> {

  /**
   * The properties are written under the variable names declared in DOCUMENT; those names must
   * stay in step with it.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetRecipesFrequentlyUpdatedDataByIdsQuery_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  override fun adapter(): Adapter<Data> = GetRecipesFrequentlyUpdatedDataByIdsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = dk.lorredor.recipecore.type.Query.queryType
  )
  .selections(selections = dk.lorredor.recipecore.selections.GetRecipesFrequentlyUpdatedDataByIdsQuerySelections.queryFields)
  .build()

  /**
   * Operation identifier tied to this exact DOCUMENT text; change both together.
   */
  override fun id(): String = "3ab964368a0464a47d8b58366bb17b366e7dc331be17a7a4345ce49a123ea07a"

  override fun document(): String = DOCUMENT

  override fun name(): String = "GetRecipesFrequentlyUpdatedDataByIds"

  companion object {
    /**
     * The filter limits results to published Recipe entries of the given instance whose uid is in
     * uids. take caps the page size, so a list of 50 uids with take 20 returns at most 20 hits.
     */
    val DOCUMENT: String
      get() = "query GetRecipesFrequentlyUpdatedDataByIds(\$offset: Int!, \$language: String!, \$instance: String!, \$uids: [String!]!, \$take: Int!) { content(language: \$language, filter: { type: { eq: \"Recipe\" }  instance: { eq: \$instance }  published: true uid: { in: \$uids }  } , skip: \$offset, take: \$take) { totalCount hits { content { __typename ... on Recipe { __typename uid ...RecipeFrequentlyUpdatedData } } } } }  fragment RecipeFrequentlyUpdatedData on Recipe { demand { next30Days } rating ratingCount }"
  }

  data class Data(
    val content: Content?,
  ) : Query.Data

  data class Content(
    val totalCount: Int,
    val hits: List<Hit?>?,
  )

  data class Hit(
    val content: Content1?,
  )

  data class Content1(
    val __typename: String,
    val onRecipe: OnRecipe?,
  )

  /**
   * uid is selected so that each result can be matched back to a requested recipe, since hits may
   * hold null entries or fewer items than uids.
   */
  data class OnRecipe(
    val __typename: String,
    val uid: String?,
    val recipeFrequentlyUpdatedData: RecipeFrequentlyUpdatedData,
  )
}
