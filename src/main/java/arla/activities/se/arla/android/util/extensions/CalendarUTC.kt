/*
 * Each read of utcCalendar creates a new Calendar set to the current time in the UTC zone, so
 * callers never share or change a common instance.
 */
package arla.activities.se.arla.android.util.extensions

import java.util.Calendar
import java.util.TimeZone

object CalendarUTC {
    val utcCalendar: Calendar
        get() = Calendar
            .getInstance(TimeZone.getTimeZone("UTC"))
}
