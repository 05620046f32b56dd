/*
 * Writes a GetRecipeByIdQuery's variables as the JSON fields language, instance and id, in that
 * order, each through StringAdapter. fromJson always throws, since these variables only go out as
 * input and are never read back.
 */
package dk.lorredor.recipecore.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.lorredor.recipecore.GetRecipeByIdQuery

public object GetRecipeByIdQuery_VariablesAdapter : Adapter<GetRecipeByIdQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecipeByIdQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetRecipeByIdQuery,
  ) {
    // Nothing here begins or ends a JSON object, so the writer must already be inside one when
    // this is called.
    writer.name(name = "language")
    StringAdapter.toJson(writer, customScalarAdapters, value.language)
    writer.name(name = "instance")
    StringAdapter.toJson(writer, customScalarAdapters, value.instance)
    writer.name(name = "id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
