/*
 * Exposes an alarm's progress as Compose state that is polled while it stays in composition.
 */
package arla.activities.se.arla.android.app.screens.cookingmode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import arla.activities.se.arla.android.models.alarms.Alarm
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Composable
fun collectProgressAsState(alarm: Alarm?): State<Alarm.Progress?> =
    produceState<Alarm.Progress?>(initialValue = null, alarm) {
        // produceState restarts whenever alarm changes; a null alarm gives null and starts no
        // polling.
        if (alarm == null) {
            value = null
            return@produceState
        }

        // Set at once so the first value does not wait for the 200 ms delay.
        value = alarm.progress()

        // Refresh the progress every 200 ms while the producer is active.
        while (isActive) {
            delay(200)
            value = alarm.progress()
        }
    }
