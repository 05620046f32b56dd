/*
 * Converts the recipe-by-slug query's JSON response to and from nested model objects, with one
 * adapter object per level. Data holds an optional content, Content holds a required totalCount
 * and an optional hits list, and each Hit holds an optional content object whose __typename
 * decides whether the Recipe branch is read. Reading and writing walk the same path. In the Recipe
 * branch the buffered reader is rewound so the shared RecipeData fragment adapter can read the
 * same object's fields again.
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
import dk.lorredor.recipecore.GetRecipeBySlugQuery
import dk.lorredor.recipecore.fragment.RecipeDataImpl_ResponseAdapter

/**
 * Reads and writes the JSON response of [GetRecipeBySlugQuery].
 */
object GetRecipeBySlugQuery_ResponseAdapter {
  object Data : Adapter<GetRecipeBySlugQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecipeBySlugQuery.Data
        {
      // Stays null when the response has no content field or sends JSON null, and Data accepts
      // that.
      var _content: GetRecipeBySlugQuery.Content? = null
      loop@while (true) {
        // selectName matches the next key against RESPONSE_NAMES, so 0 means "content" and any
        // other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes Content read inside its own nested JSON object, and nullable() passes a
          // JSON null through as null.
          0 -> _content = Content.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetRecipeBySlugQuery.Data(
        content = _content
      )
    }

    /**
     * The positions in this list are what the when branches in fromJson switch on, so reordering
     * it would make each index fill the wrong field.
     */
    val RESPONSE_NAMES: List<String> = listOf("content")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetRecipeBySlugQuery.Data) {
      // Only name and value pairs are written here, so the caller must already have opened the
      // enclosing JSON object.
      writer.name("content")
      Content.obj().nullable().toJson(writer, customScalarAdapters, value.content)
    }
  }

  object Content : Adapter<GetRecipeBySlugQuery.Content> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecipeBySlugQuery.Content
        {
      var _totalCount: Int? = null
      var _hits: List<GetRecipeBySlugQuery.Hit?>? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and each element may be null; for example, hits: [null, {…}] gives a
          // two-item list whose first item is null.
          1 -> _hits =
              Hit.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The !! makes totalCount required, so a response without it throws NullPointerException
      // here even though the local was nullable.
      return GetRecipeBySlugQuery.Content(
        totalCount = _totalCount!!,
        hits = _hits
      )
    }

    val RESPONSE_NAMES: List<String> = listOf("totalCount", "hits")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetRecipeBySlugQuery.Content) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

      writer.name("hits")
      // Mirrors the read side exactly, so a null list is written as null and null elements stay
      // null inside the array.
      Hit.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.hits)
    }
  }

  object Hit : Adapter<GetRecipeBySlugQuery.Hit> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecipeBySlugQuery.Hit
        {
      var _content: GetRecipeBySlugQuery.Content1? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole content object, because Content1 has to rewind and read it
          // a second time for the Recipe branch.
          0 -> _content = Content1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetRecipeBySlugQuery.Hit(
        content = _content
      )
    }

    val RESPONSE_NAMES: List<String> = listOf("content")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetRecipeBySlugQuery.Hit) {
      writer.name("content")
      Content1.obj(true).nullable().toJson(writer, customScalarAdapters, value.content)
    }
  }

  object Content1 : Adapter<GetRecipeBySlugQuery.Content1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecipeBySlugQuery.Content1
        {
      var _typename: String? = null
      var onRecipe: GetRecipeBySlugQuery.OnRecipe? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // __typename is the only field read in this first pass and decides the branch, so a missing
      // one fails the whole parse.
      if (_typename == null) throw IllegalStateException("__typename was not found")
      // A typename of "Recipe" makes this true and fills onRecipe; any other typename leaves
      // onRecipe null and keeps only __typename.
      if (possibleTypes("Recipe").evaluate(customScalarAdapters.adapterContext.variables(), _typename,
          customScalarAdapters.adapterContext, null)) {
        // Goes back to the start of the buffered object so OnRecipe sees every field, including
        // the ones the loop above skipped.
        reader.rewind()
        onRecipe = OnRecipe.fromJson(reader, customScalarAdapters)
      }
      return GetRecipeBySlugQuery.Content1(
        __typename = _typename,
        onRecipe = onRecipe
      )
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetRecipeBySlugQuery.Content1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      val optOnRecipe = value.onRecipe
      // The Recipe fields are written only when onRecipe exists, so a non-Recipe content comes out
      // with __typename alone.
      if (optOnRecipe != null) {
        OnRecipe.toJson(writer, customScalarAdapters, optOnRecipe)
      }
    }
  }

  object OnRecipe : Adapter<GetRecipeBySlugQuery.OnRecipe> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecipeBySlugQuery.OnRecipe
        {
      var _typename: String? = null
      loop@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A second rewind lets the RecipeData fragment adapter read the object from its first field.
      reader.rewind()
      val recipeData = RecipeDataImpl_ResponseAdapter.RecipeData.fromJson(reader, customScalarAdapters)
      // Content1 only calls this after finding __typename, so the !! holds on that path.
      return GetRecipeBySlugQuery.OnRecipe(
        __typename = _typename!!,
        recipeData = recipeData
      )
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetRecipeBySlugQuery.OnRecipe) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same JSON object as __typename rather than a nested one,
      // matching how they were read.
      RecipeDataImpl_ResponseAdapter.RecipeData.toJson(writer, customScalarAdapters, value.recipeData)
    }
  }
}
