package arla.activities.se.arla.android.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import arla.activities.R
import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.util.dialogs.GenericOKDialog
import arla.activities.se.arla.android.util.extensions.showSafely
import arla.activities.se.arla.android.util.firebase.FirebaseUtil
import arla.activities.se.arla.android.util.user.SharedPrefs
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.rememberPermissionState
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Push topics the user can follow, stored in SharedPrefs and subscribed through Firebase, and the
 * notification permission they need from API 33.
 */
object PushNotifications {

    enum class Topic(val topicSuffix: String) { INSPIRATION("inspiration"), NEWS("news"), ENTERTAINMENT("entertainment") }

    fun getContext(): Context = App.getAppInstance()

    fun isInspirationEnabled() = SharedPrefs.getInstance().isPushGeneralEnabled

    fun isNewsEnabled() = SharedPrefs.getInstance().isPushNewsVersion1

    fun isEntertainmentEnabled() = SharedPrefs.getInstance().isPushEntertainmentVersion1

    /** Stores the topic's flag only. */
    fun setSubscribed(topic: Topic, subscribed: Boolean) = when (topic) {
        Topic.INSPIRATION -> SharedPrefs.getInstance().setPushGeneralEnabled(subscribed)
        Topic.NEWS -> SharedPrefs.getInstance().setPushNewsVersion1(subscribed)
        Topic.ENTERTAINMENT -> SharedPrefs.getInstance().setPushEntertainmentVersion1(subscribed)
    }

    /** Stores the topic's flag and subscribes or unsubscribes it where push is supported. */
    fun setTopicEnabled(topic: Topic, enabled: Boolean) {
        setSubscribed(topic, enabled)
        if (FirebaseUtil.isSupported()) FirebaseUtil.setTopicSubscription(topic, enabled)
    }

    /** The link a push notification opened the app with. */
    fun getDeepLinkUri(intent: Intent?): Uri? = intent?.data

    /**
     * The launcher's result resumes every continuation waiting for the permission.
     */
    fun registerNotificationLauncher(fragment: Fragment): ActivityResultLauncher<String> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            val waiting = App.pendingContinuations.values.toList()
            App.pendingContinuations.clear()
            waiting.forEach { it.resume(granted) }
        }

    /**
     * True when notifications may be posted, asking the user if needed: first with a rationale
     * dialog when the system wants one, then with the system prompt.
     */
    suspend fun askNotificationPermissionCoroutine(fragment: Fragment, launcher: ActivityResultLauncher<String>): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return true
        val permission = Manifest.permission.POST_NOTIFICATIONS
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED) return true
        return suspendCoroutine { cont ->
            if (fragment.shouldShowRequestPermissionRationale(permission)) {
                GenericOKDialog.newInstance(
                    R.string.notification_permission_rationale_text,
                    R.string.notification_permission_settings_text,
                    R.string.settings,
                    R.string.cancel
                ).setCallback(AskPermissionFirstCallback(cont, launcher)).showSafely(fragment.childFragmentManager)
            } else {
                App.pendingContinuations[fragment] = cont
                launcher.launch(permission)
            }
        }
    }

    /** Below API 33 no permission is needed, so the state always reads as granted. */
    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    fun permission(onPermissionResult: (Boolean) -> Unit): PermissionState =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS, onPermissionResult)
        } else {
            RememberedPushPermissionState()
        }
}
