/*
 * Writes the GetFacetsByIdsQuery variables as JSON name and value pairs for offset, language,
 * instance, the uids list and take, in that order. Reading is refused, so the adapter works in the
 * writing direction only.
 */
package dk.lorredor.recipecore.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import dk.lorredor.recipecore.GetFacetsByIdsQuery

public object GetFacetsByIdsQuery_VariablesAdapter : Adapter<GetFacetsByIdsQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFacetsByIdsQuery {
    // Decoding is not supported: every call throws IllegalStateException and never returns a
    // partly built query.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetFacetsByIdsQuery,
  ) {
    writer.name(name = "offset")
    IntAdapter.toJson(writer, customScalarAdapters, value.offset)
    writer.name(name = "language")
    StringAdapter.toJson(writer, customScalarAdapters, value.language)
    writer.name(name = "instance")
    StringAdapter.toJson(writer, customScalarAdapters, value.instance)
    writer.name(name = "uids")
    // Each uid goes through the string adapter inside one JSON array, and list order is kept.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.uids)
    writer.name(name = "take")
    IntAdapter.toJson(writer, customScalarAdapters, value.take)
  }
}
