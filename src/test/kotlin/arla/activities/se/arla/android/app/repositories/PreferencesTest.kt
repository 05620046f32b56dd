/*
 * Changes diet settings through the UserPreferenceManager singleton, the same calls the settings
 * sheet makes. It reads the result back through the Hilt preference repository's
 * observePreferences flow, taking its first emission after each change. The preferences realm is
 * deleted first, so the opening read is an empty list.
 */
package arla.activities.se.arla.android.app.repositories

import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.realm.DB
import arla.activities.se.arla.android.util.user_prefs.UserPreferenceEnum
import arla.activities.se.arla.android.util.user_prefs.UserPreferenceManager
import arla.activities.se.arla.android.util.user_prefs.UserPreferenceUIItem
import io.realm.Realm
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Diet preferences as the settings sheet stores them and Discover reads them back: extra diets exclude each other.
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PreferencesTest {
    @Before
    fun clean() { Realm.deleteRealm(DB.getInstance().preferencesConfig) }

    @Test
    fun choosingAnExtraDietSwitchesTheOtherOff() {
        val repository = component.preferenceRepository()
        // Blocks on the flow's first value, so each check sees the stored state right after the
        // preceding set.
        val observed = { runBlocking { repository.observePreferences().first() } }
        // Passes the item's currently stored boolean along with the new one. Turning GI on while
        // vegetarian is on therefore leaves only EXTRA_DIET_GI.
        val set = { item: UserPreferenceUIItem, on: Boolean ->
            UserPreferenceManager.setPreference(item, UserPreferenceManager.getPreferenceBool(item.userPreferenceEnum), on)
        }
        // Destructuring takes the first two extra-diet items; the assertions show that these are
        // vegetarian and GI.
        val (vegetarian, gi) = UserPreferenceManager.extraDietItems
        assertEquals(emptyList<UserPreferenceEnum>(), observed())
        set(vegetarian, true)
        assertEquals(listOf(UserPreferenceEnum.EXTRA_DIET_VEGETARIAN), observed())
        set(gi, true)
        assertEquals(listOf(UserPreferenceEnum.EXTRA_DIET_GI), observed())
        set(gi, false)
        assertEquals(emptyList<UserPreferenceEnum>(), observed())
    }
}
