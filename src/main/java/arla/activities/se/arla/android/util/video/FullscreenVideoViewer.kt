/*
 * Plays an article's embedded video in a full-screen dialog. One call extracts the video item,
 * builds its media source, creates and prepares a player, binds it to an inflated player view,
 * locks orientation when the host is a SharedActivity, shows the dialog and then registers
 * configuration callbacks on the context. A back press unlocks orientation and stops playback.
 * Dismissal releases the player and unregisters the callbacks, clearing both fields.
 */
package arla.activities.se.arla.android.util.video

import android.app.Dialog
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import arla.activities.databinding.FullscreenVideoPlayerViewBinding
import arla.activities.se.arla.android.app.activity.SharedActivity
import arla.activities.se.arla.android.models.cdb.CdbArticle
import arla.activities.se.arla.android.util.extensions.setFullscreenResizeMode
import arla.activities.se.arla.android.util.markdown.MarkDown
import arla.activities.se.arla.android.util.views.Activities
import com.google.android.exoplayer2.ExoPlayer

/**
 * Player and callbacks live in the object so the dismiss listener can release and unregister what
 * the last call created.
 */
object FullscreenVideoViewer {

    private var player: ExoPlayer? = null
    private var componentCallbacks: ComponentCallbacks2? = null

    fun showFullscreenVideoDialog(context: Context, article: CdbArticle) {
        // Either null ends the call early, so no dialog, player, lock or callbacks are created;
        // YouTube and NONE items always stop at the media source step.
        val videoItem = MarkDown.extractVideo(article) ?: return
        val mediaSource = VideoUtils.createMediaSource(videoItem) ?: return

        // The anonymous subclass exists only to hook back presses; the theme gives a full-screen
        // window with no title bar.
        val fullScreenDialog = object: Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen) {
            override fun onBackPressed() {
                val activity = Activities.getAppCompatActivity(context)
                if (activity is SharedActivity) {
                    // Undoes the orientation lock taken just before the dialog is shown.
                    activity.applyOrientationLock(false)
                }
                player?.stop()
                // Cancelling dismisses the dialog and runs the dismiss listener below, which releases the player.
                cancel()
                super.onBackPressed()
            }
        }

        // The single cleanup path, running on any dismissal; nulling the fields lets a later call
        // start from empty state.
        fullScreenDialog.setOnDismissListener {
            player?.release()
            player = null
            componentCallbacks?.let { callbacks ->
                context.unregisterComponentCallbacks(callbacks)
            }
            componentCallbacks = null
        }

        // Window flags and attributes are set before show so the first layout already uses them.
        fullScreenDialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // The layoutInDisplayCutoutMode field exists only from API 28, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 28) {
            fullScreenDialog.window?.attributes?.let { attrs ->
                attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }

        player = VideoUtils.createPlayer(context)
        player?.setMediaSource(mediaSource)
        player?.prepare()

        // Inflated without a parent; the dialog becomes its parent through setContentView.
        val binding = FullscreenVideoPlayerViewBinding.inflate(LayoutInflater.from(context), null, false)
        binding.playerView.apply {
            // The controller stays hidden until the user taps the view.
            setControllerAutoShow(false)
            hideController()
            setFullscreenResizeMode(true)
        }

        binding.playerView.player = player
        player?.play()

        fullScreenDialog.setContentView(binding.playerView, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))

        val activity = Activities.getAppCompatActivity(context)
        if (activity is SharedActivity) {
            activity.applyOrientationLock(true)
        }

        fullScreenDialog.show()

        // Only configuration changes matter here; the memory callbacks are deliberately empty.
        componentCallbacks = object: ComponentCallbacks2 {
            override fun onLowMemory() { }
            override fun onTrimMemory(level: Int) { }
            override fun onConfigurationChanged(newConfig: Configuration) {
                // Reapply the fullscreen resize mode shortly after the configuration change
                val playerView = binding.playerView
                playerView.postDelayed({ playerView.setFullscreenResizeMode(true) }, 50L)
            }
        }

        // Registered on the passed context and unregistered only when the dialog is dismissed.
        context.registerComponentCallbacks(componentCallbacks)
    }
}
