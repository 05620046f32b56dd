/*
 * Process-wide entry point for the kill-switch and SUP profile calls. init must run before
 * anything else, since it builds both Retrofit services through RestClientFactory into lateinit
 * fields and any earlier call fails on the uninitialised property. Each request runs on the io
 * scheduler and delivers on the Android main thread. The profile fetch is shared through a cached
 * Single that a completed profile update, a failed fetch or reset drops, so the next
 * getUserProfile goes to the network again.
 */
package arla.activities.se.arla.android.network

import android.content.Context

import arla.activities.se.arla.android.app.ResetableSingleton
import arla.activities.se.arla.android.models.kill_switch.KillSwitchRequest
import arla.activities.se.arla.android.models.kill_switch.KillSwitchResponse
import arla.activities.se.arla.android.models.sup.SUPAddFavoriteContentRequest
import arla.activities.se.arla.android.models.sup.SUPProfileResponse
import arla.activities.se.arla.android.models.sup.SUPRemoveFavoriteContentRequest
import arla.activities.se.arla.android.models.sup.SUPUpdateProfileRequest
import arla.activities.se.arla.android.network.services.KillSwitchService
import arla.activities.se.arla.android.network.services.SUPService
import arla.activities.se.arla.android.realm.DB
import arla.activities.se.arla.android.util.kill_switch.KillSwitch

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

object NetworkKotlin : ResetableSingleton {

    private lateinit var killSwitchService: KillSwitchService
    private lateinit var supService: SUPService


    /**
     * Holds the in-flight or finished profile request; null means the next getUserProfile starts a
     * new one.
     */
    private var userProfileCache: Single<SUPProfileResponse>? = null

    fun init(context: Context, restClientFactory: RestClientFactory) {
        killSwitchService =
            restClientFactory.createService(
                context,
                Backend.KILL_SWITCH,
                KillSwitchService::class.java
            ) as KillSwitchService

        supService =
            restClientFactory.createService(
                context,
                Backend.SUP,
                SUPService::class.java
            ) as SUPService
    }

    fun getKillSwitchStatus(): Single<KillSwitchResponse> {
        // The endpoint comes from KillSwitch at call time rather than from the base URL, and the
        // body carries a fixed version string and the platform name.
        val endpoint: String = KillSwitch.getUpdateMessage()
        val killSwitchRequest = KillSwitchRequest("8.10.4", "Android")
        return killSwitchService.sendKillSwitchRequest(endpoint, killSwitchRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends the new names with the original display name and email; on error it resubscribes once,
     * so at most two attempts, and on completion drops the cached profile so the next read shows
     * the change.
     */
    fun updateProfile(
        firstName: String,
        lastName: String,
        originalDisplayName: String?,
        originalEmail: String?
    ): Completable =
        supService.updateProfile(
            SUPUpdateProfileRequest(
                firstName,
                lastName,
                originalDisplayName,
                originalEmail
            )
        )
            .retry(1L)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { clearUserProfileCache() }

    fun getUserProfile(): Single<SUPProfileResponse> {
        // cache() replays one result to every subscriber, so repeated calls share a single
        // request; a success is also saved to the local DB on the main thread, and an error clears
        // the cache so a later call retries instead of replaying the failure.
        val local = userProfileCache
            ?: supService.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    DB.getInstance().saveSupProfile(it)
                }
                .doOnError { clearUserProfileCache() }
                .cache()
        userProfileCache = local
        return local
    }

    /**
     * Issues the SUP profile delete, retried once on error.
     */
    fun fetchSupData(): Completable =
        supService.deleteProfile()
            .retry(1L)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun addContentItems(addContentItemList: List<SUPAddFavoriteContentRequest>): Completable =
        supService.addFavoriteContent(addContentItemList)
            .retry(1L)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun removeContentItems(removeContentItemList: List<SUPRemoveFavoriteContentRequest>): Completable =
        supService.removeFavoriteContent(removeContentItemList)
            .retry(1L)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    private fun clearUserProfileCache() {
        userProfileCache = null
    }

    override fun reset() {
        clearUserProfileCache()
    }


}
