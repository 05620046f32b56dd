package arla.activities.se.arla.android.models.tracking

import arla.activities.se.arla.android.app.datasources.ITracker

/**
 * Defaults for views without scroll. Assumes content is all displayed
 */
class SimpleViewReader(tracker: ITracker) : ContentReadTracker(tracker) {

    init {
        // Runs at construction while tracking is enabled, so the full-read event is sent as soon
        // as the reader is created.
        onScrollPercent(1f)
    }

}
