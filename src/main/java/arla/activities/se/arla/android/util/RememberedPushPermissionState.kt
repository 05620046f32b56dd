package arla.activities.se.arla.android.util

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

/**
 * Always reports Granted, so no permission request ever reaches the system.
 */
@ExperimentalPermissionsApi
class RememberedPushPermissionState : PermissionState {
    override val status: PermissionStatus = PermissionStatus.Granted
    override fun launchPermissionRequest() { // no op
    }
}
