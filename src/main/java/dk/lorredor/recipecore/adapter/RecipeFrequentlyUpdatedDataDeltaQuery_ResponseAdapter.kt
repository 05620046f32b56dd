/*
 * Maps the JSON response of RecipeFrequentlyUpdatedDataDeltaQuery to its Kotlin model and writes
 * it back. Data holds one nullable "content" object read by Content, whose "delta" entry is a
 * nullable list of nullable Deltum items next to a required "totalCount". Each Deltum reads only
 * "__typename" itself. It then rewinds so that
 * RecipeFrequentlyUpdatedDataDeltaImpl_ResponseAdapter can read the same element from its start.
 * For every type, fromJson and toJson use the same field names.
 */
package dk.lorredor.recipecore.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.lorredor.recipecore.RecipeFrequentlyUpdatedDataDeltaQuery
import dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedDataDeltaImpl_ResponseAdapter

object RecipeFrequentlyUpdatedDataDeltaQuery_ResponseAdapter {

  object Content : Adapter<RecipeFrequentlyUpdatedDataDeltaQuery.Content> {
    /**
     * Position matters: the when below maps index 0 to totalCount and 1 to delta.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "totalCount",
      "delta"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecipeFrequentlyUpdatedDataDeltaQuery.Content {
      var totalCount: Int? = null
      var delta: List<RecipeFrequentlyUpdatedDataDeltaQuery.Deltum?>? = null

      // The loop reads fields until selectName gives something other than 0 or 1; unmatched fields
      // leave their variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // The true passed to obj buffers each list element, which Deltum needs for its rewind; a
          // null list or null entries pass through as null.
          1 -> delta = Deltum.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without totalCount fails here on !!, while an absent delta is kept as null.
      return RecipeFrequentlyUpdatedDataDeltaQuery.Content(
          totalCount = totalCount!!,
          delta = delta
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RecipeFrequentlyUpdatedDataDeltaQuery.Content,
    ) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("delta")
      Deltum.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.delta)
    }
  }

  object Data : Adapter<RecipeFrequentlyUpdatedDataDeltaQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "content"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecipeFrequentlyUpdatedDataDeltaQuery.Data {
      var content: RecipeFrequentlyUpdatedDataDeltaQuery.Content? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Content does no rewind, so plain obj() is enough here; a null "content" yields null.
          0 -> content = Content.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RecipeFrequentlyUpdatedDataDeltaQuery.Data(
          content = content
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RecipeFrequentlyUpdatedDataDeltaQuery.Data,
    ) {
      writer.name("content")
      Content.obj().nullable().toJson(writer, customScalarAdapters, value.content)
    }
  }

  object Deltum : Adapter<RecipeFrequentlyUpdatedDataDeltaQuery.Deltum> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecipeFrequentlyUpdatedDataDeltaQuery.Deltum {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinding works only on the buffered reader that Content supplies through obj(true).
      // Without it, the fragment adapter would start after the fields that the loop has already
      // read.
      reader.rewind()
      // The fragment result is stored in recipeFrequentlyUpdatedDataDelta of the Deltum, and
      // __typename comes from the loop above.
      val delta = RecipeFrequentlyUpdatedDataDeltaImpl_ResponseAdapter.RecipeFrequentlyUpdatedDataDelta.fromJson(reader, customScalarAdapters)

      return RecipeFrequentlyUpdatedDataDeltaQuery.Deltum(
          __typename = __typename!!,
          recipeFrequentlyUpdatedDataDelta = delta
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RecipeFrequentlyUpdatedDataDeltaQuery.Deltum,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter appends its fields to the object that __typename was just written
      // into, so both share one JSON object as in fromJson.
      RecipeFrequentlyUpdatedDataDeltaImpl_ResponseAdapter.RecipeFrequentlyUpdatedDataDelta.toJson(writer, customScalarAdapters, value.recipeFrequentlyUpdatedDataDelta)
    }
  }
}
