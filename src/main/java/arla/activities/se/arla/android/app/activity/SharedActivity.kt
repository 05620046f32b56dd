/*
 * Base activity that adds shared behaviour to every subclass: a loading overlay, keyboard
 * visibility listeners, opening recipe details from an alarm intent, a snackbar for completed
 * alarms, a login-expired dialog, and an orientation lock. Completed alarms flow from
 * alarmsRepository.observeAlarms, collected in onCreate while started, into a channel. The
 * BottomSnackbar inside the full-size ComposeView receives from that channel, and its result goes
 * to onSnackbarResult. Launch intents are handled in onPostCreate and later ones in onNewIntent.
 * The logout receiver is registered in onResume and removed in onPause, and each broadcast re-runs
 * checkForSUPLoggedOut.
 */
package arla.activities.se.arla.android.app.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import arla.activities.R
import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.app.datasources.AlarmTrigger
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.fragment.CoreBaseFragment
import arla.activities.se.arla.android.app.repositories.AlarmCompleted
import arla.activities.se.arla.android.app.repositories.IAlarmsRepository
import arla.activities.se.arla.android.app.screens.ArlaRoot
import arla.activities.se.arla.android.app.screens.recipe.RecipeDetailsFragment
import arla.activities.se.arla.android.app.screens.recipe.isShowingRecipe
import arla.activities.se.arla.android.app.screens.recipe.showRecipeDetails
import arla.activities.se.arla.android.app.screens.snackbar.BottomSnackbar
import arla.activities.se.arla.android.models.ui.FromAreaOption
import arla.activities.se.arla.android.models.ui.RecipeOptionsBuilder
import arla.activities.se.arla.android.util.Notifications
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.dialogs.Dialogs
import arla.activities.se.arla.android.util.dialogs.GenericOKDialog
import arla.activities.se.arla.android.util.keyboard.KeyboardShownUtil
import arla.activities.se.arla.android.util.keyboard.KeyboardVisibilityListener
import arla.activities.se.arla.android.util.sup.SUP
import arla.activities.se.arla.android.util.user.SharedPrefs
import arla.activities.se.arla.android.util.views.Activities
import arla.activities.se.arla.android.util.views.Fragments
import arla.activities.se.arla.android.widget.LoadingOverlay

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Subclasses plug in by overriding getCurrentFragment and isBackHandled, which feed back handling,
 * toolbar refresh and screen tracking; SplashActivity instances skip alarm handling.
 */
@AndroidEntryPoint
abstract class SharedActivity : Hilt_SharedActivity() {
    @Inject
    lateinit var tracker: ITracker

    /**
     * Set in onPause and cleared in onResume, so the toolbar and tracking work in onResume runs
     * only after a real pause and not on the first resume after creation.
     */
    var wasPaused: Boolean = false
        private set

    /**
     * A non-null value means an overlay is attached; onBackPressed also reads it to swallow back
     * presses while loading.
     */
    protected var loadingOverlay: LoadingOverlay? = null
        private set

    @Inject
    lateinit var alarmsRepository: IAlarmsRepository

    private val keyboardShownUtil = KeyboardShownUtil()

    /**
     * A channel created with no capacity argument is a rendezvous channel, so send in the onCreate
     * collector suspends until a receiver takes the alarm; here the channel is given only to
     * BottomSnackbar.
     */
    private val channel = Channel<AlarmCompleted>()

    open fun getCurrentFragment(): CoreBaseFragment? = null

    /**
     * Registered only between onResume and onPause, and only when SUP is enabled.
     */
    private val supLoggedOutReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            this@SharedActivity.onSupLoggedOutBroadcast()
        }
    }

    /**
     * Built once on first access, which is normally from onContentChanged.
     */
    val composeView: ComposeView by lazy {
        createComposeView(this)
    }

    /**
     * Repeated calls are harmless: true with an overlay already attached adds nothing, and false
     * with none attached does nothing.
     */
    fun setLoadingVisible(loading: Boolean) {
        if (loading) {
            if (loadingOverlay == null) {
                loadingOverlay = LoadingOverlay.attachToActivity(this)
            }
        } else if (loadingOverlay != null) {
            loadingOverlay!!.removeFromParent()
            loadingOverlay = null
        }
    }

    fun addKeyboardVisibilityListener(keyboardVisibilityListener: KeyboardVisibilityListener) {
        keyboardShownUtil.addListener(keyboardVisibilityListener)
    }

    fun removeKeyboardVisibilityListener(keyboardVisibilityListener: KeyboardVisibilityListener) {
        keyboardShownUtil.removeListener(keyboardVisibilityListener)
    }

    /**
     * The lock is this activity instance, shared with handleAlarmTrigger and checkForSUPLoggedOut,
     * so these calls never overlap on the same activity.
     */
    @Synchronized
    fun handleIntent(intent: Intent?) {
        if (intent == null) {
            return
        }

        // if the activity was launched from history, do nothing.
        if (Util.isLaunchedFromHistory(intent)) {
            return
        }

        // The whole extras bundle is passed on; handleAlarmTrigger looks for the trigger under its
        // key and returns quietly if the key is missing.
        val alarmTrigger: Bundle? = intent.extras

        handleAlarmTrigger(alarmTrigger)
    }

    @Synchronized
    fun handleAlarmTrigger(alarmTrigger: Bundle?) {
        // The splash screen ignores alarm triggers, so it never opens recipe details itself.
        if (this is SplashActivity) {
            return
        }

        if (alarmTrigger != null) {
            val trigger: AlarmTrigger
            // On API 33 and newer the typed getParcelable is used; older versions use the
            // deprecated untyped call and a safe cast. Either way, a missing value or one of
            // another type ends the method without acting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                trigger =
                    alarmTrigger.getParcelable<AlarmTrigger>(
                        "AlarmTriggerKey",
                        AlarmTrigger::class.java
                    ) ?: return
            } else {
                @Suppress("DEPRECATION")
                trigger = alarmTrigger.getParcelable<Parcelable>("AlarmTriggerKey") as? AlarmTrigger ?: return
            }
            alarmTrigger.remove("AlarmTriggerKey")

            // The alarm notification is cancelled because the user is already being taken to the
            // recipe it is about.
            Notifications.cancel(this, Notifications.Type.ALARM)

            // Recipe details open marked as coming from the timer area before the repository shows
            // the alarm itself.
            showRecipeDetails(trigger.recipeId, ::configureTimerRecipe)

            alarmsRepository.showAlarm(this, trigger, false)
        }
    }

    /**
     * Back presses are handled in a fixed order: blocked while loading, then offered to the
     * current fragment, then to the subclass, and only then passed to the default handling with
     * the activity transition.
     */
    override fun onBackPressed() {
        // ignore back presses while the loading overlay is shown
        if (loadingOverlay != null) {
            return
        }

        // if the current fragment can handle it's own back press, return
        val baseFragment = getCurrentFragment()
        if (baseFragment != null && baseFragment.handleBackPressed()) {
            return
        }

        // this is used to let the inheriting activity handle the back press
        if (isBackHandled()) {
            return
        }

        //        a super back press might finish this activity.
        super.onBackPressed()
        Activities.applyTransition(this)
    }

    open fun isBackHandled(): Boolean = false

    /**
     * Screen metrics are recomputed for the new configuration before the fragment rebuilds its
     * toolbar, which may depend on them.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Util.updateScreenMetrics(this, newConfig)

        getCurrentFragment()?.setupToolbar()
    }

    /**
     * Each content change appends the compose view as a full-size child of the content container,
     * above the layout set with setContentView.
     */
    override fun onContentChanged() {
        super.onContentChanged()

        findViewById<ViewGroup>(android.R.id.content)?.addView(composeView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Util.updateScreenMetrics(this, resources.configuration)
        Util.setTransparentStatusBar(this)
        // Passing false means phones are locked to portrait and tablets may rotate.
        applyOrientationLock(false)

        // Observe completed alarms
        lifecycleScope.launch {
            // Collection runs only between onStart and onStop, is cancelled when the activity
            // stops and restarts at each start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                alarmsRepository
                    .observeAlarms()
                    .collect {
                        // Do not show alert if the recipe is in recipe detail screen
                        if (!isShowingRecipe()) {
                            channel.send(it)
                        }
                    }
            }
        }
    }

    /**
     * The keyboard helper is detached before super.onDestroy so it stops reporting to listeners of
     * a dying activity.
     */
    override fun onDestroy() {
        keyboardShownUtil.detach()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        registerSupLogoutReceiver(false)

        wasPaused = true
        getCurrentFragment()?.onShow()
    }

    /**
     * Runs after onCreate and content setup, so the keyboard helper can attach to a built view
     * hierarchy, and the launch intent and login state are checked once.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // for listening to keyboard show/hide events
        keyboardShownUtil.attach(this)

        // let's see if there was any valid alarm trigger
        handleIntent(intent)

        checkForSUPLoggedOut()
    }

    override fun onResume() {
        super.onResume()
        registerSupLogoutReceiver(true)

        // Example: create then resume skips this block because wasPaused is false; pause then
        // resume runs it once and resets the flag.
        if (wasPaused) {
            wasPaused = false
            val currentFragment = getCurrentFragment()
            if (!Fragments.isFragmentGone(currentFragment)) {
                if (currentFragment != null) {
                    currentFragment.setupToolbar()
                    // Tracking is skipped when the current fragment hosts child fragments.
                    if (currentFragment.childFragmentManager.fragments.isEmpty()) {
                        currentFragment.trackThrottled(tracker)
                    }
                }
            }
        }
    }

    /**
     * The dialog appears only when SUP reports that it should be shown.
     */
    @Synchronized
    fun checkForSUPLoggedOut() {
        if (SUP.shouldShowLoggedOutDialog()) {
            val dialog = GenericOKDialog.newInstance(
                R.string.sup_logged_out_title,
                R.string.sup_logged_out_text,
                R.string.generic_login,
                R.string.generic_cancel
            )
                .setCallback(object : GenericOKDialog.Callback() {
                    override fun onFirstButtonClick() {
                        setLoadingVisible(true)
                        SUP.login(
                            this@SharedActivity,
                            tracker,
                            object : SUP.LoginCallback {
                                override fun onSuccess() {
                                    handleLoginResult(null)
                                }

                                override fun onError(loginErrorType: SUP.LoginErrorType) {
                                    handleLoginResult(loginErrorType)
                                }

                                override fun onCancel() {
                                    handleLoginResult(null)
                                }

                                // Success and cancel both pass null, so only onError shows an
                                // error. Every outcome hides the overlay and sends a refresh
                                // broadcast, unless the activity is already gone.
                                private fun handleLoginResult(loginErrorType: SUP.LoginErrorType?) {
                                    if (Activities.isActivityGone(this@SharedActivity)) {
                                        return
                                    }
                                    setLoadingVisible(false)

                                    // Sent through the application instance, so receivers in other
                                    // screens registered with the local manager also get the
                                    // refresh request.
                                    LocalBroadcastManager.getInstance(App.instance).sendBroadcast(
                                        Intent("LOCAL_BROADCAST_SHOULD_REFRESH")
                                    )

                                    if (loginErrorType != null) {
                                        SUP.showLoginError(this@SharedActivity, loginErrorType)
                                    }
                                }
                            }
                        )
                    }
                })
            // The "should show" flag is cleared only when the dialog was actually shown, so a
            // failed attempt is retried on the next check.
            if (Dialogs.showDialogSafely(this, dialog)) {
                SharedPrefs.getInstance().setSupShouldShowUserLoggedOutDialog(false)
            }
        }
    }

    /**
     * True registers and false unregisters; onResume and onPause call it in pairs. SUP.isEnabled
     * is read on each call.
     */
    private fun registerSupLogoutReceiver(enable: Boolean) {
        // No reason to register receiver if SUP is disabled.
        if (!SUP.isEnabled()) {
            return
        }

        if (enable) {
            LocalBroadcastManager.getInstance(this).registerReceiver(
                supLoggedOutReceiver,
                IntentFilter("LOCAL_BROADCAST_SUP_LOGGED_OUT_ACTION")
            )
        } else {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(supLoggedOutReceiver)
        }
    }

    private fun onSupLoggedOutBroadcast() {
        checkForSUPLoggedOut()
    }

    /**
     * The snackbar stays until dismissed or acted on (Indefinite). Its message and action label
     * come from string resources, and its result is routed to onSnackbarResult.
     */
    private fun createComposeView(activity: SharedActivity): ComposeView {
        return ComposeView(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setContent {
                ArlaRoot {
                    BottomSnackbar(channel) { alarm ->
                        setMessage(stringResource(R.string.alarm_timer_completed_notification))
                        setActionLabel(stringResource(R.string.alarm_timer_completed_view))
                        setDuration(SnackbarDuration.Indefinite)
                        setAction { snackbarResult ->
                            activity.onSnackbarResult(activity, alarm, snackbarResult)
                        }
                    }
                }
            }
        }
    }

    /**
     * Alarms are cleared whatever the result, dismissal or action, and recipe details open only
     * when the action button was pressed.
     */
    private fun onSnackbarResult(activity: SharedActivity, trigger: AlarmCompleted, snackbarResult: SnackbarResult) {
        activity.alarmsRepository.clearAlarms()
        if (snackbarResult == SnackbarResult.ActionPerformed) {
            activity.showRecipeDetails(trigger.recipeId, ::configureSnackbarTimerRecipe)
        }
    }

    /**
     * Used for alarm intents; it tags the recipe screen with the timer area.
     */
    private fun configureTimerRecipe(recipeDetails: RecipeOptionsBuilder) {
        recipeDetails.apply {
            applyOption(FromAreaOption, RecipeDetailsFragment.FromArea.TIMER)
        }
    }

    /**
     * Used for the snackbar action; it sets the same timer area as configureTimerRecipe.
     */
    private fun configureSnackbarTimerRecipe(recipeDetails: RecipeOptionsBuilder) {
        recipeDetails.apply {
            applyOption(FromAreaOption, RecipeDetailsFragment.FromArea.TIMER)
        }
    }

    /**
     * Example: on a phone, false gives PORTRAIT and true gives UNSPECIFIED; on a tablet both give
     * UNSPECIFIED.
     */
    fun applyOrientationLock(forceAllowRotation: Boolean) {
        requestedOrientation = if (forceAllowRotation || Util.isTabletDevice()) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
