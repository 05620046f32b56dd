/*
 * Animator listener that sets its wrapper to GONE once the animation ends; wrapper must be
 * assigned before that happens.
 */
package arla.activities.se.arla.android.widget

import android.animation.Animator
import android.view.View
import arla.activities.se.arla.android.util.simple.SimpleAnimatorListener

class BarCircleViewWrapperHideListener: SimpleAnimatorListener() {
    lateinit var wrapper: BarCircleViewWrapper

    override fun onAnimationEnd(animation: Animator) {
        wrapper.visibility = View.GONE
    }
}
