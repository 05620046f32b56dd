/*
 * Converts AmountUnitFragment to and from JSON for Apollo. fromJson reads fields in any order by
 * matching their names against RESPONSE_KEYS, and any field that never appears stays null. toJson
 * writes all five fields in a fixed order and includes the nulls.
 */
package dk.lorredor.recipecore.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object AmountUnitFragmentImpl_ResponseAdapter {
  public object AmountUnitFragment : Adapter<dk.lorredor.recipecore.fragment.AmountUnitFragment> {
    /**
     * The position of each key here is its branch number in fromJson, so reordering this list
     * changes which variable a field is stored in.
     */
    public val RESPONSE_KEYS: List<String> = listOf("uid", "nameSingular", "namePlural",
        "abbreviation", "unitType")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.lorredor.recipecore.fragment.AmountUnitFragment {
      var _uid: String? = null
      var _nameSingular: String? = null
      var _namePlural: String? = null
      var _abbreviation: String? = null
      var _unitType: String? = null

      while (true) {
        // When selectName returns anything outside 0..4, the loop ends. For example, after reading
        // only "uid" and "unitType", the three other fields stay null.
        when(reader.selectName(RESPONSE_KEYS)) {
          0 -> _uid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _nameSingular =
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _namePlural = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _abbreviation = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _unitType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.lorredor.recipecore.fragment.AmountUnitFragment(_uid, _nameSingular, _namePlural,
          _abbreviation, _unitType)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.AmountUnitFragment
    ) {
      // No beginObject or endObject is written here, so this must run inside an object that is
      // already open on the writer. Null values are written as JSON null rather than left out.
      writer.name("uid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uid)

      writer.name("nameSingular")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.nameSingular)

      writer.name("namePlural")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.namePlural)

      writer.name("abbreviation")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.abbreviation)

      writer.name("unitType")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.unitType)
    }
  }
}
