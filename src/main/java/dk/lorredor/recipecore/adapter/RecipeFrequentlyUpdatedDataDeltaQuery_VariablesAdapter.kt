/*
 * Serializes the variables of RecipeFrequentlyUpdatedDataDeltaQuery into JSON fields; the reverse
 * direction is refused.
 */
package dk.lorredor.recipecore.adapter

import com.apollographql.apollo3.adapter.KotlinxInstantAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.lorredor.recipecore.RecipeFrequentlyUpdatedDataDeltaQuery

object RecipeFrequentlyUpdatedDataDeltaQuery_VariablesAdapter : Adapter<RecipeFrequentlyUpdatedDataDeltaQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecipeFrequentlyUpdatedDataDeltaQuery {
    // Parsing is never supported; every call throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecipeFrequentlyUpdatedDataDeltaQuery,
  ) {
    // Fields go out in a fixed order, each name paired with its value, inside an object the caller
    // has opened. The two timestamps, from and to, use KotlinxInstantAdapter, offset and take are
    // written as Int, and language and instance as String.
    writer.name("from")
    KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.from)
    writer.name("to")
    KotlinxInstantAdapter.toJson(writer, customScalarAdapters, value.to)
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
