package arla.activities.se.arla.android.app.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.util.AskPermissionFirstCallback
import arla.activities.se.arla.android.util.PushNotifications
import arla.activities.se.arla.android.util.dialogs.GenericOKDialog
import arla.activities.se.arla.android.util.extensions.getChildFragmentManagerSafe
import arla.activities.se.arla.android.util.extensions.showSafely

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GenericItemListNotificationPermission(
    private val mFragment: GenericItemListFragment
) {
    /**
     * Suspends until notification permission is known, then turns on the news topic only when it
     * was granted.
     */
    suspend fun askForNotifications() {
        val launcher = mFragment.notificationPermissionLauncher
        val notificationEnabled =
            suspendCoroutine<Boolean> { cont ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val permission = Manifest.permission.POST_NOTIFICATIONS
                    val permissionGranted =
                        ContextCompat.checkSelfPermission(mFragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED
                    if (permissionGranted) {
                        cont.resume(true)
                    } else {
                        // When the system asks for a rationale, a dialog is shown first and its
                        // callback gets the continuation and the launcher, so resuming is left to
                        // it.
                        if (mFragment.shouldShowRequestPermissionRationale(permission)) {
                            val notificationDialogFragment =
                                GenericOKDialog.newInstance(
                                    2131952249,
                                    2131952245,
                                    2131952243,
                                    2131952244
                                )
                            notificationDialogFragment.isCancelable = false
                            notificationDialogFragment
                                .setCallback(
                                    AskPermissionFirstCallback(cont, launcher)
                                ).showSafely(mFragment.getChildFragmentManagerSafe())
                        } else {
                            // The permission result callback resumes this continuation later
                            App.pendingContinuations[mFragment] = cont
                            // The continuation is stored before launching so the result callback
                            // can find it by this fragment.
                            launcher.launch(permission)
                        }
                    }
                } else {
                    cont.resume(true)
                }
            }

        // A denial changes nothing here; this code only ever enables the topic, never disables it.
        if (notificationEnabled) {
            PushNotifications.setTopicEnabled(PushNotifications.Topic.NEWS, true)
        }
    }
}
