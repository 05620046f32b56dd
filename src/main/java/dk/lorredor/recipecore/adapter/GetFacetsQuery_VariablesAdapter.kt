/*
 * Writes the GetFacetsQuery variables offset, language, instance and take as JSON name and value
 * pairs, in that order, and refuses to read them back.
 */
package dk.lorredor.recipecore.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.lorredor.recipecore.GetFacetsQuery

public object GetFacetsQuery_VariablesAdapter : Adapter<GetFacetsQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFacetsQuery {
    // Decoding is not supported: every call throws IllegalStateException, because this adapter
    // handles only the writing direction.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetFacetsQuery,
  ) {
    writer.name(name = "offset")
    IntAdapter.toJson(writer, customScalarAdapters, value.offset)
    writer.name(name = "language")
    StringAdapter.toJson(writer, customScalarAdapters, value.language)
    writer.name(name = "instance")
    StringAdapter.toJson(writer, customScalarAdapters, value.instance)
    // No uids list is written here, so take follows instance directly.
    writer.name(name = "take")
    IntAdapter.toJson(writer, customScalarAdapters, value.take)
  }
}
