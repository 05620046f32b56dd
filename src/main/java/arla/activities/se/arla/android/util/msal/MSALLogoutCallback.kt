/*
 * Receives the outcome of a sign-out: success, or the error that stopped it.
 */
package arla.activities.se.arla.android.util.msal

interface MSALLogoutCallback {

    fun onSuccess()

    fun onError(e: Exception)
}
