package arla.activities.se.arla.android.app.repositories

import kotlinx.coroutines.flow.Flow

interface IPreferenceRepository {
    /**
     * The element type is nullable, so collectors must handle null emissions.
     */
    fun observePreferences(): Flow<UserPreferences?>
}
