/*
 * Describes the full field tree of a recipe as Apollo compiled selections, rooted at the public
 * recipeSelections list. Each object or list-of-object field names its element type and points at
 * a private child list. The yield and ingredient entries add an inline fragment whose amount
 * fields come from yieldAmountSelections and ingredientAmountSelections. Scalars wrapped in
 * notNull() are declared non-null, and all others are nullable. RecipeDeltaSelections nests
 * recipeSelections inside its Recipe fragment.
 */
package dk.lorredor.recipecore.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import dk.lorredor.recipecore.type.DateTimeOffset
import dk.lorredor.recipecore.type.GraphQLBoolean
import dk.lorredor.recipecore.type.GraphQLFloat
import dk.lorredor.recipecore.type.GraphQLInt
import dk.lorredor.recipecore.type.GraphQLString
import dk.lorredor.recipecore.type.Image
import dk.lorredor.recipecore.type.IngredientLink
import dk.lorredor.recipecore.type.Nutrition
import dk.lorredor.recipecore.type.RecipeCategory
import dk.lorredor.recipecore.type.RecipeCookingInstruction
import dk.lorredor.recipecore.type.RecipeCookingInstructionStep
import dk.lorredor.recipecore.type.RecipeIngredient
import dk.lorredor.recipecore.type.RecipeIngredientGroup
import dk.lorredor.recipecore.type.RecipeTip
import dk.lorredor.recipecore.type.RecipeYield
import dk.lorredor.recipecore.type.Tag

/**
 * Property initialisers run in declaration order, so each private child list sits above its first
 * use; moved below its user, it would be null when the parent is built. The yield and ingredient
 * fragments read other objects, which initialise on first access.
 */
public object RecipeDataSelections {
  /**
   * Every nutrition value is a nullable float except specifiedPer, which is a nullable string.
   */
  private val nutritionSelections: List<CompiledField> = listOf(
    CompiledField.Builder(name = "energyKcal", type = GraphQLFloat.floatScalar).build(),
    CompiledField.Builder(name = "energyKj", type = GraphQLFloat.floatScalar).build(),
    CompiledField.Builder(name = "protein", type = GraphQLFloat.floatScalar).build(),
    CompiledField.Builder(name = "carbohydrate", type = GraphQLFloat.floatScalar).build(),
    CompiledField.Builder(name = "fat", type = GraphQLFloat.floatScalar).build(),
    CompiledField.Builder(name = "fiber", type = GraphQLFloat.floatScalar).build(),
    CompiledField.Builder(name = "specifiedPer", type = GraphQLString.stringScalar).build(),
  )

  /**
   * Used by cookingSteps, where each step exposes only text.
   */
  private val textSelections: List<CompiledField> = listOf(
    CompiledField.Builder(name = "text", type = GraphQLString.stringScalar).build(),
  )

  /**
   * cookingSteps is a list of step objects, each selected through textSelections; neither the list
   * nor its elements are wrapped in notNull().
   */
  private val cookingInstructionSelections: List<CompiledField> = listOf(
    CompiledField.Builder(name = "heading", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "text", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "cookingSteps",
        type = RecipeCookingInstructionStep.recipeCookingInstructionStepType.list()).selections(textSelections)
        .build(),
  )

  /**
   * Category records carry both the group uid and the group name.
   */
  private val categorySelections: List<CompiledField> = listOf(
    CompiledField.Builder(name = "uid", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "name", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "groupUid", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "groupName", type = GraphQLString.stringScalar).build(),
  )

  /**
   * Differs from the tag list in FacetDataSelections: no slug is selected for a recipe's tags.
   */
  private val tagSelections: List<CompiledField> = listOf(
    CompiledField.Builder(name = "uid", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "name", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "groupUid", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "isPrimary", type = GraphQLBoolean.booleanScalar.notNull()).build(),
  )

  /**
   * __typename lets the RecipeYield fragment be matched. Because possibleTypes lists only
   * RecipeYield, the nested amount field is read only for objects of that type, while
   * amountInformation and the non-null isScalable are read for any yield.
   */
  private val yieldSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.stringScalar.notNull()).build(),
    CompiledField.Builder(name = "amountInformation", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "isScalable", type = GraphQLBoolean.booleanScalar.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "RecipeYield",
      possibleTypes = listOf(
        "RecipeYield",
      )
    ).selections(yieldAmountSelections.amountSelections).build()
  )

  /**
   * width and height are non-null ints here, whereas the facet image selects url alone.
   */
  private val imageSelections: List<CompiledField> = listOf(
    CompiledField.Builder(name = "url", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "width", type = GraphQLInt.intScalar.notNull()).build(),
    CompiledField.Builder(name = "height", type = GraphQLInt.intScalar.notNull()).build(),
  )

  /**
   * isMassNoun is the only non-null field of the linked ingredient.
   */
  private val ingredientLinkSelections: List<CompiledField> = listOf(
    CompiledField.Builder(name = "uid", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "nameSingular", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "namePlural", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "productUid", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "isMassNoun", type = GraphQLBoolean.booleanScalar.notNull()).build(),
  )

  /**
   * Mixes plain ingredient fields, a RecipeIngredient fragment that adds amount from
   * ingredientAmountSelections, and the linked ingredient object. __typename is selected so the
   * fragment condition can be checked.
   */
  private val ingredientSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.stringScalar.notNull()).build(),
    CompiledField.Builder(name = "amountPrefix", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "prefix", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "postfix", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "visibleInShoppingList", type = GraphQLBoolean.booleanScalar.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "RecipeIngredient",
      possibleTypes = listOf(
        "RecipeIngredient",
      )
    ).selections(ingredientAmountSelections.amountSelections).build(),
    CompiledField.Builder(name = "ingredient", type = IngredientLink.ingredientLinkType).selections(ingredientLinkSelections)
        .build()
  )

  /**
   * A group has a heading and a nullable list of ingredients, each selected through
   * ingredientSelections.
   */
  private val ingredientGroupSelections: List<CompiledField> = listOf(
    CompiledField.Builder(name = "heading", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "ingredients", type = RecipeIngredient.recipeIngredientType.list())
        .selections(ingredientSelections).build(),
  )

  /**
   * Tips pair a category string with text.
   */
  private val tipSelections: List<CompiledField> = listOf(
    CompiledField.Builder(name = "category", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "text", type = GraphQLString.stringScalar).build(),
  )

  /**
   * Root list: scalars first, then object fields, each bound to a child list above. createdAt,
   * showAsNewNumberOfWeeks, totalCookingTimeMinutes, rating and ratingCount are non-null. rating
   * and ratingCount also appear in RecipeFrequentlyUpdatedDataSelections and
   * RecipeRatingDataSelections with the same types.
   */
  public val recipeSelections: List<CompiledField> = listOf(
    CompiledField.Builder(name = "id", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "uid", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "heading", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "preamble", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "slug", type = GraphQLString.stringScalar).build(),
    CompiledField.Builder(name = "showAsNewFrom", type = DateTimeOffset.dateTimeOffsetScalar).build(),
    CompiledField.Builder(name = "showAsNewNumberOfWeeks", type = GraphQLInt.intScalar.notNull()).build(),
    CompiledField.Builder(name = "totalCookingTimeMinutes", type = GraphQLInt.intScalar.notNull()).build(),
    CompiledField.Builder(name = "publishedAt", type = DateTimeOffset.dateTimeOffsetScalar).build(),
    CompiledField.Builder(name = "createdAt", type = DateTimeOffset.dateTimeOffsetScalar.notNull()).build(),
    CompiledField.Builder(name = "nutrition", type = Nutrition.nutritionType).selections(nutritionSelections).build(),
    CompiledField.Builder(name = "cookingInstructions",
        type = RecipeCookingInstruction.recipeCookingInstructionType.list()).selections(cookingInstructionSelections)
        .build(),
    CompiledField.Builder(name = "categories", type = RecipeCategory.recipeCategoryType.list()).selections(categorySelections)
        .build(),
    CompiledField.Builder(name = "tags", type = Tag.tagType.list()).selections(tagSelections).build(),
    CompiledField.Builder(name = "yield", type = RecipeYield.recipeYieldType).selections(yieldSelections).build(),
    CompiledField.Builder(name = "primaryImage", type = Image.imageType).selections(imageSelections).build(),
    CompiledField.Builder(name = "ingredientGroups",
        type = RecipeIngredientGroup.recipeIngredientGroupType.list()).selections(ingredientGroupSelections)
        .build(),
    CompiledField.Builder(name = "tips", type = RecipeTip.recipeTipType.list()).selections(tipSelections).build(),
    CompiledField.Builder(name = "rating", type = GraphQLFloat.floatScalar.notNull()).build(),
    CompiledField.Builder(name = "ratingCount", type = GraphQLInt.intScalar.notNull()).build(),
  )
}
