/*
 * Plays one markdown video item in an ExoPlayer, inside a frame that carries a tap-to-play overlay
 * and a fullscreen toggle. setup builds a fresh player for each item and attaches a listener that
 * shows the overlay once, on the first READY state, and rewinds when playback ends. Fullscreen
 * works by moving the single player view between the binding's contentView and a fullscreen
 * Dialog. The fullscreen flag then drives the icon, the resize mode, the max width and the
 * activity's orientation lock. Callers control the player's lifetime through pausePlayer and
 * releasePlayer.
 */
package arla.activities.se.arla.android.widget.markdown

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import arla.activities.R
import arla.activities.databinding.MarkDownVideoViewBinding
import arla.activities.se.arla.android.app.activity.SharedActivity
import arla.activities.se.arla.android.util.extensions.setFullscreenResizeMode
import arla.activities.se.arla.android.util.markdown.MarkDownVideoItem
import arla.activities.se.arla.android.util.video.VideoUtils
import arla.activities.se.arla.android.util.views.Activities
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView

class MarkDownVideoView(context: Context) : FrameLayout(context) {
    private var binding: MarkDownVideoViewBinding? = null
    private var playerView: StyledPlayerView? = null
    /**
     * Set only by enterFullscreen and exitFullscreen. The button toggle, the dialog's back
     * handler, updateMaxWidth and the resize mode all read it.
     */
    private var fullscreen = false
    private var fullscreenButton: ImageButton? = null
    private var fullscreenDialog: Dialog? = null
    private var player: ExoPlayer? = null
    /**
     * Cleared on the first STATE_READY and never set again, so setup on a later item does not
     * bring the overlay back.
     */
    private var showPoster = true

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        val binding = MarkDownVideoViewBinding.inflate(LayoutInflater.from(context), this, true)
        this.binding = binding
        playerView = findViewById<StyledPlayerView>(R.id.player_View)?.also {
            // The toggle button is looked up inside the player view's layout. If the player view
            // is not found, the button stays null and no toggle is wired.
            fullscreenButton = it.findViewById(R.id.exo_fullscreen_icon)
        }
        setupFullscreenButton()
        setupFullscreenDialog()
        updateMaxWidth()

        // Tapping the overlay starts playback and hides the overlay for good.
        binding.frame.setOnClickListener {
            player?.play()
            binding.frame.visibility = GONE
        }
    }

    private fun setupFullscreenButton() {
        fullscreenButton?.setOnClickListener {
            if (!fullscreen) {
                enterFullscreen()
            } else {
                exitFullscreen()
            }
        }
        fullscreenButton?.visibility = View.VISIBLE
    }

    private fun setupFullscreenDialog() {
        fullscreenDialog =
            object : Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen) {
                // In fullscreen, a back press first moves the player view back inline, and super
                // then dismisses the dialog.
                override fun onBackPressed() {
                    if (fullscreen) exitFullscreen()
                    super.onBackPressed()
                }
            }.apply {
                window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                // layoutInDisplayCutoutMode exists only from API 28, so older devices skip the
                // cutout setting.
                if (Build.VERSION.SDK_INT >= 28) {
                    window?.attributes?.apply {
                        layoutInDisplayCutoutMode =
                            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    }
                }
            }
    }

    private fun exitFullscreen() {
        val playerViewLocal = playerView ?: return

        (playerViewLocal.parent as ViewGroup).removeView(playerViewLocal)
        binding?.contentView?.addView(playerViewLocal)

        fullscreenButton?.setImageResource(R.drawable.ic_fullscreen_open)
        fullscreen = false
        (Activities.getAppCompatActivity(context) as? SharedActivity)?.applyOrientationLock(false)

        fullscreenDialog?.dismiss()
        // Inline playback fixes the width and derives the height from the video's aspect ratio.
        playerViewLocal.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
        updateMaxWidth()
    }

    private fun enterFullscreen() {
        val playerViewLocal = playerView ?: return

        (playerViewLocal.parent as ViewGroup).removeView(playerViewLocal)
        fullscreenDialog?.addContentView(
            playerViewLocal,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )

        fullscreenButton?.setImageResource(R.drawable.ic_fullscreen_close)
        fullscreen = true
        (Activities.getAppCompatActivity(context) as? SharedActivity)?.applyOrientationLock(true)

        // The dialog is shown only after the player view has been added as its content.
        fullscreenDialog?.show()
        binding?.videoPlayer?.setFullscreenResizeMode(fullscreen)
        updateMaxWidth()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotation or another configuration change reapplies the resize mode and width limit for
        // the current mode.
        binding?.videoPlayer?.setFullscreenResizeMode(fullscreen)
        updateMaxWidth()
    }

    fun pausePlayer() {
        player?.pause()
    }

    fun releasePlayer() {
        // The reference is kept after release, so setup relies on this call before it replaces the
        // player.
        player?.release()
    }

    private fun updateMaxWidth() {
        if (fullscreen) {
            // Fullscreen passes 0. Inline passes the md_video_max_width dimension in pixels.
            binding?.contentView?.setMaxWidthPx(0)
        } else {
            val maxWidthPx = resources.getDimensionPixelSize(R.dimen.md_video_max_width)
            binding?.contentView?.setMaxWidthPx(maxWidthPx)
        }
    }

    fun setup(markDownVideoItem: MarkDownVideoItem) {
        releasePlayer()

        player = VideoUtils.createPlayer(context).apply {
            addListener(object : Player.Listener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_READY -> {
                            if (showPoster) {
                                binding?.frame?.visibility =
                                    VISIBLE
                                showPoster = false
                            }
                        }

                        // Ended playback seeks to 0 and pauses, so the next play starts from the
                        // beginning.
                        Player.STATE_ENDED -> {
                            player?.seekTo(0)
                            player?.pause()
                        }
                    }
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                }
            })
        }

        binding?.videoPlayer?.setPlayer(player)

        // If no media source is built, the player is never prepared and shows nothing.
        VideoUtils.createMediaSource(markDownVideoItem)?.also {
            player?.setMediaSource(it)
            player?.prepare()
        }

        // The controls are hidden and not shown automatically, which leaves the overlay as the
        // starting point for playback.
        binding?.videoPlayer?.setControllerAutoShow(false)
        binding?.videoPlayer?.hideController()
    }
}
