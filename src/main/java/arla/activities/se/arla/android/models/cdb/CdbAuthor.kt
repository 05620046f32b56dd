/*
 * Author read by Gson, whose display name is built from the first-name and last-name entries in
 * its data block.
 */
package arla.activities.se.arla.android.models.cdb

import arla.activities.se.arla.android.util.cdb.CdbUtil

import com.google.gson.annotations.SerializedName

class CdbAuthor {

    @SerializedName("id")
    private var guid: String? = null

    @SerializedName("data")
    private var data: CdbAuthorData? = null

    fun getGuid(): String? {
        return guid
    }

    /**
     * Missing or empty parts are dropped: first "A" with last "B" gives "A B", only last "B" gives
     * "B", and neither gives an empty string.
     */
    fun getFullName(): String {
        val firstName = CdbUtil.getFirstString(data?.getFirstName())?.trim()
        val lastName = CdbUtil.getFirstString(data?.getLastName())?.trim()
        val full = StringBuilder()

        return if (firstName == null || firstName.isEmpty()) {
            if (lastName == null || lastName.isEmpty()) {
                ""
            } else {
                full.append(lastName).toString().trim()
            }
        } else {
            full.append(firstName)
            if (lastName != null && lastName.isNotEmpty()) {
                full.append(" ").append(lastName)
            }
            full.toString().trim()
        }
    }

}
