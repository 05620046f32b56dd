/*
 * Gson-mapped, Realm-stored weekly menu whose JSON keys fill an id, a name, a description and a
 * list of recipes assigned to days. The accessors add trimmed text and fallbacks that are never
 * null.
 */
package arla.activities.se.arla.android.models.menus;

import arla.activities.se.arla.android.models.interfaces.RealmId;
import arla.activities.se.arla.android.util.Util;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

import java.util.ArrayList;
import java.util.List;

@RealmClass
public class WeeklyMenu implements RealmModel, RealmId {
    @SerializedName("Description")
    private String description;
    @SerializedName("Id")
    private Long menuId;
    @SerializedName("Name")
    private String name;
    @SerializedName("Recipes")
    private RealmList<WeeklyMenuRecipe> recipes;

    /**
     * Returns the raw RealmList, as parsed or as stored. It is null when the JSON had no Recipes
     * key.
     */
    public RealmList getRecipes() {
        return this.recipes;
    }

    public Long getMenuId() {
        return this.menuId;
    }

    public String getDescription() {
        return this.description;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Passes the raw description through Util.trimOrNull; getNameText does the same for the name.
     */
    public String getDescriptionText() {
        return Util.trimOrNull(getDescription());
    }

    public String getNameText() {
        return Util.trimOrNull(getName());
    }

    @Override
    public Long getId() {
        // A missing Id becomes 0L, so RealmId callers get a value that is not null.
        return getMenuId() != null ? getMenuId() : 0L;
    }

    public List<WeeklyMenuRecipe> getRecipeList() {
        // A null list yields a new empty ArrayList each call, so anything added to it is not
        // stored anywhere.
        return getRecipes() != null ? getRecipes() : new ArrayList<>();
    }
}
