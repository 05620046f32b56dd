package arla.activities.se.arla.android.widget

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Disables the change animations of DefaultItemAnimator.
 */
class NoAnimationItemAnimator : DefaultItemAnimator() {
    init {
        // Add, remove and move animations still run.
        supportsChangeAnimations = false
    }
}
