/*
 * Converts the IngredientAmount fragment between its JSON response form and Kotlin objects, with
 * one nested adapter for each object level. IngredientAmount reads an optional amount object
 * through Amount, which reads a required double and an optional unit object through Unit. Unit
 * reads __typename, then rewinds and hands the same JSON object to the AmountUnitFragment adapter,
 * so that object is read twice. Each toJson writes the same keys with the same nesting.
 */
package dk.lorredor.recipecore.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object IngredientAmountImpl_ResponseAdapter {
  object Amount : Adapter<dk.lorredor.recipecore.fragment.IngredientAmount.Amount> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.lorredor.recipecore.fragment.IngredientAmount.Amount {
      var value: Double? = null
      var unit: dk.lorredor.recipecore.fragment.IngredientAmount.Unit? = null
      loop@ while (true) {
        // selectName gives the position of a key in RESPONSE_KEYS, so 0 and 1 follow that list's
        // order, and any other result ends the loop; keys may arrive in any order.
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> value = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the unit object so that Unit.fromJson can rewind it, and nullable
          // turns a JSON null into a null unit.
          1 -> unit = Unit.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // If the response has no value key, the !! below throws a NullPointerException instead of
      // building an Amount.
      @Suppress("KotlinConstantConditions")
      return dk.lorredor.recipecore.fragment.IngredientAmount.Amount(
          value = value!!,
          unit = unit
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.lorredor.recipecore.fragment.IngredientAmount.Amount
    ) {
      writer.name("value")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.value)

      writer.name("unit")
      Unit.obj(true).nullable().toJson(writer, customScalarAdapters, value.unit)
    }

    /**
     * The positions in this list are the branch numbers matched in fromJson.
     */
    val RESPONSE_KEYS: List<String> = listOf("value", "unit")
  }

  object Unit : Adapter<dk.lorredor.recipecore.fragment.IngredientAmount.Unit> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.lorredor.recipecore.fragment.IngredientAmount.Unit {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Going back to the start of the buffered object lets the fragment adapter see every field
      // again, __typename included.
      reader.rewind()
      val amountUnitFragment = AmountUnitFragmentImpl_ResponseAdapter.AmountUnitFragment.fromJson(reader, customScalarAdapters)
      @Suppress("KotlinConstantConditions")
      return dk.lorredor.recipecore.fragment.IngredientAmount.Unit(
          __typename = __typename!!,
          amountUnitFragment = amountUnitFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.lorredor.recipecore.fragment.IngredientAmount.Unit
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object as __typename, not into a nested
      // one.
      AmountUnitFragmentImpl_ResponseAdapter.AmountUnitFragment.toJson(writer, customScalarAdapters, value.amountUnitFragment)
    }

    val RESPONSE_KEYS: List<String> = listOf("__typename")
  }

  object IngredientAmount : Adapter<dk.lorredor.recipecore.fragment.IngredientAmount> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.lorredor.recipecore.fragment.IngredientAmount {
      var amount: dk.lorredor.recipecore.fragment.IngredientAmount.Amount? = null
      while (true) {
        when (reader.selectName(RESPONSE_KEYS)) {
          0 -> amount = Amount.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing or null amount key leaves amount null here rather than failing.
      return dk.lorredor.recipecore.fragment.IngredientAmount(amount=amount)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: dk.lorredor.recipecore.fragment.IngredientAmount
    ) {
      writer.name("amount")
      Amount.obj().nullable().toJson(writer, customScalarAdapters, value.amount)
    }

    val RESPONSE_KEYS: List<String> = listOf("amount")
  }
}
