/*
 * Gson target for an author list; items is null if "items" is absent.
 */
package arla.activities.se.arla.android.models.cdb

import com.google.gson.annotations.SerializedName

class CdbAuthorsWrapper {

    @SerializedName("items")
    private var items: List<CdbAuthor>? = null

    fun getItems(): List<CdbAuthor>? {
        return items
    }

}
