/*
 * Schedules and cancels a daily repeating broadcast alarm aimed at DailyRecipeAlarmReceiver, and
 * keeps the stored daily-recipe preference in step with it. refreshAlarm and applyEnabled schedule
 * only when the feature toggle is on and the enabled flag is true. In every other case they write
 * false to the preference and cancel the alarm. scheduleAlarm and cancelAlarm each rebuild an
 * equal PendingIntent (same receiver, request code and flags), so a cancel matches the alarm that
 * an earlier schedule set. Both return quietly when the alarm service or intent is unavailable.
 */
package arla.activities.se.arla.android.util.daily_recipe

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.util.features.FeatureToggles
import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.util.user.SharedPrefs
import java.util.Calendar

object DailyRecipe {

    fun isDailyRecipeEnabled(): Boolean {
        return FeatureToggles.isDailyRecipeEnabled() && SharedPrefs.getInstance().isDailyRecipeEnabled()
    }

    fun refreshAlarm() {
        applyEnabled(isDailyRecipeEnabled())
    }

    /**
     * The toggle is checked again because a caller can pass true while the feature is off. In that
     * case the stored preference is reset to false rather than left on.
     */
    fun applyEnabled(enabled: Boolean) {
        if (!enabled) {
            disableDailyRecipe()
            return
        }
        if (!FeatureToggles.isDailyRecipeEnabled()) {
            disableDailyRecipe()
            return
        }
        SharedPrefs.getInstance().setDailyRecipeEnabled(true)
        scheduleAlarm()
    }

    fun disableDailyRecipe() {
        SharedPrefs.getInstance().setDailyRecipeEnabled(false)
        cancelAlarm()
    }

    fun scheduleAlarm() {
        // Cancel any previously scheduled alarm before setting a new one.
        cancelAlarm()

        // Example: at 14:30 the hour is 14, which is at least 13, so the date moves to tomorrow
        // and the time becomes 13:00:00.000. At 09:10 the alarm starts at 13:00 today.
        val calendar = Calendar.getInstance()
        // The alarm fires daily at 13:00; if that hour has been reached today, start tomorrow.
        if (calendar[Calendar.HOUR_OF_DAY] >= 13) {
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        calendar[Calendar.HOUR_OF_DAY] = 13
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        val pendingIntent = getAlarmIntent()
        val am = getAlarmManager()
        if (am == null || pendingIntent == null) {
            return
        }
        try {
            // Inexact repeating lets the system shift delivery around the trigger time. RTC_WAKEUP
            // uses wall-clock time and wakes the device. Exceptions are logged and not rethrown,
            // so a failed schedule leaves no alarm after the cancel above.
            am.setInexactRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                AlarmManager.INTERVAL_DAY,
                pendingIntent
            )
        } catch (t: Exception) {
            Log.error("DailyRecipe", t)
        }
    }

    fun cancelAlarm() {
        val pendingIntent = getAlarmIntent()
        val am = getAlarmManager()
        if (am == null || pendingIntent == null) {
            return
        }
        try {
            am.cancel(pendingIntent)
        } catch (t: Exception) {
            Log.error("DailyRecipe", t)
        }
    }

    fun getAlarmManager(): AlarmManager? {
        // The safe cast yields null instead of throwing when the service is not an AlarmManager.
        return App.requireInstance().getSystemService(Context.ALARM_SERVICE) as? AlarmManager
    }

    fun getAlarmIntent(): PendingIntent? {
        val context = App.requireInstance()
        val intent = Intent(context, DailyRecipeAlarmReceiver::class.java)
        // FLAG_IMMUTABLE is passed only on API 23 and later, where the flag exists. Older versions
        // get no flags.
        return PendingIntent.getBroadcast(
            context,
            7329,
            intent,
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
        )
    }
}
