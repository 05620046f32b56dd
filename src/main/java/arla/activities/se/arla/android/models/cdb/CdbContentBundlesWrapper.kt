/*
 * Gson target for a list of content bundles; unlike the other wrappers, its items can also be
 * replaced through setItems.
 */
package arla.activities.se.arla.android.models.cdb

import com.google.gson.annotations.SerializedName

class CdbContentBundlesWrapper {

    @SerializedName("items")
    private var items: List<CdbContentBundle>? = null

    fun getItems(): List<CdbContentBundle>? {
        return items
    }

    fun setItems(items: List<CdbContentBundle>?) {
        this.items = items
    }

}
