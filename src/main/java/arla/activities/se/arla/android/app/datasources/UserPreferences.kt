/*
 * Exposes a stream of the extra-diet preferences the user has switched on. observePreferences asks
 * the database for UserPreferenceBool rows narrowed by queryEnabledPreferences. Each emitted list
 * is then mapped back by matchPreferences to enum values from
 * UserPreferenceManager.extraDietItems. The query and the matching both key rows on primaryKey
 * converted to Long, so the two must change together.
 */
package arla.activities.se.arla.android.app.datasources

import arla.activities.se.arla.android.models.user_prefs.UserPreferenceBool
import arla.activities.se.arla.android.util.user_prefs.UserPreferenceEnum
import arla.activities.se.arla.android.util.user_prefs.UserPreferenceManager
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.kotlin.`in`
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class UserPreferences(
    private val userPreferenceDatabase: Database,
) : IUserPreferences {

    override fun observePreferences(): Flow<List<UserPreferenceEnum>> {
        // Inside the lambda, this is the Realm that readAll supplies, and it is handed to the
        // companion query builder.
        val preferenceList = userPreferenceDatabase.readAll<UserPreferenceBool> { queryEnabledPreferences(this) }
        return preferenceList.map { matchPreferences(it) }
    }

    /**
     * Output order follows extraDietItems, not row order, and duplicate rows do not duplicate
     * an entry; no match gives an empty list.
     */
    private fun matchPreferences(selected: List<UserPreferenceBool>): List<UserPreferenceEnum> {
        val extraDiets = UserPreferenceManager.extraDietItems.filter { item -> selected.any { it.id == item.userPreferenceEnum.primaryKey.toLong() } }
        return extraDiets.map { it.userPreferenceEnum }
    }

    companion object {
        private fun queryEnabledPreferences(realm: Realm): RealmQuery<UserPreferenceBool> {
            // Only rows whose id is an extra-diet key and whose enabled is true pass. For example,
            // with keys 3 and 7 and rows {3 enabled, 7 disabled, 9 enabled}, only row 3 reaches
            // matchPreferences.
            return realm.where(UserPreferenceBool::class.java)
                .`in`("id", UserPreferenceManager.extraDietItems.map { it.userPreferenceEnum.primaryKey.toLong() }.toTypedArray())
                .equalTo("enabled", true)
        }
    }
}
