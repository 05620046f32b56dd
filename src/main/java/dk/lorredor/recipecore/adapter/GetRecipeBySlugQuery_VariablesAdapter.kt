/*
 * Writes a GetRecipeBySlugQuery's variables as the JSON fields language, instance and slug, in
 * that order, each as a string through StringAdapter. fromJson always throws, because this type is
 * only ever written as input, never parsed.
 */
package dk.lorredor.recipecore.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.lorredor.recipecore.GetRecipeBySlugQuery

public object GetRecipeBySlugQuery_VariablesAdapter : Adapter<GetRecipeBySlugQuery> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecipeBySlugQuery {
    throw IllegalStateException("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetRecipeBySlugQuery,
  ) {
    // Only names and values are written here; opening and closing the surrounding object is left
    // to the caller's writer.
    writer.name(name = "language")
    StringAdapter.toJson(writer, customScalarAdapters, value.language)
    writer.name(name = "instance")
    StringAdapter.toJson(writer, customScalarAdapters, value.instance)
    writer.name(name = "slug")
    StringAdapter.toJson(writer, customScalarAdapters, value.slug)
  }
}
