/*
 * Gson target for an author's data block. Each name field stays a raw JsonObject that CdbAuthor
 * unpacks with CdbUtil, and null marks an absent key.
 */
package arla.activities.se.arla.android.models.cdb

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class CdbAuthorData {

    @SerializedName("firstName")
    private var firstName: JsonObject? = null

    @SerializedName("lastName")
    private var lastName: JsonObject? = null

    @SerializedName("profileImage")
    private var profileImage: JsonObject? = null

    @SerializedName("jobTitle")
    private var jobTitle: JsonObject? = null
    fun getFirstName(): JsonObject? {
        return firstName
    }

    fun getLastName(): JsonObject? {
        return lastName
    }
}
