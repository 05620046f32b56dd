/*
 * Sets the allowed direction, then sends a DOWN at x 100 and a MOVE to 40 or 160 straight into
 * onTouchEvent. A swipe counts as taken when both events return true. A MOVE to 40 is the finger
 * moving left and 160 moving right, so each pair of results lists left and then right.
 */
package arla.activities.se.arla.android.widget

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import arla.activities.se.arla.android.widget.infinite.pages
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// The survey's pager: RIGHT lets the finger move left only (forward), LEFT only right (back), NONE nothing.
@RunWith(RobolectricTestRunner::class)
class SwipeDirectionViewPagerTest {
    @Test
    fun pagerTakesOnlyTheSwipesItsDirectionAllows() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pager = SwipeDirectionViewPager(activity, null)
        // pages, declared next to InfinitePagerTest, supplies three plain text pages.
        pager.adapter = pages(3)
        activity.setContentView(pager)
        // Idling lets the pager attach and lay out before any touch arrives.
        shadowOf(Looper.getMainLooper()).idle()
        fun swipe(direction: SwipeDirection, toX: Float): Boolean {
            pager.setAllowedSwipeDirection(direction)
            val down = pager.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 10f, 0))
            // Both events are always dispatched, because the MOVE call is evaluated before it is
            // combined with the earlier DOWN result.
            return pager.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, 10f, 0)) && down
        }
        assertEquals(listOf(true, false), listOf(swipe(SwipeDirection.RIGHT, 40f), swipe(SwipeDirection.RIGHT, 160f)))
        assertEquals(listOf(false, true), listOf(swipe(SwipeDirection.LEFT, 40f), swipe(SwipeDirection.LEFT, 160f)))
        // BOTH accepts either direction, and NONE accepts neither.
        assertEquals(listOf(true, true), listOf(swipe(SwipeDirection.BOTH, 40f), swipe(SwipeDirection.BOTH, 160f)))
        assertEquals(listOf(false, false), listOf(swipe(SwipeDirection.NONE, 40f), swipe(SwipeDirection.NONE, 160f)))
    }
}
