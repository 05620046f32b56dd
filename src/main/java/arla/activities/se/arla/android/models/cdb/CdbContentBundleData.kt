/*
 * Data block of a content bundle as Gson maps it from JSON keys such as "app-tags" and "content".
 * Every field is kept as a raw JsonObject, or null when its key is absent. CdbContentBundle reads
 * these fields through the getters and unpacks them with CdbUtil.
 */
package arla.activities.se.arla.android.models.cdb

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class CdbContentBundleData {

    @SerializedName("heading")
    private var heading: JsonObject? = null

    @SerializedName("preamble")
    private var preamble: JsonObject? = null

    @SerializedName("publishDate")
    private var publishDate: JsonObject? = null

    @SerializedName("primaryImage")
    private var primaryImage: JsonObject? = null

    @SerializedName("app-tags")
    private var appTags: JsonObject? = null

    @SerializedName("content")
    private var content: JsonObject? = null

    fun getHeading(): JsonObject? {
        return heading
    }

    fun getPreamble(): JsonObject? {
        return preamble
    }

    fun getPrimaryImage(): JsonObject? {
        return primaryImage
    }

    fun getAppTags(): JsonObject? {
        return appTags
    }

    fun getContent(): JsonObject? {
        return content
    }

}
