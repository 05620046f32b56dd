/*
 * Serializes the five variables of the query for recipes by ids as name and value pairs. Reading
 * variables back always throws.
 */
package dk.lorredor.recipecore.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import dk.lorredor.recipecore.GetRecipesByIdsQuery

/**
 * Writes the variables of [GetRecipesByIdsQuery]; reading them is not supported.
 */
public object GetRecipesByIdsQuery_VariablesAdapter : Adapter<GetRecipesByIdsQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecipesByIdsQuery {
    // Always throws, so this adapter can only be used to write.
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetRecipesByIdsQuery,
  ) {
    // Keys are written in a fixed order, and the caller must already have begun the enclosing JSON
    // object.
    writer.name("offset")
    IntAdapter.toJson(writer, customScalarAdapters, value.offset)

    writer.name("language")
    StringAdapter.toJson(writer, customScalarAdapters, value.language)

    writer.name("instance")
    StringAdapter.toJson(writer, customScalarAdapters, value.instance)

    writer.name("uids")
    // uids has no nullable() wrapper, so it is written as a JSON array of strings.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.uids)

    writer.name("take")
    // take is written last, as an integer like offset.
    IntAdapter.toJson(writer, customScalarAdapters, value.take)
  }
}
