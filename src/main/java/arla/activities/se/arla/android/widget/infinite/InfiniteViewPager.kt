package arla.activities.se.arla.android.widget.infinite

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * A pager for an [InfinitePagerAdapter]: it starts in the middle of the virtual pages, and
 * [getCurrentItem] answers the real page while [getCurrentItemRawSuper] answers the virtual one.
 * setCurrentItem takes virtual positions.
 */
class InfiniteViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        setCurrentItem(getOffsetAmount(), false)
    }

    override fun getCurrentItem(): Int {
        val infinite = adapter as? InfinitePagerAdapter ?: return super.getCurrentItem()
        return infinite.getRealPosition(super.getCurrentItem())
    }

    fun getCurrentItemRawSuper(): Int = super.getCurrentItem()

    /** The first virtual position of the real page 0 near the middle: a multiple of the real count. */
    fun getOffsetAmount(): Int {
        val realCount = (adapter as? InfinitePagerAdapter)?.realCount ?: return 0
        if (realCount == 0) return 0
        return InfinitePagerAdapter.VIRTUAL_COUNT / 4 / realCount * realCount
    }
}
