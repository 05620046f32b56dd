/*
 * Contract for the user's profile: a flow of ProfileState, and a suspend sign-in that needs a
 * FragmentActivity and returns either success or a LoginError.
 */
package arla.activities.se.arla.android.app.repositories

import androidx.fragment.app.FragmentActivity

import arla.activities.se.arla.android.app.datasources.LoginError
import arla.activities.se.arla.android.models.ArlaResult
import arla.activities.se.arla.android.models.sup.ProfileState

import kotlinx.coroutines.flow.Flow

interface IUserProfileRepository {
    fun observeProfile(): Flow<ProfileState>
    suspend fun signIn(activity: FragmentActivity): ArlaResult<Unit, LoginError>
}
