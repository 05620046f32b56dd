/*
 * Adds a read-only week-of-year property to Calendar.
 */
package arla.activities.se.arla.android.util.extensions

import java.util.Calendar

val Calendar.weekOfYear: Int get() = get(Calendar.WEEK_OF_YEAR)
