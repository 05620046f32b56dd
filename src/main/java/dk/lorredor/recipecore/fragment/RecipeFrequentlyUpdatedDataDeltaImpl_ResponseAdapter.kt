/*
 * Converts between JSON and the RecipeFrequentlyUpdatedDataDelta model, in both directions. The
 * top-level adapter reads uid, action, patch and content by name, and passes content to the
 * Content adapter. Content reads only __typename. When that type is Recipe, it rewinds and passes
 * the same object to OnRecipe. OnRecipe reads __typename again, rewinds once more and hands the
 * whole object to the RecipeFrequentlyUpdatedData fragment adapter, so one JSON object can be
 * scanned up to three times. Writing follows the same path, putting each nested part's fields into
 * the same JSON object.
 */
package dk.lorredor.recipecore.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import dk.lorredor.recipecore.type.ContentDeltaAction
import dk.lorredor.recipecore.type.adapter.ContentDeltaAction_ResponseAdapter

object RecipeFrequentlyUpdatedDataDeltaImpl_ResponseAdapter {
  /**
   * Reads the content object in two steps: first only the type name, then, if it matches, the
   * Recipe data from the start of the same object. It relies on being wrapped in obj(true) so that
   * the reader can rewind.
   */
  object Content : Adapter<dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedDataDelta.Content> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedDataDelta.Content {
      var typename: String? = null
      while (true) {
        // The loop keeps only __typename and ends once selectName returns anything but 0.
        when (reader.selectName(responseNamesOnRecipe)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename fails here with an IllegalStateException instead of producing a
      // Content with no type.
      check(typename != null) {
        "__typename was not found"
      }
      var onRecipe: dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedDataDelta.OnRecipe? = null
      // The Recipe fields are only read when the typename matches "Recipe"
      if (possibleTypes("Recipe").evaluate(customScalarAdapters.adapterContext.variables(),
          typename, customScalarAdapters.adapterContext, null)) {
        // The loop above has already consumed the object's keys, so without this rewind OnRecipe
        // would find no __typename and throw at typename!!.
        reader.rewind()
        onRecipe = OnRecipe.fromJson(reader, customScalarAdapters)
      }
      return dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedDataDelta.Content(
        __typename = typename,
        onRecipe = onRecipe
      )
    }

    /**
     * Writes name/value pairs only, and the surrounding braces come from the obj wrapper the
     * caller uses. When onRecipe is null only __typename is written, so content that is not a
     * Recipe round-trips as just its type name.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedDataDelta.Content
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onRecipe != null) {
        OnRecipe.toJson(writer, customScalarAdapters, value.onRecipe)
      }
    }

    val responseNamesOnRecipe = listOf(
      "__typename"
    )

  }

  /**
   * Reads from the object that the Content adapter has already rewound, taking __typename and then
   * passing all remaining fields to the fragment adapter. A missing __typename throws
   * NullPointerException at typename!!.
   */
  object OnRecipe : Adapter<dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedDataDelta.OnRecipe> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedDataDelta.OnRecipe {
      var typename: String? = null
      while (true) {
        when (reader.selectName(responseNamesRecipeFrequentlyUpdatedData)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are in the same object, so it is read again from the start
      reader.rewind()
      val recipeFrequentlyUpdatedData =
          RecipeFrequentlyUpdatedDataImpl_ResponseAdapter.RecipeFrequentlyUpdatedData.fromJson(reader, customScalarAdapters)
      return dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedDataDelta.OnRecipe(
        __typename = typename!!,
        recipeFrequentlyUpdatedData = recipeFrequentlyUpdatedData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedDataDelta.OnRecipe
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields directly after __typename without opening a nested object,
      // which matches how fromJson reads them from one flat object.
      RecipeFrequentlyUpdatedDataImpl_ResponseAdapter.RecipeFrequentlyUpdatedData.toJson(writer, customScalarAdapters, value.recipeFrequentlyUpdatedData)
    }

    val responseNamesRecipeFrequentlyUpdatedData = listOf(
      "__typename"
    )

  }

  /**
   * Fields may arrive in any order because each one is matched by name. uid, patch and content
   * stay null when absent, while action is required.
   */
  object RecipeFrequentlyUpdatedDataDelta : Adapter<dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedDataDelta> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedDataDelta {
      var _uid: String? = null
      var _action: ContentDeltaAction? = null
      var _patch: List<Any?>? = null
      var _content: dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedDataDelta.Content? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _uid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _action = ContentDeltaAction_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // patch is null when the JSON value is null; otherwise it is a list whose elements can
          // each be any JSON value or null.
          2 -> _patch = NullableAnyAdapter.list().nullable().fromJson(reader,
              customScalarAdapters)
          // obj(true) buffers the content object so that Content and OnRecipe can rewind and read
          // it again.
          3 -> _content = Content.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // _action!! throws NullPointerException when no action key was read.
      return dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedDataDelta(
          uid = _uid,
          action = _action!!,
          patch = _patch,
          content = _content
      )
    }

    /**
     * Always writes all four keys in a fixed order, emitting JSON null for optional values that
     * are absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedDataDelta
    ) {
      writer.name("uid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uid)
      writer.name("action")
      ContentDeltaAction_ResponseAdapter.toJson(writer, customScalarAdapters, value.action)
      writer.name("patch")
      NullableAnyAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.patch)
      writer.name("content")
      Content.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.content)
    }

    /**
     * The indices in this list are the branch numbers used in fromJson, so reordering it requires
     * changing the when branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("uid", "action", "patch", "content")
  }
}
