/*
 * Data block of an article as Gson maps it, keyed by the JSON names given in each SerializedName.
 * Every field stays a raw JsonObject, or null when its key is absent. CdbArticle unpacks these
 * fields into strings through CdbUtil.
 */
package arla.activities.se.arla.android.models.cdb

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class CdbArticleData {

    @SerializedName("heading")
    private var heading: JsonObject? = null

    @SerializedName("preamble")
    private var preamble: JsonObject? = null

    @SerializedName("publishDate")
    private var publishDate: JsonObject? = null

    @SerializedName("primaryImage")
    private var primaryImage: JsonObject? = null

    /**
     * The hyphenated JSON key "app-tags" cannot be a Kotlin name, so SerializedName maps it onto
     * appTags.
     */
    @SerializedName("app-tags")
    private var appTags: JsonObject? = null

    @SerializedName("body")
    private var body: JsonObject? = null

    @SerializedName("author")
    private var author: JsonObject? = null

    fun getHeading(): JsonObject? {
        return heading
    }

    fun getPreamble(): JsonObject? {
        return preamble
    }

    fun getPublishDate(): JsonObject? {
        return publishDate
    }

    fun getPrimaryImage(): JsonObject? {
        return primaryImage
    }

    fun getAppTags(): JsonObject? {
        return appTags
    }

    fun getBody(): JsonObject? {
        return body
    }

    fun getAuthor(): JsonObject? {
        return author
    }

}
