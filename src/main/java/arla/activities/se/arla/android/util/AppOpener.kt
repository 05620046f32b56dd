/*
 * Opens the app's store page. It first tries a view intent through the animated activity launcher,
 * and if that throws it falls back to the web-intent helper with the same address.
 */
package arla.activities.se.arla.android.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.util.views.Activities

object AppOpener {

    /**
     * The replace calls run on a literal that contains none of these suffixes, so the result is
     * always "arla.activities".
     */
    fun getPackageBaseName(): String {
        return "arla.activities"
            .replace(".debug", "")
            .replace(".test", "")
            .replace(".nightly", "")
    }

    fun openGooglePlay(baseContext: Context?) {
        // With no context there is nothing to start an activity from, so the call logs and
        // returns.
        val context = baseContext ?: run {
            Log.error("AppOpener", "openGooglePlayForApp - context == null")
            return
        }
        try {
            // The store address uses the base package name. The last argument, false, is passed to
            // the launcher's animation choice.
            Activities.startActivityMaybeAnimate(
                context, Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${getPackageBaseName()}")
                ),
                false
            )
        } catch (exception: Exception) {
            // Any exception from the first attempt is logged, and the same address is then opened
            // through the web-intent helper.
            Log.error("AppOpener", exception)
            Intents.startWebIntent(
                context, "https://play.google.com/store/apps/details?id=${getPackageBaseName()}"
            )
        }
    }
}
