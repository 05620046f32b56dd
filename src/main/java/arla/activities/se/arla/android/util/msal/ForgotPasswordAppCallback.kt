/*
 * Runs an interactive MSAL token request once the single-account app is ready, forcing a login
 * prompt and adding one extra authorization query parameter read from string resources. MSAL
 * receives this class as an AppCallback. A creation failure goes straight to the caller's onError.
 * Otherwise onAppReady builds the parameters and calls acquireToken, and an anonymous
 * AuthenticationCallback forwards the outcome to the caller's MSALLoginCallback. Nothing here
 * changes MSAL's in-progress flag.
 */
package arla.activities.se.arla.android.util.msal

import java.util.AbstractMap
import androidx.fragment.app.FragmentActivity
import arla.activities.se.arla.android.R
import arla.activities.se.arla.android.util.Util
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.Prompt
import com.microsoft.identity.client.exception.MsalException

class ForgotPasswordAppCallback(private val activity: FragmentActivity,
                                private val scopes: List<String>, private val policy: MSAL.Policy,
                                private val callback: MSALLoginCallback) : MSAL.AppCallback {

    override fun onError(e: Exception) {
        callback.onError(e)
    }

    override fun onAppReady(app: ISingleAccountPublicClientApplication) {
        val parameters = AcquireTokenParameters.Builder()
                .startAuthorizationFromActivity(activity)
                .withLoginHint(MSAL.getLoginHint())
                .withPrompt(Prompt.LOGIN)
                .withScopes(scopes)
                .withAuthorizationQueryStringParameters(listOf(AbstractMap.SimpleEntry(Util.getStringRes(R.string.msal_forgotpassword_param_key),
                        Util.getStringRes(R.string.msal_forgotpassword_param_value))))
                .withCallback(object : AuthenticationCallback {

                    override fun onCancel() {
                        callback.onCancel()
                    }

                    // Any error that MSAL.isCancellation accepts is reported as a cancel, not as
                    // an error.
                    override fun onError(exception: MsalException) = if (MSAL.isCancellation(exception)) {
                        callback.onCancel()
                    } else {
                        callback.onError(exception)
                    }

                    override fun onSuccess(authenticationResult: IAuthenticationResult) {
                        // The policy is saved before the caller is notified, so it is already
                        // stored when callback.onSuccess runs.
                        MSAL.savePolicy(policy)
                        val token = authenticationResult.accessToken
                        callback.onSuccess(token)
                    }
                }).build()

        app.acquireToken(parameters)
    }
}
