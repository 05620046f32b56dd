/*
 * Wraps MSAL's single-account client for sign-in, a one-time retry and password reset. Each entry
 * point builds a fresh client through createApp and passes an AppCallback wrapper that carries on
 * once the client exists. The inProgress flag is set by login and cleared from outside through
 * setInProgress(false). Clearing it also resets the retry allowance. The chosen policy is stored
 * by name in SharedPrefs.
 */
package arla.activities.se.arla.android.util.msal

import android.content.Context
import androidx.fragment.app.FragmentActivity
import arla.activities.R
import arla.activities.se.arla.android.realm.DB
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.user.SharedPrefs
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalUserCancelException

/**
 * Azure AD B2C sign-in through MSAL's single-account client, configured by res/raw/msal_config.
 * The policy of the last successful sign-in is remembered.
 */
object MSAL {

    enum class Policy { SIGN_UP_SIGN_IN, PASSWORD_RESET }

    interface AppCallback {
        fun onAppReady(app: ISingleAccountPublicClientApplication)
        fun onError(e: Exception)
    }

    /**
     * SUP.login reads this and does nothing while it is true.
     */
    private var inProgress = false
    private var retried = false

    /**
     * The scopes string is split on single spaces, so "a b" yields ["a", "b"].
     */
    private val scopes: List<String>
        get() = Util.getStringRes(R.string.msal_scopes).split(' ')

    fun isInProgress() = inProgress

    fun setInProgress(inProgress: Boolean) {
        this.inProgress = inProgress
        // Ending a sign-in re-arms retryLogin, so the single retry applies per sign-in attempt.
        if (!inProgress) retried = false
    }

    /** The e-mail of the last loaded profile, so the user need not type it again. */
    fun getLoginHint(): String? = DB.getInstance().supProfile?.email

    fun isCancellation(e: MsalException) = e is MsalUserCancelException

    fun savePolicy(policy: Policy) = SharedPrefs.getInstance().setMsalUsedPolicy(policy.name)

    /**
     * A missing or unrecognised stored name falls back to SIGN_UP_SIGN_IN.
     */
    fun currentPolicy(): Policy =
        Policy.entries.firstOrNull { it.name == SharedPrefs.getInstance().msalUsedPolicy } ?: Policy.SIGN_UP_SIGN_IN

    private fun createApp(context: Context, callback: AppCallback) =
        PublicClientApplication.createSingleAccountPublicClientApplication(context, R.raw.msal_config, SingleAccountCreatedListener(callback))

    fun login(activity: FragmentActivity, callback: MSALLoginCallback) {
        setInProgress(true)
        // Always begins with SIGN_UP_SIGN_IN, whatever policy savePolicy stored.
        createApp(activity, LoginAppCallback(activity, scopes, Policy.SIGN_UP_SIGN_IN, callback))
    }

    /** Signs out and signs in again, once; a second retry ends in an error. */
    fun retryLogin(activity: FragmentActivity, callback: MSALLoginCallback, policy: Policy) {
        savePolicy(policy)
        // The flag is captured before being set. The first call passes false; a second call before
        // setInProgress(false) passes true.
        val again = retried
        retried = true
        createApp(activity, LogoutAppCallback(LogoutAndRetryLoginCallback(again, callback, activity)))
    }

    /**
     * Unlike login, this does not set inProgress.
     */
    fun startPasswordReset(activity: FragmentActivity, callback: MSALLoginCallback) =
        createApp(activity, ForgotPasswordAppCallback(activity, scopes, Policy.PASSWORD_RESET, callback))
}
