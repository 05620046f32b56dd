/*
 * Handles the app kill switch. fetchKillSwitch returns the network Single unchanged. saveResponse
 * stores a response in SharedPrefs, paired with a version string, and getCacheItem reads that item
 * back. clearStaleCache removes the stored item once it no longer reports the current app version.
 */
package arla.activities.se.arla.android.util.kill_switch

import arla.activities.se.arla.android.R
import arla.activities.se.arla.android.models.kill_switch.KillSwitchResponse
import arla.activities.se.arla.android.models.kill_switch.KillSwitchResponseCacheItem
import arla.activities.se.arla.android.network.NetworkKotlin
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.user.SharedPrefs

import io.reactivex.rxjava3.core.Single

/**
 * Simple class to fetch the app kill switch values and managing the different states/checks related to that
 */
object KillSwitch {

    fun fetchKillSwitch(): Single<KillSwitchResponse> {
        return NetworkKotlin.getKillSwitchStatus()
    }

    /** Clears any stale data (old app version cached value) */
    fun clearStaleCache() {
        val cached = SharedPrefs.getInstance().killSwitchResponseCacheItem
        // A missing cache item is left alone. Only a present item whose isCurrentAppVersion is
        // false gets removed.
        if (cached != null && !cached.isCurrentAppVersion) {
            SharedPrefs.getInstance().removeKillSwitchResponseCacheItem()
        }
    }

    fun getUpdateMessage(): String {
        return Util.getStringRes(R.string.please_update_the_app)
    }

    fun saveResponse(killSwitchResponse: KillSwitchResponse) {
        // Each save overwrites the previous item and tags it with this version literal.
        // clearStaleCache later consults the item's isCurrentAppVersion.
        val cacheItem = KillSwitchResponseCacheItem("8.10.4", killSwitchResponse)
        SharedPrefs.getInstance().killSwitchResponseCacheItem = cacheItem
    }

    fun getCacheItem(): KillSwitchResponseCacheItem? {
        return SharedPrefs.getInstance().killSwitchResponseCacheItem
    }
}
