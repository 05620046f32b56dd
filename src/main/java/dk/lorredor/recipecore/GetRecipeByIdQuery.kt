/*
 * Describes a GraphQL query that looks up one published Recipe by id within a language and
 * instance, for the Apollo Kotlin runtime. The variables adapter sends the three constructor
 * values as variables. The response adapter reads the reply into Data, then Content, then a list
 * of Hit. Each Hit's Content1 carries the recipe in OnRecipe through the RecipeData fragment.
 * Equality and hashing cover language, instance and id, so two queries for the same recipe compare
 * equal.
 */
package dk.lorredor.recipecore

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import dk.lorredor.recipecore.adapter.GetRecipeByIdQuery_ResponseAdapter
import dk.lorredor.recipecore.adapter.GetRecipeByIdQuery_VariablesAdapter
import dk.lorredor.recipecore.fragment.RecipeData

class GetRecipeByIdQuery(
  val language: String,
  val instance: String,
  val id: String,
) : Query<GetRecipeByIdQuery.Data> {
  /**
   * Writes language, instance and id as the JSON variables; the keys must match the $-names
   * declared in OPERATION_DOCUMENT.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetRecipeByIdQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetRecipeByIdQuery_ResponseAdapter.Data.obj()

  /**
   * The selection set named here must list the same fields as OPERATION_DOCUMENT, or data read
   * through these selections would not match what the server returned.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = dk.lorredor.recipecore.type.Query.queryType
  )
  .selections(selections = dk.lorredor.recipecore.selections.GetRecipeByIdQuerySelections.contentQuerySelections)
  .build()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Compares only the three variables; every other part of the operation is a constant of the
   * class.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetRecipeByIdQuery) return false

    if (language != other.language) return false
    if (instance != other.instance) return false
    if (id != other.id) return false

    return true
  }

  /**
   * Folds the values in the same order equals checks them, each step multiplying by 31, so equal
   * queries give equal hashes.
   */
  override fun hashCode(): Int {
    var result = language.hashCode()
    result = 31 * result + instance.hashCode()
    result = 31 * result + id.hashCode()
    return result
  }

  override fun toString(): String = "GetRecipeByIdQuery(language=$language, instance=$instance, id=$id)"

  data class Data(
    val content: Content?,
  ) : Query.Data

  /**
   * Since the document asks for take: 1, hits holds at most one recipe, yet the types still allow
   * a null list, an empty list or a null entry, and callers must handle each.
   */
  data class Content(
    val totalCount: Int,
    val hits: List<Hit?>?,
  )

  data class Hit(
    val content: Content1?,
  )

  /**
   * Content of a hit; [onRecipe] is only set when the content is a Recipe.
   */
  data class Content1(
    val __typename: String,
    val onRecipe: OnRecipe?,
  )

  /**
   * recipeData holds the RecipeData fields, including yield and ingredient amounts whose units
   * come from amountUnitFragment through yieldAmount and ingredientAmount.
   */
  data class OnRecipe(
    val __typename: String,
    val recipeData: RecipeData,
  )

  companion object {
    const val OPERATION_ID: String = "d1b789fcf17f4cfbb87aed5232b9ce486a91ac3c7b076755282c62dda859df05"

    /**
     * The fragment definitions follow the query in one string so every spread it uses, including
     * the nested unit fragment, is defined when the document is sent.
     */
    val OPERATION_DOCUMENT: String =
        "query GetRecipeById(${'$'}language: String!, ${'$'}instance: String!, ${'$'}id: String!) { content(language: ${'$'}language, filter: { type: { eq: \"Recipe\" }  instance: { eq: ${'$'}instance }  published: true id: { eq: ${'$'}id }  } , take: 1) { totalCount hits { content { __typename ... on Recipe { __typename ...RecipeData } } } } }  " + "fragment amountUnitFragment on Unit { uid nameSingular namePlural abbreviation unitType }  " + "fragment yieldAmount on RecipeYield { amount { value unit { __typename ...amountUnitFragment } } }  " + "fragment ingredientAmount on RecipeIngredient { amount { value unit { __typename ...amountUnitFragment } } }  " + "fragment RecipeData on Recipe { id uid heading preamble slug showAsNewFrom showAsNewNumberOfWeeks totalCookingTimeMinutes publishedAt createdAt nutrition { energyKcal energyKj protein carbohydrate fat fiber specifiedPer } cookingInstructions { heading text cookingSteps { text } } categories { uid name groupUid groupName } tags { uid name groupUid isPrimary } yield { __typename amountInformation isScalable ...yieldAmount } primaryImage { url width height } ingredientGroups { heading ingredients { __typename amountPrefix prefix postfix visibleInShoppingList ...ingredientAmount ingredient { uid nameSingular namePlural productUid isMassNoun } } } tips { category text } rating ratingCount }"

    const val OPERATION_NAME: String = "GetRecipeById"
  }
}
