/*
 * After a successful logout, either calls MSAL.login again with the same callback (retried false),
 * or ends the attempt by clearing the in-progress flag and reporting a bare RuntimeException.
 */
package arla.activities.se.arla.android.util.msal

import androidx.fragment.app.FragmentActivity

class LogoutAndRetryLoginCallback(
        private val retried: Boolean,
        private val callback: MSALLoginCallback,
        private val activity: FragmentActivity) : MSALLogoutCallback {

    override fun onSuccess() {
        if (retried) {
            MSAL.setInProgress(false)
            callback.onError(RuntimeException())
        } else {
            MSAL.setInProgress(true)
            MSAL.login(activity, callback)
        }
    }

    override fun onError(e: Exception) {
        MSAL.setInProgress(false)
        callback.onError(e)
    }
}
