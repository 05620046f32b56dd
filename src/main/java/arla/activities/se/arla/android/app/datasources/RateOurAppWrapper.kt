/*
 * Adapts the RateOurApp singleton to IRateOurApp: showing calls recordSession and dismissing calls
 * maybeRecordSession.
 */
package arla.activities.se.arla.android.app.datasources

import arla.activities.se.arla.android.util.RateOurApp

class RateOurAppWrapper : IRateOurApp {
    override fun showRatePrompt() {
        RateOurApp.getInstance().recordSession()
    }

    override fun dismissRatePrompt() {
        RateOurApp.getInstance().maybeRecordSession()
    }
}
