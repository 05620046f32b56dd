/*
 * Converts the RecipeFrequentlyUpdatedData fragment, which holds rating, rating count and an
 * optional demand object, to and from JSON. The fragment adapter reads keys by name and passes
 * demand to the Demand adapter through obj().nullable(), which handles the braces and a JSON null.
 * Nothing here rewinds, so plain obj() without buffering is enough.
 */
package dk.lorredor.recipecore.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RecipeFrequentlyUpdatedDataImpl_ResponseAdapter {
  /**
   * Example: {"rating":4.5,"ratingCount":12} yields demand = null, rating = 4.5 and ratingCount =
   * 12. Leaving out rating or ratingCount throws NullPointerException at the !! below.
   */
  object RecipeFrequentlyUpdatedData : Adapter<dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedData {
      var _demand: dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedData.Demand? = null
      var _rating: Double? = null
      var _ratingCount: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _demand = Demand.obj().nullable().fromJson(reader,
              customScalarAdapters)
          1 -> _rating = DoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _ratingCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedData(
          demand = _demand,
          rating = _rating!!,
          ratingCount = _ratingCount!!
      )
    }

    /**
     * Writes the three keys in a fixed order, with JSON null for a missing demand. There is no
     * beginObject or endObject here, because the caller supplies them.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedData
    ) {
      writer.name("demand")
      Demand.obj().nullable().toJson(writer, customScalarAdapters,
          value.demand)
      writer.name("rating")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.rating)
      writer.name("ratingCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.ratingCount)
    }

    /**
     * Each index here is the branch number used in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("demand", "rating", "ratingCount")
  }

  /**
   * next30Days is optional in both directions: a JSON null or a missing key gives null, and a null
   * value is written back as JSON null.
   */
  object Demand : Adapter<dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedData.Demand> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedData.Demand {
      var _next30Days: Double? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _next30Days = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedData.Demand(
          next30Days = _next30Days
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedData.Demand
    ) {
      writer.name("next30Days")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.next30Days)
    }

    val RESPONSE_NAMES: List<String> = listOf("next30Days")
  }
}
