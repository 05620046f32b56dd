/*
 * Hands preference reads straight to IUserPreferences with no caching, filtering or mapping, so
 * callers get the data source's own flow.
 */
package arla.activities.se.arla.android.app.repositories

import arla.activities.se.arla.android.app.datasources.IUserPreferences
import arla.activities.se.arla.android.util.user_prefs.UserPreferenceEnum

import kotlinx.coroutines.flow.Flow

class PreferenceRepository(
    private val userPreferences: IUserPreferences,
): IPreferenceRepository {

    override fun observePreferences(): Flow<List<UserPreferenceEnum>> {
        return userPreferences.observePreferences()
    }
}
