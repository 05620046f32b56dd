/*
 * Builds a plain-text share intent for a product and opens it through the system chooser. It
 * returns whether an activity could be started.
 */
package arla.activities.se.arla.android.app.datasources

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import arla.activities.se.arla.android.R
import arla.activities.se.arla.android.util.Args
import arla.activities.se.arla.android.util.views.Activities
import javax.inject.Inject

class Share @Inject constructor() {

    fun tryShare(context: Context, shortName: String, urlSegment: String): Boolean {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            Args.putStringExtra(this, Intent.EXTRA_SUBJECT, shortName)
            // The body is the share message filled with the short name, a blank line, then the URL
            // template filled with urlSegment.
            Args.putStringExtra(
                this, Intent.EXTRA_TEXT,
                context.getString(
                    R.string.products_share_message,
                    shortName + "\n\n" + context.getString(R.string.products_share_url_template, urlSegment)
                )
            )
        }
        return try {
            Activities.startActivityMaybeAnimate(
                context,
                Intent.createChooser(
                    shareIntent,
                    context.getString(R.string.products_share_title)
                ), false
            )
            true
        } catch (e: ActivityNotFoundException) {
            // When no activity can handle the chooser, the method returns false instead of letting
            // ActivityNotFoundException propagate.
            false
        }
    }
}
