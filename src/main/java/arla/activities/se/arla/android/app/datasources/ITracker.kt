/*
 * Analytics contract: start and stop tracking, and record screen views and events.
 */
package arla.activities.se.arla.android.app.datasources

interface ITracker {
    fun startTracking()
    fun stopTracking()
    fun trackScreenView(screenView: ScreenView)
    fun trackEvent(event: TrackingEvent)
}
