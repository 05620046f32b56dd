/*
 * A ViewPager that ignores touch drags and arrow keys, so pages change only through
 * setCurrentItem, and always without smooth scrolling.
 */
package arla.activities.se.arla.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NonSwipeableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    /**
     * Returning false never takes touches from children, so views on the page still receive them.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    /**
     * Ignoring touches sent to the pager itself means no drag can move pages.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return false
    }

    /**
     * The smoothScroll argument is ignored, so the jump is always immediate.
     */
    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, false)
    }

    // Used to disable the arrow keys.
    override fun executeKeyEvent(ev: KeyEvent): Boolean {
        return false
    }

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }
}
