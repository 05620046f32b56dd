package arla.activities.se.arla.android.widget.infinite

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Base of the fragment adapters shown through an [InfinitePagerAdapter]. Subclasses may repeat a
 * short list (Util.fixInfiniteList) so the pager never shows one fragment twice; [listSize] keeps
 * the size of the list before that, which the indicator shows.
 */
abstract class InfiniteFragmentStatePagerAdapter(fm: FragmentManager, list: List<*>) :
    FragmentStatePagerAdapter(fm) {
    var listSize: Int = list.size
        private set

    fun updateList(list: List<*>) {
        listSize = list.size
    }
}
