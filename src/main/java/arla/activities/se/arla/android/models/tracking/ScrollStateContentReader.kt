/*
 * Converts a Compose scroll offset and maximum into a fraction, e.g. 300 of 600 gives 0.5; a
 * maximum of 0 yields NaN or infinity rather than an exception.
 */
package arla.activities.se.arla.android.models.tracking

import arla.activities.se.arla.android.app.datasources.ITracker

/**
 * PURE Compose screens
 */
class ScrollStateContentReader(tracker: ITracker) : ContentReadTracker(tracker) {
    fun reportScroll(value: Int, maxValue: Int) {
        onScrollPercent(value.toFloat() / maxValue)
    }
}
