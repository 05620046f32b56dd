/*
 * Exposes user preferences as a Flow that emits lists of UserPreferenceEnum values.
 */
package arla.activities.se.arla.android.app.datasources

import arla.activities.se.arla.android.util.user_prefs.UserPreferenceEnum
import kotlinx.coroutines.flow.Flow

interface IUserPreferences {
    fun observePreferences(): Flow<List<UserPreferenceEnum>>
}
