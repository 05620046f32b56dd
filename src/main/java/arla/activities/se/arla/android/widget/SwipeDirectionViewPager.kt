package arla.activities.se.arla.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** A pager that takes only the swipes its [SwipeDirection] allows (the survey's pages). */
class SwipeDirectionViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    private var direction = SwipeDirection.BOTH
    private var downX = 0f

    fun setAllowedSwipeDirection(direction: SwipeDirection) {
        this.direction = direction
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = isAllowed(ev) && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean = isAllowed(ev) && super.onTouchEvent(ev)

    private fun isAllowed(ev: MotionEvent): Boolean {
        if (direction == SwipeDirection.BOTH) return true
        if (direction == SwipeDirection.NONE) return false
        if (ev.action == MotionEvent.ACTION_DOWN) {
            downX = ev.x
            return true
        }
        if (ev.action != MotionEvent.ACTION_MOVE) return true
        // A finger moving left pages forward (RIGHT), one moving right pages back (LEFT).
        val dx = ev.x - downX
        return if (direction == SwipeDirection.RIGHT) dx <= 0 else dx >= 0
    }
}
