/*
 * Converts the JSON reply of GetFacetsByIdsQuery to and from its result types, going from Data to
 * Content, then each Hit, then its content (Content1), and then OnFacet. Content1 reads __typename
 * first and parses the Facet-only fields only when that type matches. OnFacet then rewinds the
 * same object again so that the FacetData fragment adapter can read it whole. Both rewinds depend
 * on Hit reading Content1 through a buffered obj(true) adapter. On writing, OnFacet's fields are
 * merged into the Content1 object after __typename.
 */
package dk.lorredor.recipecore.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import dk.lorredor.recipecore.GetFacetsByIdsQuery
import dk.lorredor.recipecore.fragment.FacetData
import dk.lorredor.recipecore.fragment.FacetDataImpl_ResponseAdapter

object GetFacetsByIdsQuery_ResponseAdapter {
  object Data : Adapter<GetFacetsByIdsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFacetsByIdsQuery.Data {
      var content: GetFacetsByIdsQuery.Content? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for content gives Data a null content.
          0 -> content = Content.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFacetsByIdsQuery.Data(
        content = content
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFacetsByIdsQuery.Data) {
      writer.name("content")
      Content.obj().nullable().toJson(writer, customScalarAdapters, value.content)
    }
  }

  object Content : Adapter<GetFacetsByIdsQuery.Content> {
    val RESPONSE_NAMES: List<String> = listOf("totalCount", "hits")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFacetsByIdsQuery.Content {
      var totalCount: Int? = null
      var hits: List<GetFacetsByIdsQuery.Hit?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Hit objects themselves are not buffered, because only the nested content object is
          // rewound.
          1 -> hits = Hit.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the reply has no totalCount, the !! throws a NullPointerException.
      return GetFacetsByIdsQuery.Content(
        totalCount = totalCount!!,
        hits = hits
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFacetsByIdsQuery.Content) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

      writer.name("hits")
      Hit.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.hits)
    }
  }

  object Hit : Adapter<GetFacetsByIdsQuery.Hit> {
    val RESPONSE_NAMES: List<String> = listOf("content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFacetsByIdsQuery.Hit {
      var content: GetFacetsByIdsQuery.Content1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the content object. Content1 and OnFacet each call rewind on it, and
          // without buffering those calls fail.
          0 -> content = Content1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFacetsByIdsQuery.Hit(
        content = content
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFacetsByIdsQuery.Hit) {
      writer.name("content")
      Content1.obj(true).nullable().toJson(writer, customScalarAdapters, value.content)
    }
  }

  object Content1 : Adapter<GetFacetsByIdsQuery.Content1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFacetsByIdsQuery.Content1 {
      var __typename: String? = null
      var onFacet: GetFacetsByIdsQuery.OnFacet? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without __typename the type condition cannot be checked, so parsing stops here with an
      // IllegalStateException.
      if (__typename == null) throw IllegalStateException("__typename was not found")
      // Only parse the Facet fields when the object is a Facet
      if (possibleTypes("Facet").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The first loop has already read to the end of the object, so the reader must start over
        // before OnFacet can read it.
        reader.rewind()
        onFacet = OnFacet.fromJson(reader, customScalarAdapters)
      }
      return GetFacetsByIdsQuery.Content1(
        __typename = __typename,
        onFacet = onFacet
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFacetsByIdsQuery.Content1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Facet fields are written only when onFacet exists, so a non-Facet content writes back as
      // an object holding only __typename.
      if (value.onFacet != null) {
        OnFacet.toJson(writer, customScalarAdapters, value.onFacet)
      }
    }
  }

  object OnFacet : Adapter<GetFacetsByIdsQuery.OnFacet> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFacetsByIdsQuery.OnFacet {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment fields
      reader.rewind()
      // FacetData is read from the whole object after the rewind, the same way FacetDelta is read
      // in FacetDeltaQuery_ResponseAdapter.
      val facetData: FacetData = FacetDataImpl_ResponseAdapter.FacetData.fromJson(reader, customScalarAdapters)
      return GetFacetsByIdsQuery.OnFacet(
        __typename = typename!!,
        facetData = facetData
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetFacetsByIdsQuery.OnFacet) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment fields go into the same JSON object, right after __typename.
      FacetDataImpl_ResponseAdapter.FacetData.toJson(writer, customScalarAdapters, value.facetData)
    }
  }
}
