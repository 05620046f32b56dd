/*
 * Best-rated toplist entry mapped from JSON by Gson and stored in Realm, holding a recipe id, an
 * average rating and a rating count. For RealmId it is keyed by the recipe id.
 */
package arla.activities.se.arla.android.models.toplists;

import arla.activities.se.arla.android.models.interfaces.RealmId;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

@RealmClass
public class BestRated implements RealmModel, RealmId {
    @SerializedName("AverageRating")
    private Double averageRating;
    @SerializedName("Count")
    private Integer count;
    @SerializedName("RecipeId")
    private Long recipeId;

    public Integer getCount() {
        return this.count;
    }

    public Long getRecipeId() {
        return this.recipeId;
    }

    public Double getAverageRating() {
        return this.averageRating;
    }

    /**
     * These Value getters return the same boxed fields, so null passes through.
     */
    public Double getAverageRatingValue() {
        return getAverageRating();
    }

    public Integer getCountValue() {
        return getCount();
    }

    /**
     * There is no 0L fallback here, so a missing RecipeId gives null.
     */
    @Override
    public Long getId() {
        return getRecipeId();
    }
}
