/*
 * Article read by Gson from a JSON item with an id, a creation string and a data block of raw JSON
 * fields. Each getter passes one CdbArticleData field through CdbUtil and then trims it or picks
 * its first entry. Callers get plain strings, a list of app tags, a parsed date, or an author
 * looked up through Network.
 */
package arla.activities.se.arla.android.models.cdb

import arla.activities.se.arla.android.models.interfaces.GenericListItem
import arla.activities.se.arla.android.models.interfaces.HorizontalItem
import arla.activities.se.arla.android.models.interfaces.VerticalItem
import arla.activities.se.arla.android.network.Network
import arla.activities.se.arla.android.util.Dates
import arla.activities.se.arla.android.util.cdb.CdbUtil

import com.google.gson.annotations.SerializedName

import java.util.Date

class CdbArticle : HorizontalItem, GenericListItem, VerticalItem, CdbAppTaggable {

    @SerializedName("created")
    private var created: String? = null

    @SerializedName("id")
    private var guid: String? = null

    @SerializedName("data")
    private var data: CdbArticleData? = null

    fun getGuid(): String? {
        return guid
    }

    fun getHeading(): String? = CdbUtil.getFirstString(data?.getHeading())?.trim()

    fun getPreamble(): String? = CdbUtil.getFirstString(data?.getPreamble())?.trim()

    override fun getAppTags(): List<String> = CdbUtil.getStringList(data?.getAppTags())

    fun getPrimaryImage(): String? {
        val images = CdbUtil.getStringList(data?.getPrimaryImage())
        return if (images.isNotEmpty()) images[0] else null
    }

    /**
     * Blank or whitespace-only dates become null before Dates.parseDate is reached.
     */
    fun getPublishDate(): Date? = CdbUtil.getFirstString(data?.getPublishDate())
            ?.trim()
            ?.takeIf(String::isNotEmpty)
            ?.let(Dates::parseDate)

    fun getBody(): String? {
        return CdbUtil.getFirstString(data?.getBody())?.trim()
    }

    /**
     * Only the first listed author id is resolved; with no ids the result is null and Network is
     * not called.
     */
    fun getAuthor(): CdbAuthor? {
        val authors = CdbUtil.getStringList(data?.getAuthor())
        var author: CdbAuthor? = null
        if (authors.isNotEmpty()) {
            author = Network.getInstance().getAuthor(authors[0])
        }
        return author
    }

}
