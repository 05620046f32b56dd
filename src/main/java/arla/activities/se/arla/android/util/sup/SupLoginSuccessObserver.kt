package arla.activities.se.arla.android.util.sup

import androidx.fragment.app.FragmentActivity

import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.util.rx.DisposableCompletableObserverWrapper

/**
 * Reports the result of the profile load after a successful MSAL login to the login callback.
 */
class SupLoginSuccessObserver(activity: FragmentActivity, private val callback: SUP.LoginCallback) : DisposableCompletableObserverWrapper(activity) {

    /**
     * MSAL login had already succeeded, so logged-in is cleared before this is reported as an API
     * error, not an MSAL error.
     */
    override fun onFailure(e: Throwable) {
        Log.error("SUP", e)
        SUP.setLoggedIn(false)
        callback.onError(SUP.LoginErrorType.API_ERROR)
    }

    override fun onFinished() {
        callback.onSuccess()
    }
}
