/*
 * Wraps the single user profile: observing passes straight through, while sign-in runs the login
 * on the injected dispatcher and returns its ArlaResult.
 */
package arla.activities.se.arla.android.app.repositories

import androidx.fragment.app.FragmentActivity
import arla.activities.se.arla.android.app.datasources.LoginError
import arla.activities.se.arla.android.app.datasources.SingleUserProfile
import arla.activities.se.arla.android.models.ArlaResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class UserProfileRepository(
    private val singleUserProfile: SingleUserProfile,
    private val dispatcher: CoroutineDispatcher
) : IUserProfileRepository {
    override fun observeProfile() =
        singleUserProfile.observeProfile()

    /**
     * withContext suspends the caller until login finishes on dispatcher, and the activity is
     * handed through unchanged.
     */
    override suspend fun signIn(activity: FragmentActivity): ArlaResult<Unit, LoginError> =
        withContext(
            dispatcher
        ) {
            singleUserProfile.login(activity)
        }
}
