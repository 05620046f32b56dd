/*
 * Stands in as a permission state for POST_NOTIFICATIONS that always reports granted.
 */
package arla.activities.se.arla.android.util

import android.Manifest
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

@ExperimentalPermissionsApi
class RememberedPushPermissionState : PermissionState {
    override val permission: String = Manifest.permission.POST_NOTIFICATIONS
    /**
     * The status is fixed, so callers never see a denial or a rationale state.
     */
    override val status: PermissionStatus = PermissionStatus.Granted
    /**
     * Requesting does nothing because the status can never change.
     */
    override fun launchPermissionRequest() { // no op
    }
}
