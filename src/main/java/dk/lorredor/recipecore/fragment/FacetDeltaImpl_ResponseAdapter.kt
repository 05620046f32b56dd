/*
 * Parses and writes the facet delta fragment, whose content field can hold more than one type.
 * FacetDelta's adapter reads uid, action and content. Content reads only __typename; for a Facet
 * it then rewinds and passes the same object to OnFacet, which rewinds again so
 * FacetDataImpl_ResponseAdapter.FacetData can read the facet fields. Those rewinds depend on
 * content being read with obj(true), which buffers the object. On output, the facet fields are
 * written flat into the content object rather than nested.
 */
package dk.lorredor.recipecore.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import dk.lorredor.recipecore.type.ContentDeltaAction
import dk.lorredor.recipecore.type.adapter.ContentDeltaAction_ResponseAdapter

object FacetDeltaImpl_ResponseAdapter {
  object Content : Adapter<dk.lorredor.recipecore.fragment.FacetDelta.Content> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.lorredor.recipecore.fragment.FacetDelta.Content {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename decides which branch applies, so a content object without it fails here with
      // IllegalStateException before any branch is tried.
      check(__typename != null) {
        "__typename was not found"
      }
      // For any typename the Facet condition rejects, onFacet stays null and the content carries
      // only its typename.
      var onFacet: dk.lorredor.recipecore.fragment.FacetDelta.OnFacet? = null
      // Only a Facet carries the fragment fields; they are read again from the start of the object
      if (possibleTypes("Facet").evaluate(customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onFacet = OnFacet.fromJson(reader, customScalarAdapters)
      }
      return dk.lorredor.recipecore.fragment.FacetDelta.Content(
        __typename = __typename,
        onFacet = onFacet
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.FacetDelta.Content,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // OnFacet.toJson adds its names to the object that is already open, so the facet fields sit
      // beside __typename rather than under an onFacet key.
      if (value.onFacet != null) {
        OnFacet.toJson(writer, customScalarAdapters, value.onFacet)
      }
    }
  }

  object FacetDelta : Adapter<dk.lorredor.recipecore.fragment.FacetDelta> {
    val RESPONSE_NAMES: List<String> = listOf(
      "uid",
      "action",
      "content"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.lorredor.recipecore.fragment.FacetDelta {
      var uid: String? = null
      var action: ContentDeltaAction? = null
      var content: dk.lorredor.recipecore.fragment.FacetDelta.Content? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> uid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> action = ContentDeltaAction_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the content object so the rewind calls in Content and OnFacet can
          // read it again. nullable() lets "content": null skip all of that and give a null
          // content.
          2 -> content = Content.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A FacetDelta is built only if action appeared. A missing action makes the !! throw
      // NullPointerException, while uid and content may stay null.
      return dk.lorredor.recipecore.fragment.FacetDelta(
        uid = uid,
        action = action!!,
        content = content
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.FacetDelta,
    ) {
      writer.name("uid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uid)
      writer.name("action")
      ContentDeltaAction_ResponseAdapter.toJson(writer, customScalarAdapters, value.action)
      writer.name("content")
      // This uses the same obj(true) chain as fromJson, so a null content is written as JSON null.
      Content.obj(true).nullable().toJson(writer, customScalarAdapters, value.content)
    }
  }

  object OnFacet : Adapter<dk.lorredor.recipecore.fragment.FacetDelta.OnFacet> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.lorredor.recipecore.fragment.FacetDelta.OnFacet {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's own fields are read from the start of the same object
      reader.rewind()
      val facetData = FacetDataImpl_ResponseAdapter.FacetData.fromJson(reader, customScalarAdapters)
      // When reached through Content, __typename was already checked, but a direct call on an
      // object without __typename makes the !! throw NullPointerException.
      return dk.lorredor.recipecore.fragment.FacetDelta.OnFacet(
        __typename = __typename!!,
        facetData = facetData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.FacetDelta.OnFacet,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      FacetDataImpl_ResponseAdapter.FacetData.toJson(writer, customScalarAdapters, value.facetData)
    }
  }
}
