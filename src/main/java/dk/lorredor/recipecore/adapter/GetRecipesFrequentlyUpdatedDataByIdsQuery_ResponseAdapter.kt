/*
 * Converts the JSON response of GetRecipesFrequentlyUpdatedDataByIdsQuery into its model objects
 * and back. Data reads content through Content, which reads totalCount and a list of Hit objects.
 * Each Hit reads its content through Content1, which reads __typename and, only when that names
 * Recipe, rewinds and hands the same object to OnRecipe. OnRecipe reads __typename and uid, then
 * rewinds again so the RecipeFrequentlyUpdatedData fragment adapter can read the same object from
 * its first field. Both rewinds depend on Hit wrapping Content1 with obj(true).
 */
package dk.lorredor.recipecore.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import dk.lorredor.recipecore.GetRecipesFrequentlyUpdatedDataByIdsQuery
import dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedData
import dk.lorredor.recipecore.fragment.RecipeFrequentlyUpdatedDataImpl_ResponseAdapter

object GetRecipesFrequentlyUpdatedDataByIdsQuery_ResponseAdapter {
  object Data: Adapter<GetRecipesFrequentlyUpdatedDataByIdsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecipesFrequentlyUpdatedDataByIdsQuery.Data {
      var _content: GetRecipesFrequentlyUpdatedDataByIdsQuery.Content? = null

      while (true) {
        // selectName gives the position in RESPONSE_NAMES of the next matched name, and any other
        // result ends the loop. A response without content therefore yields Data with content
        // null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _content = Content.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecipesFrequentlyUpdatedDataByIdsQuery.Data(
        content = _content
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetRecipesFrequentlyUpdatedDataByIdsQuery.Data) {
      writer.name("content")
      Content.obj().nullable().toJson(writer, customScalarAdapters, value.content)
    }

    /**
     * The when branches match on positions in this list, so content must stay at index 0.
     */
    private val RESPONSE_NAMES: List<String> = listOf("content")
  }
  object Content: Adapter<GetRecipesFrequentlyUpdatedDataByIdsQuery.Content> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecipesFrequentlyUpdatedDataByIdsQuery.Content {
      var _totalCount: Int? = null
      var _hits: List<GetRecipesFrequentlyUpdatedDataByIdsQuery.Hit?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and each entry may be null: for hits [{…}, null] the list holds one Hit
          // and one null.
          1 -> _hits = Hit.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // totalCount has no fallback: if the loop ends without reading it, the !! throws
      // NullPointerException instead of building a Content.
      return GetRecipesFrequentlyUpdatedDataByIdsQuery.Content(
        totalCount = _totalCount!!,
        hits = _hits
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetRecipesFrequentlyUpdatedDataByIdsQuery.Content) {
      writer.name("totalCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("hits")
      Hit.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.hits)
    }

    /**
     * totalCount is index 0 and hits index 1, matching the when branches above; reordering one
     * without the other swaps the fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("totalCount", "hits")
  }
  object Hit: Adapter<GetRecipesFrequentlyUpdatedDataByIdsQuery.Hit> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecipesFrequentlyUpdatedDataByIdsQuery.Hit {
      var _content: GetRecipesFrequentlyUpdatedDataByIdsQuery.Content1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The true flag asks obj to buffer the content object, and the rewind calls in Content1
          // and OnRecipe rely on that.
          0 -> _content = Content1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return GetRecipesFrequentlyUpdatedDataByIdsQuery.Hit(
        content = _content
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetRecipesFrequentlyUpdatedDataByIdsQuery.Hit) {
      writer.name("content")
      Content1.obj(true).nullable().toJson(writer, customScalarAdapters, value.content)
    }

    private val RESPONSE_NAMES: List<String> = listOf("content")
  }
  object Content1: Adapter<GetRecipesFrequentlyUpdatedDataByIdsQuery.Content1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecipesFrequentlyUpdatedDataByIdsQuery.Content1 {
      var _typename: String? = null
      var onRecipe: GetRecipesFrequentlyUpdatedDataByIdsQuery.OnRecipe? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename throws IllegalStateException with this message, because the type
      // check below needs it.
      check(_typename != null) {
        "__typename was not found"
      }
      // Holds only when the typename is in the possible set, which is just Recipe. A __typename of
      // "Recipe" leads to OnRecipe; any other name leaves onRecipe null, and __typename is still
      // kept.
      val condition = possibleTypes("Recipe").evaluate(
            customScalarAdapters.adapterContext.variables(), _typename,
          customScalarAdapters.adapterContext, null)
      if (condition) {
        // The loop has already moved past __typename, so the reader must return to the object's
        // start before OnRecipe reads its own fields from it.
        reader.rewind()
        onRecipe = OnRecipe.fromJson(reader, customScalarAdapters)
      }

      return GetRecipesFrequentlyUpdatedDataByIdsQuery.Content1(
        __typename = _typename,
        onRecipe = onRecipe
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetRecipesFrequentlyUpdatedDataByIdsQuery.Content1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // OnRecipe writes into the same JSON object, with no name of its own, which mirrors how
      // fromJson read both from one object.
      if (value.onRecipe != null) {
        OnRecipe.toJson(writer, customScalarAdapters, value.onRecipe)
      }
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
  object OnRecipe: Adapter<GetRecipesFrequentlyUpdatedDataByIdsQuery.OnRecipe> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetRecipesFrequentlyUpdatedDataByIdsQuery.OnRecipe {
      var _typename: String? = null
      var _uid: String? = null
      var recipeFrequentlyUpdatedData: RecipeFrequentlyUpdatedData? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _uid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The reader goes back to the object's first field so the fragment adapter sees all of it,
      // however far the loop above moved.
      reader.rewind()
      recipeFrequentlyUpdatedData =
          RecipeFrequentlyUpdatedDataImpl_ResponseAdapter.RecipeFrequentlyUpdatedData.fromJson(reader,
          customScalarAdapters)

      // _typename!! throws NullPointerException if the object had no __typename; uid may stay
      // null.
      return GetRecipesFrequentlyUpdatedDataByIdsQuery.OnRecipe(
        __typename = _typename!!,
        uid = _uid,
        recipeFrequentlyUpdatedData = recipeFrequentlyUpdatedData
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetRecipesFrequentlyUpdatedDataByIdsQuery.OnRecipe) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("uid")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uid)


      // The fragment's fields follow uid inside the same object, with no wrapping name.
      RecipeFrequentlyUpdatedDataImpl_ResponseAdapter.RecipeFrequentlyUpdatedData.toJson(writer,
          customScalarAdapters, value.recipeFrequentlyUpdatedData)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename", "uid")
  }
}
