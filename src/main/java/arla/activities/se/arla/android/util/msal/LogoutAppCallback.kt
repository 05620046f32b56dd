/*
 * Signs the current account out once the MSAL app is ready and reports to an optional
 * MSALLogoutCallback. A null callback makes every outcome silent.
 */
package arla.activities.se.arla.android.util.msal

import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException

class LogoutAppCallback(private val callback: MSALLogoutCallback?) : MSAL.AppCallback {

    /**
     * The Elvis to Unit keeps the expression body's type Unit when callback is null.
     */
    override fun onError(e: Exception) = callback?.onError(e) ?: Unit

    override fun onAppReady(app: ISingleAccountPublicClientApplication) {
        app.signOut(object : ISingleAccountPublicClientApplication.SignOutCallback {

            override fun onSignOut() {
                callback?.onSuccess()
            }

            override fun onError(exception: MsalException) {
                val errorCode = exception.errorCode
                // Having no signed-in account counts as a successful logout.
                if ("no_current_account" == errorCode) {
                    callback?.onSuccess()
                } else {
                    callback?.onError(exception)
                }
            }
        })
    }
}
