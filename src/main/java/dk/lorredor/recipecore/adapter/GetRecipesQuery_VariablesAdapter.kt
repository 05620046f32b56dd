/*
 * Writes GetRecipesQuery's offset, language, instance and take variables into a JSON object that
 * the caller has already opened. Reading them back is not supported.
 */
package dk.lorredor.recipecore.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.lorredor.recipecore.GetRecipesQuery

object GetRecipesQuery_VariablesAdapter : Adapter<GetRecipesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetRecipesQuery {
    // Any attempt to read variables fails with IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetRecipesQuery,
  ) {
    // The four names go out in this fixed order, with offset and take written as integers and
    // language and instance as strings.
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
