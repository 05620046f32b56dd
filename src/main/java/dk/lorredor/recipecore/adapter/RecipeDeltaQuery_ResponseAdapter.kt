/*
 * Converts the JSON response of RecipeDeltaQuery to its Kotlin model and back. Data reads the
 * "content" object through Content, which reads "totalCount" and a nullable list of nullable
 * Deltum items. Each Deltum reads "__typename", then rewinds and passes the same object to the
 * RecipeDelta fragment adapter.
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
import dk.lorredor.recipecore.RecipeDeltaQuery
import dk.lorredor.recipecore.fragment.RecipeDeltaImpl_ResponseAdapter

object RecipeDeltaQuery_ResponseAdapter {

  object Content : Adapter<RecipeDeltaQuery.Content> {
    /**
     * selectName returns an index into this list, so 0 means totalCount and 1 means delta;
     * reordering the entries means changing the when branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "totalCount",
      "delta"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecipeDeltaQuery.Content {
      var totalCount: Int? = null
      var delta: List<RecipeDeltaQuery.Deltum?>? = null

      // Any selectName result other than 0 or 1 ends the loop, so a field that never appeared
      // stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element so that Deltum.fromJson can rewind it; the list itself
          // and each element may be JSON null.
          1 -> delta = Deltum.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! throws if totalCount was never read, while a missing delta simply stays null.
      return RecipeDeltaQuery.Content(
          totalCount = totalCount!!,
          delta = delta
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RecipeDeltaQuery.Content,
    ) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("delta")
      Deltum.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.delta)
    }
  }

  object Data : Adapter<RecipeDeltaQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "content"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecipeDeltaQuery.Data {
      var content: RecipeDeltaQuery.Content? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> content = Content.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return RecipeDeltaQuery.Data(
          content = content
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RecipeDeltaQuery.Data,
    ) {
      writer.name("content")
      Content.obj().nullable().toJson(writer, customScalarAdapters, value.content)
    }
  }

  object Deltum : Adapter<RecipeDeltaQuery.Deltum> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecipeDeltaQuery.Deltum {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The loop has already consumed the object's fields; rewind restarts it, which works only
      // because Content wraps Deltum with obj(true). The fragment adapter then sees every field,
      // __typename included.
      reader.rewind()
      val recipeDelta = RecipeDeltaImpl_ResponseAdapter.RecipeDelta.fromJson(reader, customScalarAdapters)

      return RecipeDeltaQuery.Deltum(
          __typename = __typename!!,
          recipeDelta = recipeDelta
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RecipeDeltaQuery.Deltum,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes its fields into the same object right after __typename, matching the
      // shared object that fromJson reads.
      RecipeDeltaImpl_ResponseAdapter.RecipeDelta.toJson(writer, customScalarAdapters, value.recipeDelta)
    }
  }
}
