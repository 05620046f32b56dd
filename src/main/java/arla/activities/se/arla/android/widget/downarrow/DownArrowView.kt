/*
 * A layout that shows a looping, bouncing down arrow and fades it out in response to scrolling.
 * startDownArrowAnimation fades the container in and starts a bounce set on the arrow; the set
 * restarts itself from its end listener. As an ArrowScrollChangedCallback, the view shifts the
 * arrow against each scroll delta. Once asked to hide, it fades the container out a single time
 * and marks it GONE, after which scroll updates are ignored.
 */
package arla.activities.se.arla.android.widget.downarrow

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import arla.activities.databinding.DownArrowViewBinding
import arla.activities.se.arla.android.util.simple.SimpleAnimationListener
import kotlin.math.abs

class DownArrowView(context : Context?, attrs : AttributeSet?) : RelativeLayout(context,attrs), ArrowScrollChangedCallback {

    private var binding : DownArrowViewBinding? = null
    /**
     * Ensures hideArrow runs its fade-out only once; nothing here ever resets it to false.
     */
    private var arrowHidden = false
    /**
     * Running sum of the negated scroll deltas, applied as the arrow's translationY.
     */
    private var translationOffset = 0

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        binding = DownArrowViewBinding.inflate(LayoutInflater.from(context),this, true)
    }

    override fun onScrollChanged(shouldHideArrow : Boolean, dy : Int) {
        // After hideArrow's fade ends and the container is GONE, scroll updates stop moving the
        // arrow.
        if (binding?.containerView?.visibility == View.GONE) return

        // Negated so the arrow moves with the content. For example, dy 30 followed by dy -10 gives
        // a translationY of -20.
        translationOffset += (dy * -1)
        binding?.arrowView?.translationY = translationOffset.toFloat()

        if (shouldHideArrow) {
            hideArrow()
        }
    }

    fun startDownArrowAnimation() {

        val animSet = AnimationSet(true)
        val animDuration = 400L

        animSet.setAnimationListener(object : SimpleAnimationListener(){
            // Restarting the same set when it ends makes the bounce repeat with no end.
            override fun onAnimationEnd(animation : Animation) { binding?.arrowView?.startAnimation(animSet) }
        })

        // The Y target is 0.009 of the parent's height. abs makes the "Up" moves positive, while
        // the "Down" moves use -0.009.
        val translateUp = TranslateAnimation(Animation.RELATIVE_TO_PARENT,0F,Animation.RELATIVE_TO_PARENT,0F,Animation.RELATIVE_TO_PARENT,0F,Animation.RELATIVE_TO_PARENT, abs(-0.9f / 100))
        translateUp.duration = animDuration
        val translateDown = TranslateAnimation(Animation.RELATIVE_TO_PARENT,0F,Animation.RELATIVE_TO_PARENT,0F,Animation.RELATIVE_TO_PARENT,0F,Animation.RELATIVE_TO_PARENT, -0.9f / 100)
        translateDown.duration = animDuration
        translateDown.startOffset = animDuration
        val translateUp2 = TranslateAnimation(Animation.RELATIVE_TO_PARENT,0F,Animation.RELATIVE_TO_PARENT,0F,Animation.RELATIVE_TO_PARENT,0F,Animation.RELATIVE_TO_PARENT, abs(-0.9f / 100))
        translateUp2.duration = animDuration
        translateUp2.startOffset = animDuration + animDuration
        val translateDown2 = TranslateAnimation(Animation.RELATIVE_TO_PARENT,0F,Animation.RELATIVE_TO_PARENT,0F,Animation.RELATIVE_TO_PARENT,0F,Animation.RELATIVE_TO_PARENT, -0.9f / 100)
        translateDown2.duration = animDuration
        translateDown2.startOffset = animDuration + animDuration + animDuration
        // Empty animation that only pauses before the set repeats
        val wait = object : Animation() {}
        wait.duration = animDuration + animDuration
        wait.startOffset = animDuration + animDuration + animDuration + animDuration

        // Timing comes from the startOffsets, not from the order of adding. translateUp runs 0–400
        // ms, translateDown 400–800, translateUp2 800–1200, translateDown2 1200–1600, and the wait
        // 1600–2400. Each cycle therefore lasts 2400 ms before the listener restarts it.
        animSet.addAnimation(translateDown)
        animSet.addAnimation(translateUp)
        animSet.addAnimation(translateDown2)
        animSet.addAnimation(translateUp2)
        animSet.addAnimation(wait)

        binding?.arrowView?.startAnimation(animSet)

        // fillAfter keeps the container fully opaque after the one-second fade-in.
        val imageFade = AlphaAnimation(0.0f, 1.0f)
        imageFade.duration = 1000
        imageFade.fillAfter = true
        binding?.containerView?.visibility = View.VISIBLE
        binding?.containerView?.startAnimation(imageFade)
    }

    fun hideArrow() {
        if (arrowHidden) return
        arrowHidden = true

        // fillAfter holds the view transparent until the end listener sets alpha 0 and GONE. That
        // GONE state is also what makes onScrollChanged return early.
        val imageFade = AlphaAnimation(1.0f, 0.0f)
        imageFade.duration = 1000
        imageFade.fillAfter = true
        imageFade.setAnimationListener(object : SimpleAnimationListener(){
            override fun onAnimationEnd(animation : Animation) {
                binding?.containerView?.alpha = 0f
                binding?.containerView?.visibility = View.GONE
            }
        })

        binding?.containerView?.startAnimation(imageFade)
    }

    /**
     * The listener is attached to the arrow image only; passing null clears any listener already
     * set.
     */
    fun setArrowClickListener(onClickListener : OnClickListener?) {
        binding?.arrowView?.setOnClickListener(onClickListener)
    }
}
