/*
 * Shows the search filters for the current search area as one category view per SearchManager
 * category, stacked in a container. onCreateView builds the views, picks overlay or full-screen
 * layout and registers a parameters callback with SearchManager; onDestroyView removes it. Each
 * parameter change schedules a result count, which the count animator shows in the title text and
 * apply button. The footer clears every category's filters and reruns the quick search, while the
 * apply button hides the keyboard and closes the search.
 */
package arla.activities.se.arla.android.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import arla.activities.R
import arla.activities.databinding.SearchFilterFragmentBinding
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.Args
import arla.activities.se.arla.android.util.extensions.hideKeyboard
import arla.activities.se.arla.android.util.features.FeatureToggles
import arla.activities.se.arla.android.util.search.SearchCountAnimator
import arla.activities.se.arla.android.util.search.SearchManager
import arla.activities.se.arla.android.util.search.SearchParametersCallback
import arla.activities.se.arla.android.util.views.Fragments
import arla.activities.se.arla.android.widget.search.SearchFilterCategoryView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class SearchFilterFragment : Hilt_SearchFilterFragment() {

    private var binding: SearchFilterFragmentBinding? = null

    private val categoryViews: MutableList<SearchFilterCategoryView> = mutableListOf()
    /**
     * Becomes true once the first count arrives, and stays true after that. setupToolbar reruns
     * the favorites search only after this.
     */
    private var countReceived = false

    /**
     * SearchManager calls this on changes, and the count reply comes later. Both steps check
     * whether the fragment is gone so that a late reply never touches a destroyed view.
     */
    private val searchParametersCallback = object : SearchParametersCallback() {
        override fun onParametersChanged() {
            if (Fragments.isFragmentGone(this@SearchFilterFragment)) return
            SearchManager.scheduleCount("search_filter_fragment", getSearchArea(), recipeDB, object : SearchManager.CountCallback {
                override fun onCountReady(count: Long) {
                    if (Fragments.isFragmentGone(this@SearchFilterFragment)) return
                    countReceived = true
                    countAnimator().updateCount(count)
                }
            })
        }
    }

    @Inject
    lateinit var recipeDB: RecipeDB

    private var countAnimator: SearchCountAnimator? = null

    /**
     * Created on first use for each view, so it holds that view's count views; used before
     * onCreateView, it would get null views.
     */
    private fun countAnimator(): SearchCountAnimator = countAnimator ?: run {
        @Suppress("MagicNumber")
        SearchCountAnimator.create(this, R.plurals.search_filter_count,
            R.string.search_filter_show_recipe_show, binding?.titleText, binding?.applyButton)
    }.also { countAnimator = it }

    companion object {
        /**
         * The flag is stored in the arguments so it is still there when the fragment is recreated.
         * onCreateView reads it back, with false as the default.
         */
        fun newInstance(isForOverlay: Boolean = false): SearchFilterFragment {
            val fragment = SearchFilterFragment()
            Args.setBooleanArgument(fragment, "IS_FOR_OVERLAY_EXTRA", isForOverlay)
            return fragment
        }
    }

    override fun getMenuResId(): Int = R.menu.empty_options_menu

    override fun setupToolbar() {
        super.setupToolbar()
        getSearchCallback().setSearchBarHint(R.string.search_filter_title)
        categoryViews.forEach { it.notifyDataChanged() }
        // Runs only if a count has come in and favorites are active for this area. It then redoes
        // the quick search and clears anything pending in SearchManager.
        if (countReceived && SearchManager.isFavoritesActive(getSearchArea())) {
            SearchManager.onQuickSearchUpdated(getSearchArea())
            SearchManager.clearPending()
        }
    }

    /**
     * The screen name depends on the search-filter feature toggle.
     */
    override fun trackScreen(tracker: ITracker) {
        if (FeatureToggles.isSearchFilterEnabled()) {
            tracker.trackScreenView(ScreenView.SearchFilters)
        } else {
            tracker.trackScreenView(ScreenView.Search)
        }
    }

    /**
     * Clears the container and the list first, so calling this again (as refreshSearchFilters
     * does) replaces the views instead of adding more.
     */
    private fun populateCategories() {
        binding?.categoryContainer?.removeAllViews()
        categoryViews.clear()
        val area = getSearchArea()
        for (category in SearchManager.getCategories()) {
            val categoryView = SearchFilterCategoryView(requireContext())
            categoryView.bindCategory(area, category)
            categoryViews.add(categoryView)
            binding?.categoryContainer?.addView(categoryView)
        }
        // Only the last view hides its divider. With 3 categories, indices 0 and 1 show one and
        // index 2 does not; with no categories the loop does nothing.
        for (i in categoryViews.indices) {
            categoryViews[i].setDividerVisibility(i != categoryViews.size - 1)
        }
    }

    /**
     * Called from the footer click. It removes each category's filters for the area, then tells
     * SearchManager the quick search changed.
     */
    fun applySearchFilters() {
        val area = getSearchArea()
        categoryViews.forEach { it.removeFilters(area) }
        SearchManager.onQuickSearchUpdated(area)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SearchFilterFragmentBinding.inflate(inflater, container, false)
        // Dropping the old animator makes countAnimator() build a new one bound to this binding's
        // title and button. A kept animator would still update the previous view's widgets.
        countAnimator = null

        val isForOverlay = Args.getBooleanArgument(this, "IS_FOR_OVERLAY_EXTRA", false)
        if (isForOverlay) {
            // Dont show the apply button
            binding?.footer?.isVisible = false

            // Set the layout height to wrap content
            val layoutParams = binding?.contentContainer?.layoutParams
            if (layoutParams != null) {
                layoutParams.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                // The params are set again so the changed height is applied to the view.
                binding?.contentContainer?.layoutParams = layoutParams
            }
        } else {
            // Only the full-screen layout gets this top padding.
            binding?.scrollView?.setPadding(0, resources.getDimensionPixelSize(R.dimen.search_filter_category_padding_top), 0, 0)
        }

        populateCategories()
        // This registration is paired with the removal in onDestroyView, so there is one callback
        // per view.
        SearchManager.addCallback(getSearchArea(), searchParametersCallback)

        binding?.footer?.setOnClickListener {
            applySearchFilters()
        }

        binding?.applyButton?.setOnClickListener {
            binding?.titleText?.hideKeyboard()
            getSearchCallback().onSearchClosed()
        }

        return binding?.root;
    }

    override fun onDestroyView() {
        // Unregisters before the view is torn down, so later parameter changes no longer schedule
        // counts for this fragment.
        SearchManager.removeCallback(getSearchArea(), searchParametersCallback)
        super.onDestroyView()
    }

    /**
     * Rebuilds every category view from the current SearchManager categories.
     */
    fun refreshSearchFilters() {
        populateCategories()
    }
}
