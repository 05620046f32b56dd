/*
 * Contract for the user's profile. It covers observing profile state, logging in, checking login
 * and guest status, and adding or removing favorite recipes. The suspend operations report
 * failures as ArlaResult values instead of throwing.
 */
package arla.activities.se.arla.android.app.datasources

import androidx.fragment.app.FragmentActivity
import arla.activities.se.arla.android.models.ArlaResult
import arla.activities.se.arla.android.models.sup.ProfileState
import arla.activities.se.arla.android.models.user.UserRecipeBookmark
import arla.activities.se.arla.android.util.features.FeatureToggles
import kotlinx.coroutines.flow.Flow

interface SingleUserProfile {
    fun observeProfile(): Flow<ProfileState>

    suspend fun login(activity: FragmentActivity): ArlaResult<Unit, LoginError>

    fun isLoggedIn(): Boolean

    /**
     * Favorites require the feature toggle to be on, a logged-in user, and a user who is not a
     * guest. The checks short-circuit from left to right.
     */
    fun canUseFavorites(): Boolean = FeatureToggles.isSingleUserProfileEnabled() && isLoggedIn() && !isGuest()

    suspend fun addFavoriteRecipe(bookmark: UserRecipeBookmark): ArlaResult<Unit, UserProfileError>

    fun isGuest(): Boolean

    suspend fun removeFavoriteRecipe(id: Long): ArlaResult<Unit, UserProfileError>
}
