/*
 * Animator listener that makes its wrapper VISIBLE as the animation starts; wrapper must be
 * assigned before that happens.
 */
package arla.activities.se.arla.android.widget

import android.animation.Animator
import android.view.View
import arla.activities.se.arla.android.util.simple.SimpleAnimatorListener

class BarCircleViewWrapperShowListener: SimpleAnimatorListener() {
    lateinit var wrapper: BarCircleViewWrapper

    override fun onAnimationStart(animation: Animator) {
        wrapper.visibility = View.VISIBLE
    }
}
