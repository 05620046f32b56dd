/*
 * Starts the interactive MSAL sign-in once the single-account app is ready, with Prompt.LOGIN, the
 * stored login hint and one extra query parameter. Each outcome goes either to the caller's
 * MSALLoginCallback or to a follow-up flow. The in-progress flag is cleared on every terminal
 * outcome: creation error, cancel, success or unhandled error. It stays set when an error hands
 * off to the password-reset flow or to retryLogin, because those continue the same sign-in.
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

class LoginAppCallback(private val activity: FragmentActivity,
                       private val scopes: List<String>, private val policy: MSAL.Policy,
                       private val callback: MSALLoginCallback) : MSAL.AppCallback {

    override fun onError(e: Exception) {
        // App creation failed, so no request was started.
        MSAL.setInProgress(false)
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
                        MSAL.setInProgress(false)
                        callback.onCancel()
                    }

                    // The message is checked before the error code, so a message holding the reset
                    // code starts a reset whatever the code says.
                    override fun onError(exception: MsalException) {
                        val errorCode = exception.errorCode
                        val message = exception.message

                        // B2C error code for a forgotten password
                        if (message?.contains("AADB2C90118") == true) {
                            // The same caller callback is passed on, so the reset flow delivers
                            // the final result.
                            MSAL.startPasswordReset(activity, callback)
                        } else {
                            when {
                                // Cancellation is tested before the error codes, so it wins over
                                // the retry cases.
                                MSAL.isCancellation(exception) -> {
                                    MSAL.setInProgress(false)
                                    callback.onCancel()
                                }
                                "invalid_parameter" == errorCode -> MSAL.retryLogin(activity, callback, MSAL.currentPolicy())
                                "current_account_mismatch" == errorCode -> MSAL.retryLogin(activity, callback, MSAL.currentPolicy())
                                else -> {
                                    MSAL.setInProgress(false)
                                    callback.onError(exception)
                                }
                            }
                        }
                    }

                    override fun onSuccess(authenticationResult: IAuthenticationResult) {
                        // The flag is cleared before the caller is notified, so it is already
                        // false inside callback.onSuccess.
                        MSAL.setInProgress(false)
                        MSAL.savePolicy(policy)
                        val token = authenticationResult.accessToken
                        callback.onSuccess(token)
                    }
                }).build()

        app.acquireToken(parameters)
    }
}
