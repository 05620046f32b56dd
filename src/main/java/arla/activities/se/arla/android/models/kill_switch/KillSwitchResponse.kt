/*
 * Wraps a status string that Gson fills in and reduces it to a single update-required flag.
 */
package arla.activities.se.arla.android.models.kill_switch

import com.google.gson.annotations.SerializedName

class KillSwitchResponse {

    @SerializedName("status")
    private var status: String? = null

    /**
     * False when status is null and for any value other than exactly UpdateRequired, since the
     * comparison is case-sensitive.
     */
    val isUpdateRequired: Boolean
        get() = status?.let {
            status == "UpdateRequired"
        } ?: false

    companion object
}
