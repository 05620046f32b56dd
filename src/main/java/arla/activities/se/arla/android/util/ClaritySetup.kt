/*
 * Starts Clarity session analytics on test and release builds, and only when the project id string
 * resource is not empty. WebView capture is turned off.
 */
package arla.activities.se.arla.android.util

import android.content.Context
import arla.activities.se.arla.android.R
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig

object ClaritySetup {
    fun initialize(context: Context) {
        // Debug builds never get here, so they never start Clarity.
        if (AppConfig.isTest() || AppConfig.isRelease()) {
            val claryID = context.getString(R.string.clarity_project_id)
            if (claryID.isNotEmpty()) {
                val config = ClarityConfig(claryID, enableWebViewCapture = false)
                Clarity.initialize(
                    context, config
                )
            }
        }
    }
}
