package dk.lorredor.recipecore.adapter

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.lorredor.recipecore.FacetDeltaQuery

/**
 * Writes the six FacetDeltaQuery variables as name and value pairs, and only supports writing.
 */
object FacetDeltaQuery_VariablesAdapter : Adapter<FacetDeltaQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FacetDeltaQuery {
    // Variables are only ever sent, never read back, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FacetDeltaQuery,
  ) {
    writer.name("from")
    // KotlinxInstantAdapter writes each Instant as a string value.
    KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.from)
    writer.name("to")
    KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.to)
    // offset and take are written as JSON integers, and language and instance as JSON strings.
    writer.name("offset")
    IntAdapter.toJson(writer, customScalarAdapters, value.offset)
    writer.name("language")
    StringAdapter.toJson(writer, customScalarAdapters, value.language)
    writer.name("instance")
    StringAdapter.toJson(writer, customScalarAdapters, value.instance)
    writer.name("take")
    IntAdapter.toJson(writer, customScalarAdapters, value.take)
  }
}
