/*
 * Converts between GraphQL response JSON and the RecipeData model and its nested types, with one
 * Adapter object for each type. Each fromJson starts inside a JSON object, matches keys through
 * selectName, fills one nullable local per field and builds the model once the loop ends. Each
 * toJson writes the same keys in RESPONSE_NAMES order. Parent adapters reach child adapters
 * through obj(), nullable() and list() wrappers, which open and close nested objects and arrays.
 * Yield and Ingredient also read a second fragment from the same JSON object, so their parents ask
 * obj(true) for a rewindable reader.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "UNUSED_VARIABLE", "IMPLICIT_CAST_TO_ANY", "USELESS_CAST",
    "RedundantVisibilityModifier", "DEPRECATION")

package dk.lorredor.recipecore.fragment

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import kotlinx.datetime.Instant

/**
 * Groups the per-type adapters; RecipeData at the bottom reaches every other adapter here, either
 * directly or through IngredientGroup, Ingredient and CookingInstruction.
 */
object RecipeDataImpl_ResponseAdapter {
  /**
   * Maps a tip object with two optional string fields; neither field is required, so an empty
   * object gives a Tip with both values null.
   */
  object Tip : Adapter<dk.lorredor.recipecore.fragment.RecipeData.Tip> {
    /**
     * The position of each name is the branch number used in fromJson, so reordering or inserting
     * names means renumbering the when branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "category", 
      "text"
    )

    /**
     * The obj() wrapper used by the parent has already opened the tip object, so this method only
     * consumes its fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.lorredor.recipecore.fragment.RecipeData.Tip {
      var category: String? = null
      var text: String? = null
      // The loop lets keys arrive in any order; a key that repeats overwrites the earlier value,
      // and any result other than a listed index ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> category = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.lorredor.recipecore.fragment.RecipeData.Tip(
        category = category,
        text = text
      )
    }

    /**
     * Writes only name/value pairs, because the enclosing object is opened and closed by the obj()
     * wrapper; a null field is written as JSON null rather than left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.RecipeData.Tip
    ): kotlin.Unit {
      writer.name("category")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.category)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * Maps a category object; all four fields are optional strings, so partial objects still parse.
   */
  object Category : Adapter<dk.lorredor.recipecore.fragment.RecipeData.Category> {
    val RESPONSE_NAMES: List<String> = listOf(
      "uid", 
      "name", 
      "groupUid", 
      "groupName"
    )

    /**
     * Fields that never appear keep their initial null; nothing here forces a value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.lorredor.recipecore.fragment.RecipeData.Category {
      var uid: String? = null
      var name: String? = null
      var groupUid: String? = null
      var groupName: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> uid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> groupUid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> groupName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.lorredor.recipecore.fragment.RecipeData.Category(
        uid = uid,
        name = name,
        groupUid = groupUid,
        groupName = groupName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.RecipeData.Category
    ): kotlin.Unit {
      // Key order here follows RESPONSE_NAMES, although fromJson does not depend on that order.
      writer.name("uid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uid)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("groupUid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.groupUid)
      writer.name("groupName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.groupName)
    }
  }

  /**
   * Maps a heading plus a list of ingredients; each ingredient is delegated to the Ingredient
   * adapter.
   */
  object IngredientGroup : Adapter<dk.lorredor.recipecore.fragment.RecipeData.IngredientGroup> {
    val RESPONSE_NAMES: List<String> = listOf(
      "heading", 
      "ingredients"
    )

    /**
     * Both fields are optional, so a group with only a heading or only ingredients is accepted.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.lorredor.recipecore.fragment.RecipeData.IngredientGroup {
      var heading: String? = null
      var ingredients: List<dk.lorredor.recipecore.fragment.RecipeData.Ingredient?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> heading = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each ingredient object so Ingredient.fromJson can rewind it. The
          // outer nullable() allows a null list and the inner one allows null entries, so [null,
          // {...}] gives a two-element list whose first entry is null.
          1 -> ingredients =
              Ingredient.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return dk.lorredor.recipecore.fragment.RecipeData.IngredientGroup(
        heading = heading,
        ingredients = ingredients
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.RecipeData.IngredientGroup
    ): kotlin.Unit {
      writer.name("heading")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.heading)
      writer.name("ingredients")
      // Uses the same wrapper chain as fromJson so the written array has the shape that fromJson
      // reads back.
      Ingredient.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.ingredients)
    }
  }

  /**
   * Maps the nutrition block: six numeric values plus the free-text specifiedPer.
   */
  object Nutrition : Adapter<dk.lorredor.recipecore.fragment.RecipeData.Nutrition> {
    val RESPONSE_NAMES: List<String> = listOf(
      "energyKcal", 
      "energyKj", 
      "protein", 
      "carbohydrate", 
      "fat", 
      "fiber", 
      "specifiedPer"
    )

    /**
     * Every field is optional, so a nutrition object with only energyKcal yields a Nutrition with
     * the other six fields null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.lorredor.recipecore.fragment.RecipeData.Nutrition {
      var energyKcal: Double? = null
      var energyKj: Double? = null
      var protein: Double? = null
      var carbohydrate: Double? = null
      var fat: Double? = null
      var fiber: Double? = null
      var specifiedPer: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableDoubleAdapter accepts either a number or JSON null for each nutrient.
          0 -> energyKcal = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> energyKj = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> protein = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> carbohydrate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> fat = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> fiber = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> specifiedPer = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.lorredor.recipecore.fragment.RecipeData.Nutrition(
        energyKcal = energyKcal,
        energyKj = energyKj,
        protein = protein,
        carbohydrate = carbohydrate,
        fat = fat,
        fiber = fiber,
        specifiedPer = specifiedPer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.RecipeData.Nutrition
    ): kotlin.Unit {
      writer.name("energyKcal")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.energyKcal)
      writer.name("energyKj")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.energyKj)
      writer.name("protein")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.protein)
      writer.name("carbohydrate")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.carbohydrate)
      writer.name("fat")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.fat)
      writer.name("fiber")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.fiber)
      writer.name("specifiedPer")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.specifiedPer)
    }
  }

  /**
   * Maps a tag; unlike the other fields, isPrimary is required.
   */
  object Tag : Adapter<dk.lorredor.recipecore.fragment.RecipeData.Tag> {
    val RESPONSE_NAMES: List<String> = listOf(
      "uid", 
      "name", 
      "groupUid", 
      "isPrimary"
    )

    /**
     * Strings stay optional, while isPrimary is checked after the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.lorredor.recipecore.fragment.RecipeData.Tag {
      var uid: String? = null
      var name: String? = null
      var groupUid: String? = null
      var isPrimary: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> uid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> groupUid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // BooleanAdapter is the non-null variant, so this branch expects an actual boolean
          // value.
          3 -> isPrimary = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // isPrimary!! throws NullPointerException when the key never appeared, which fails the whole
      // parse instead of defaulting to false.
      return dk.lorredor.recipecore.fragment.RecipeData.Tag(
        uid = uid,
        name = name,
        groupUid = groupUid,
        isPrimary = isPrimary!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.RecipeData.Tag
    ): kotlin.Unit {
      writer.name("uid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uid)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("groupUid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.groupUid)
      writer.name("isPrimary")
      // Writes isPrimary unconditionally, since the model field is non-null.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPrimary)
    }
  }

  /**
   * Maps a single cooking step holding one optional text field.
   */
  object CookingStep : Adapter<dk.lorredor.recipecore.fragment.RecipeData.CookingStep> {
    val RESPONSE_NAMES: List<String> = listOf(
      "text"
    )

    /**
     * An empty object yields a CookingStep whose text is null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.lorredor.recipecore.fragment.RecipeData.CookingStep {
      var text: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.lorredor.recipecore.fragment.RecipeData.CookingStep(
        text = text
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.RecipeData.CookingStep
    ): kotlin.Unit {
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * Maps an instruction section: an optional heading and text, plus a nested list of steps.
   */
  object CookingInstruction : Adapter<dk.lorredor.recipecore.fragment.RecipeData.CookingInstruction> {
    val RESPONSE_NAMES: List<String> = listOf(
      "heading", 
      "text", 
      "cookingSteps"
    )

    /**
     * The steps list and its entries may each be null, as the wrapper chain below allows.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.lorredor.recipecore.fragment.RecipeData.CookingInstruction {
      var heading: String? = null
      var text: String? = null
      var cookingSteps: List<dk.lorredor.recipecore.fragment.RecipeData.CookingStep?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> heading = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // CookingStep never rewinds, so plain obj() without buffering is enough here.
          2 ->
              cookingSteps = CookingStep.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return dk.lorredor.recipecore.fragment.RecipeData.CookingInstruction(
        heading = heading,
        text = text,
        cookingSteps = cookingSteps
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.RecipeData.CookingInstruction
    ): kotlin.Unit {
      writer.name("heading")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.heading)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("cookingSteps")
      // Writes the steps with the same wrappers fromJson reads them with, keeping the round trip
      // symmetric.
      CookingStep.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.cookingSteps)
    }
  }

  /**
   * Maps the yield object and merges in the YieldAmount fragment, which is read from the same JSON
   * object.
   */
  object Yield : Adapter<dk.lorredor.recipecore.fragment.RecipeData.Yield> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename", 
      "amountInformation", 
      "isScalable"
    )

    /**
     * The reader must be rewindable; the parent RecipeData adapter passes Yield through obj(true)
     * for that reason.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.lorredor.recipecore.fragment.RecipeData.Yield {
      var amountInformation: String? = null
      var isScalable: Boolean? = null
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename uses the non-null StringAdapter and is forced with !! below, so it is a
          // required key.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> amountInformation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> isScalable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The YieldAmount fragment is read from the same object again
      reader.rewind()
      // After the rewind the fragment adapter walks the object from the start and picks out its
      // own keys; its result is stored next to the fields parsed above.
      val __yieldAmount = YieldAmountImpl_ResponseAdapter.YieldAmount.fromJson(reader,
          customScalarAdapters)
      // __typename!! and isScalable!! throw NullPointerException when those keys are absent, while
      // amountInformation may stay null.
      return dk.lorredor.recipecore.fragment.RecipeData.Yield(__typename = __typename!!,
          amountInformation = amountInformation, isScalable = isScalable!!,
          yieldAmount = __yieldAmount)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.RecipeData.Yield
    ): kotlin.Unit {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("amountInformation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.amountInformation)
      writer.name("isScalable")
      // isScalable is non-null in the model, so it is always written as a boolean.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isScalable)

      // Writes the fragment's fields into the same JSON object after isScalable, under no key of
      // its own, in the same way fromJson reads them back from that object.
      YieldAmountImpl_ResponseAdapter.YieldAmount.toJson(writer, customScalarAdapters,
          value.yieldAmount)
    }
  }

  /**
   * Maps the nested ingredient description held inside Ingredient; isMassNoun is its only required
   * field.
   */
  object Ingredient1 : Adapter<dk.lorredor.recipecore.fragment.RecipeData.Ingredient1> {
    val RESPONSE_NAMES: List<String> = listOf(
      "uid", 
      "nameSingular", 
      "namePlural", 
      "productUid", 
      "isMassNoun"
    )

    /**
     * Five locals start as null; only isMassNoun is checked after the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.lorredor.recipecore.fragment.RecipeData.Ingredient1 {
      var uid: String? = null
      var nameSingular: String? = null
      var namePlural: String? = null
      var productUid: String? = null
      var isMassNoun: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> uid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> nameSingular = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> namePlural = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> productUid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The non-null BooleanAdapter expects a boolean value for isMassNoun.
          4 -> isMassNoun = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // isMassNoun!! throws when the key is missing, which fails the enclosing Ingredient and,
      // through it, the whole recipe.
      return dk.lorredor.recipecore.fragment.RecipeData.Ingredient1(
        uid = uid,
        nameSingular = nameSingular,
        namePlural = namePlural,
        productUid = productUid,
        isMassNoun = isMassNoun!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.RecipeData.Ingredient1
    ): kotlin.Unit {
      writer.name("uid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uid)
      writer.name("nameSingular")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nameSingular)
      writer.name("namePlural")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.namePlural)
      writer.name("productUid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.productUid)
      writer.name("isMassNoun")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isMassNoun)
    }
  }

  /**
   * Maps one ingredient line and merges in the IngredientAmount fragment read from the same JSON
   * object.
   */
  object Ingredient : Adapter<dk.lorredor.recipecore.fragment.RecipeData.Ingredient> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename", 
      "amountPrefix", 
      "prefix", 
      "postfix", 
      "visibleInShoppingList", 
      "ingredient"
    )

    /**
     * Relies on a rewindable reader, which IngredientGroup provides through Ingredient.obj(true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.lorredor.recipecore.fragment.RecipeData.Ingredient {
      var __typename: String? = null
      var amountPrefix: String? = null
      var prefix: String? = null
      var postfix: String? = null
      var visibleInShoppingList: Boolean? = null
      var ingredient: dk.lorredor.recipecore.fragment.RecipeData.Ingredient1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename is read with the non-null StringAdapter and is required by the !! below.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> amountPrefix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> prefix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> postfix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 ->
              visibleInShoppingList = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The nested ingredient object is optional, and Ingredient1 needs no buffering because
          // it never rewinds.
          5 -> ingredient = Ingredient1.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The IngredientAmount fragment is read from the same object again
      reader.rewind()
      // Reads the fragment from the start of the same buffered object after the rewind; its value
      // fills ingredientAmount.
      val ingredientAmount = IngredientAmountImpl_ResponseAdapter.IngredientAmount.fromJson(reader,
          customScalarAdapters)
      // __typename and visibleInShoppingList are forced with !!, so a missing key throws; the
      // other fields may be null.
      return dk.lorredor.recipecore.fragment.RecipeData.Ingredient(__typename = __typename!!,
          amountPrefix = amountPrefix, prefix = prefix, postfix = postfix,
          visibleInShoppingList = visibleInShoppingList!!, ingredient = ingredient,
          ingredientAmount = ingredientAmount)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.RecipeData.Ingredient
    ): kotlin.Unit {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("amountPrefix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.amountPrefix)
      writer.name("prefix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.prefix)
      writer.name("postfix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postfix)
      writer.name("visibleInShoppingList")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.visibleInShoppingList)
      writer.name("ingredient")
      // Writes the nested object through the same wrappers used for reading, so a null ingredient
      // becomes JSON null.
      Ingredient1.obj().nullable().toJson(writer, customScalarAdapters, value.ingredient)

      // Writes the fragment's fields into this object with no key of its own, after the named
      // fields.
      IngredientAmountImpl_ResponseAdapter.IngredientAmount.toJson(writer, customScalarAdapters,
          value.ingredientAmount)
    }
  }

  /**
   * Maps the primary image: an optional url and required integer width and height.
   */
  object PrimaryImage : Adapter<dk.lorredor.recipecore.fragment.RecipeData.PrimaryImage> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url", 
      "width", 
      "height"
    )

    /**
     * Width and height start as null and are checked after the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.lorredor.recipecore.fragment.RecipeData.PrimaryImage {
      var url: String? = null
      var width: Int? = null
      var height: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // IntAdapter is the non-null integer adapter, so width must be a number.
          1 -> width = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> height = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // width!! and height!! throw if either key was absent, so an image lacking its dimensions
      // fails the recipe.
      return dk.lorredor.recipecore.fragment.RecipeData.PrimaryImage(
        url = url,
        width = width!!,
        height = height!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.RecipeData.PrimaryImage
    ): kotlin.Unit {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("width")
      IntAdapter.toJson(writer, customScalarAdapters, value.width)
      writer.name("height")
      IntAdapter.toJson(writer, customScalarAdapters, value.height)
    }
  }

  /**
   * Top-level recipe adapter; it calls the nested adapters above for every object-valued or
   * list-valued field.
   */
  object RecipeData : Adapter<dk.lorredor.recipecore.fragment.RecipeData> {
    /**
     * Twenty names, indices 0 to 19, and each index must match its branch in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id", 
      "uid", 
      "heading", 
      "preamble", 
      "slug", 
      "showAsNewFrom", 
      "showAsNewNumberOfWeeks", 
      "totalCookingTimeMinutes", 
      "publishedAt", 
      "createdAt", 
      "nutrition", 
      "cookingInstructions", 
      "categories", 
      "tags", 
      "yield", 
      "primaryImage", 
      "ingredientGroups", 
      "tips", 
      "rating", 
      "ratingCount"
    )

    /**
     * This adapter is not wrapped by obj() anywhere in this file, so whoever calls it must already
     * have opened the recipe object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.lorredor.recipecore.fragment.RecipeData {
      var id: String? = null
      var uid: String? = null
      var heading: String? = null
      var preamble: String? = null
      var slug: String? = null
      var showAsNewFrom: Instant? = null
      var showAsNewNumberOfWeeks: Int? = null
      var totalCookingTimeMinutes: Int? = null
      var publishedAt: Instant? = null
      var createdAt: Instant? = null
      var nutrition: dk.lorredor.recipecore.fragment.RecipeData.Nutrition? = null
      var cookingInstructions: List<dk.lorredor.recipecore.fragment.RecipeData.CookingInstruction?>? =
          null
      var categories: List<dk.lorredor.recipecore.fragment.RecipeData.Category?>? = null
      var tags: List<dk.lorredor.recipecore.fragment.RecipeData.Tag?>? = null
      // The local is named yield_ because yield needs backticks as a Kotlin identifier, as in the
      // constructor call below.
      var yield_: dk.lorredor.recipecore.fragment.RecipeData.Yield? = null
      var primaryImage: dk.lorredor.recipecore.fragment.RecipeData.PrimaryImage? = null
      var ingredientGroups: List<dk.lorredor.recipecore.fragment.RecipeData.IngredientGroup?>? = null
      var tips: List<dk.lorredor.recipecore.fragment.RecipeData.Tip?>? = null
      var rating: Double? = null
      var ratingCount: Int? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> uid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> heading = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> preamble = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The nullable Instant adapter accepts JSON null here; otherwise KotlinxInstantAdapter
          // parses the string value into an Instant.
          5 ->
              showAsNewFrom = KotlinxInstantAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          6 ->
              showAsNewNumberOfWeeks = IntAdapter.fromJson(reader,
              customScalarAdapters)
          7 ->
              totalCookingTimeMinutes = IntAdapter.fromJson(reader,
              customScalarAdapters)
          8 ->
              publishedAt = KotlinxInstantAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // createdAt uses the non-null variant, unlike showAsNewFrom and publishedAt.
          9 -> createdAt = KotlinxInstantAdapter.fromJson(reader, customScalarAdapters)
          10 -> nutrition = Nutrition.obj().nullable().fromJson(reader,
              customScalarAdapters)
          11 ->
              cookingInstructions = CookingInstruction.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          12 -> categories =
              Category.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          13 -> tags =
              Tag.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers the yield object so Yield.fromJson can rewind it and read the
          // YieldAmount fragment.
          14 -> yield_ = Yield.obj(true).nullable().fromJson(reader, customScalarAdapters)
          15 -> primaryImage = PrimaryImage.obj().nullable().fromJson(reader,
              customScalarAdapters)
          16 ->
              ingredientGroups =
              IngredientGroup.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          17 -> tips =
              Tip.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // rating is read as a non-null Double, so an integer-looking JSON value is also accepted
          // as a number.
          18 -> rating = DoubleAdapter.fromJson(reader, customScalarAdapters)
          19 -> ratingCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Five fields are forced with !!: showAsNewNumberOfWeeks, totalCookingTimeMinutes,
      // createdAt, rating and ratingCount. If any of them is missing, the whole recipe fails with
      // NullPointerException; every other field may stay null.
      return dk.lorredor.recipecore.fragment.RecipeData(
        id = id,
        uid = uid,
        heading = heading,
        preamble = preamble,
        slug = slug,
        showAsNewFrom = showAsNewFrom,
        showAsNewNumberOfWeeks = showAsNewNumberOfWeeks!!,
        totalCookingTimeMinutes = totalCookingTimeMinutes!!,
        publishedAt = publishedAt,
        createdAt = createdAt!!,
        nutrition = nutrition,
        cookingInstructions = cookingInstructions,
        categories = categories,
        tags = tags,
        `yield` = yield_,
        primaryImage = primaryImage,
        ingredientGroups = ingredientGroups,
        tips = tips,
        rating = rating!!,
        ratingCount = ratingCount!!
      )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order, each with the adapter used to read it, so output
     * from this method can be fed back into fromJson.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.RecipeData
    ): kotlin.Unit {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("uid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uid)
      writer.name("heading")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.heading)
      writer.name("preamble")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.preamble)
      writer.name("slug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("showAsNewFrom")
      // The nullable wrapper writes JSON null for a missing showAsNewFrom; otherwise the Instant
      // is written as a string.
      KotlinxInstantAdapter.nullable().toJson(writer, customScalarAdapters,
          value.showAsNewFrom)
      writer.name("showAsNewNumberOfWeeks")
      IntAdapter.toJson(writer, customScalarAdapters, value.showAsNewNumberOfWeeks)
      writer.name("totalCookingTimeMinutes")
      IntAdapter.toJson(writer, customScalarAdapters,
          value.totalCookingTimeMinutes)
      writer.name("publishedAt")
      KotlinxInstantAdapter.nullable().toJson(writer, customScalarAdapters,
          value.publishedAt)
      writer.name("createdAt")
      // createdAt is non-null, so it always goes through the plain Instant adapter.
      KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("nutrition")
      Nutrition.obj().nullable().toJson(writer, customScalarAdapters,
          value.nutrition)
      writer.name("cookingInstructions")
      CookingInstruction.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.cookingInstructions)
      writer.name("categories")
      Category.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.categories)
      writer.name("tags")
      Tag.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.tags)
      writer.name("yield")
      // Keeps the obj(true) chain from fromJson so the written yield has the same shape that is
      // read, including the fragment fields merged by Yield.toJson.
      Yield.obj(true).nullable().toJson(writer, customScalarAdapters, value.`yield`)
      writer.name("primaryImage")
      PrimaryImage.obj().nullable().toJson(writer, customScalarAdapters,
          value.primaryImage)
      writer.name("ingredientGroups")
      IngredientGroup.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.ingredientGroups)
      writer.name("tips")
      Tip.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.tips)
      writer.name("rating")
      // rating and ratingCount are non-null, so both are always written as numbers.
      DoubleAdapter.toJson(writer, customScalarAdapters, value.rating)
      writer.name("ratingCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.ratingCount)
    }
  }
}
