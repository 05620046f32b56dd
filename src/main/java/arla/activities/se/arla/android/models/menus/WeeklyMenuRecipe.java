/*
 * Gson-mapped, Realm-stored link from a weekday string to a recipe id within a weekly menu.
 */
package arla.activities.se.arla.android.models.menus;

import arla.activities.se.arla.android.models.interfaces.RealmId;
import arla.activities.se.arla.android.util.Util;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

@RealmClass
public class WeeklyMenuRecipe implements RealmModel, RealmId {
    @SerializedName("DayOfWeek")
    private String dayOfWeek;
    @SerializedName("RecipeId")
    private Long recipeId;

    public String getDayOfWeek() {
        return this.dayOfWeek;
    }

    public Long getRecipeId() {
        return this.recipeId;
    }

    /**
     * Returns the day name through Util.trimOrNull.
     */
    public String getDayOfWeekText() {
        return Util.trimOrNull(getDayOfWeek());
    }

    /**
     * Returns recipeId as is, so it can be null, whereas WeeklyMenu.getId falls back to 0L.
     */
    @Override
    public Long getId() {
        return getRecipeId();
    }
}
