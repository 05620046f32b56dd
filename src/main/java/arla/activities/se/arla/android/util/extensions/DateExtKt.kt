/*
 * Localized weekday names and week numbers for dates, worked out with a Calendar in the device's
 * default time zone and locale.
 */
package arla.activities.se.arla.android.util.extensions

import arla.activities.se.arla.android.R
import arla.activities.se.arla.android.app.App
import java.util.Calendar
import java.util.Date

/**
 * The weekday comes from the default time zone, so the same Date can give a different day on
 * devices set to other zones.
 */
fun Date.getDayName(): String {
    val calendar = Calendar.getInstance()
    calendar.time = this

    val localizedDayNameRes = when (calendar.get(Calendar.DAY_OF_WEEK)) {
        Calendar.MONDAY -> R.string.common_Monday
        Calendar.TUESDAY -> R.string.common_Tuesday
        Calendar.WEDNESDAY -> R.string.common_Wednesday
        Calendar.THURSDAY -> R.string.common_Thursday
        Calendar.FRIDAY -> R.string.common_Friday
        Calendar.SATURDAY -> R.string.common_Saturday
        Calendar.SUNDAY -> R.string.common_Sunday

        else -> 0
    }

    // The 0 marker covers any DAY_OF_WEEK outside the seven known constants and gives an empty
    // string instead of a resource lookup.
    return if (localizedDayNameRes != 0) {
        App.instance.getString(localizedDayNameRes)
    } else {
        ""
    }
}

/**
 * The result depends on the locale's first day of the week and its rule for the first week of the
 * year.
 */
fun Date.getWeekOfYear(): Int {
    val calendar = Calendar.getInstance()
    calendar.time = this

    return calendar.weekOfYear
}
