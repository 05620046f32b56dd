package dk.lorredor.recipecore.adapter

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.lorredor.recipecore.RecipeDeltaQuery

/**
 * Writes this query's variables in a fixed order: from, to, offset, language, instance, take.
 */
object RecipeDeltaQuery_VariablesAdapter : Adapter<RecipeDeltaQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecipeDeltaQuery {
    // Variables are only written, never parsed, so this always throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecipeDeltaQuery,
  ) {
    writer.U1("from")
    // from and to are Instant values encoded by KotlinxInstantAdapter.
    KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.from)
    writer.U1("to")
    KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.to)
    writer.U1("offset")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.offset)
    writer.U1("language")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.language)
    writer.U1("instance")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.instance)
    writer.U1("take")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.take)
  }
}
