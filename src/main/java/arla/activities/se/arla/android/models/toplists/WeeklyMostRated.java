/*
 * Weekly most-rated toplist entry mapped from JSON, holding a recipe id and a rating, stored in
 * Realm.
 */
package arla.activities.se.arla.android.models.toplists;

import arla.activities.se.arla.android.models.interfaces.RealmId;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

@RealmClass
public class WeeklyMostRated implements RealmModel, RealmId {
    /**
     * These fields are primitives, so a JSON object missing Rating or RecipeId leaves them at 0.
     */
    @SerializedName("Rating")
    private double rating;
    @SerializedName("RecipeId")
    private long recipeId;

    public long getRecipeId() {
        return this.recipeId;
    }

    public double getRating() {
        return this.rating;
    }

    /**
     * Boxes the primitive id, so the result is never null.
     */
    @Override
    public Long getId() {
        return getRecipeId();
    }
}
