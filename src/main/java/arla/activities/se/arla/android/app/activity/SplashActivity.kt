/*
 * Decides at launch whether the app may start normally or must be updated, then moves on to the
 * next screen. When the kill-switch toggle is on, it fetches a kill-switch response. If the fetch
 * fails, it falls back to a cached response saved for the current app version. A response that
 * requires an update starts a Play in-app update check; otherwise normal startup runs. Normal
 * startup shuts the app instance down, gets the recipe database off the main thread, refreshes the
 * network layer, starts a background partial sync and, after a short delay, opens the main screen
 * or a deep link. The killSwitchResponse field carries the startup decision into the later
 * onResume and onActivityResult checks.
 */
package arla.activities.se.arla.android.app.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import arla.activities.databinding.SplashActivityBinding
import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.models.kill_switch.KillSwitchResponse
import arla.activities.se.arla.android.network.Network
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.alarm.NewAlarmReceiver
import arla.activities.se.arla.android.util.deeplinks.DeepLinks
import arla.activities.se.arla.android.util.features.FeatureToggles
import arla.activities.se.arla.android.util.firebase.FirebaseUtil
import arla.activities.se.arla.android.util.kill_switch.KillSwitch
import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.util.rx.DisposableSingleObserverWrapper
import arla.activities.se.arla.android.util.views.Activities
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    /**
     * The Provider defers get() until continueWithStartup calls it on the IO dispatcher, so
     * whatever get() does stays off the main thread.
     */
    @Inject
    lateinit var recipeDatabase: Provider<RecipeDB>

    /**
     * Set from a fresh fetch or from a cache entry for the current app version. It stays null when
     * the toggle is off or no response is usable, which makes isForceUpdateRequired return false.
     */
    private var killSwitchResponse: KillSwitchResponse? = null
    /**
     * Guards continueWithStartup so the launch sequence and navigation run at most once per
     * activity instance, even if several callbacks reach it.
     */
    private var startupStarted = false
    /**
     * Set by markUpdateStarted when a Play update flow or the force-update screen is launched.
     */
    private var updateStarted = false

    /**
     * Created on first use, so no AppUpdateManager is made unless an update check runs.
     */
    private val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated before the kill-switch decision, so the splash layout (when its toggle is on)
        // is visible while the fetch is pending.
        inflateBinding()

        // With the toggle off, nothing is fetched and killSwitchResponse stays null, so onResume
        // and onActivityResult skip update handling as well.
        if (!FeatureToggles.isKillSwitchEnabled()) {
            continueWithStartup()
            return
        }

        KillSwitch.clearStaleCache()

        // Fetch kill switch status
        KillSwitch.fetchKillSwitch()
            .subscribe(object : DisposableSingleObserverWrapper<KillSwitchResponse>(this) {
                // The fresh response is saved, so a later launch whose fetch fails can reuse it
                // through checkKillSwitchCache.
                override fun onSuccessResult(response: KillSwitchResponse) {
                    killSwitchResponse = response
                    KillSwitch.saveResponse(response)
                    proceedAfterKillSwitch()
                }

                // Any fetch failure is logged and the cache is tried instead, so a failed request
                // does not block launch.
                override fun onFailure(exception: Throwable) {
                    Log.error(TAG, exception)
                    checkKillSwitchCache()
                }
            })
    }

    /**
     * The cache is used only when it was stored for the running app version. A missing entry, or
     * one from another version, is ignored and startup proceeds as if no update were required.
     */
    private fun checkKillSwitchCache() {
        val cacheItem = KillSwitch.getCacheItem()
        if (cacheItem != null && cacheItem.isCurrentAppVersion) {
            killSwitchResponse = cacheItem.getKillSwitchResponse()
            proceedAfterKillSwitch()
        } else {
            // No usable cache - proceed with startup
            continueWithStartup()
        }
    }

    private fun proceedAfterKillSwitch() {
        val response = killSwitchResponse
        // Comparing with == true makes a null response count as "no update needed", so only an
        // explicit true goes to the update path.
        if (response?.isUpdateRequired == true) {
            requestFlexibleUpdateInfo()
        } else {
            continueWithStartup()
        }
    }

    private fun continueWithStartup() {
        if (startupStarted) return
        startupStarted = true

        val app = App.getAppInstance()
        // Runs synchronously on the main thread, before the coroutine below obtains the database
        // and refreshes the network.
        app.shutdown()

        lifecycleScope.launch {
            val recipeDb = withContext(Dispatchers.IO) {
                recipeDatabase.get()
            }

            Network.getInstance().refreshAll()

            // The sync runs in the process-wide scope, so it can outlive this activity after
            // finishAffinity. Its errors are logged by message only and never affect the
            // navigation below.
            ProcessLifecycleOwner.get().lifecycleScope.launch {
                try {
                    recipeDb.performPartialSync()
                } catch (e: Exception) {
                    Log.error(TAG, e.message)
                }
            }

            // The callback runs after getSplashDelay(). If Activities.isActivityGone reports the
            // activity gone by then, nothing is started.
            Util.createMainHandler().postDelayed({
                if (Activities.isActivityGone(this@SplashActivity)) return@postDelayed

                var nextScreenIntent = MainActivity.createIntent(this@SplashActivity)

                if (FirebaseUtil.isSupported()) {
                    val extras = intent.extras
                    // When FirebaseUtil.isSupported() is true, a "url" extra replaces the main
                    // screen with an ACTION_VIEW intent for that URL and takes precedence over
                    // deep links.
                    val url = extras?.getString("url")

                    nextScreenIntent = if (url != null) {
                        Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    } else if (Util.isLaunchedFromHistory(intent).not()) {
                        val pushOpenReceiver = NewAlarmReceiver.attachTriggerExtra(this@SplashActivity, nextScreenIntent)
                        DeepLinks.attachDeepLink(this@SplashActivity, pushOpenReceiver, recipeDb)
                    } else {
                        nextScreenIntent
                    }
                } else if (Util.isLaunchedFromHistory(intent).not()) {
                    val pushOpenReceiver = NewAlarmReceiver.attachTriggerExtra(this@SplashActivity, nextScreenIntent)
                    nextScreenIntent = DeepLinks.attachDeepLink(this@SplashActivity, pushOpenReceiver, recipeDb)
                }

                Activities.startActivityWithTransition(this@SplashActivity, nextScreenIntent)
                // finishAffinity also finishes activities beneath this one in the task, so back
                // does not return to the splash.
                finishAffinity()
            }, getSplashDelay())
        }
    }

    /**
     * On success the info goes to onFlexibleUpdateInfo. On failure, onFlexibleUpdateFailed shows
     * ForceUpdateActivity.
     */
    private fun requestFlexibleUpdateInfo() {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info -> onFlexibleUpdateInfo(info) }
            .addOnFailureListener { exception -> onFlexibleUpdateFailed(exception) }
    }

    private fun onFlexibleUpdateInfo(info: AppUpdateInfo) {
        val available = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
        val immediateAllowed = info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        // The Play flow starts only when an update is available and immediate updates are allowed.
        // Any other state, or an exception while starting the flow, falls back to
        // ForceUpdateActivity.
        if (available && immediateAllowed) {
            try {
                markUpdateStarted()
                appUpdateManager.startUpdateFlowForResult(
                        info,
                        this,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                        UPDATE_REQUEST_CODE_FLEXIBLE
                )
            } catch (e: Exception) {
                Log.error(TAG, e)
                launchForceUpdate()
            }
        } else {
            launchForceUpdate()
        }
    }

    private fun onFlexibleUpdateFailed(exception: Exception) {
        Log.error(TAG, exception)
        launchForceUpdate()
    }

    /**
     * Called from onResume whenever the current kill-switch response requires an update.
     */
    private fun requestImmediateUpdateInfo() {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info -> onImmediateUpdateInfo(info) }
            .addOnFailureListener { exception -> onImmediateUpdateFailed(exception) }
    }

    private fun onImmediateUpdateInfo(info: AppUpdateInfo) {
        // Only an update already in progress resumes the Play flow. Every other availability,
        // including UPDATE_AVAILABLE, leads to ForceUpdateActivity.
        val updateAvailable = info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
        if (updateAvailable) {
            try {
                markUpdateStarted()
                appUpdateManager.startUpdateFlowForResult(
                    info,
                    this,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                    UPDATE_REQUEST_CODE_FLEXIBLE
                )
            } catch (e: Exception) {
                Log.error(TAG, e)
                launchForceUpdate()
            }
        } else {
            // No update in progress anymore
            launchForceUpdate()
        }
    }

    private fun onImmediateUpdateFailed(exception: Exception) {
        Log.error(TAG, exception)
        launchForceUpdate()
    }

    private fun isForceUpdateRequired(): Boolean {
        return killSwitchResponse?.isUpdateRequired == true
    }

    /**
     * Every update path that cannot continue ends here, and finishAffinity clears this task's
     * stack beneath the force-update screen.
     */
    private fun launchForceUpdate() {
        markUpdateStarted()
        Activities.startActivityWithTransition(this, ForceUpdateActivity.createIntent(this))
        finishAffinity()
    }

    private fun markUpdateStarted() {
        if (updateStarted) return
        updateStarted = true
    }

    /**
     * Does nothing until killSwitchResponse requires an update, so a resume before the async fetch
     * completes skips the check.
     */
    override fun onResume() {
        super.onResume()
        if (FeatureToggles.isKillSwitchEnabled() && isForceUpdateRequired()) {
            requestImmediateUpdateInfo()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (FeatureToggles.isKillSwitchEnabled() && isForceUpdateRequired()) {
            if (handleUpdateResult(requestCode, resultCode)) return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns true when it handles the result: RESULT_CANCELED closes the app, and
     * RESULT_IN_APP_UPDATE_FAILED shows ForceUpdateActivity. RESULT_OK, other result codes and
     * other request codes return false and fall through to super.
     */
    private fun handleUpdateResult(requestCode: Int, resultCode: Int): Boolean {
        if (requestCode != UPDATE_REQUEST_CODE_FLEXIBLE) return false
        when (resultCode) {
            RESULT_CANCELED -> {
                finishAffinity() // user declined
                return true
            }
            ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                launchForceUpdate()
                return true
            }
        }
        return false
    }

    /**
     * The delay is 350 ms with the kill switch on and 500 ms otherwise. It counts from when the
     * navigation callback is posted, after the database is obtained and refreshAll is called.
     */
    private fun getSplashDelay() = if (FeatureToggles.isKillSwitchEnabled()) 350L else 500L

    private fun inflateBinding() {
        // With this toggle off, setContentView is never called and no splash layout is shown.
        if (FeatureToggles.isSplashLayoutEnabled().not()) return
        val binding = SplashActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    companion object {
        private const val TAG = "SplashActivity"
        /**
         * One request code is shared by both update flows and matched in handleUpdateResult.
         */
        private const val UPDATE_REQUEST_CODE_FLEXIBLE = 3481

        @JvmStatic
        fun createIntent(context: Context) = Intent(context, SplashActivity::class.java)
    }
}
