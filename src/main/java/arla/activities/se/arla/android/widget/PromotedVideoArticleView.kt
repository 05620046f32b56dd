/*
 * Shows a video article's image and, when its markdown holds a video, an ExoPlayer that is
 * prepared but not started. A duration label is shown only once the player reports a known
 * duration. Tapping the container opens FullScreenPlayerDialog, which borrows this view's player
 * and locks orientation. The dialog's back press unlocks orientation and pauses through getPlayer.
 * The player belongs to this view: setArticle and releasePlayer free the old one.
 */
package arla.activities.se.arla.android.widget

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import arla.activities.databinding.PromotedVideoArticleFullscreenPlayerViewBinding
import arla.activities.databinding.PromotedVideoArticleViewBinding
import arla.activities.se.arla.android.app.activity.SharedActivity
import arla.activities.se.arla.android.models.cdb.CdbArticle
import arla.activities.se.arla.android.util.extensions.setFullscreenResizeMode
import arla.activities.se.arla.android.util.images.Images
import arla.activities.se.arla.android.util.markdown.MarkDown
import arla.activities.se.arla.android.util.video.VideoUtils
import arla.activities.se.arla.android.util.views.Activities

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView

class PromotedVideoArticleView(context: Context) : FrameLayout(context) {

    private var binding: PromotedVideoArticleViewBinding? = null
    private var player: ExoPlayer? = null
    private var playerView: StyledPlayerView? = null

    fun setArticle(cdbArticle: CdbArticle) {
        // Frees the player of any earlier article before a new one is created, so switching
        // articles never leaves two players.
        this.releasePlayer()
        this.setVisible(true)
        this.setLoading(false)

        Images.loadImage(cdbArticle.getPrimaryImage(), binding?.image, Images.Type.CDB)
        // The time label stays hidden until the player reaches STATE_READY with a known duration.
        binding?.time?.visibility = View.GONE

        val videoItem = MarkDown.extractVideo(cdbArticle)
        videoItem?.let {
            player = VideoUtils.createPlayer(context)
            player?.addListener(object : Player.Listener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    binding?.time?.visibility = View.GONE
                    when (playbackState) {
                        Player.STATE_READY -> player?.let {
                            val duration = it.duration
                            // A live or unknown stream leaves the label hidden, because the hide
                            // at the top of the callback has already run.
                            if (duration != C.TIME_UNSET) {
                                val durationText = VideoUtils.formatDuration(duration)
                                binding?.time?.text = durationText
                                if (durationText?.isNotEmpty() == true) {
                                    binding?.time?.visibility = View.VISIBLE
                                } else {
                                    binding?.time?.visibility = View.GONE
                                }
                            }
                        }
                        Player.STATE_ENDED -> {
                            val duration = player?.duration
                            // Leaves the player paused one millisecond before the end instead of
                            // ended. A zero or unset duration fails the check and is left alone,
                            // since C.TIME_UNSET is negative.
                            if (duration != null && duration > 0) {
                                player?.seekTo(duration - 1) // seek to just before the end
                                player?.pause()
                            }
                        }
                    }
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {}
            })

            val mediaSource = VideoUtils.createMediaSource(videoItem)
            // With no media source the player exists but is never prepared.
            mediaSource?.let {
                player?.setMediaSource(it)
                player?.prepare()
            }
        }
        // The listener is set even when the article has no video, so the dialog can open with a
        // null player.
        binding?.container?.setOnClickListener { view ->
            showFullScreen(view)
        }
    }

    /**
     * Builds a new dialog and player view on each tap. It attaches the shared player and starts
     * playback, then locks orientation before showing. playerView keeps the latest view so that
     * onConfigurationChanged can reapply the resize mode.
     */
    private fun showFullScreen(view: View?) {
        val dialog = FullScreenPlayerDialog(
            articleView = this,
            context = context,
        )
        // The translucent status bar and short-edge cutout mode let the video draw under the
        // status bar and any notch.
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            dialog.window?.attributes?.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        val binding = PromotedVideoArticleFullscreenPlayerViewBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )

        playerView = binding.fullscreenPlayerView
        playerView?.controllerAutoShow = false
        playerView?.hideController()
        playerView?.setFullscreenResizeMode(true)

        playerView?.player = player
        player?.play()

        // -1 is MATCH_PARENT, so the player view fills the dialog.
        playerView?.let { dialog.setContentView(it, ViewGroup.LayoutParams(-1, -1)) }

        val activity = Activities.getAppCompatActivity(context)
        if (activity is SharedActivity) {
            activity.applyOrientationLock(true)
        }

        dialog.show()
    }

    fun setLoading(isLoading: Boolean) {
        // While loading, the container is hidden and the progress view shows instead.
        binding?.container?.visibility = if (isLoading) View.GONE else View.VISIBLE
        binding?.progress?.setLoading(isLoading)
    }

    fun releasePlayer() {
        // After release, getPlayer returns null, so the dialog's back press skips the pause.
        player?.release()
        player = null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        playerView?.setFullscreenResizeMode(true)
    }

    init {
        // Inflates into this FrameLayout at construction, so binding is set before any public
        // method runs.
        inflateBinding(context)
    }

    fun getPlayer(): ExoPlayer? {
        return player
    }

    private fun inflateBinding(context: Context) {
        binding = PromotedVideoArticleViewBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
    }
    fun setVisible(isVisible: Boolean) {
        visibility = if (isVisible) VISIBLE else GONE
        // Hiding also clears any loading state, so the container is visible again when the view is
        // shown.
        if (!isVisible) setLoading(false)
    }
}
