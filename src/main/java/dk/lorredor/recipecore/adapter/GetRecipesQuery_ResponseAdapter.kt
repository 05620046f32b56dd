/*
 * Converts the JSON response of GetRecipesQuery into its model objects and back, along the same
 * path of content, hits and per-hit content. Content1 reads __typename first and passes the object
 * to OnRecipe only when the type check accepts Recipe. OnRecipe then rewinds the reader twice, so
 * that the RecipeData and RecipeDemandData fragment adapters each read the same object from its
 * start. Writing follows the same order, with both fragments emitted into the object that holds
 * __typename.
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
import dk.lorredor.recipecore.GetRecipesQuery
import dk.lorredor.recipecore.fragment.RecipeData
import dk.lorredor.recipecore.fragment.RecipeDataImpl_ResponseAdapter
import dk.lorredor.recipecore.fragment.RecipeDemandData
import dk.lorredor.recipecore.fragment.RecipeDemandDataImpl_ResponseAdapter

object GetRecipesQuery_ResponseAdapter {
  object Data: Adapter<GetRecipesQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecipesQuery.Data {
      var _content: GetRecipesQuery.Content? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The loop stops at the first result that is not 0. If content never appears, Data is
          // built with content null.
          0 -> _content = Content.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecipesQuery.Data(
        content = _content
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetRecipesQuery.Data) {
      writer.name("content")
      Content.obj().nullable().toJson(writer, customScalarAdapters, value.content)
    }

    private val RESPONSE_NAMES: List<String> = listOf("content")
  }
  object Content: Adapter<GetRecipesQuery.Content> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecipesQuery.Content {
      var _totalCount: Int? = null
      var _hits: List<GetRecipesQuery.Hit?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // hits is nullable as a whole and per element, so a null entry in the JSON array stays
          // null in the list.
          1 -> _hits = Hit.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! throws NullPointerException when totalCount was not read; hits may be null.
      return GetRecipesQuery.Content(
        totalCount = _totalCount!!,
        hits = _hits
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetRecipesQuery.Content) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("hits")
      Hit.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.hits)
    }

    /**
     * Positions here drive the when branches: 0 is totalCount and 1 is hits.
     */
    private val RESPONSE_NAMES: List<String> = listOf("totalCount", "hits")
  }
  object Hit: Adapter<GetRecipesQuery.Hit> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecipesQuery.Hit {
      var _content: GetRecipesQuery.Content1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the per-hit object, which the later reader.rewind calls in Content1
          // and OnRecipe need.
          0 -> _content = Content1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecipesQuery.Hit(
        content = _content
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetRecipesQuery.Hit) {
      writer.name("content")
      Content1.obj(true).nullable().toJson(writer, customScalarAdapters, value.content)
    }

    private val RESPONSE_NAMES: List<String> = listOf("content")
  }
  object Content1: Adapter<GetRecipesQuery.Content1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecipesQuery.Content1 {
      var _typename: String? = null
      var onRecipe: GetRecipesQuery.OnRecipe? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename the type check cannot run, so parsing stops here with
      // IllegalStateException.
      check(_typename != null) {
        "__typename was not found"
      }
      // Compares the typename against the single possible type Recipe. For "Recipe" onRecipe is
      // filled; for any other name it stays null, and only __typename is returned.
      val condition = possibleTypes("Recipe").evaluate(
            customScalarAdapters.adapterContext.variables(), _typename,
          customScalarAdapters.adapterContext, null)
      if (condition) {
        // The reader returns to the object's start so that OnRecipe reads from the first field
        // rather than after __typename.
        reader.rewind()
        onRecipe = OnRecipe.fromJson(reader, customScalarAdapters)
      }

      return GetRecipesQuery.Content1(
        __typename = _typename,
        onRecipe = onRecipe
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetRecipesQuery.Content1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // onRecipe is written only when present, and its fields go into the same object right after
      // __typename.
      if (value.onRecipe != null) {
        OnRecipe.toJson(writer, customScalarAdapters, value.onRecipe)
      }
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
  object OnRecipe: Adapter<GetRecipesQuery.OnRecipe> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecipesQuery.OnRecipe {
      var _typename: String? = null
      var recipeData: RecipeData? = null
      var recipeDemandData: RecipeDemandData? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Each fragment adapter needs the reader at the object's first field, so there is one rewind
      // before each of the two reads.
      reader.rewind()
      recipeData = RecipeDataImpl_ResponseAdapter.RecipeData.fromJson(reader, customScalarAdapters)
      // Without this second rewind, RecipeDemandData would start wherever RecipeData stopped
      // reading.
      reader.rewind()
      recipeDemandData = RecipeDemandDataImpl_ResponseAdapter.RecipeDemandData.fromJson(reader,
          customScalarAdapters)

      // The !! throws NullPointerException if __typename was not read in the loop above.
      return GetRecipesQuery.OnRecipe(
        __typename = _typename!!,
        recipeData = recipeData,
        recipeDemandData = recipeDemandData
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetRecipesQuery.OnRecipe) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)



      // Both fragments are written into the current object in the same order that fromJson reads
      // them.
      RecipeDataImpl_ResponseAdapter.RecipeData.toJson(writer, customScalarAdapters,
          value.recipeData)

      RecipeDemandDataImpl_ResponseAdapter.RecipeDemandData.toJson(writer, customScalarAdapters,
          value.recipeDemandData)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
