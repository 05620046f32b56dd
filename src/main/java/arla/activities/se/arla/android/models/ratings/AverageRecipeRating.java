/*
 * Average rating and rating count for one recipe, mapped from JSON by Gson and stored in Realm.
 * For RealmId it is keyed by its recipe id. It can also be built directly through the
 * three-argument constructor.
 */
package arla.activities.se.arla.android.models.ratings;

import arla.activities.se.arla.android.models.interfaces.RealmId;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

@RealmClass
public class AverageRecipeRating implements RealmModel, RealmId {
    @SerializedName("AverageRating")
    private Double averageRating;
    @SerializedName("Count")
    private Integer count;
    @SerializedName("RecipeId")
    private Long recipeId;

    /**
     * Empty constructor for Realm and Gson, which leaves every field null.
     */
    public AverageRecipeRating() {}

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
     * Returns the same boxed field as getAverageRating, so null passes through; getCountValue
     * mirrors getCount the same way.
     */
    public Double getAverageRatingValue() {
        return getAverageRating();
    }

    public Integer getCountValue() {
        return getCount();
    }

    public void setAverageRating(Double averageRating) {
        this.averageRating = averageRating;
    }

    @Override
    public Long getId() {
        return getRecipeId();
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setRecipeId(Long l) {
        this.recipeId = l;
    }

    /**
     * Assigns each value through its setter, so any null argument stays null.
     */
    public AverageRecipeRating(Long recipeId, Double averageRating, Integer count) {
        setRecipeId(recipeId);
        setAverageRating(averageRating);
        setCount(count);
    }
}
