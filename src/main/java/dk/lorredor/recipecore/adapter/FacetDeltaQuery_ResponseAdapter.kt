/*
 * Converts the JSON reply of FacetDeltaQuery to and from its result types, going from Data to
 * Content to each Deltum. Every fromJson loops over selectName with its RESPONSE_NAMES, stores the
 * value for each known index, and stops on any other result. Deltum reads __typename and then
 * rewinds the same object so that the FacetDelta fragment adapter can read it in full. That rewind
 * only works because Content builds the Deltum adapter as a buffered object. toJson writes the
 * fields in a fixed order, and a Deltum's fragment fields go into the same object as its
 * __typename.
 */
package dk.lorredor.recipecore.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import dk.lorredor.recipecore.FacetDeltaQuery
import dk.lorredor.recipecore.fragment.FacetDelta
import dk.lorredor.recipecore.fragment.FacetDeltaImpl_ResponseAdapter

object FacetDeltaQuery_ResponseAdapter {
  object Data : Adapter<FacetDeltaQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FacetDeltaQuery.Data {
      var content: FacetDeltaQuery.Content? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() lets a JSON null for content become a null Content.
          0 -> content = Content.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FacetDeltaQuery.Data(
        content = content
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FacetDeltaQuery.Data) {
      writer.name("content")
      Content.obj().nullable().toJson(writer, customScalarAdapters, value.content)
    }
  }

  object Content : Adapter<FacetDeltaQuery.Content> {
    val RESPONSE_NAMES: List<String> = listOf("totalCount", "delta")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FacetDeltaQuery.Content {
      var totalCount: Int? = null
      var delta: List<FacetDeltaQuery.Deltum?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each delta object. Deltum.fromJson needs this because it calls
          // rewind, and without buffering that call fails. The outer nullable() and list() accept
          // a null list and null entries.
          1 -> delta = Deltum.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the reply has no totalCount, the !! throws a NullPointerException.
      return FacetDeltaQuery.Content(
        totalCount = totalCount!!,
        delta = delta
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FacetDeltaQuery.Content) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

      writer.name("delta")
      Deltum.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.delta)
    }
  }

  object Deltum : Adapter<FacetDeltaQuery.Deltum> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FacetDeltaQuery.Deltum {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // The fragment adapter reads the whole object again from the start, so it also sees
      // __typename and any fields it needs.
      val facetDelta: FacetDelta = FacetDeltaImpl_ResponseAdapter.FacetDelta.fromJson(reader, customScalarAdapters)
      // The !! throws if the object held no __typename.
      return FacetDeltaQuery.Deltum(
        __typename = typename!!,
        facetDelta = facetDelta
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FacetDeltaQuery.Deltum) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment fields are written right after __typename, inside the same JSON object.
      FacetDeltaImpl_ResponseAdapter.FacetDelta.toJson(writer, customScalarAdapters, value.facetDelta)
    }
  }
}
