package arla.activities.se.arla.android.app.repositories

import arla.activities.se.arla.android.app.datasources.IUserPreferences

import kotlinx.coroutines.flow.Flow

class PreferenceRepository(
    private val userPreferences: IUserPreferences,
): IPreferenceRepository {

    /**
     * Passes the data source's flow through unchanged, with no mapping or caching here.
     */
    override fun observePreferences(): Flow<UserPreferences?> {
        return userPreferences.observePreferences()
    }
}
