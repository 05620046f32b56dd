/*
 * Switches the daily recipe on and off through DailyRecipe and reads the alarms recorded by
 * Robolectric's AlarmManager shadow. It then draws a recipe through PreferenceRecipeManager over a
 * synced recipe database, after first saving an expired cache entry, and checks that the draw
 * sticks until the next UTC midnight.
 */
package arla.activities.se.arla.android.util.daily_recipe

import android.app.AlarmManager
import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.models.daily_recipe.DailyRecipeCacheItem
import arla.activities.se.arla.android.realm.DB
import arla.activities.se.arla.android.util.syncedRecipeDb
import arla.activities.se.arla.android.util.user_prefs.PreferenceRecipeManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Calendar

// The daily recipe: a notification alarm at the next 13:00 while switched on, and one recipe drawn per UTC day.
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class DailyRecipeTest {
    @Test
    fun alarmRingsDailyFromTheNextOneOClockAndTheDrawLastsUntilUtcMidnight() {
        val alarms = shadowOf(DailyRecipe.getAlarmManager())
        // Only alarms with the daily pending intent are counted, so any other alarm scheduled by
        // the app does not count.
        @Suppress("DEPRECATION") fun dailyAlarms() = alarms.scheduledAlarms.filter { it.operation == DailyRecipe.getAlarmIntent() }
        val before = System.currentTimeMillis()
        DailyRecipe.applyEnabled(true)
        assertTrue(DailyRecipe.isDailyRecipeEnabled())
        val alarm = dailyAlarms().single()
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtMs }
        // The trigger falls exactly on the hour 13:00:00.000 in the default time zone.
        assertEquals(listOf(13, 0, 0, 0), listOf(Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND).map { at[it] })
        // The trigger lies after the start and at most one day plus one hour later.
        assertTrue(alarm.triggerAtMs > before && alarm.triggerAtMs - before <= AlarmManager.INTERVAL_DAY + AlarmManager.INTERVAL_HOUR)
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.intervalMs)
        DailyRecipe.applyEnabled(false)
        assertFalse(DailyRecipe.isDailyRecipeEnabled())
        assertEquals(0, dailyAlarms().size)

        val db = syncedRecipeDb()
        // The saved entry's valid-to second is one second before now, so it has expired and a new
        // draw has to happen.
        DB.getInstance().saveDailyRecipe(DailyRecipeCacheItem(1L, "yesterday's", before / 1000 - 1))
        val drawn = runBlocking { PreferenceRecipeManager.instance.getDailyRecipeObj(db) }!!
        // The drawn name is the short name of the recipe with that legacy id.
        assertEquals(db.getRecipeByLegacyId(drawn.recipeId!!)!!.shortName, drawn.recipeName)
        // The new entry stays valid until the next UTC midnight, stored in epoch seconds.
        assertEquals(LocalDate.now(ZoneOffset.UTC).plusDays(1).atStartOfDay().toEpochSecond(ZoneOffset.UTC), DB.getInstance().dailyRecipeCache.validToTimestamp)
        // Three more calls return the same recipe while that entry is valid.
        repeat(3) { assertEquals(drawn.recipeId, runBlocking { PreferenceRecipeManager.instance.getDailyRecipeObj(db) }!!.recipeId) }
    }
}
