/*
 * Defines the Apollo GraphQL query GetRecipesByIds. It fetches published Recipe content for one
 * instance and language, keeps only the entries whose uid is in the given list, and pages them
 * with skip/take. The variables adapter writes the constructor values as the query variables. The
 * response adapter parses the reply into the nested Data, Content, Hit, Content1 and OnRecipe
 * classes. DOCUMENT, id() and name() describe the operation to the client that sends it.
 */
package dk.lorredor.recipecore

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import dk.lorredor.recipecore.adapter.GetRecipesByIdsQuery_ResponseAdapter
import dk.lorredor.recipecore.adapter.GetRecipesByIdsQuery_VariablesAdapter
import dk.lorredor.recipecore.fragment.RecipeData
import dk.lorredor.recipecore.fragment.RecipeDemandData

class GetRecipesByIdsQuery(
  val offset: Int,
  val language: String,
  val instance: String,
  val uids: List<String>,
  val take: Int,
) : Query<GetRecipesByIdsQuery.Data> {

  /**
   * Each constructor property is written as the variable of the same name in DOCUMENT, so renaming
   * one side alone breaks the request.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetRecipesByIdsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the response adapter so that it reads a JSON object; the parsed shape follows the
   * selection set in DOCUMENT.
   */
  override fun adapter(): Adapter<Data> = GetRecipesByIdsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = dk.lorredor.recipecore.type.Query.queryType
  )
  .selections(selections = dk.lorredor.recipecore.selections.GetRecipesByIdsQuerySelections.contentQuerySelections)
  .build()

  /**
   * Fixed identifier of this operation, which Apollo can send in place of the full text; it
   * belongs to DOCUMENT, so editing the query text leaves the two out of step.
   */
  override fun id(): String = "9e3e077ad98f113dac4a20d39deeb5b2392fbf5017f2e2906c1b3555ea903531"

  override fun document(): String = DOCUMENT

  override fun name(): String = "GetRecipesByIds"

  companion object {
    /**
     * The text includes every fragment it uses, also the ones that RecipeData pulls in indirectly.
     * offset becomes skip, so offset 20 with take 10 asks for hits 21 to 30. totalCount is
     * returned alongside the page.
     */
    val DOCUMENT: String
      get() = "query GetRecipesByIds(\$offset: Int!, \$language: String!, \$instance: String!, \$uids: [String!]!, \$take: Int!) { content(language: \$language, filter: { type: { eq: \"Recipe\" }  instance: { eq: \$instance }  published: true uid: { in: \$uids }  } , skip: \$offset, take: \$take) { totalCount hits { content { __typename ... on Recipe { __typename ...RecipeData ...RecipeDemandData } } } } }  fragment amountUnitFragment on Unit { uid nameSingular namePlural abbreviation unitType }  fragment yieldAmount on RecipeYield { amount { value unit { __typename ...amountUnitFragment } } }  fragment ingredientAmount on RecipeIngredient { amount { value unit { __typename ...amountUnitFragment } } }  fragment RecipeData on Recipe { id uid heading preamble slug showAsNewFrom showAsNewNumberOfWeeks totalCookingTimeMinutes publishedAt createdAt nutrition { energyKcal energyKj protein carbohydrate fat fiber specifiedPer } cookingInstructions { heading text cookingSteps { text } } categories { uid name groupUid groupName } tags { uid name groupUid isPrimary } yield { __typename amountInformation isScalable ...yieldAmount } primaryImage { url width height } ingredientGroups { heading ingredients { __typename amountPrefix prefix postfix visibleInShoppingList ...ingredientAmount ingredient { uid nameSingular namePlural productUid isMassNoun } } } tips { category text } rating ratingCount }  fragment RecipeDemandData on Recipe { demand { next30Days } }"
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

  /**
   * onRecipe is filled only when __typename is Recipe; for any other type it is null.
   */
  data class Content1(
    val __typename: String,
    val onRecipe: OnRecipe?,
  )

  /**
   * Both fragments are parsed from the same Recipe object and are non-null.
   */
  data class OnRecipe(
    val __typename: String,
    val recipeData: RecipeData,
    val recipeDemandData: RecipeDemandData,
  )
}
