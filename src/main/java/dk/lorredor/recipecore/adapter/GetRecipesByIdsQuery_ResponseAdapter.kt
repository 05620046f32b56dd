/*
 * Converts the JSON response of the query for recipes by ids to and from nested model objects,
 * with one adapter object per level: Data, then Content with totalCount and hits, then each Hit's
 * content. A content object is buffered so its __typename can be read first. When that typename is
 * Recipe, the reader is rewound and OnRecipe reads two fragments, RecipeData and RecipeDemandData,
 * from the same object by rewinding before each. Writing follows the same path and merges both
 * fragments' fields into that one object.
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
import dk.lorredor.recipecore.GetRecipesByIdsQuery
import dk.lorredor.recipecore.fragment.RecipeDataImpl_ResponseAdapter
import dk.lorredor.recipecore.fragment.RecipeDemandDataImpl_ResponseAdapter

/**
 * Reads and writes the JSON response of [GetRecipesByIdsQuery].
 */
public object GetRecipesByIdsQuery_ResponseAdapter {
  public object Data : Adapter<GetRecipesByIdsQuery.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
        ): GetRecipesByIdsQuery.Data {
      // A null here covers both an absent key and an explicit JSON null.
      var _content: GetRecipesByIdsQuery.Content? = null
      loop@ while (true) {
        // Index 0 is "content" in RESPONSE_NAMES, and any other value from selectName stops the
        // loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() lets Content read within a nested JSON object, and nullable() turns a JSON null
          // into null without calling Content.
          0 -> _content =
              Content.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetRecipesByIdsQuery.Data(
        content = _content,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecipesByIdsQuery.Data,
    ) {
      // Assumes the enclosing JSON object is already open, since only the key and value are
      // emitted.
      writer.name("content")
      Content.obj().nullable().toJson(writer, customScalarAdapters,
          value.content)
    }

    /**
     * Index order must match the when branches in fromJson above.
     */
    public val RESPONSE_NAMES: List<String> = listOf("content")
  }

  public object Content : Adapter<GetRecipesByIdsQuery.Content> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
        ): GetRecipesByIdsQuery.Content {
      var _totalCount: Int? = null
      var _hits: List<GetRecipesByIdsQuery.Hit?>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Two nullable() layers: the whole list may be null, and so may each element within it.
          1 -> _hits =
              Hit.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      // totalCount is required by the !!, so its absence throws NullPointerException while content
      // and hits may be null.
      return GetRecipesByIdsQuery.Content(
        totalCount = _totalCount!!,
        hits = _hits,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecipesByIdsQuery.Content,
    ) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)

      writer.name("hits")
      Hit.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.hits)
    }

    /**
     * Position 0 feeds totalCount and position 1 feeds hits in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("totalCount", "hits")
  }

  public object Hit : Adapter<GetRecipesByIdsQuery.Hit> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
        ): GetRecipesByIdsQuery.Hit {
      var _content: GetRecipesByIdsQuery.Content1? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true argument buffers this object, which the rewind calls in Content1 and OnRecipe
          // depend on.
          0 -> _content =
              Content1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return GetRecipesByIdsQuery.Hit(
        content = _content,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecipesByIdsQuery.Hit,
    ) {
      writer.name("content")
      Content1.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.content)
    }

    public val RESPONSE_NAMES: List<String> = listOf("content")
  }

  public object Content1 : Adapter<GetRecipesByIdsQuery.Content1> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
        ): GetRecipesByIdsQuery.Content1 {
      var _typename: String? = null
      var onRecipe: GetRecipesByIdsQuery.OnRecipe? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Without a typename the branch below cannot be chosen, so parsing stops with an
      // IllegalStateException.
      if (_typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // True only for the typename "Recipe"; any other value leaves onRecipe null.
      if (possibleTypes("Recipe").evaluate(customScalarAdapters.adapterContext.variables(),
          _typename, customScalarAdapters.adapterContext, null)) {
        // Returns to the start of the buffered object so OnRecipe can read the fields the loop
        // above skipped.
        reader.rewind()
        onRecipe = OnRecipe.fromJson(reader, customScalarAdapters)
      }
      return GetRecipesByIdsQuery.Content1(
        __typename = _typename,
        onRecipe = onRecipe,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecipesByIdsQuery.Content1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // When onRecipe is null, nothing beyond __typename is written.
      value.onRecipe?.let { it -> OnRecipe.toJson(writer, customScalarAdapters, it) }
    }

    public val RESPONSE_NAMES: List<String> = listOf("__typename")
  }

  public object OnRecipe : Adapter<GetRecipesByIdsQuery.OnRecipe> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
        ): GetRecipesByIdsQuery.OnRecipe {
      var _typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Start fragment RecipeData
      reader.rewind()
      // RecipeData reads its fields from the rewound object, starting at the first key.
      val recipeData = RecipeDataImpl_ResponseAdapter.RecipeData.fromJson(reader, customScalarAdapters)
      // Start fragment RecipeDemandData
      reader.rewind()
      // The object is rewound again because the RecipeData read moved the reader to its end, and
      // RecipeDemandData needs to start from the first field too.
      val recipeDemandData = RecipeDemandDataImpl_ResponseAdapter.RecipeDemandData.fromJson(reader,
          customScalarAdapters)
      // The caller has already confirmed __typename exists, so this !! holds when reached through
      // Content1.
      return GetRecipesByIdsQuery.OnRecipe(
        __typename = _typename!!,
        recipeData = recipeData,
        recipeDemandData = recipeDemandData,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecipesByIdsQuery.OnRecipe,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Both fragments write into the same open object, one after the other, with no nesting.
      RecipeDataImpl_ResponseAdapter.RecipeData.toJson(writer, customScalarAdapters,
          value.recipeData)
      RecipeDemandDataImpl_ResponseAdapter.RecipeDemandData.toJson(writer, customScalarAdapters,
          value.recipeDemandData)
    }

    public val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
}
