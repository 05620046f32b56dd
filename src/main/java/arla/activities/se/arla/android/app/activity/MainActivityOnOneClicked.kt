/*
 * Asks for the notification permission from MainActivity as a suspending call. It resolves to
 * granted or not, then turns on the ENTERTAINMENT push topic only when granted. A denial leaves
 * topic settings untouched. The coroutine stays suspended until the continuation is resumed,
 * either right away, through the rationale dialog's callback or through the continuation stored
 * before the system request.
 */
package arla.activities.se.arla.android.app.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import arla.activities.R
import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.util.AskPermissionFirstCallback
import arla.activities.se.arla.android.util.PushNotifications
import arla.activities.se.arla.android.util.dialogs.GenericOKDialog
import arla.activities.se.arla.android.util.extensions.showSafely
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun askNotificationPermission(activity: MainActivity) {
    // The launcher is created before suspending because both the dialog callback and the direct
    // request branch use it.
    val launcher = MainActivity.createPermissionLauncher(activity)

    // Each branch must resume the continuation exactly once; a second resume would throw, and none
    // at all would leave the caller suspended.
    val permissionGranted: Boolean = suspendCoroutine { continuation ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                // The grant check uses the context from PushNotifications rather than the
                // activity.
                ContextCompat.checkSelfPermission(PushNotifications.getContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED -> {
                    // The app can already post notifications.
                    continuation.resume(true)
                }

                // This branch shows the rationale dialog instead of requesting straight away,
                // handing it the continuation and the launcher.
                activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                    // Explain to the user why the permission is needed
                    GenericOKDialog.newInstance(
                        R.string.notification_permission_rationale_text,
                        R.string.notification_permission_settings_text,
                        R.string.cancel,
                        R.string.settings
                    )
                        .apply {
                            // Not cancelable, so the dialog cannot be dismissed without using one
                            // of its buttons, and the continuation is never left pending that way.
                            setCancelable(false)
                            setCallback(AskPermissionFirstCallback(continuation, launcher))
                        }
                        .showSafely(activity.supportFragmentManager)
                }

                else -> {
                    // The continuation is put into App.cache under the activity before the request
                    // launches.
                    App.cache.put(activity, continuation)
                    launcher.launch(
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                }
            }
        } else {
            // Before API 33 posting notifications needs no runtime grant, so it counts as granted.
            continuation.resume(true)
        }
    }
    // Only a grant enables the topic; a denial leaves any earlier setting as it was.
    if (permissionGranted) {
        PushNotifications.setTopicEnabled(PushNotifications.Topic.ENTERTAINMENT, true);
    }
}
