/*
 * Writes GetRecipesFrequentlyUpdatedDataByIdsQuery's variables as name/value pairs into a JSON
 * object that the caller has already opened, and it is meant only for writing. Reading is refused
 * outright.
 */
package dk.lorredor.recipecore.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import dk.lorredor.recipecore.GetRecipesFrequentlyUpdatedDataByIdsQuery

object GetRecipesFrequentlyUpdatedDataByIdsQuery_VariablesAdapter :
    Adapter<GetRecipesFrequentlyUpdatedDataByIdsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetRecipesFrequentlyUpdatedDataByIdsQuery {
    // Every call throws IllegalStateException, because variables are only ever sent and never
    // parsed back.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetRecipesFrequentlyUpdatedDataByIdsQuery,
  ) {
    // The five names are written in this fixed order, and each value comes straight from the
    // query.
    writer.name("offset")
    IntAdapter.toJson(writer, customScalarAdapters, value.offset)
    writer.name("language")
    StringAdapter.toJson(writer, customScalarAdapters, value.language)
    writer.name("instance")
    StringAdapter.toJson(writer, customScalarAdapters, value.instance)
    writer.name("uids")
    // uids becomes a JSON array of strings in list order; an empty list gives [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.uids)
    writer.name("take")
    IntAdapter.toJson(writer, customScalarAdapters, value.take)
  }
}
