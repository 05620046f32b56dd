package arla.activities.se.arla.android.app

import androidx.lifecycle.ViewModel
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.app.datasources.TrackingEvent

/** Base of the app's view models: they report screen views and events to the tracker. */
abstract class ArlaViewModel(val tracker: ITracker) : ViewModel() {
    fun trackScreenView(screenView: ScreenView) = tracker.trackScreenView(screenView)

    fun trackEvent(event: TrackingEvent) = tracker.trackEvent(event)
}
