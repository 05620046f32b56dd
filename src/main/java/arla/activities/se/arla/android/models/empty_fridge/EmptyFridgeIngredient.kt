/*
 * Gson target for an ingredient JSON object, with each field mapped from a capitalized key and
 * left null when that key is absent.
 */
package arla.activities.se.arla.android.models.empty_fridge

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class EmptyFridgeIngredient {
    @SerializedName("Id")
    private var id: String? = null
    @SerializedName("Name")
    private var name: String? = null
    @SerializedName("ParentIngredientId")
    private var parentIngredientId: Long? = null
    /**
     * Tags are kept as a raw JsonObject without further parsing.
     */
    @SerializedName("Tags")
    private var tags: JsonObject? = null


}
