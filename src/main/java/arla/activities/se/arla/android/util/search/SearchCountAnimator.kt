package arla.activities.se.arla.android.util.search

import android.animation.ValueAnimator
import android.widget.TextView
import androidx.fragment.app.Fragment
import arla.activities.se.arla.android.util.views.Fragments

/**
 * Shows a result count as text, counting up or down from the last count shown. The text comes
 * from a plurals resource, or from a one/many pair of strings; either takes the count as argument.
 * The secondary view (a "show results" action) is enabled only while there are results.
 */
class SearchCountAnimator private constructor(
    private val fragment: Fragment?,
    private val oneRes: Int,
    private val manyRes: Int,
    private val countView: TextView?,
    private val secondaryView: TextView?,
) {
    private var shown: Long? = null
    private var animator: ValueAnimator? = null

    fun updateCount(count: Long) = animateCount(count)

    fun animateCount(count: Long) {
        val from = shown ?: return setCount(count)
        animator?.cancel()
        animator = ValueAnimator.ofFloat(from.toFloat(), count.toFloat()).apply {
            duration = 300L
            addUpdateListener { show((it.animatedValue as Float).toLong()) }
            start()
        }
        shown = count
        secondaryView?.isEnabled = count > 0
    }

    fun setCount(count: Int) = setCount(count.toLong())

    fun setCount(count: Long) {
        animator?.cancel()
        shown = count
        show(count)
        secondaryView?.isEnabled = count > 0
    }

    fun reset() {
        animator?.cancel()
        shown = null
        countView?.text = null
    }

    private fun show(count: Long) {
        if (fragment != null && Fragments.isFragmentGone(fragment)) return
        val res = countView?.resources ?: return
        val n = count.toInt()
        countView.text = if (res.getResourceTypeName(oneRes) == "plurals") {
            res.getQuantityString(oneRes, n, n)
        } else {
            res.getString(if (n == 1) oneRes else manyRes, n)
        }
    }

    companion object {
        fun create(fragment: Fragment?, oneRes: Int, manyRes: Int, countView: TextView?, secondaryView: TextView? = null) =
            SearchCountAnimator(fragment, oneRes, manyRes, countView, secondaryView)
    }
}
