/*
 * Presents VIRTUAL_COUNT positions to the pager and hands each call that takes a position to the
 * wrapped adapter with that position folded into its real range; calls without a position, saving,
 * restoring and change notices pass straight through.
 */
package arla.activities.se.arla.android.widget.infinite

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Wraps an adapter so its pages repeat without end: virtual position p shows the wrapped page
 * p % count.
 */
class InfinitePagerAdapter(val adapter: PagerAdapter) : PagerAdapter() {
    val realCount: Int
        get() = adapter.count

    /**
     * An empty wrapped adapter yields zero pages instead of positions no real page could fill.
     */
    override fun getCount(): Int = if (realCount == 0) 0 else VIRTUAL_COUNT

    /**
     * With 3 real pages, virtual position 10001 maps to 10001 % 3 = 2; the zero check avoids
     * dividing by zero.
     */
    fun getRealPosition(position: Int): Int = if (realCount == 0) 0 else position % realCount

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        adapter.instantiateItem(container, getRealPosition(position))

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
        adapter.destroyItem(container, getRealPosition(position), obj)

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) =
        adapter.setPrimaryItem(container, getRealPosition(position), obj)

    override fun isViewFromObject(view: View, obj: Any): Boolean = adapter.isViewFromObject(view, obj)

    override fun startUpdate(container: ViewGroup) = adapter.startUpdate(container)

    override fun finishUpdate(container: ViewGroup) = adapter.finishUpdate(container)

    override fun getItemPosition(obj: Any): Int = adapter.getItemPosition(obj)

    override fun saveState(): Parcelable? = adapter.saveState()

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) = adapter.restoreState(state, loader)

    override fun notifyDataSetChanged() {
        // The wrapped adapter hears first, then this adapter's own observers, such as the pager,
        // which then read the pages again.
        adapter.notifyDataSetChanged()
        super.notifyDataSetChanged()
    }

    companion object {
        /** Above the 10000 at which the auto-scrolling pagers jump back to the start offset. */
        const val VIRTUAL_COUNT = 20000
    }
}
