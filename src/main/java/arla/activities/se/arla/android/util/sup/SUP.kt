/*
 * Ties sign-in, profile loading and favourites to the SUP server. login starts MSAL unless it is
 * already running and keeps the returned access token in memory. The logged-in flag lives in
 * SharedPrefs and is mirrored into a StateFlow by setLoggedIn. loadProfile fetches the profile and
 * passes it through SupFavoritesSyncFunction. On an HTTP 401 it runs onLoggedOut, which clears the
 * flag and the token and broadcasts locally. Bookmarks are added and removed as content items
 * whose id is "rdb:" followed by the recipe id.
 */
package arla.activities.se.arla.android.util.sup

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import arla.activities.R
import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.models.sup.ProfileState
import arla.activities.se.arla.android.models.sup.SUPAddFavoriteContentRequest
import arla.activities.se.arla.android.models.sup.SUPPayload
import arla.activities.se.arla.android.models.sup.SUPRemoveFavoriteContentRequest
import arla.activities.se.arla.android.models.user.UserRecipeBookmark
import arla.activities.se.arla.android.network.NetworkKotlin
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.dialogs.Dialogs
import arla.activities.se.arla.android.util.dialogs.GenericOKDialog
import arla.activities.se.arla.android.util.features.FeatureToggles
import arla.activities.se.arla.android.util.jwt.JWT
import arla.activities.se.arla.android.util.msal.MSAL
import arla.activities.se.arla.android.util.msal.MSALLoginCallback
import arla.activities.se.arla.android.util.user.SharedPrefs
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import retrofit2.HttpException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The Single User Profile: sign-in through MSAL, the profile and the favourites kept on the SUP
 * server. The access token of the last sign-in is held in memory.
 */
object SUP {

    enum class LoginErrorType { MSAL_ERROR, API_ERROR }

    interface LoginCallback {
        fun onSuccess()
        fun onError(loginErrorType: LoginErrorType)
        fun onCancel()
    }

    /**
     * Set only by a successful login and cleared by onLoggedOut; getAccessToken returns an empty
     * string while it is null.
     */
    private var accessToken: String? = null
    /**
     * While true, onLoggedOut does not set the logged-out dialog flag.
     */
    private var active = false
    /**
     * Lazy, so SharedPrefs is first read when the flow or setLoggedIn is first used rather than
     * when SUP is loaded.
     */
    private val profileState by lazy { MutableStateFlow(if (isLoggedIn()) ProfileState.LoggedIn else ProfileState.LoggedOut) }

    fun isEnabled() = FeatureToggles.isSingleUserProfileEnabled()

    fun isLoggedIn() = SharedPrefs.getInstance().isSupIsLoggedIn

    fun isAvailable() = isEnabled() && isLoggedIn()

    /**
     * Checks only the stored flag and ignores the feature toggle, unlike isAvailable.
     */
    fun isGuest() = !isLoggedIn()

    fun profileFlow(): StateFlow<ProfileState> = profileState

    fun setLoggedIn(loggedIn: Boolean) {
        // The preference is written first, so isLoggedIn already agrees by the time the flow's
        // value changes.
        SharedPrefs.getInstance().setSupIsLoggedIn(loggedIn)
        profileState.value = if (loggedIn) ProfileState.LoggedIn else ProfileState.LoggedOut
    }

    fun setSignInState(signedIn: Boolean) = setLoggedIn(signedIn)

    /** Set while the profile screen is open. */
    fun setActive(active: Boolean) {
        this.active = active
    }

    fun shouldShowLoggedOutDialog() = SharedPrefs.getInstance().isSupShouldShowUserLoggedOutDialog

    fun getAccessToken() = accessToken ?: ""

    fun getSubscriptionKey(): String = Util.getStringRes(R.string.sup_subscription_key)

    /** The user id ("sub" claim) of an access token. */
    fun extractUserId(token: String): String? = JWT.parsePayload(SUPPayload::class.java, token)?.payload?.sub

    /** Signs in through MSAL; a sign-in already under way is not started again. */
    fun login(activity: FragmentActivity, tracker: ITracker?, callback: LoginCallback) {
        // Returns without calling back, so the caller gets no result for a duplicate attempt.
        if (MSAL.isInProgress()) return
        val supCallback = SupLoginMsalCallback(tracker, activity, callback)
        // Every other callback is delegated unchanged to supCallback. onSuccess is intercepted so
        // the token is stored before supCallback's own success handling runs.
        MSAL.login(activity, object : MSALLoginCallback by supCallback {
            override fun onSuccess(accessToken: String) {
                this@SUP.accessToken = accessToken
                supCallback.onSuccess(accessToken)
            }
        })
    }

    /**
     * Loads the profile and rebuilds the local favourites from it. A refused token signs the user
     * out and asks the app to say so.
     */
    fun loadProfile(force: Boolean): Completable {
        if (force) NetworkKotlin.reset()
        // Other errors reach the subscriber unchanged, since doOnError only observes them. The
        // sync time is recorded only after the profile was mapped without error, and the mapped
        // value is then dropped by ignoreElement.
        return NetworkKotlin.getUserProfile()
            .map(SupFavoritesSyncFunction)
            .doOnSuccess { SharedPrefs.getInstance().setSupLastFavoritesSyncDoneMillis(System.currentTimeMillis()) }
            .doOnError { if (it is HttpException && it.code() == 401) onLoggedOut() }
            .ignoreElement()
    }

    private fun onLoggedOut() {
        setLoggedIn(false)
        accessToken = null
        // When the profile screen is open, no dialog flag is set.
        if (!active) SharedPrefs.getInstance().setSupShouldShowUserLoggedOutDialog(true)
        // A LocalBroadcastManager broadcast stays inside this process.
        LocalBroadcastManager.getInstance(App.getAppInstance()).sendBroadcast(Intent("LOCAL_BROADCAST_SUP_LOGGED_OUT_ACTION"))
    }

    fun addBookmark(bookmark: UserRecipeBookmark): Completable {
        // bookmarkId serves as epoch milliseconds when present, otherwise the current time. It is
        // formatted in UTC with a literal Z, so 0 gives "1970-01-01T00:00:00Z". Locale.US keeps
        // the digits ASCII.
        val created = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(bookmark.bookmarkId ?: System.currentTimeMillis()))
        // Recipe id 42 becomes content id "rdb:42"; the remaining request fields are fixed
        // literals.
        return NetworkKotlin.addContentItems(listOf(SUPAddFavoriteContentRequest("rdb:${bookmark.id}", "recipe", "sv", "ArlaSE", created)))
    }

    /**
     * Builds the same "rdb:" id form as addBookmark, so a removal names what was added.
     */
    fun removeBookmark(id: Long): Completable = NetworkKotlin.removeContentItems(listOf(SUPRemoveFavoriteContentRequest("rdb:$id")))

    fun showLoginError(activity: FragmentActivity?, loginErrorType: LoginErrorType) {
        // Maps each LoginErrorType to its own message; the title and button text are shared.
        val message = when (loginErrorType) {
            LoginErrorType.MSAL_ERROR -> R.string.sup_login_error_msal
            LoginErrorType.API_ERROR -> R.string.sup_login_error_api
        }
        Dialogs.showDialogSafely(activity, GenericOKDialog.newInstance(R.string.sup_login_error_title, message, R.string.ok))
    }

    fun showError(activity: FragmentActivity?, loginErrorType: LoginErrorType) = showLoginError(activity, loginErrorType)
}
