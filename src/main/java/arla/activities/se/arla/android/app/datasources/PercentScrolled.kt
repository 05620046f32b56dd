/*
 * Tracking parameter for scroll depth; the private constructor limits it to the buckets 25, 50,
 * 75, 90 and 100, compared by percent.
 */
package arla.activities.se.arla.android.app.datasources

import arla.activities.se.arla.android.R

class PercentScrolled private constructor(val percent: Int)
    : SimpleTrackingParameter(R.string.key_percent, percent.toString()),
    Comparable<PercentScrolled> {
    override fun compareTo(other: PercentScrolled): Int {
        return percent.compareTo(other.percent)
    }

    companion object {
        /**
         * Rounds a fraction down to its bucket: 0.6 gives 50, 0.95 gives 90, 1.0 or more gives
         * 100, and anything under 0.25 gives null.
         */
        fun fromFraction(percent: Float) = when {
            percent < .25 -> null
            percent < .5 -> PercentScrolled(25)
            percent < .75 -> PercentScrolled(50)
            percent < .9 -> PercentScrolled(75)
            percent < 1 -> PercentScrolled(90)
            else -> PercentScrolled(100)
        }
    }
}
