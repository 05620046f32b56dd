/*
 * Decodes and encodes the JSON response of GetRecipeByIdQuery, with one adapter for each level of
 * the response. Data holds an optional Content, Content holds a required totalCount and an
 * optional list of optional Hit values, each Hit holds an optional Content1, and Content1 fills
 * OnRecipe only when __typename names a Recipe. OnRecipe reads __typename, then rewinds so the
 * recipe fragment adapter reads the same object again from its start. That rewind depends on Hit
 * asking for a buffered Content1. Writing takes the same path in reverse and emits names in a
 * fixed order.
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
import dk.lorredor.recipecore.GetRecipeByIdQuery
import dk.lorredor.recipecore.fragment.RecipeDataImpl_ResponseAdapter

public object GetRecipeByIdQuery_ResponseAdapter {
  public object Content : Adapter<GetRecipeByIdQuery.Content> {
    /**
     * selectName returns the index of a matched name here, 0 for totalCount and 1 for hits, and
     * any other result stops the loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("totalCount", "hits")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecipeByIdQuery.Content {
      var totalCount: Int? = null
      var hits: List<GetRecipeByIdQuery.Hit?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // The hits list and each of its entries may be null, and both kinds of null are kept as
          // they arrive.
          1 -> hits = Hit.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing totalCount makes the !! throw NullPointerException, while a missing hits is left
      // null.
      return GetRecipeByIdQuery.Content(
        totalCount = totalCount!!,
        hits = hits
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecipeByIdQuery.Content,
    ) {
      writer.name(name = "totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name(name = "hits")
      Hit.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.hits)
    }
  }

  public object Content1 : Adapter<GetRecipeByIdQuery.Content1> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecipeByIdQuery.Content1 {
      var typename: String? = null
      var onRecipe: GetRecipeByIdQuery.OnRecipe? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Branching needs __typename, so its absence fails here with IllegalStateException instead
      // of later.
      check(typename != null) { "__typename was not found" }
      // A typename matching Recipe rewinds the reader and decodes the whole object a second time
      // as OnRecipe. Any other typename leaves onRecipe null.
      if (possibleTypes("Recipe").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onRecipe = OnRecipe.fromJson(reader, customScalarAdapters)
      }
      return GetRecipeByIdQuery.Content1(
        __typename = typename,
        onRecipe = onRecipe
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecipeByIdQuery.Content1,
    ) {
      writer.name(name = "__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Recipe fields are written only when onRecipe is present; otherwise the object carries just
      // __typename.
      value.onRecipe?.let {
        OnRecipe.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  public object Data : Adapter<GetRecipeByIdQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("content")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecipeByIdQuery.Data {
      var content: GetRecipeByIdQuery.Content? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> content = Content.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRecipeByIdQuery.Data(
        content = content
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecipeByIdQuery.Data,
    ) {
      writer.name(name = "content")
      // content may be null in either direction, and a null is written as a JSON null value.
      Content.obj().nullable().toJson(writer, customScalarAdapters, value.content)
    }
  }

  public object Hit : Adapter<GetRecipeByIdQuery.Hit> {
    public val RESPONSE_NAMES: List<String> = listOf("content")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecipeByIdQuery.Hit {
      var content: GetRecipeByIdQuery.Content1? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The buffered object from obj(true) is what allows the nested adapters to call rewind
          // on it.
          0 -> content = Content1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetRecipeByIdQuery.Hit(
        content = content
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecipeByIdQuery.Hit,
    ) {
      writer.name(name = "content")
      Content1.obj(true).nullable().toJson(writer, customScalarAdapters, value.content)
    }
  }

  public object OnRecipe : Adapter<GetRecipeByIdQuery.OnRecipe> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecipeByIdQuery.OnRecipe {
      var typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The loop above has already moved past the fields, so rewinding lets RecipeData read them
      // all from the start of the object. The later typename!! throws if __typename was absent.
      reader.rewind()
      val recipeData = RecipeDataImpl_ResponseAdapter.RecipeData.fromJson(reader, customScalarAdapters)
      return GetRecipeByIdQuery.OnRecipe(
        __typename = typename!!,
        recipeData = recipeData
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetRecipeByIdQuery.OnRecipe,
    ) {
      writer.name(name = "__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the current object after __typename rather than under a
      // separate name.
      RecipeDataImpl_ResponseAdapter.RecipeData.toJson(writer, customScalarAdapters, value.recipeData)
    }
  }
}
