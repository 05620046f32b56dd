/*
 * A full-screen, untitled dialog for an article's video; on back it unlocks orientation on a
 * SharedActivity, pauses that article's player if it has one, and closes.
 */
package arla.activities.se.arla.android.widget

import android.app.Dialog
import android.content.Context

import arla.activities.se.arla.android.app.activity.SharedActivity
import arla.activities.se.arla.android.util.views.Activities

internal class FullScreenPlayerDialog(
    private val articleView: PromotedVideoArticleView,
    context: Context
) : Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen) {

    override fun onBackPressed() {
        val activity = Activities.getAppCompatActivity(context)
        if (activity is SharedActivity) {
            activity.applyOrientationLock(false)
        }
        articleView.getPlayer()?.pause()
        dismiss()
        super.onBackPressed()
    }
}
