/*
 * Gson target for a recipe-match JSON object, with each nullable field read from a capitalized key
 * and left null when that key is missing.
 */
package arla.activities.se.arla.android.models.empty_fridge

import com.google.gson.annotations.SerializedName

class EmptyFridgeMatch {

    @SerializedName("HasMainIngredient")
    private var hasMainIngredient: Boolean? = null

    @SerializedName("Id")
    private var id: Long? = null

    @SerializedName("IngredientCount")
    private var ingredientCount: Int? = null

    @SerializedName("MatchCount")
    private var matchCount: Int? = null

    @SerializedName("ShortName")
    private var shortName: String? = null
}
