/*
 * Converts RecipeDemandData between JSON and its model. The outer adapter reads or writes the
 * demand key and passes the nested object to the Demand adapter, which handles next30Days. Both
 * levels allow null, so a missing or null demand or value becomes null rather than an error.
 */
package dk.lorredor.recipecore.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object RecipeDemandDataImpl_ResponseAdapter {
  object RecipeDemandData: Adapter<dk.lorredor.recipecore.fragment.RecipeDemandData> {
    /**
     * The position of each key in this list is what selectName returns, and it must match the
     * branch in the when.
     */
    val responseKeys: List<String> = listOf(
        "demand"
    )


    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.lorredor.recipecore.fragment.RecipeDemandData {
         var demand: dk.lorredor.recipecore.fragment.RecipeDemandData.Demand? = null
      // Any selectName result other than 0 ends the loop, so a missing demand stays null.
      loop@while (true) {      when(reader.selectName(responseKeys)) {
          // obj() wraps Demand without buffering because Demand never rewinds; nullable() maps a
          // JSON null to a null Demand.
          0 ->       demand = RecipeDemandDataImpl_ResponseAdapter.Demand.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return dk.lorredor.recipecore.fragment.RecipeDemandData(
        demand = demand
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.RecipeDemandData
    ) {
      writer.name("demand")
      // A null demand is written as JSON null rather than being left out.
      RecipeDemandDataImpl_ResponseAdapter.Demand.obj().nullable().toJson(writer, customScalarAdapters, value.demand)
    }
  }

  object Demand: Adapter<dk.lorredor.recipecore.fragment.RecipeDemandData.Demand> {
    val responseKeys: List<String> = listOf(
        "next30Days"
    )


    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.lorredor.recipecore.fragment.RecipeDemandData.Demand {
         var next30Days: Double? = null
      loop@while (true) {      when(reader.selectName(responseKeys)) {
          // NullableDoubleAdapter accepts a JSON null, which leaves next30Days null.
          0 ->       next30Days = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return dk.lorredor.recipecore.fragment.RecipeDemandData.Demand(
        next30Days = next30Days
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.RecipeDemandData.Demand
    ) {     writer.name("next30Days")
       NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.next30Days)
    }
  }
}
