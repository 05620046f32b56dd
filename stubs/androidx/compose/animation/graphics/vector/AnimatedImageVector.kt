// Stand-in for androidx.compose.animation:animation-graphics, used because no release of it that runs on Compose 1.7.6 is served (1.8.0 calls Compose 1.8 runtime members).
package androidx.compose.animation.graphics.vector

import androidx.compose.ui.graphics.vector.ImageVector

/** The drawable of an animated-vector resource; its animation targets are not played. */
class AnimatedImageVector internal constructor(val imageVector: ImageVector) {
    companion object
}
