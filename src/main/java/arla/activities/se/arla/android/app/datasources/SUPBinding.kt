/*
 * Adapts the callback- and subscription-based SUP API to the SingleUserProfile interface by
 * turning each asynchronous SUP call into a suspend function that returns an ArlaResult. Login
 * suspends until one LoginCallback method fires and maps success, cancel and error to Success,
 * LoginCancelled or ErrorType. Adding and removing bookmarks first checks SUP.isAvailable, then
 * subscribes and resumes with Success or a NetworkError wrapping the throwable. Profile, login and
 * guest state are read straight from SUP.
 */
package arla.activities.se.arla.android.app.datasources

import androidx.fragment.app.FragmentActivity
import arla.activities.se.arla.android.models.ArlaResult
import arla.activities.se.arla.android.models.Failure
import arla.activities.se.arla.android.models.Success
import arla.activities.se.arla.android.models.sup.ProfileState
import arla.activities.se.arla.android.models.user.UserRecipeBookmark
import arla.activities.se.arla.android.util.sup.SUP
import arla.activities.se.arla.android.util.sup.SUP.LoginCallback
import arla.activities.se.arla.android.util.sup.SUP.LoginErrorType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SUPBinding @Inject constructor() : SingleUserProfile {
    override fun observeProfile(): Flow<ProfileState> = SUP.profileFlow()

    /**
     * suspendCoroutine is not cancellable, so the caller stays suspended until SUP invokes one of
     * the callbacks. Each callback resumes exactly once, and a second resume on the same
     * continuation would throw.
     */
    override suspend fun login(activity: FragmentActivity) = suspendCoroutine<ArlaResult<Unit, LoginError>> { r ->
        SUP.login(activity, null, object : LoginCallback {
            override fun onSuccess() {
                r.resume(Success(Unit))
            }

            override fun onCancel() {
                r.resume(Failure(LoginCancelled))
            }

            override fun onError(loginErrorType: LoginErrorType) {
                r.resume(Failure(ErrorType(loginErrorType)))
            }
        })
    }

    override fun isLoggedIn(): Boolean = SUP.isLoggedIn()

    /**
     * Resumes once in every branch: Success on completion, NetworkError on error, or
     * UserProfileNotAvailable right away when SUP is unavailable.
     */
    override suspend fun addFavoriteRecipe(bookmark: UserRecipeBookmark) = suspendCancellableCoroutine<ArlaResult<Unit, UserProfileError>> { r ->
        if (SUP.isAvailable()) {
            SUP.addBookmark(bookmark).subscribe(
                {
                    r.resume(Success(Unit))
                }, { throwable ->
                    r.resume(Failure(NetworkError(throwable)))
                }
            ).also { d ->
                r.invokeOnCancellation {
                    // Disposing on cancellation keeps the subscription callbacks from firing after
                    // the caller has gone away.
                    d.dispose()
                }
            }
        } else {
            r.resume(Failure(UserProfileNotAvailable()))
        }
    }

    override fun isGuest(): Boolean = SUP.isGuest()

    /**
     * Same flow as addFavoriteRecipe, but the request targets a bookmark by its id.
     */
    override suspend fun removeFavoriteRecipe(id: Long) = suspendCancellableCoroutine<ArlaResult<Unit, UserProfileError>> { r ->
        if (SUP.isAvailable()) {
            SUP.removeBookmark(id).subscribe(
                {
                    r.resume(Success(Unit))
                }, { throwable ->
                    r.resume(Failure(NetworkError(throwable)))
                }
            ).also { d ->
                r.invokeOnCancellation {
                    d.dispose()
                }
            }
        } else {
            r.resume(Failure(UserProfileNotAvailable()))
        }
    }
}
