/*
 * A bottom sheet that holds the shopping-list pages in a ViewPager with matching tabs; the number
 * of pages depends on whether the delivery feature toggle is on. onCreateView adds the tabs first
 * and then wires the pager, and the two stay in sync in both directions: page changes move the tab
 * indicator, and selecting a tab moves the pager. The page-change listener refreshes every page
 * once per drag, and it tracks and refreshes the page that becomes selected. Child pages are
 * reached through the adapter's instantiateItem, and the delivery page borrows this sheet's
 * toolbar.
 */
package arla.activities.se.arla.android.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import arla.activities.databinding.ShoppingListOuterFragmentBinding
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.util.features.FeatureToggles
import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.util.simple.SimpleTabSelectedListener
import arla.activities.se.arla.android.widget.ArlaToolbar
import com.google.android.material.tabs.TabLayout

class ShoppingListOuterFragment : BaseBottomSheetDialogFragment() {

    private var binding: ShoppingListOuterFragmentBinding? = null

    /**
     * Holds the last scroll state reported by the pager.
     */
    private var scrollState = 0
    /**
     * Makes sure refreshAllFragments runs once per drag. It is cleared each time a drag begins and
     * set on the first scroll movement of that drag.
     */
    private var isScrolling = false

    private fun setupViewPager() {
        val adapter = ShoppingListFragmentStatePagerAdapter(
            childFragmentManager
        )
        binding?.pager?.setAdapter(adapter)
        // The offscreen limit equals the page count, so every page stays alive and getFragmentAt
        // can usually return the existing instance instead of a new one.
        binding?.pager?.setOffscreenPageLimit(adapter.count)
        binding?.pager?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding?.tabs))
        binding?.pager?.addOnPageChangeListener(pageChangeListener)
    }

    /**
     * This is a property, so it is created when the fragment is constructed, before onCreateView
     * calls setupViewPager.
     */
    private val pageChangeListener: ViewPager.SimpleOnPageChangeListener =
        object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                scrollState = state
                if (scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
                    isScrolling = false
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Example: a drag begins, so isScrolling becomes false. The first onPageScrolled
                // with an offset of 0.3 then refreshes all pages and sets isScrolling. Later calls
                // in the same drag skip the refresh, and an offset of 0 never triggers it.
                if (!isScrolling && scrollState == ViewPager.SCROLL_STATE_DRAGGING && positionOffset != 0f) {
                    isScrolling = true
                    refreshAllFragments()
                }
            }

            override fun onPageSelected(position: Int) {
                trackCurrentFragment(tracker)
                refreshCurrentTab()
            }
        }

    fun refreshCurrentTab() {
        val position = binding?.pager?.currentItem
        refreshFragment(position)
    }

    /**
     * Calls setupToolbar on the page. For the delivery page this also updates its recipe list.
     */
    fun refreshFragment(position: Int?) {
        val fragment = getFragmentAt(position)
        fragment?.setupToolbar()
    }

    /**
     * Loops over the tab count, which equals the adapter count under either toggle state. Only the
     * two known page types are refreshed, each through its own method.
     */
    fun refreshAllFragments() {
        if (null == binding?.tabs) return
        for (index in 0 until binding!!.tabs.tabCount) {
            val fragment = getFragmentAt(index)
            if (fragment is ShoppingListDeliveryFragment) {
                fragment.reload()
            } else if (fragment is ShoppingListBuySelfFragment) {
                fragment.refresh()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ShoppingListOuterFragmentBinding.inflate(inflater, container, false)
        setupTabs()
        setupViewPager()
        hideFakeStatusBar()
        return binding?.root
    }

    fun hideSheet() {
        close()
    }

    val toolbar: ArlaToolbar?
        get() = binding?.toolbar

    /**
     * instantiateItem returns the fragment already held for that position or creates one through
     * getItem. A null position gives null, and any exception, including a failed cast, is logged
     * and also gives null.
     */
    fun getFragmentAt(position: Int?): CoreBaseFragment? {
        try {
            if (null != position && null != binding?.pager?.adapter) {
                return binding!!.pager.adapter!!.instantiateItem(
                    binding!!.pager, position
                ) as CoreBaseFragment
            }
        } catch (e: Exception) {
            Log.error(ShoppingListOuterFragment::class.java.simpleName, e)
        }
        return null
    }

    fun hideFakeStatusBar() {
        binding?.toolbar?.setFakeStatusBarVisibility(false)
    }

    /**
     * The tabs are added in the same order as the adapter's pages, so a tab's position matches its
     * page. When the toggle is off, a single tab is added and the tab strip is hidden.
     */
    fun setupTabs() {
        if (null == binding?.tabs) {
            return
        }
        if (FeatureToggles.isShoppingListDeliveryEnabled()) {
            binding!!.tabs.addTab(
                binding!!.tabs.newTab().setText(2131952505)
            )
            binding!!.tabs.addTab(
                binding!!.tabs.newTab().setText(2131952504)
            )
        } else {
            binding!!.tabs.setVisibility(View.GONE)
            binding!!.tabs.addTab(
                binding!!.tabs.newTab().setText(2131952504)
            )
        }
        binding!!.tabs.addOnTabSelectedListener(object : SimpleTabSelectedListener() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding?.pager?.setCurrentItem(tab.position)
            }
        })
    }

    fun trackCurrentFragment(tracker: ITracker) {
        val position: Int? = binding?.pager?.currentItem
        val fragment = getFragmentAt(position)
        if (null != fragment) {
            fragment.trackThrottled(tracker)
        }
    }

    class ShoppingListFragmentStatePagerAdapter(fragmentManager: FragmentManager) :
        FragmentStatePagerAdapter(fragmentManager, 0) {

        /**
         * getCount and getItem read the same toggle. When it is on, position 0 is delivery and
         * position 1 is buy-self; when it is off, the only page, position 0, is buy-self.
         */
        override fun getCount(): Int {
            return if (FeatureToggles.isShoppingListDeliveryEnabled()) {
                2
            } else {
                1
            }
        }

        override fun getItem(position: Int): Fragment {
            return if (FeatureToggles.isShoppingListDeliveryEnabled()) {
                when (position) {
                    0 -> ShoppingListDeliveryFragment.newInstance()
                    1 -> ShoppingListBuySelfFragment.newInstance()
                    else -> throw RuntimeException("Unexpected position: $position")
                }
            } else {
                ShoppingListBuySelfFragment.newInstance()
            }
        }
    }

    companion object {
        fun newInstance(): ShoppingListOuterFragment {
            return ShoppingListOuterFragment()
        }
    }
}
