/*
 * Holds one recipe as an immutable tree of data classes implementing Apollo's Fragment.Data, where
 * each nested class holds one nested object of the recipe. No logic runs here: equality, hashing
 * and copy come from the data classes. Most fields, list elements included, are nullable, so
 * readers must handle missing values.
 */
package dk.lorredor.recipecore.fragment

import com.apollographql.apollo3.api.Fragment
import kotlinx.datetime.Instant

/**
 * Only showAsNewNumberOfWeeks, totalCookingTimeMinutes, createdAt, rating and ratingCount are
 * non-null. Every list may be null and may hold null entries, so callers should filter before use.
 */
data class RecipeData(
  val id: String?,
  val uid: String?,
  val heading: String?,
  val preamble: String?,
  val slug: String?,
  val showAsNewFrom: Instant?,
  val showAsNewNumberOfWeeks: Int,
  val totalCookingTimeMinutes: Int,
  val publishedAt: Instant?,
  val createdAt: Instant,
  val nutrition: Nutrition?,
  val cookingInstructions: List<CookingInstruction?>?,
  val categories: List<Category?>?,
  val tags: List<Tag?>?,
  val yield: Yield?,
  val primaryImage: PrimaryImage?,
  val ingredientGroups: List<IngredientGroup?>?,
  val tips: List<Tip?>?,
  val rating: Double,
  val ratingCount: Int,
) : Fragment.Data {
  data class Nutrition(
    val energyKcal: Double?,
    val energyKj: Double?,
    val protein: Double?,
    val carbohydrate: Double?,
    val fat: Double?,
    val fiber: Double?,
    val specifiedPer: String?,
  )

  data class CookingInstruction(
    val heading: String?,
    val text: String?,
    val cookingSteps: List<CookingStep?>?,
  )

  data class CookingStep(
    val text: String?,
  )

  data class Category(
    val uid: String?,
    val name: String?,
    val groupUid: String?,
    val groupName: String?,
  )

  data class Tag(
    val uid: String?,
    val name: String?,
    val groupUid: String?,
    val isPrimary: Boolean,
  )

  data class Yield(
    val __typename: String,
    val amountInformation: String?,
    val isScalable: Boolean,
    val yieldAmount: YieldAmount,
  )

  data class PrimaryImage(
    val url: String?,
    val width: Int,
    val height: Int,
  )

  data class IngredientGroup(
    val heading: String?,
    val ingredients: List<Ingredient?>?,
  )

  /**
   * __typename and ingredientAmount are always set, but the nested ingredient object may be null,
   * so name lookups need a fallback.
   */
  data class Ingredient(
    val __typename: String,
    val amountPrefix: String?,
    val prefix: String?,
    val postfix: String?,
    val visibleInShoppingList: Boolean,
    val ingredient: Ingredient1?,
    val ingredientAmount: IngredientAmount,
  )

  data class Ingredient1(
    val uid: String?,
    val nameSingular: String?,
    val namePlural: String?,
    val productUid: String?,
    val isMassNoun: Boolean,
  )

  data class Tip(
    val category: String?,
    val text: String?,
  )
}
