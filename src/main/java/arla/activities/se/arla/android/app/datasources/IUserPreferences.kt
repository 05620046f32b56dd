package arla.activities.se.arla.android.app.datasources

import kotlinx.coroutines.flow.Flow

interface IUserPreferences {
    /**
     * Star projection: collectors see each emitted item only as Any?.
     */
    fun observePreferences(): Flow<*>
}
