/*
 * Gson-filled record of one favorite item that keeps its raw fields private and exposes the uid
 * plus values derived from it and from the creation time.
 */
package arla.activities.se.arla.android.models.sup

import arla.activities.se.arla.android.util.Dates
import com.google.gson.annotations.SerializedName

class SUPFavoriteContentResponse {

    @SerializedName("uid")
    var uid: String? = null
        private set

    @SerializedName("type")
    private var type: String? = null

    @SerializedName("language")
    private var language: String? = null

    @SerializedName("instance")
    private var instance: String? = null

    @SerializedName("created")
    private var created: String? = null

    /**
     * Parses created as an ISO UTC date-time; when the parser returns null the current time is
     * used, so this value is never absent.
     */
    val createdTimeMillis: Long
        get() = Dates.parseIsoDateTimeUtc(created)?.time ?: System.currentTimeMillis()

    // Falls back to the uid without its "rdb:" prefix
    val uidAsLong: Long?
        get() = (uid?.toLongOrNull()
            ?: uid?.replace("rdb:", "")?.toLongOrNull())
}
