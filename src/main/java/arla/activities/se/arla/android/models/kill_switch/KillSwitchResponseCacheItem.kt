/*
 * Pairs a cached kill-switch response with the app version it was stored under, so a caller can
 * check whether that entry matches this build.
 */
package arla.activities.se.arla.android.models.kill_switch

import com.google.gson.annotations.SerializedName

class KillSwitchResponseCacheItem(
    @SerializedName("app_version")
    private var appVersion: String,
    @SerializedName("kill_switch_response")
    private var killSwitchResponse: KillSwitchResponse?
) {

    /**
     * True only when the stored version string equals this literal exactly; any other string gives
     * false.
     */
    val isCurrentAppVersion
        get() = "8.10.4" == appVersion

    fun getKillSwitchResponse(): KillSwitchResponse? = killSwitchResponse
}
