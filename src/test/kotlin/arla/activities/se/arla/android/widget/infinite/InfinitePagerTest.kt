/*
 * Wraps the pages adapter in InfinitePagerAdapter and sets it on an InfiniteViewPager. It then
 * compares raw positions from getCurrentItemRawSuper with the real positions that currentItem and
 * getRealPosition report. pages is top-level so the swipe pager test can import it.
 */
package arla.activities.se.arla.android.widget.infinite

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Minimal adapter of count TextViews labelled with their position. Each page's view is also its
 * key, so isViewFromObject compares by identity.
 */
fun pages(count: Int) = object : PagerAdapter() {
    override fun getCount() = count
    override fun isViewFromObject(view: View, obj: Any) = view === obj
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        TextView(container.context).also { it.text = "$position"; container.addView(it) }
    // Removes the same view that instantiateItem added to the container.
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
}

// The endless pager: it starts on real page 0 at a multiple of the real count, answers real pages and wraps virtual positions.
@RunWith(RobolectricTestRunner::class)
class InfinitePagerTest {
    @Test
    fun pagerStartsOnTheFirstRealPageAndWrapsEveryVirtualPosition() {
        val pager = InfiniteViewPager(RuntimeEnvironment.getApplication(), null)
        val adapter = InfinitePagerAdapter(pages(3))
        pager.adapter = adapter
        // The raw start position is a multiple of 3, yet currentItem reports 0, and the offset
        // equals that start.
        val start = pager.getCurrentItemRawSuper()
        assertEquals(listOf(0, 0, 3), listOf(start % 3, pager.currentItem, adapter.realCount))
        assertEquals(start, pager.getOffsetAmount())
        // Raw start + 4 maps to real page 4 mod 3 = 1. Raw start − 1 wraps backward to the last
        // real page, 2.
        pager.setCurrentItem(start + 4, false)
        assertEquals(1, pager.currentItem)
        pager.setCurrentItem(start - 1, false)
        assertEquals(2, pager.currentItem)
        // Virtual positions 6 to 9 map to 0, 1, 2, 0: the position modulo the real count of 3.
        assertEquals(listOf(0, 1, 2, 0), (6..9).map(adapter::getRealPosition))
        // Virtual position 5 instantiates real page 2, so the label reads 2.
        assertEquals("2", (adapter.instantiateItem(FrameLayout(pager.context), 5) as TextView).text)

        // An empty adapter does not break the wrapping: count, real position for 7 and offset all
        // come out as 0.
        val empty = InfinitePagerAdapter(pages(0))
        pager.adapter = empty
        assertEquals(listOf(0, 0, 0), listOf(empty.count, empty.getRealPosition(7), pager.getOffsetAmount()))
    }
}
