/*
 * Read-only contract that exposes the user's diet preferences as a flow and offers no setter.
 */
package arla.activities.se.arla.android.app.repositories

import arla.activities.se.arla.android.util.user_prefs.UserPreferenceEnum

import kotlinx.coroutines.flow.Flow

interface IPreferenceRepository {
    /**
     * The enabled extra diets.
     */
    fun observePreferences(): Flow<List<UserPreferenceEnum>>
}
