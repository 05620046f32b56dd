package arla.activities.se.arla.android.models.alarms

import android.app.AlarmManager
import android.os.Build

/**
 * A null receiver means no AlarmManager is available; from Android S on, exact alarms need the
 * user's grant.
 */
fun AlarmManager?.getStatus(): AlarmStatus {
    return when {
        this == null -> AlarmStatus.Unavailable
        // Either running in older versions or permission was granted to the app
        Build.VERSION.SDK_INT < Build.VERSION_CODES.S -> AlarmStatus.Available
        canScheduleExactAlarms() -> AlarmStatus.Available
        else -> AlarmStatus.RequiresPermission
    }
}
