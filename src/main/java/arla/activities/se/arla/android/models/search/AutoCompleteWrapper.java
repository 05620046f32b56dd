/*
 * Holds a list of autocomplete suggestions and keeps a null list from reaching callers.
 */
package arla.activities.se.arla.android.models.search;

import dk.lorredor.recipecore.realmModels.AutoCompleteItem;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteWrapper {
    /**
     * Elements are the AutoCompleteItem type imported from the other package, not the class of the
     * same name in this package.
     */
    public List<AutoCompleteItem> items;

    public List<AutoCompleteItem> getItems() {
        List<AutoCompleteItem> list = this.items;
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Returns false for both a null list and an empty one.
     */
    public boolean hasItems() {
        List<AutoCompleteItem> list = this.items;
        return list != null && list.size() != 0;
    }

    public void setItems(List<AutoCompleteItem> list) {
        this.items = list;
    }
}
