/*
 * Decodes and encodes the JSON response of GetFacetsQuery through nested adapters that follow its
 * shape. Data holds an optional Content, Content holds totalCount and an optional list of optional
 * Hit values, each Hit holds an optional Content1, and Content1 keeps an OnFacet only when
 * __typename names a Facet. OnFacet reads __typename and then rewinds the reader so the facet
 * fragment adapter can read the same object again from its start. That second read depends on Hit
 * asking for a buffered Content1. toJson follows the same path and writes names in a fixed order.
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
import dk.lorredor.recipecore.GetFacetsQuery
import dk.lorredor.recipecore.fragment.FacetDataImpl_ResponseAdapter

public object GetFacetsQuery_ResponseAdapter {
  public object Content : Adapter<GetFacetsQuery.Content> {
    /**
     * Names are matched by position: selectName gives 0 for totalCount and 1 for hits, and any
     * other result ends the read loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("totalCount", "hits")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFacetsQuery.Content {
      var totalCount: Int? = null
      var hits: List<GetFacetsQuery.Hit?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Hits decode as a nullable list of nullable objects, so both a null array and null
          // entries inside it are kept as null.
          1 -> hits = Hit.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // totalCount is required: if the object ended without it, the !! throws
      // NullPointerException, while a missing hits just stays null.
      return GetFacetsQuery.Content(
        totalCount = totalCount!!,
        hits = hits
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFacetsQuery.Content,
    ) {
      writer.name(name = "totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name(name = "hits")
      Hit.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.hits)
    }
  }

  public object Content1 : Adapter<GetFacetsQuery.Content1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFacetsQuery.Content1 {
      var typename: String? = null
      var onFacet: GetFacetsQuery.OnFacet? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is needed to choose the branch; without it check throws IllegalStateException
      // with this message.
      check(typename != null) { "__typename was not found" }
      // Only when the type matches Facet is the reader rewound to the object start and read again
      // as OnFacet. For any other type onFacet stays null and only __typename is kept.
      if (possibleTypes("Facet").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onFacet = OnFacet.fromJson(reader, customScalarAdapters)
      }
      return GetFacetsQuery.Content1(
        __typename = typename,
        onFacet = onFacet
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFacetsQuery.Content1,
    ) {
      writer.name(name = "__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Facet fields are written only when onFacet is set, so a value of another type serializes
      // as just its __typename.
      value.onFacet?.let {
        OnFacet.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  public object Data : Adapter<GetFacetsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("content")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFacetsQuery.Data {
      var content: GetFacetsQuery.Content? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> content = Content.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFacetsQuery.Data(
        content = content
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFacetsQuery.Data,
    ) {
      writer.name(name = "content")
      Content.obj().nullable().toJson(writer, customScalarAdapters, value.content)
    }
  }

  public object Hit : Adapter<GetFacetsQuery.Hit> {
    public val RESPONSE_NAMES: List<String> = listOf("content")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFacetsQuery.Hit {
      var content: GetFacetsQuery.Content1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) asks for a buffered object, which lets Content1 and OnFacet rewind over
          // fields that were already read.
          0 -> content = Content1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetFacetsQuery.Hit(
        content = content
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFacetsQuery.Hit,
    ) {
      writer.name(name = "content")
      Content1.obj(true).nullable().toJson(writer, customScalarAdapters, value.content)
    }
  }

  public object OnFacet : Adapter<GetFacetsQuery.OnFacet> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetFacetsQuery.OnFacet {
      var typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding returns to the start of this object, so the fragment adapter sees every field,
      // including those the loop above skipped past.
      reader.rewind()
      val facetData = FacetDataImpl_ResponseAdapter.FacetData.fromJson(reader, customScalarAdapters)
      return GetFacetsQuery.OnFacet(
        __typename = typename!!,
        facetData = facetData
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetFacetsQuery.OnFacet,
    ) {
      writer.name(name = "__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields go into the same JSON object right after __typename, not into a nested
      // object.
      FacetDataImpl_ResponseAdapter.FacetData.toJson(writer, customScalarAdapters, value.facetData)
    }
  }
}
