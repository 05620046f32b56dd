/*
 * Chooses the player's video resize mode for fullscreen from the screen's orientation.
 */
package arla.activities.se.arla.android.util.extensions

import arla.activities.se.arla.android.util.Util
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView

fun StyledPlayerView.setFullscreenResizeMode(isInFullscreen: Boolean) {
  // Outside fullscreen the current resizeMode is left as it is. In fullscreen, a taller-than-wide
  // screen fixes the width and any other screen, including a square one, fixes the height.
  if (isInFullscreen) {
    resizeMode = if (Util.getScreenHeightDp() > Util.getScreenWidthDp()) {
      AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
    } else {
      AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
    }
  }
}
