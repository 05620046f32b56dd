/*
 * Shows the weekly meal plan as a pager of per-menu pages. On view creation it shows a loading
 * state, fetches weekly menus from the network and filters them against the recipe database. It
 * then either builds the pager, wrapped in InfinitePagerAdapter, or shows an error text. Toolbar
 * setup, screen tracking and the down-arrow click are passed to whichever page fragment is
 * current, found through the pager adapter. A pending deep link is stored, applied once pages
 * exist by selecting the matching menu or showing a dialog, and then cleared.
 */
package arla.activities.se.arla.android.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import arla.activities.R
import arla.activities.databinding.MealPlanFragmentBinding
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.models.menus.WeeklyMenu
import arla.activities.se.arla.android.network.Network
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.deeplinks.DeepLink
import arla.activities.se.arla.android.util.dialogs.Dialogs
import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.util.rx.DisposableSingleObserverWrapper
import arla.activities.se.arla.android.util.views.Fragments
import arla.activities.se.arla.android.util.weeklymenu.WeeklyMenus
import arla.activities.se.arla.android.widget.ParallaxPageTransformer
import arla.activities.se.arla.android.widget.downarrow.ArrowScrollChangedCallback
import arla.activities.se.arla.android.widget.infinite.InfiniteFragmentStatePagerAdapter
import arla.activities.se.arla.android.widget.infinite.InfinitePagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

typealias WeeklyMenuList = List<WeeklyMenu>

@AndroidEntryPoint
class MealPlanFragment : Hilt_MealPlanFragment(), ArrowScrollChangedCallback {
    companion object {
        fun newInstance() = MealPlanFragment()
    }

    // Null until onCreateView runs; every use goes through safe calls, so view updates before then
    // do nothing.
    private var binding: MealPlanFragmentBinding? = null
    // Stays null until a successful load reaches setupPages, and is replaced on each later load.
    private var adapter: MealPlanFragmentStatePagerAdapter? = null
    // Pending deep link; it is set by handleDeepLink and reset to null once onSelectionChanged
    // reports a result.
    private var deepLink: DeepLink? = null

    @Inject
    lateinit var recipeDB: RecipeDB;

    // Loading hides the text, pager and indicator. A finished error shows only the text. A
    // finished success shows only the pager and indicator, so the error text stays hidden after a
    // successful retry.
    private fun updateLoadingState(isLoading: Boolean, errorHappened: Boolean) {
        if (isLoading) {
            binding?.progressView?.setLoading(true)
            binding?.mealWeekTextView?.visibility = View.GONE
            binding?.viewPager?.visibility = View.GONE
            binding?.pageIndicator?.visibility = View.GONE
        } else {
            binding?.progressView?.setLoading(false)
            if (errorHappened) {
                binding?.mealWeekTextView?.visibility = View.VISIBLE
            } else {
                binding?.viewPager?.visibility = View.VISIBLE
                binding?.pageIndicator?.visibility = View.VISIBLE
            }
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // Null while no page can be resolved, in which case only the base toolbar setup runs.
        getCurrentFragment()?.setupToolbar()
    }

    override fun getMenuResId(): Int {
        return R.menu.menu_toolbar_menuplan
    }

    override fun trackScreen(tracker: ITracker) {
        // The ignore flag is true while a deep-link selection is pending, so page views are not
        // tracked until onSelectionChanged clears it.
        if (!isIgnoreScreenTrackings()) {
            getCurrentFragment()?.trackThrottled(tracker)
        }
    }

    override fun onScrollChanged(shouldHideArrow: Boolean, dy: Int) {
        // Page scroll callbacks can arrive after this fragment is gone, when the arrow view must
        // not be touched.
        if (Fragments.isFragmentGone(this)) return
        binding?.arrowView?.onScrollChanged(shouldHideArrow, dy)
    }

    /**
     * Returns the fragment of the currently shown page, or null if it cannot be resolved.
     */
    fun getCurrentFragment(): CoreBaseFragment? {
        binding?.viewPager?.let { viewPager ->
            val currentItem = viewPager.currentItem
            viewPager.adapter?.let { adapter ->
                if (currentItem < adapter.count) {
                    try {
                        // Asks the adapter for the item at the current position; a failing lookup
                        // or a page that is not a CoreBaseFragment is logged and yields null.
                        return adapter.instantiateItem(viewPager, currentItem) as CoreBaseFragment
                    } catch (e: Exception) {
                        Log.error("MealPlanFragment", e)
                    }
                }
            }
        }

        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MealPlanFragmentBinding.inflate(inflater, container, false)

        setShouldTrackContentRead(false)

        Util.addStatusBarTopMargin(binding?.pageIndicator)

        // Only MealPlanSingleFragment pages react to the arrow; any other page type, or no page,
        // ignores the click.
        binding?.arrowView?.setArrowClickListener {
            val fragment = getCurrentFragment()
            if (fragment is MealPlanSingleFragment) {
                fragment.onArrowClicked()
            }
        }

        // Hides the content before the request so no stale views show while menus load.
        updateLoadingState(true, false)

        Network.getInstance().weeklyMenus.subscribe(object : DisposableSingleObserverWrapper<WeeklyMenuList>(this@MealPlanFragment) {
            override fun onSuccessResult(response: WeeklyMenuList) {
                val filteredWeeklyMenus = WeeklyMenus.getInstance().filterMenusByType(response, recipeDB)

                // An empty list after filtering is handled like a failed request.
                if (filteredWeeklyMenus.size > 0) {
                    updateLoadingState(false, false)

                    setupPages(filteredWeeklyMenus)
                    binding?.arrowView?.startDownArrowAnimation()
                    // Applies a deep link that arrived before the menus were loaded.
                    selectDeepLinkItem()

                    // Step the pager forward one page per adapter item, so the infinite pager
                    // has pages available to the left of the start position as well.
                    binding?.viewPager?.post {
                        adapter?.let { adapter ->
                            binding?.viewPager?.getCurrentItemRawSuper()?.let { currentItem ->
                                var currentItem = currentItem
                                for (i in 0 until adapter.count) {
                                    binding?.viewPager?.setCurrentItem(++currentItem, false)
                                }
                            }
                        }
                    }
                } else {
                    Log.error("MealPlanFragment", "No WeeklyMenu's")
                    updateLoadingState(false, true)
                }
            }

            override fun onFailure(e: Throwable) {
                Log.error("MealPlanFragment", e)
                updateLoadingState(false, true)
            }
        })

        return binding?.root
    }

    // Does nothing when no deep link is pending.
    private fun selectDeepLinkItem() {
        deepLink?.let { deepLink ->
            setIgnoreScreenTrackings(true)

            Util.preloadPagesWhenReady(this, binding?.viewPager, adapter, object : Util.ItemSelectionCheckCallback {
                // Linear search comparing each menu id with the link's recipe id. A match at index
                // 2 returns 2; no match, no adapter or no recipe id returns -1.
                override fun getSelectedIndex(): Int {
                    val adapter = adapter
                    val recipeId = deepLink.recipeId
                    if (adapter != null && recipeId != null) {
                        for (i in 0 until adapter.count) {
                            val weeklyMenu = adapter.getWeeklyMenu(i)
                            if (weeklyMenu.id == recipeId) {
                                return i
                            }
                        }
                    }
                    return -1
                }

                override fun onSelectionChanged(success: Boolean) {
                    // Tracking is re-enabled first so that the single trackThrottled call below is
                    // not suppressed.
                    setIgnoreScreenTrackings(false)

                    trackThrottled(tracker)

                    if (!success) {
                        // A link whose recipe could not be selected is reported to the user in a
                        // dialog.
                        Dialogs.showDeepLinkDialog(activity, deepLink)
                    }

                    // Mark this deep link as consumed
                    this@MealPlanFragment.deepLink = null
                }
            })
        }
    }

    fun handleDeepLink(mealPlanDeepLink: DeepLink) {
        // Stored before selection so that, if menus are still loading, the success handler applies
        // it later.
        deepLink = mealPlanDeepLink

        selectDeepLinkItem()
    }

    private fun setupPages(weeklyMenuList: WeeklyMenuList) {
        // Uses childFragmentManager so the page fragments are owned by this fragment.
        adapter = MealPlanFragmentStatePagerAdapter(childFragmentManager, weeklyMenuList)
        binding?.apply {
            // adapter was assigned just above, so the non-null assertion holds here.
            viewPager.adapter = InfinitePagerAdapter(adapter!!)
            pageIndicator.setViewPager(viewPager)
            // Overrides the visible state set by updateLoadingState: with only one menu the
            // indicator stays hidden.
            pageIndicator.visibility = if (weeklyMenuList.size > 1) View.VISIBLE else View.GONE

            // Each listed view id gets its own parallax factors, so image, information and
            // background layers move at different rates while swiping.
            viewPager.setPageTransformer(true, ParallaxPageTransformer()
                .addTransformInformation(ParallaxPageTransformer.ParallaxTransformInformation(R.id.meal_plan_image_view, -1.5f, -1.5f))
                .addTransformInformation(ParallaxPageTransformer.ParallaxTransformInformation(R.id.meal_plan_information_view, -1.25f, -1.25f))
                .addTransformInformation(ParallaxPageTransformer.ParallaxTransformInformation(R.id.meal_plan_background_view, -1f, -1f))
            )

            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Each page selection is tracked, throttled by the base class method.
                    trackThrottled(tracker)
                }
            })
        }
    }

    // Serves pages from a padded copy of the menu list, so getCount can be larger than the list
    // passed in.
    class MealPlanFragmentStatePagerAdapter(
        fm: FragmentManager, list: WeeklyMenuList
    ) : InfiniteFragmentStatePagerAdapter(fm, list) {
        /**
         * The padded list drives getCount and getWeeklyMenu, while the superclass receives the
         * unpadded list.
         */
        private val items: WeeklyMenuList = Util.padListToFourItems(list) as WeeklyMenuList

        override fun getCount(): Int {
            return items.size
        }

        override fun getItem(position: Int): Fragment {
            val weeklyMenu = getWeeklyMenu(position)
            // Each menu must carry a non-null id; a menu without one throws when its page is
            // created.
            return MealPlanSingleFragment.newInstance(weeklyMenu.id!!)
        }

        fun getWeeklyMenu(position: Int): WeeklyMenu {
            // Positions range over the padded list; any index outside 0 until getCount throws.
            return items[position]
        }
    }
}
