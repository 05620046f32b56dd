/*
 * Shows an auto-advancing, endlessly wrapping pager of slider pages. The pages come either from up
 * to three facets in RecipeDatabase or from OverviewSlider items, depending on
 * FeatureToggles.isFacetSliderEnabled. onCreateView builds the first list synchronously and hands
 * it to populatePager. That method wraps OverviewSliderStatePagerAdapter in an
 * InfinitePagerAdapter, wires the indicator, parallax and scroll speed, and starts the timer. With
 * facets enabled, onViewCreated keeps replacing the adapter's items from the observed facet flow,
 * while scheduleAutoScroll clears uiHandler's queue on every call and, when resuming, posts a tick
 * that advances one page every 9000 ms.
 */
package arla.activities.se.arla.android.app.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import arla.activities.R
import arla.activities.databinding.OverviewSliderFragmentBinding
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.models.overview_slider.OverviewSliderRecipeListItem
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.OverviewSlider
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.features.FeatureToggles
import arla.activities.se.arla.android.util.views.Fragments
import arla.activities.se.arla.android.widget.FixedSpeedScroller
import arla.activities.se.arla.android.widget.ParallaxPageTransformer
import arla.activities.se.arla.android.widget.infinite.InfiniteFragmentStatePagerAdapter
import arla.activities.se.arla.android.widget.infinite.InfinitePagerAdapter
import dagger.hilt.android.AndroidEntryPoint
import dk.lorredor.recipecore.RecipeDatabase
import dk.lorredor.recipecore.realmModels.Facet
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Fragment for an auto-scrolling horizontal slider. The slider shows either the overview sliders
 * or the facets, depending on a feature toggle.
 */
@AndroidEntryPoint
class OverviewSliderFragment : Hilt_OverviewSliderFragment() {
    /**
     * Null until onCreateView inflates it; every use goes through ?., so calls made before then do
     * nothing.
     */
    private var binding: OverviewSliderFragmentBinding? = null

    @Inject lateinit var recipeDB: RecipeDB
    @Inject lateinit var recipeDatabase: RecipeDatabase
    /**
     * In this class it only ever holds the auto-scroll runnable, so clearing all its callbacks in
     * scheduleAutoScroll cancels nothing else posted here.
     */
    private val uiHandler: Handler = Util.createMainHandler()
    /**
     * Kept so the facet observer can swap items on the inner adapter while the ViewPager holds the
     * InfinitePagerAdapter wrapper.
     */
    private var statePagerAdapter: OverviewSliderStatePagerAdapter? = null

    override fun getMenuResId(): Int =
        R.menu.menu_share

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = OverviewSliderFragmentBinding.inflate(inflater, container, false)
        setShouldTrackContentRead(false)

        // The toggle is read again in onViewCreated; both reads must agree or the observer would
        // write facets into a recipe-backed pager.
        if (FeatureToggles.isFacetSliderEnabled) {
            // take = 3 matches the observer below, so its first emission normally replaces the
            // list with the same facets.
            val facets: List<OverviewSliderItem> = recipeDatabase.getFacetsByTag(take = 3).map { FacetItem(it) }
            populatePager(facets)
        } else {
            // The cast requires every OverviewSlider item to be an OverviewSliderRecipeListItem;
            // any other type throws ClassCastException here.
            val items = OverviewSlider.getInstance().getItems(recipeDB).map { OverviewSliderRecipeItem(it as OverviewSliderRecipeListItem) }
            populatePager(items)
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (FeatureToggles.isFacetSliderEnabled) {
            // Tied to the view lifecycle, so collection stops when the view is destroyed and
            // starts again with a new view.
            viewLifecycleOwner.lifecycleScope.launch {
                recipeDatabase.observeFacetsByTag(take = 3).collect {
                    statePagerAdapter?.items = it.map { facet -> FacetItem(facet) }
                    // Notifies the adapter the ViewPager actually holds, which is the
                    // InfinitePagerAdapter wrapper.
                    binding?.viewPager?.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun trackScreen(tracker: ITracker) {
    }

    private fun populatePager(items: List<OverviewSliderItem>) {
        val pagerAdapter = OverviewSliderStatePagerAdapter(childFragmentManager, items)
        statePagerAdapter = pagerAdapter
        binding?.viewPager?.adapter = InfinitePagerAdapter(pagerAdapter)
        binding?.pageIndicator?.setViewPager(binding?.viewPager)
        // Uses the unpadded list, so a single item hides the indicator even though the adapter
        // pads its own list.
        binding?.pageIndicator?.visibility = if (items.size > 1) View.VISIBLE else View.GONE
        // Each view id gets its own factor pair; the larger magnitudes for logo (-1.5) and text
        // (-1.3) against the image's -1 make these layers move at different rates while swiping.
        val transformer = ParallaxPageTransformer()
                .addTransformInformation(ParallaxPageTransformer.ParallaxTransformInformation(
                        R.id.parallax_facet_logo, -1.5f, -1.5f))
                .addTransformInformation(ParallaxPageTransformer.ParallaxTransformInformation(
                        R.id.parallax_facet_text, -1.3f, -1.3f))
                .addTransformInformation(ParallaxPageTransformer.ParallaxTransformInformation(
                        R.id.container, -1.15f, -1.15f))
                .addTransformInformation(ParallaxPageTransformer.ParallaxTransformInformation(
                        R.id.parallax_facet_image, -1f, -1f))
        binding?.viewPager?.setPageTransformer(true, transformer)
        FixedSpeedScroller.applyScrollDuration(binding?.viewPager, 650)

        // Starts the first 9000 ms countdown; the listener below restarts it on every page change,
        // including those the timer causes, so a manual swipe also resets the wait.
        scheduleAutoScroll(true)

        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                scheduleAutoScroll(true)
            }
        })
    }

    /**
     * Passing false only cancels any pending tick; nothing is posted when the pager is missing or
     * GONE.
     */
    fun scheduleAutoScroll(resume: Boolean) {
        uiHandler.removeCallbacksAndMessages(null)

        if (binding?.viewPager == null || binding?.viewPager?.visibility == View.GONE) {
            return
        }

        if (resume) {
            uiHandler.postDelayed(object : Runnable {
                override fun run() {
                    // Returns without re-posting once the fragment is gone, so the loop ends by
                    // itself.
                    if (Fragments.isFragmentGone(this@OverviewSliderFragment)) {
                        return
                    }

                    binding?.viewPager?.apply {
                        // Example: raw position 42 gives 43 with a smooth scroll; 9999 gives
                        // 10000, which the check below replaces with getOffsetAmount() and no
                        // animation.
                        var nextPos = getCurrentItemRawSuper() + 1
                        var smoothScroll = true;
                        // Near the end of the virtual page range, jump back to the start offset without animation
                        if (nextPos >= 10000) {
                            nextPos = getOffsetAmount()
                            smoothScroll = false
                        }
                        setCurrentItem(nextPos, smoothScroll)
                    }

                    uiHandler.postDelayed(this, 9000)
                }
            }, 9000)
        }
    }

    /**
     * Sealed so the when in getItem covers both kinds without an else branch.
     */
    sealed class OverviewSliderItem
    class FacetItem(val item: Facet) : OverviewSliderItem()
    class OverviewSliderRecipeItem(val item: OverviewSliderRecipeListItem) : OverviewSliderItem()

    class OverviewSliderStatePagerAdapter(fm: FragmentManager, list: List<OverviewSliderItem>) :
            InfiniteFragmentStatePagerAdapter(fm, list) {

        /**
         * Holds the list after Util.padListToFourItems. getCount and getItem index this list, not the
         * one passed in, while updateList receives the unprocessed list.
         */
        private var _items: List<OverviewSliderItem>
        var items: List<OverviewSliderItem>
            get() = _items
            set(newItems) {
                // Example: setting one facet stores the padded list in _items for paging, while
                // updateList still receives the one-element list.
                _items = Util.padListToFourItems(newItems) as List<OverviewSliderItem>
                updateList(newItems)
            }

        /**
         * Counts the padded list in _items, not the list passed in.
         */
        override fun getCount(): Int = items.size

        /**
         * Builds a fresh page from only an id, which the page resolves itself; position indexes
         * the padded list.
         */
        override fun getItem(position: Int): Fragment {
            val sliderItem = items[position]
            val args = when (sliderItem) {
                is FacetItem -> OverviewSliderFragmentPager.createForFacet(sliderItem.item.id)
                is OverviewSliderRecipeItem -> OverviewSliderFragmentPager.createForOverviewSlider(sliderItem.item.recipeId)
            }

            return args
        }

        init {
            // Same padding as the setter, but updateList is not called here because the base
            // constructor already receives the raw list.
            _items = Util.padListToFourItems(list) as List<OverviewSliderItem>
        }
    }

    companion object {
        fun create(): OverviewSliderFragment {
            return OverviewSliderFragment()
        }
    }
}
