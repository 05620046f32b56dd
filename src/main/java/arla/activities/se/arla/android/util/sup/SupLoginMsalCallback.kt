package arla.activities.se.arla.android.util.sup

import androidx.fragment.app.FragmentActivity

import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.TrackingEvent
import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.util.msal.MSALLoginCallback

/**
 * MSAL login callback. On success the login is tracked and the profile is loaded; errors and
 * cancellation are passed on to the login callback.
 */
class SupLoginMsalCallback(
    private val tracker: ITracker?,
    private val activity: FragmentActivity,
    private val callback: SUP.LoginCallback
) : MSALLoginCallback {

    /**
     * @param accessToken Retrieved access token.
     */
    override fun onSuccess(accessToken: String) {
        // Sign-in state is set before the profile loads. If that load fails,
        // SupLoginSuccessObserver clears logged-in.
        SUP.setSignInState(true)
        val uuid = SUP.extractUserId(accessToken)
        // The tracker is optional, and tracking is skipped when it is null.
        tracker?.trackEvent(TrackingEvent.Login(uuid))

        // Success reaches the callback only after the profile loads. Until then the login is not
        // reported.
        SUP.loadProfile(true)
                .subscribe(SupLoginSuccessObserver(activity, callback))
    }

    override fun onError(e: Exception) {
        Log.error("SUP", e)
        SUP.setLoggedIn(false)
        callback.onError(SUP.LoginErrorType.MSAL_ERROR)
    }

    override fun onCancel() {
        // Cancelling resets sign-in state, while onError resets logged-in instead.
        SUP.setSignInState(false)
        callback.onCancel()
    }
}
