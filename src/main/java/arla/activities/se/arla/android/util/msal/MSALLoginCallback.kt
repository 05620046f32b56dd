/*
 * Receives the outcome of a sign-in: an access token, an error, or a cancellation.
 */
package arla.activities.se.arla.android.util.msal

interface MSALLoginCallback {

    fun onSuccess(accessToken: String)

    fun onError(e: Exception)

    fun onCancel()
}
