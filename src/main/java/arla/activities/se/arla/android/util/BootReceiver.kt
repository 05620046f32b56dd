/*
 * Re-arms the daily recipe alarm each time this receiver gets a broadcast. It logs the action
 * first, or "null" when the intent or its action is missing.
 */
package arla.activities.se.arla.android.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import arla.activities.se.arla.android.util.daily_recipe.DailyRecipe
import arla.activities.se.arla.android.util.log.Log

class BootReceiver : BroadcastReceiver() {

    companion object {
        private const val TAG = "BootReceiver"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.debug(TAG, "Received action: ${intent?.action ?: "null"}")
        // The refresh runs whatever the action is; this receiver does no filtering.
        DailyRecipe.refreshAlarm()
    }
}
