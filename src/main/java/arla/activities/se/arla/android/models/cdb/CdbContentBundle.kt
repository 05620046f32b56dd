/*
 * Content bundle read by Gson. It exposes a trimmed heading and preamble, app tags, the first
 * primary image and a content list, each taken from CdbContentBundleData through CdbUtil.
 */
package arla.activities.se.arla.android.models.cdb

import arla.activities.se.arla.android.models.interfaces.VerticalItem
import arla.activities.se.arla.android.util.cdb.CdbUtil

import com.google.gson.annotations.SerializedName

class CdbContentBundle : VerticalItem, CdbAppTaggable {

    @SerializedName("id")
    private var guid: String? = null

    @SerializedName("data")
    private var data: CdbContentBundleData? = null

    fun getGuid(): String? {
        return guid
    }

    fun getHeading(): String? = CdbUtil.getFirstString(data?.getHeading())?.trim()

    fun getPreamble(): String? = CdbUtil.getFirstString(data?.getPreamble())?.trim()

    override fun getAppTags(): List<String> = CdbUtil.getStringList(data?.getAppTags())

    /**
     * Only the first image entry is returned, or null when there is none.
     */
    fun getPrimaryImage(): String? {
        val images = CdbUtil.getStringList(data?.getPrimaryImage())
        return if (images.isNotEmpty()) images[0] else null
    }

    fun getContent(): List<String> {
        return CdbUtil.getStringList(data?.getContent())
    }

}
