/*
 * Builds the search overview screen: a search bar and quick search, an optional empty-fridge
 * teaser, filter shortcuts, recently shown recipes, the weekly most rated recipes and an optional
 * article list. The views are wired in onCreateView, while loadContent fills the recipe lists; it
 * runs from setupToolbar and again whenever the local broadcast "LOCAL_BROADCAST_SHOULD_REFRESH"
 * arrives. User actions are not handled here but passed to the parent through
 * SearchOverviewCallback, which opens the search, article or empty-fridge screens. The binding is
 * null between onDestroyView and the next onCreateView, so views are reached through safe calls,
 * including in network callbacks that may finish late.
 */
package arla.activities.se.arla.android.app.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import arla.activities.R
import arla.activities.databinding.SearchOverviewContentFragmentBinding
import arla.activities.se.arla.android.app.activity.GenericItemListActivity
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.models.cdb.CdbArticle
import arla.activities.se.arla.android.models.interfaces.VerticalItem
import arla.activities.se.arla.android.models.toplists.WeeklyMostRated
import arla.activities.se.arla.android.network.Network
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.cdb.Cdb
import arla.activities.se.arla.android.util.features.FeatureToggles
import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.util.rx.DisposableSingleObserverWrapper
import arla.activities.se.arla.android.util.search.SearchArea
import arla.activities.se.arla.android.util.search.SearchFilter
import arla.activities.se.arla.android.util.search.SearchManager
import arla.activities.se.arla.android.util.search.SearchOverviewCallback
import arla.activities.se.arla.android.util.views.Activities
import arla.activities.se.arla.android.widget.ElementObjectClickListener
import arla.activities.se.arla.android.widget.search.FindRecipesFromFilterView
import arla.activities.se.arla.android.widget.search.QuickSearchView

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class SearchOverviewContentFragment : Hilt_SearchOverviewContentFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; late async callbacks then touch nothing
     * because of the safe calls.
     */
    private var binding: SearchOverviewContentFragmentBinding? = null

    /**
     * Tells setupToolbar whether the weekly list still needs fetching: true after onCreateView,
     * false once loadContent has run with a view present.
     */
    private var initialLoad: Boolean = true

    @Inject
    lateinit var recipeDB: RecipeDB

    /**
     * Runs each time the overview is shown again, so quick search is reset and the bar refocused
     * before the lists reload; only the first call after onCreateView passes true and fetches the
     * weekly list.
     */
    override fun setupToolbar() {
        super.setupToolbar()
        binding?.quickSearch?.clearSearch()
        binding?.searchBar?.requestSearchFocus()
        // reload data if shown again (i.e. back from search)
        loadContent(initialLoad, false)
    }

    override fun getMenuResId(): Int {
        return R.menu.menu_search_overview_content
    }

    override fun shouldSetupToolbar() = false

    override fun trackScreen(tracker: ITracker) {
        tracker.trackScreenView(ScreenView.Search)
    }

    override fun shouldAddToBackStack() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SearchOverviewContentFragmentBinding.inflate(inflater, container, false)
        // A recreated view starts with empty lists, so the weekly list must be fetched again on
        // the next setupToolbar.
        initialLoad = true

        // Closing quick search opens the full search screen without the bar morph but with the top
        // image.
        binding?.quickSearch?.attach(this, object : QuickSearchView.QuickSearchCallback {
            override fun onClose() {
                (parentFragment as? SearchOverviewCallback)?.setSearchBarMode(false /* animate */, true /* show top image */)
            }
        })
        // Paired with unregisterSearchCallback in onDestroyView.
        binding?.quickSearch?.registerSearchCallback()

        binding?.searchBar?.apply {
            setHint(R.string.search_art_and_broll)
            // Tapping the bar starts a fresh main search and opens the search screen with the
            // animated bar morph.
            setOnClickListener {
                SearchManager.apply {
                    // clear previous search on the new search input from an overview
                    clearArea(SearchArea.MAIN_SEARCH)
                    clearFilters(SearchArea.MAIN_SEARCH)
                }

                (parentFragment as? SearchOverviewCallback)?.setSearchBarMode(true /* animate */, true /* show top image */)
            }
        }

        // The click listener below is set either way; the parent's onOverviewClosed also returns
        // early when this toggle is off.
        if (FeatureToggles.isEmptyFridgeEnabled()) {
            binding?.emptyFridgeTeaser?.visibility = View.VISIBLE
        } else {
            binding?.emptyFridgeTeaser?.visibility = View.GONE
        }
        binding?.emptyFridgeTeaser?.setButtonClickListener {
            (parentFragment as? SearchOverviewCallback)?.onOverviewClosed()
        }

        if (FeatureToggles.isFindRecipesFromFilterEnabled()) {
            binding?.findRecipesView?.visibility = View.VISIBLE
            binding?.findRecipesView?.loadFilters()
            // A filter tap replaces any earlier main search with just this filter, then opens
            // search with no bar animation and no top image.
            binding?.findRecipesView?.setOnFilterClickedListener(object : FindRecipesFromFilterView.FilterClickListener {
                override fun onFilterClicked(searchFilter: SearchFilter) {
                    SearchManager.apply {
                        // clear previous search on the new search input from an overview
                        clearArea(SearchArea.MAIN_SEARCH)
                        clearFilters(SearchArea.MAIN_SEARCH)
                        selectFilter(SearchArea.MAIN_SEARCH, searchFilter, false)
                    }
                    (parentFragment as? SearchOverviewCallback)?.setSearchBarMode(false /* animate */, false /* show top image */)
                }
            })
        } else {
            binding?.findRecipesView?.visibility = View.GONE
        }

        // The header action opens the full list of last shown recipes in a separate activity.
        binding?.recentList?.setOverviewHeader(
            GenericItemListFragment.Type.LAST_SHOWN,
            R.string.search_header_last_shown_recipes,
            R.string.search_summary_last_shown_recipes,
        ) { reloadOrShowAll() }
        binding?.recentList?.setBottomMargin(R.dimen.spacing_16)

        // Null when the parent is not a SearchOverviewFragment; it is then passed on as null.
        val fragment = parentFragment as? SearchOverviewFragment
        binding?.popularList?.setOverviewHeader(
            GenericItemListFragment.Type.WEEKLY_ROCKET,
            R.string.search_header_weekly_rocket,
            R.string.search_summary_weekly_rocket,
            parentBaseFragment = fragment,
        )

        // Articles need both toggles; otherwise the section stays hidden.
        if (FeatureToggles.isCdbEnabled() && FeatureToggles.isSearchOverviewArticlesEnabled()) {
            binding?.suggestionList?.apply {
                showSection(
                    GenericItemListFragment.Type.SEARCH_OVERVIEW_ARTICLES,
                    R.string.section_title_articles,
                    R.string.section_summary_articles,
                    fragment,
                )
            }

            binding?.suggestionList?.setElementObjectClickListener(object : ElementObjectClickListener<VerticalItem>() {
                override fun onClick(item: VerticalItem?) {
                    // Only article items react to clicks; other VerticalItem types are ignored.
                    if (item is CdbArticle) {
                        (parentFragment as? SearchOverviewCallback)?.openArticle(item)
                    }
                }
            })

            // Shown before the fetch ends and hidden again only if it fails.
            binding?.suggestionList?.setVisible(true)

            Cdb.getSearchOverviewArticles().subscribe(
                object : DisposableSingleObserverWrapper<List<CdbArticle>>(this@SearchOverviewContentFragment) {
                    override fun onFailure(e: Throwable) {
                        Log.error("SearchOverviewContentFragment", e)
                        binding?.suggestionList?.setVisible(false)
                    }

                    override fun onSuccessResult(response: List<CdbArticle>) {
                        binding?.suggestionList?.setArticles(response)
                    }
                },
            )
        } else {
            binding?.suggestionList?.setVisible(false)
        }

        // Undone in onDestroyView; without a context this does nothing.
        registerRefreshReceiver(true)

        return binding?.root
    }

    /**
     * Passes the legacy ids of the last shown recipes, in the order recipeDB returns them, with
     * the LAST_SHOWN type and small item appearance.
     */
    private fun reloadOrShowAll() {

        GenericItemListActivity.createRecipeIntent(
            requireContext(),
            ArrayList(recipeDB.lastShownRecipes.map { it.legacyId }),
            GenericItemListFragment.Type.LAST_SHOWN,
            getString(R.string.search_header_last_shown_recipes),
            false,
            GenericItemListFragment.ViewAppearance.SMALL,
        ).also {
            Activities.startActivityWithTransition(context, it)
        }
    }

    /**
     * init comes from setupToolbar, deltaCallCompleted from the refresh broadcast. For example,
     * setupToolbar after onCreateView calls (true, false): recent list set, weekly list fetched.
     * Back from search calls (false, false): only the recent list. A broadcast calls (false,
     * true): quick search activated, both lists refreshed.
     */
    private fun loadContent(init: Boolean, deltaCallCompleted: Boolean) {
        initialLoad = false
        // Without a view nothing could be filled, so the flag stays true and the next setupToolbar
        // fetches again.
        if (binding == null) {
            initialLoad = true
        }

        if (deltaCallCompleted && binding != null) {
            binding?.quickSearch?.activateSearch()
        }

        // The recent list is refreshed on every call, since viewing a recipe elsewhere changes it.
        val recentRecipes = recipeDB.lastShownRecipes

        binding?.recentList?.setRecipes(recentRecipes)

        if (init || deltaCallCompleted) {
            Network.getInstance().weeklyMostRated.subscribe(
                object : DisposableSingleObserverWrapper<List<WeeklyMostRated>>(this@SearchOverviewContentFragment) {
                    override fun onFailure(e: Throwable) {
                        Log.error("SearchOverviewContentFragment", e)
                        binding?.popularList?.setVisible(false)
                    }

                    override fun onSuccessResult(response: List<WeeklyMostRated>) {
                        // The response carries references only; the matching recipes are looked up
                        // in the local database.
                        val favoriteRecipes = recipeDB.getRecipesByRealmIds(response)
                        binding?.popularList?.setRecipes(favoriteRecipes)
                    }
                },
            )
        }
    }

    /**
     * Registers or removes the refresh receiver; true is passed from onCreateView, false from
     * onDestroyView.
     */
    private fun registerRefreshReceiver(enable: Boolean) {
        val context = context
        context ?: return
        if (enable) {
            LocalBroadcastManager.getInstance(context)
                .registerReceiver(refreshBroadcastReceiver, IntentFilter("LOCAL_BROADCAST_SHOULD_REFRESH"))
        } else {
            LocalBroadcastManager.getInstance(context)
                .unregisterReceiver(refreshBroadcastReceiver)
        }
    }

    /**
     * Initialised at construction, before onCreateView can register it.
     */
    private val refreshBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Treated as a completed delta call: quick search is activated and both recipe lists
            // reload.
            loadContent(false, true)
        }
    }

    override fun onDestroyView() {
        // The receiver and search callback are released while the binding is still set, then the
        // binding is dropped.
        registerRefreshReceiver(false)
        binding?.quickSearch?.unregisterSearchCallback()
        binding = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): SearchOverviewContentFragment {
            return SearchOverviewContentFragment()
        }
    }
}
