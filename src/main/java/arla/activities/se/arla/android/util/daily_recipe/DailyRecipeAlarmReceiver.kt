package arla.activities.se.arla.android.util.daily_recipe

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Fired daily by AlarmManager. The recipe selection and notification work is handed off to
 * [DailyRecipeJobIntentService].
 */
class DailyRecipeAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // This is checked again when the alarm fires, so if the toggle or preference was turned
        // off, the alarm cancels itself instead of notifying.
        if (DailyRecipe.isDailyRecipeEnabled()) {
            DailyRecipeJobIntentService.enqueueWork(context)
        } else {
            DailyRecipe.disableDailyRecipe()
        }
    }
}
