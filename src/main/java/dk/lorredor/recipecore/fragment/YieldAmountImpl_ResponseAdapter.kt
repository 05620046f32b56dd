/*
 * Converts YieldAmount to and from JSON through three nested adapters. YieldAmount reads an
 * optional amount object, and Amount reads a required value and an optional unit. Unit reads
 * __typename, then rewinds and hands the whole unit object to the AmountUnitFragment adapter. Only
 * Unit rewinds, so only Unit is wrapped with obj(true), which buffers the object, while the other
 * levels use plain obj(). Writing mirrors reading, with the unit fragment's fields written into
 * the unit object itself.
 */
package dk.lorredor.recipecore.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object YieldAmountImpl_ResponseAdapter {
  /**
   * Example: {"amount":null} yields YieldAmount(amount = null), and a missing amount key gives the
   * same result.
   */
  object YieldAmount : Adapter<dk.lorredor.recipecore.fragment.YieldAmount> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.lorredor.recipecore.fragment.YieldAmount {
      var _amount: dk.lorredor.recipecore.fragment.YieldAmount.Amount? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _amount = Amount.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return dk.lorredor.recipecore.fragment.YieldAmount(
          amount = _amount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.YieldAmount
    ) {
      writer.name("amount")
      Amount.obj().nullable().toJson(writer, customScalarAdapters,
          value.amount)
    }

    val RESPONSE_NAMES: List<String> = listOf("amount")
  }

  object Amount : Adapter<dk.lorredor.recipecore.fragment.YieldAmount.Amount> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.lorredor.recipecore.fragment.YieldAmount.Amount {
      var _value: Double? = null
      var _unit: dk.lorredor.recipecore.fragment.YieldAmount.Unit? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // Buffering is needed here because Unit.fromJson rewinds the reader after reading
          // __typename.
          1 -> _unit = Unit.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // value is required, so an amount object without it throws NullPointerException at _value!!,
      // while unit may be null or absent.
      return dk.lorredor.recipecore.fragment.YieldAmount.Amount(
          value = _value!!,
          unit = _unit
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.YieldAmount.Amount
    ) {
      writer.name("value")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("unit")
      Unit.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.unit)
    }

    val RESPONSE_NAMES: List<String> = listOf("value", "unit")
  }

  /**
   * Example: for a unit object holding __typename and the fragment's own keys, the loop keeps only
   * __typename, then the rewind lets the fragment adapter read every key from the start. A missing
   * __typename throws NullPointerException at typename!!.
   */
  object Unit : Adapter<dk.lorredor.recipecore.fragment.YieldAmount.Unit> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.lorredor.recipecore.fragment.YieldAmount.Unit {
      var typename: String? = null
      while (true) {
        when (reader.selectName(responseNamesAmountUnitFragment)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are in the same object, so it is read again from the start
      reader.rewind()
      val amountUnitFragment =
          AmountUnitFragmentImpl_ResponseAdapter.AmountUnitFragment.fromJson(reader, customScalarAdapters)
      return dk.lorredor.recipecore.fragment.YieldAmount.Unit(
          __typename = typename!!,
          amountUnitFragment = amountUnitFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.YieldAmount.Unit
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object right after __typename, with no nested
      // object, which matches how fromJson reads them.
      AmountUnitFragmentImpl_ResponseAdapter.AmountUnitFragment.toJson(writer,
          customScalarAdapters, value.amountUnitFragment)
    }

    val responseNamesAmountUnitFragment = listOf(
      "__typename"
    )

  }
}
