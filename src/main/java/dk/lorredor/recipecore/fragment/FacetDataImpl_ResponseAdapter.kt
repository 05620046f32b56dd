/*
 * Converts the JSON of a facet fragment to and from the FacetData model and its nested Demand,
 * PrimaryImage and Tag types. FacetData's adapter hands each object field to the sibling adapter
 * for that type, wrapped with obj, nullable and list to match the JSON shape. Each fromJson
 * collects fields into local variables in whatever order selectName reports them, then builds the
 * model once its loop ends. Each toJson writes every field name in a fixed order, including names
 * whose value is null.
 */
package dk.lorredor.recipecore.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object FacetDataImpl_ResponseAdapter {
  object Demand : Adapter<dk.lorredor.recipecore.fragment.FacetData.Demand> {
    /**
     * The position of each name is the index that selectName returns, so the when branches in
     * fromJson must keep this order.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "next30Days"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.lorredor.recipecore.fragment.FacetData.Demand {
      var next30Days: Double? = null
      // The loop ends when selectName returns an index outside the listed names. A field missing
      // from the JSON leaves its variable null, and a name seen twice keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> next30Days = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.lorredor.recipecore.fragment.FacetData.Demand(
        next30Days = next30Days
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.FacetData.Demand,
    ) {
      // The name is written even when next30Days is null, so the output always holds this key,
      // with a JSON null value in that case.
      writer.name("next30Days")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.next30Days)
    }
  }

  object FacetData : Adapter<dk.lorredor.recipecore.fragment.FacetData> {
    val RESPONSE_NAMES: List<String> = listOf(
      "uid",
      "heading",
      "preamble",
      "primaryImage",
      "tags",
      "demand",
      "contentCriteriaTagUids"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.lorredor.recipecore.fragment.FacetData {
      var uid: String? = null
      var heading: String? = null
      var preamble: String? = null
      var primaryImage: dk.lorredor.recipecore.fragment.FacetData.PrimaryImage? = null
      var tags: List<dk.lorredor.recipecore.fragment.FacetData.Tag?>? = null
      var demand: dk.lorredor.recipecore.fragment.FacetData.Demand? = null
      var contentCriteriaTagUids: List<String?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> uid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> heading = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> preamble = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj() reads the nested JSON object around PrimaryImage's own field loop, and
          // nullable() turns a JSON null into a null primaryImage without entering that loop.
          3 -> primaryImage = PrimaryImage.obj().nullable().fromJson(reader, customScalarAdapters)
          // The wrappers apply from the inside out: each element is an object that may be null,
          // list() reads the JSON array, and the outer nullable() lets the whole field be null.
          // For example, "tags": [null, {...}] yields a two-element list whose first entry is
          // null.
          4 -> tags = Tag.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          5 -> demand = Demand.obj().nullable().fromJson(reader, customScalarAdapters)
          // This is the same layering without obj(): a nullable list of nullable strings, so ["a",
          // null] keeps its null entry.
          6 -> contentCriteriaTagUids = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.lorredor.recipecore.fragment.FacetData(
        uid = uid,
        heading = heading,
        preamble = preamble,
        primaryImage = primaryImage,
        tags = tags,
        demand = demand,
        contentCriteriaTagUids = contentCriteriaTagUids
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.FacetData,
    ) {
      writer.name("uid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uid)
      writer.name("heading")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.heading)
      writer.name("preamble")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.preamble)
      writer.name("primaryImage")
      // This mirrors the wrapper chain used in fromJson, so the written shape matches what that
      // method reads, and a null primaryImage is written as JSON null.
      PrimaryImage.obj().nullable().toJson(writer, customScalarAdapters, value.primaryImage)
      writer.name("tags")
      Tag.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.tags)
      writer.name("demand")
      Demand.obj().nullable().toJson(writer, customScalarAdapters,
          value.demand)
      writer.name("contentCriteriaTagUids")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.contentCriteriaTagUids)
    }
  }

  object PrimaryImage : Adapter<dk.lorredor.recipecore.fragment.FacetData.PrimaryImage> {
    val RESPONSE_NAMES: List<String> = listOf(
      "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.lorredor.recipecore.fragment.FacetData.PrimaryImage {
      var url: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return dk.lorredor.recipecore.fragment.FacetData.PrimaryImage(
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.FacetData.PrimaryImage,
    ) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object Tag : Adapter<dk.lorredor.recipecore.fragment.FacetData.Tag> {
    val RESPONSE_NAMES: List<String> = listOf(
      "uid",
      "name",
      "slug",
      "groupUid",
      "isPrimary"
    )

    /**
     * This reads one tag object's fields; the object's opening and closing are handled by the
     * obj() wrapper in FacetData's adapter, not here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): dk.lorredor.recipecore.fragment.FacetData.Tag {
      var uid: String? = null
      var name: String? = null
      var slug: String? = null
      var groupUid: String? = null
      var isPrimary: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> uid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> groupUid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> isPrimary = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A Tag is built only when isPrimary was present. If that key never appeared, the !! throws
      // NullPointerException, while the four string fields may stay null.
      return dk.lorredor.recipecore.fragment.FacetData.Tag(
        uid = uid,
        name = name,
        slug = slug,
        groupUid = groupUid,
        isPrimary = isPrimary!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.FacetData.Tag,
    ) {
      writer.name("uid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uid)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("slug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("groupUid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.groupUid)
      writer.name("isPrimary")
      // isPrimary is non-null in the model, so it is written with BooleanAdapter and never as JSON
      // null.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPrimary)
    }
  }
}
