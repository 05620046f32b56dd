/*
 * Reads and writes RecipeRatingData as a flat JSON object with rating and ratingCount. Keys are
 * matched by name, so their order in the input does not matter.
 */
package dk.lorredor.recipecore.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RecipeRatingDataImpl_ResponseAdapter {
  object RecipeRatingData : Adapter<dk.lorredor.recipecore.fragment.RecipeRatingData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.lorredor.recipecore.fragment.RecipeRatingData {
      var _rating: Double? = null
      var _ratingCount: Int? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _rating = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> _ratingCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both values are required. If either key never appeared, the !! below throws
      // NullPointerException instead of building a partial object.
      return dk.lorredor.recipecore.fragment.RecipeRatingData(
          rating = _rating!!,
          ratingCount = _ratingCount!!
      )
    }

    /**
     * Writes only the two name/value pairs in a fixed order; the caller opens and closes the
     * enclosing object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.RecipeRatingData
    ) {
      writer.name("rating")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.rating)
      writer.name("ratingCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.ratingCount)
    }

    /**
     * The position of each name here is the when branch that reads it in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("rating", "ratingCount")
  }
}
