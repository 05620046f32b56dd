/*
 * Top-level object of the weekly menu JSON, holding the menu list under the WeeklyMenuCategories
 * key.
 */
package arla.activities.se.arla.android.models.menus;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;

import java.util.ArrayList;
import java.util.List;

@RealmClass
public class WeeklyMenuDataOuterWrapper implements RealmModel {
    @SerializedName("WeeklyMenuCategories")
    private RealmList<WeeklyMenu> weeklyMenuList;

    public RealmList getWeeklyMenuList() {
        return this.weeklyMenuList;
    }

    /**
     * A missing list gives a new empty ArrayList each call, and that list is not stored.
     */
    public List<WeeklyMenu> getWeeklyMenuItems() {
        return getWeeklyMenuList() != null ? getWeeklyMenuList() : new ArrayList<>();
    }
}
