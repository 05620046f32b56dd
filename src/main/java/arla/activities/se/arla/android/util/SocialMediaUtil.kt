/*
 * Opens social media destinations, first trying an in-app deep link and falling back to a web URL,
 * and tells the caller whether its view may close.
 */
package arla.activities.se.arla.android.util

import android.content.Context
import android.content.Intent
import android.net.Uri

import arla.activities.se.arla.android.R
import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.util.views.Activities

object SocialMediaUtil {

    // Returns true if open was successful and view can be closed
    fun openInstagram(context: Context): Boolean {
        // Stays true when the deep link starts; it is only overwritten by the web fallback's
        // result.
        var closeView = true

        var instagramExists = false
        try {
            // A package that is not installed makes this throw, and the exception is logged and
            // swallowed, so instagramExists stays false; an installed but disabled app also gives
            // false.
            instagramExists = context.packageManager.getApplicationInfo("com.instagram.android", 0).enabled
        } catch (e: Exception) {
            Log.error("InstagramUtil", e)
        }

        if (instagramExists) {
            try {
                Activities.startActivityMaybeAnimate(context, Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.instagram_deep_link))), false)
            } catch (e: Exception) {
                Log.error("InstagramUtil", e)
                // The app exists but the deep link could not start, so the web URL is tried and
                // its outcome is returned.
                closeView = Intents.startWebIntent(context, context.getString(R.string.instagram_url))
            }
        } else {
            closeView = Intents.startWebIntent(context, context.getString(R.string.instagram_url))
        }

        return closeView
    }

    // Returns true if open was successful and view can be closed
    fun openSocialMediaLink(context: Context): Boolean {
        var closeView = true
        try {
            Activities.startActivityMaybeAnimate(context,
                    Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.social_media_link))), false)
        } catch (e: Exception) {
            // Unlike openInstagram, this failure is not logged before falling back.
            closeView = Intents.startWebIntent(context, context.getString(R.string.social_media_link_fallback))
        }
        return closeView
    }
}
