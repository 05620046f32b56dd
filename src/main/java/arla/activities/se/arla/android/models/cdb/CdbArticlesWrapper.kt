/*
 * Gson target for an article list response; items is null when the "items" key is missing.
 */
package arla.activities.se.arla.android.models.cdb

import com.google.gson.annotations.SerializedName

class CdbArticlesWrapper {

    @SerializedName("items")
    private var items: List<CdbArticle>? = null

    fun getItems(): List<CdbArticle>? {
        return items
    }

}
