/*
 * Gson request body carrying a list of recipe items under "recipes"; the constructor stores the
 * list reference as given.
 */
package arla.activities.se.arla.android.models.bb;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PickBasketRequest {
    @SerializedName("recipes")
    private final List<PickBasketRequestRecipeItem> recipes;

    public PickBasketRequest(List<PickBasketRequestRecipeItem> recipes) {
        this.recipes = recipes;
    }
}
