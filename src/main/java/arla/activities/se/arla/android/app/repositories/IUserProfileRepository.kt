package arla.activities.se.arla.android.app.repositories

import androidx.fragment.app.FragmentActivity

import arla.activities.se.arla.android.app.datasources.Session

import kotlinx.coroutines.flow.Flow

interface IUserProfileRepository {
    /**
     * Session is nullable, so collectors must handle null.
     */
    fun observeProfile(): Flow<Session?>
    suspend fun signIn(activity: FragmentActivity)
}
