/*
 * Converts the RecipeDelta fragment between JSON and its Kotlin model with Apollo adapters. The
 * top-level adapter reads uid, action and content and hands content to the Content adapter.
 * Content reads __typename and, when it is Recipe, rewinds and passes the same object to OnRecipe.
 * OnRecipe rewinds again so the RecipeData fragment adapter can read the whole object. Writing
 * follows the same chain, with each nested adapter adding its fields to the object the caller
 * opened.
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

object RecipeDeltaImpl_ResponseAdapter {
  object RecipeDelta: Adapter<dk.lorredor.recipecore.fragment.RecipeDelta> {
    /**
     * Each key's position in this list is the index selectName returns, so the order must match
     * the branches of the when in fromJson.
     */
    val responseKeys: List<String> = listOf(
        "uid",
        "action",
        "content"
    )


    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.lorredor.recipecore.fragment.RecipeDelta {
         var uid: String? = null
      var action: ContentDeltaAction? = null
      var content: dk.lorredor.recipecore.fragment.RecipeDelta.Content? = null
      // Each listed key that is found sets its field. Any other selectName result ends the loop,
      // leaving fields that never appeared null.
      loop@while (true) {      when(reader.selectName(responseKeys)) {
          0 ->       uid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 ->       action = ContentDeltaAction_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the content object so the Content adapter can rewind it, and
          // nullable() turns a JSON null into a null Content.
          2 ->       content = RecipeDeltaImpl_ResponseAdapter.Content.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return dk.lorredor.recipecore.fragment.RecipeDelta(
        uid = uid,
        action = action!!,
        content = content
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.RecipeDelta
    ) {     writer.name("uid")
       NullableStringAdapter.toJson(writer, customScalarAdapters, value.uid)
      writer.name("action")
       ContentDeltaAction_ResponseAdapter.toJson(writer, customScalarAdapters, value.action)
      writer.name("content")
       RecipeDeltaImpl_ResponseAdapter.Content.obj(true).nullable().toJson(writer, customScalarAdapters, value.content)
    }
  }

  // on Recipe
  object OnRecipe: Adapter<dk.lorredor.recipecore.fragment.RecipeDelta.OnRecipe> {
    val responseKeys: List<String> = listOf(
        "__typename"
    )


    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.lorredor.recipecore.fragment.RecipeDelta.OnRecipe {
         var typename: String? = null
      loop@while (true) {      when(reader.selectName(responseKeys)) {
          0 ->       typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // the fragment adapter reads the same object again from its start
      reader.rewind()
      // The RecipeData adapter gets the rewound reader, so it sees __typename and every other
      // field of the same object.
      val recipeData = RecipeDataImpl_ResponseAdapter.RecipeData.fromJson(reader, customScalarAdapters)
      // __typename is required here; if the key was missing, typename!! throws.
      return dk.lorredor.recipecore.fragment.RecipeDelta.OnRecipe(
        __typename = typename!!,
        recipeData = recipeData
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.RecipeDelta.OnRecipe
    ) {     writer.name("__typename")
       StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No new object is opened here: RecipeData's fields are written into the same object as
      // __typename.
      RecipeDataImpl_ResponseAdapter.RecipeData.toJson(writer, customScalarAdapters, value.recipeData)
    }
  }

  object Content: Adapter<dk.lorredor.recipecore.fragment.RecipeDelta.Content> {
    val responseKeys: List<String> = listOf(
        "__typename"
    )


    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        dk.lorredor.recipecore.fragment.RecipeDelta.Content {
         var typename: String? = null
      var onRecipe: dk.lorredor.recipecore.fragment.RecipeDelta.OnRecipe? = null
      loop@while (true) {      when(reader.selectName(responseKeys)) {
          0 ->       typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing __typename fails with an IllegalStateException, because the concrete type cannot
      // be chosen without it.
      check(typename != null) {
        "__typename was not found"
      }
      // This matches when typename names Recipe. For example, "Recipe" fills onRecipe, while any
      // other type name leaves onRecipe null and keeps only __typename.
      if (possibleTypes("Recipe").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        // The typename loop has already read part of the object, so rewinding lets OnRecipe start
        // again from the beginning. This depends on the buffered reader set up by obj(true).
        reader.rewind()
        onRecipe = RecipeDeltaImpl_ResponseAdapter.OnRecipe.fromJson(reader, customScalarAdapters)
      }
      return dk.lorredor.recipecore.fragment.RecipeDelta.Content(
        __typename = typename,
        onRecipe = onRecipe
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: dk.lorredor.recipecore.fragment.RecipeDelta.Content
    ) {
      writer.name("__typename")
     StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Recipe fields are written only when onRecipe is set, and they go into the same object as
      // __typename.
      if (value.onRecipe != null) {
        RecipeDeltaImpl_ResponseAdapter.OnRecipe.toJson(writer, customScalarAdapters, value.onRecipe)
      }
    }
  }
}
