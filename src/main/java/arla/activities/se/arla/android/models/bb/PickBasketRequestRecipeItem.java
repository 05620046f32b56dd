/*
 * Gson request item pairing a recipe id with a portion count; both are boxed, so either may be
 * null, which Gson by default omits.
 */
package arla.activities.se.arla.android.models.bb;

import com.google.gson.annotations.SerializedName;

public class PickBasketRequestRecipeItem {
    @SerializedName("recipeId")
    private final Long recipeId;

    @SerializedName("portions")
    private final Integer portions;

    public PickBasketRequestRecipeItem(Long recipeId, Integer portions) {
        this.recipeId = recipeId;
        this.portions = portions;
    }
}
