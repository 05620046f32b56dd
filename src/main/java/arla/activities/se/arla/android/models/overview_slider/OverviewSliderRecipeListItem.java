/*
 * Mutable view item for one recipe slide in the overview slider, holding a title, a subtitle, an
 * image URL, a recipe id and an untyped list of sub-items. It is not a Realm model.
 */
package arla.activities.se.arla.android.models.overview_slider;

import arla.activities.se.arla.android.models.interfaces.OverviewSliderBaseItem;

import java.util.ArrayList;
import java.util.List;

public class OverviewSliderRecipeListItem implements OverviewSliderBaseItem {
    public String subtitle;
    /**
     * Has no setter, so callers assign the public field directly.
     */
    public String imageUrl;
    public String title;
    /**
     * This is a primitive, so it reads 0 until setRecipeId is called.
     */
    public long recipeId;
    /**
     * Starts as an empty list, but setSubItems accepts any value, including null.
     */
    public List subItems = new ArrayList<>();

    public String getSubtitle() {
        return this.subtitle;
    }

    public long getRecipeId() {
        return recipeId;
    }

    public List getSubItems() {
        return subItems;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setRecipeId(long recipeId) {
        this.recipeId = recipeId;
    }

    public void setSubItems(List subItems) {
        this.subItems = subItems;
    }

    public void setTitle(String str) {
        this.title = str;
    }
}
