/*
 * Holds the app version and platform strings, which Gson writes under the keys appversion and
 * platform.
 */
package arla.activities.se.arla.android.models.kill_switch

import com.google.gson.annotations.SerializedName

class KillSwitchRequest(
    @SerializedName("appversion")
    private val appVersion: String,
    @SerializedName("platform")
    private val platform: String
)
