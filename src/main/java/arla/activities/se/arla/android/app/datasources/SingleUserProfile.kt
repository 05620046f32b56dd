package arla.activities.se.arla.android.app.datasources

import androidx.fragment.app.FragmentActivity
import arla.activities.se.arla.android.models.user.UserRecipeBookmark
import arla.activities.se.arla.android.util.features.FeatureToggles
import kotlinx.coroutines.flow.Flow

interface SingleUserProfile {
    fun observeProfile(): Flow<User?>

    suspend fun login(activity: FragmentActivity): ResultSupreme<Unit, Reason>

    fun isLoggedIn(): Boolean

    /**
     * All three must hold: the feature toggle is on, a session is logged in, and the user is not a
     * guest.
     */
    fun canUseFavorites(): Boolean = FeatureToggles.isSingleUserProfileEnabled() && isLoggedIn() && !isGuest()

    suspend fun addFavoriteRecipe(bookmark: UserRecipeBookmark): ResultSupreme<Unit, Reason>

    fun isGuest(): Boolean

    suspend fun removeFavoriteRecipe(id: Long): ResultSupreme<Unit, Reason>
}
