/*
 * Shows recipe search results for the fragment's search area, with an optional row of
 * auto-complete chips above them. The fragment registers a SearchParametersCallback with
 * SearchManager in onViewCreated and removes it in onDestroyView and on back press. A parameter
 * change clears the list, shows loading and runs performUpdateSearch after SearchManager.delay,
 * which collects a results flow into SearchRecipesAdapter. A parameter clear instead searches with
 * the last typed word and feeds the matches into the chip row through updateAutoCompleteWrapper.
 * The adapter keeps recipes and the chip wrapper apart and rebuilds one flat list, chips first,
 * whenever either changes, and SpaceItemDecoration spaces rows by the view type the adapter
 * reports.
 */
package arla.activities.se.arla.android.app.fragment

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import arla.activities.R
import arla.activities.databinding.SearchResultsFragmentBinding
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.app.screens.recipe.RecipeDetailsFragment
import arla.activities.se.arla.android.app.screens.recipe.showRecipeDetails
import arla.activities.se.arla.android.models.search.AutoCompleteWrapper
import arla.activities.se.arla.android.models.ui.FromAreaOption
import arla.activities.se.arla.android.models.ui.FromIndexOption
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.features.FeatureToggles
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewAdapter
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewHolder
import arla.activities.se.arla.android.util.recyclerview.ClickType
import arla.activities.se.arla.android.util.recyclerview.RecyclerViewClickListener
import arla.activities.se.arla.android.util.search.SearchArea
import arla.activities.se.arla.android.util.search.SearchCountAnimator
import arla.activities.se.arla.android.util.search.SearchManager
import arla.activities.se.arla.android.util.search.SearchParametersCallback
import arla.activities.se.arla.android.util.views.Fragments
import arla.activities.se.arla.android.widget.HideKeyboardVerticalScrollRecyclerListener
import arla.activities.se.arla.android.widget.layoutmanagers.AdvancedLinearLayoutManager
import arla.activities.se.arla.android.widget.layoutmanagers.LayoutManagerOptions
import arla.activities.se.arla.android.widget.viewholders.SearchAutoCompleteWrapperViewHolder
import arla.activities.se.arla.android.widget.viewholders.VerticalItemViewHolder
import dagger.hilt.android.AndroidEntryPoint
import dk.lorredor.recipecore.realmModels.AutoCompleteItem
import dk.lorredor.recipecore.realmModels.Recipe
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Hilt injects recipeDB, which both the results flow and the auto-complete search read.
 */
@AndroidEntryPoint
class SearchResultsFragment : Hilt_SearchResultsFragment() {

    companion object {
        /**
         * Takes no arguments; state such as searchParamsChanged is set on the instance afterwards.
         */
        fun newInstance(): SearchResultsFragment {
            return SearchResultsFragment()
        }
    }

    /**
     * The fragment's implementation puts the chip text in place of the last word of the search
     * text.
     */
    interface SearchAutoCompleteClickListener {
        fun onAutoCompleteClick(text: String)
    }

    /**
     * Set in onCreateView; every view access goes through ?., so calls made before that do
     * nothing.
     */
    private var binding: SearchResultsFragmentBinding? = null
    private var adapter: SearchRecipesAdapter? = null
    /**
     * Created in onViewCreated and used only to delay performUpdateSearch, so a pending search can
     * be dropped when parameters change again.
     */
    private var handler: Handler? = null

    @Inject
    lateinit var recipeDB: RecipeDB
    /**
     * Latest auto-complete matches; kept on the fragment instance, so they outlive the adapter
     * that setupRecyclerView replaces for each new view.
     */
    private var searchResults: List<AutoCompleteItem>? = null
    /**
     * Set true once a results flow delivers; setupToolbar reads it to decide whether pending
     * favourites changes apply.
     */
    private var searchParamsChanged = false

    private var countAnimator: SearchCountAnimator? = null
    /**
     * Running results collection; cancelled before a new one starts so an older flow stops writing
     * into the adapter.
     */
    private var updateJob: Job? = null

    /**
     * Created on first use for each view (onCreateView clears it), so it holds the count and sort
     * views of the current binding.
     */
    private val searchCountAnimator: SearchCountAnimator
        get() = countAnimator ?: SearchCountAnimator.create(this@SearchResultsFragment, 2131952492, 2131952491, binding?.resultCountText, binding?.sortText)
            .also { countAnimator = it }

    // Number of auto-complete suggestions shown
    private val pageSize: Int
        get() = if (Util.isWideScreen()) {
            40
        } else {
            20
        }

    private val searchParametersCallback: SearchParametersCallback = object : SearchParametersCallback() {
        override fun onParametersChanged() {
            // Callbacks can arrive after the view is gone or before setupRecyclerView made the
            // adapter, and both cases return without touching views.
            if (Fragments.isFragmentGone(this@SearchResultsFragment)) return
            if (adapter == null) return

            // Content-read tracking pauses while old results are cleared and restarts in
            // performUpdateSearch once new results arrive.
            getContentReadTracker()?.stopTracking()

            // Only recipes are cleared; rebuildItems still adds the chip row if the wrapper has
            // items.
            adapter?.setRecipes(emptyList())

            showLoadingState(true, false)
            val runnable: Runnable = Runnable { performUpdateSearch() }

            // Debounce: if three changes arrive 100 ms apart with a delay of 300, each removes the
            // one before, so a single search runs 300 ms after the last change.
            handler?.removeCallbacksAndMessages(null)
            val delay = SearchManager.delay
            // A delay of -1 runs the search at once, without posting to the handler.
            if (delay == -1L) {
                runnable.run()
            } else {
                handler?.postDelayed(runnable, delay)
            }
            // The filter count updates right away, even when the search itself is delayed.
            updateResultCount()
        }

        override fun onParametersCleared() {
            if (Fragments.isFragmentGone(this@SearchResultsFragment)) return
            if (adapter == null) return
            // Old chips are removed before the new search delivers, so stale suggestions are never
            // shown beside new text.
            adapter?.setAutoCompleteWrapper(null)
            val searchArea: SearchArea = getSearchArea()

            if (SearchManager.isAreaActive(searchArea)) {
                val searchText: String = SearchManager.getSearchText(searchArea)
                // Text ending in a space gets no new search, so the chip row stays empty after the
                // wrapper was cleared above.
                if (Util.endsWithSpace(searchText)) return
                val lastWord: String = Util.getLastWord(searchText)

                // Each emission replaces searchResults and rebuilds the chip row; collection runs
                // in lifecycleScope and ends with the fragment's lifecycle.
                lifecycleScope.launch {
                    val result = SearchManager.searchRecipes(lastWord, recipeDB)
                    result.collect { recipes ->
                        searchResults = recipes
                        updateAutoCompleteWrapper()
                    }
                }
            }
        }
    }

    init {
        // Tracking stays off until setSearchParamsChanged(true) is called after the first
        // delivered results.
        setShouldTrackContentRead(false)
    }

    override fun setupToolbar() {
        super.setupToolbar()
        getSearchCallback().setSearchBarHint(R.string.search_hint_search_results)
        var shouldLoadData = true
        val searchArea: SearchArea = getSearchArea()

        // When favourites are active and search params changed, the list is patched locally or by
        // a quick-search update instead of reloaded; pending state is cleared either way.
        if (searchParamsChanged) {

            if (SearchManager.isFavoritesActive(searchArea)) {
                if (!SearchManager.hasPending()) {
                    // Entries are cast to Number in removeRecipes and matched against each
                    // recipe's legacyId.
                    val items: MutableList<Any?> = SearchManager.getPendingRequests()
                    if (items.isNotEmpty()) {
                        val adapter: SearchRecipesAdapter? = adapter
                        if (adapter != null) {
                            adapter.removeRecipes(items)

                            val count: Int = adapter.getRecipeCount()
                            // For example, 12 shown recipes with 2 pending ids removed animates
                            // the count to 10.
                            searchCountAnimator.animateCount(count.toLong())
                            if (count == 0) {
                                // A count of 0 shows the header text as the empty-result message.
                                showLoadingState(false, true)
                            }
                        }
                        shouldLoadData = false
                    }
                } else {
                    SearchManager.onQuickSearchUpdated(searchArea)
                    shouldLoadData = false
                }
                // Clearing here keeps the same removals from being applied again on the next
                // setupToolbar.
                SearchManager.clearPending()
            }
        }

        if (shouldLoadData) {
            // Rebinds the current rows only; no new query is started here.
            adapter?.notifyDataSetChanged()
        }

        // setupRecyclerView builds a fresh adapter for a new view, so the chip row is rebuilt from
        // the stored searchResults.
        if (isConfigurationChanged()) {
            updateAutoCompleteWrapper()
            clearConfigurationChanged()
        }
    }

    override fun getMenuResId(): Int {
        return R.menu.menu_share_print_shopping_list
    }

    override fun handleBackPressed(): Boolean {
        // Unregistering before leaving keeps later SearchManager changes from reaching this
        // fragment.
        SearchManager.removeCallback(getSearchArea(), searchParametersCallback)
        return super.handleBackPressed()
    }

    override fun trackScreen(tracker: ITracker) {
        tracker.trackScreenView(ScreenView.SearchResults)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SearchResultsFragmentBinding.inflate(inflater, container, false)
        // The count animator is bound to the old binding's text views, so it is dropped and made
        // again on first use.
        countAnimator = null
        return binding?.root
    }

    override fun onDestroyView() {
        SearchManager.removeCallback(getSearchArea(), searchParametersCallback)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The handler must exist before the callback is registered, since onParametersChanged
        // posts to it.
        handler = Util.createMainHandler()
        setupRecyclerView()
        // Registered after setupRecyclerView so the adapter null checks in the callback pass.
        SearchManager.addCallback(getSearchArea(), searchParametersCallback)

        binding?.headerContainer?.setOnClickListener { v ->
            onClearClick(v)
        }
        // The new search UI pads the list and hides the footer; the old UI pads and shows the
        // footer, whose elevation the scroll listener changes.
        if (FeatureToggles.isNewSearchUiEnabled()) {
            binding?.let {
                val resultsList = it.resultsList
                resultsList.setPadding(0, resources.getDimensionPixelSize(R.dimen.spacing_xs), 0, 0)
            }
            binding?.let {
                val footerContainer = it.footerContainer
                footerContainer.visibility = View.GONE
            }
        } else {
            binding?.let {
                val footerContainer = it.footerContainer
                footerContainer.setPadding(0, resources.getDimensionPixelSize(R.dimen.spacing_xs), 0, 0)
            }
            binding?.let {
                val footerContainer = it.footerContainer
                footerContainer.visibility = View.VISIBLE
            }
        }
    }

    private fun setupRecyclerView() {
        // Without a context no adapter is made, and the search callbacks then return early on
        // their adapter check.
        val context = context ?: return
        adapter = SearchRecipesAdapter()
        val resources = resources
        val itemHeight: Int = resources.getDimensionPixelSize(R.dimen.recipe_card_width)

        // Rows worth of preload: with a screen height value of 2000 and itemHeight 300, 2000 / 300
        // - 1 = 5, capped to 4, giving 1200 px of preload; the result is never below 1.
        val columnCount: Int = Math.max(Util.getScreenHeightDp() / itemHeight - 1, 1).coerceAtMost(4)
        adapter?.clickListener = object : RecyclerViewClickListener {
            override fun onItemClick(position: Int, clickType: ClickType) {
                val adapter = this@SearchResultsFragment.adapter ?: return
                val item = adapter.getItem(position)

                // Taps on the chip row are ignored here; chips report through
                // SearchAutoCompleteClickListener instead.
                if (item is Recipe) {
                    val recipes = adapter.getItems()
                    val recipe = item as Recipe
                    // The index is within displayed items, which include the chip row at position
                    // 0 when it is shown.
                    val index: Int = Util.indexOfId(recipes, recipe.legacyId)

                    this@SearchResultsFragment.showRecipeDetails(recipe.legacyId) {
                        applyOption(FromAreaOption, RecipeDetailsFragment.FromArea.SEARCH_RESULTS)
                        applyOption(FromIndexOption, index)
                    }
                }
            }
        }

        adapter?.setOnAutoCompleteClickListener(object : SearchAutoCompleteClickListener {
            override fun onAutoCompleteClick(text: String) {
                val callback = getSearchCallback()
                // With previousWords "pasta" and text "tomato", newText becomes "pasta tomato ";
                // both empty gives an empty string.
                val previousWords: String = Util.removeLastWord(SearchManager.getSearchText(getSearchArea()))
                var newText = ""
                if (!TextUtils.isEmpty(previousWords)) {
                    newText = "$previousWords "
                }
                if (!TextUtils.isEmpty(text)) {
                    newText = "$newText$text "
                }
                // The trailing space meets the endsWithSpace check in onParametersCleared, which
                // then starts no chip search for the finished word.
                callback.setSearchBarText(newText)
            }
        })

        val spaceItemDecoration = SpaceItemDecoration()
        binding?.resultsList?.addItemDecoration(spaceItemDecoration)

        binding?.resultsList?.layoutManager =
                AdvancedLinearLayoutManager(context, RecyclerView.VERTICAL, LayoutManagerOptions.create().setPreloadPx(columnCount * itemHeight))
        binding?.resultsList?.adapter = adapter
        binding?.resultsList?.addOnScrollListener(HideKeyboardVerticalScrollRecyclerListener())
        binding?.resultsList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The footer gets elevation 40 whenever the list can scroll up, so a shadow shows
                // only once the top has scrolled away.
                if (binding?.resultsList?.canScrollVertically(-1) == true) {
                    binding?.footerContainer?.elevation = 40.0f
                    return
                }
                binding?.footerContainer?.elevation = 0.0f
            }
        })
    }

    /**
     * The header text shows only when loading is off and error is true; it serves as the
     * no-results message.
     */
    fun showLoadingState(loading: Boolean, error: Boolean) {
        binding?.loadingIndicator?.setLoading(loading)
        if (loading) {
            binding?.headerText?.visibility = View.GONE
        } else {
            if (error) {
                binding?.headerText?.visibility = View.VISIBLE
                return
            }
            binding?.headerText?.visibility = View.GONE
        }
    }

    /**
     * Passing false leaves tracking as it is; only true turns it on.
     */
    fun setSearchParamsChanged(changed: Boolean) {
        searchParamsChanged = changed
        if (changed) {
            setShouldTrackContentRead(true)
        }
    }

    /**
     * Shows at most pageSize matches: 55 results on a narrow screen give 20 chips; a new wrapper
     * is built on each call.
     */
    fun updateAutoCompleteWrapper() {
        if (adapter == null) return

        val recipes = Util.safeSublist(searchResults, 0, pageSize) as List<AutoCompleteItem>?
        val wrapper = AutoCompleteWrapper()
        wrapper.setItems(recipes)
        adapter?.setAutoCompleteWrapper(wrapper)
    }

    private fun performUpdateSearch() {
        updateJob?.cancel()
        updateJob = lifecycleScope.launch {
            val filtersFlow = SearchManager.resultsFlow(getSearchArea(), recipeDB)
            // Every emission updates the loading state, replaces the recipes, restarts tracking
            // and marks params changed; the old UI also schedules a count under a fixed tag.
            filtersFlow.collect { recipes ->
                if (recipes.isNotEmpty()) {
                    showLoadingState(false, false)
                } else {
                    showLoadingState(false, true)
                }
                // Highest demand first: demands 5, 12 and 8 are shown as 12, 8, 5.
                adapter?.setRecipes(recipes.sortedByDescending { it.demandNext30Days })
                getContentReadTracker()?.startTracking()
                setSearchParamsChanged(true)

                if (!FeatureToggles.isNewSearchUiEnabled()) {
                    val callback = object : SearchManager.CountCallback {
                        override fun onCountReady(count: Long) {
                            searchCountAnimator.animateCount(count)
                        }
                    }
                    SearchManager.scheduleCount("search_results_fragment", getSearchArea(), recipeDB, callback)
                }
            }
        }
    }

    fun updateResultCount() {
        // Shows the number of active filters, for example "3", and hides the container when there
        // are none.
        val filterCount = SearchManager.countFilters(getSearchArea())
        if (filterCount == 0) {
            binding?.emptyContainer?.visibility = View.GONE
            binding?.emptyText?.text = null
        } else {
            binding?.emptyContainer?.visibility = View.VISIBLE
            binding?.emptyText?.text = filterCount.toString()
        }
    }

    private fun onClearClick(view: View?) {
        // Tapping the header clears the whole search through the search callback.
        getSearchCallback().onSearchCleared()
    }

    /**
     * Holds recipes and the chip wrapper apart and merges them into displayedItems on every
     * change.
     */
    class SearchRecipesAdapter : ArlaRecyclerViewAdapter<ArlaRecyclerViewHolder>() {

        private var searchRecipes: MutableList<Recipe> = ArrayList()
        /**
         * Chip wrapper at position 0 when it has items, then recipes; getItemCount, getItem and
         * view types read only this list.
         */
        private val displayedItems: MutableList<Any?> = ArrayList()
        private var autoCompleteWrapper: AutoCompleteWrapper? = null
        private var autoCompleteClickListener: SearchAutoCompleteClickListener? = null

        /**
         * Returns the live list, so callers see later rebuilds.
         */
        fun getItems(): MutableList<Any?> {
            return displayedItems
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArlaRecyclerViewHolder {
            return when (viewType) {
                ITEM_RECIPES -> VerticalItemViewHolder.create(parent)
                ITEM_AUTO_COMPLETE -> {
                    // The listener is taken when the holder is created, so it must be set before
                    // the first holder is made; setupRecyclerView sets it before attaching the
                    // adapter.
                    SearchAutoCompleteWrapperViewHolder.create(parent).also {
                        it.setAutoCompleteClickListener(autoCompleteClickListener)
                    }
                }

                else -> throw RuntimeException(Util.unknownTypeMessage(viewType))
            }
        }

        override fun onBindViewHolder(holder: ArlaRecyclerViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            val item = getItem(position)
            // A holder whose type does not match the item throws instead of binding the wrong
            // view.
            if (item is Recipe && holder is VerticalItemViewHolder) {
                holder.bind(item)
            } else if (item is AutoCompleteWrapper && holder is SearchAutoCompleteWrapperViewHolder) {
                holder.bindChips(item)
            } else {
                throw RuntimeException(Util.unknownTypeMessageFor(holder))
            }
        }

        override fun getItemCount(): Int {
            return displayedItems.size
        }

        override fun getItemViewType(position: Int): Int {
            // A null item, such as an out-of-range position, falls to the else branch and throws.
            return when (val item = getItem(position)) {
                is Recipe -> ITEM_RECIPES
                is AutoCompleteWrapper -> ITEM_AUTO_COMPLETE
                else -> throw RuntimeException(Util.unknownTypeMessageFor(item))
            }
        }

        fun getItem(position: Int): Any? {
            // getOrNull returns null for positions outside the list instead of throwing.
            return displayedItems.getOrNull(position)
        }

        /**
         * Removes the first recipe matching each id; unknown ids change nothing, and a repeated id
         * such as [7, 7] removes two recipes with id 7 if both exist. A non-Number entry throws a
         * ClassCastException.
         */
        fun removeRecipes(idsToRemove: List<Any?>) {
            for (numberToRemove in idsToRemove) {
                val longId = (numberToRemove as Number).toLong()
                val iterator: MutableIterator<Recipe> = searchRecipes.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().legacyId == longId) {
                        iterator.remove()  // Remove the item from the list
                        break
                    }
                }
            }
            rebuildItems()
        }

        fun setRecipes(searchResultRecipes: List<Recipe>) {
            // Copying keeps later changes to the caller's list out of the adapter.
            searchRecipes = ArrayList(searchResultRecipes)
            rebuildItems()
        }

        fun setAutoCompleteWrapper(autoCompleteWrapper: AutoCompleteWrapper?) {
            this.autoCompleteWrapper = autoCompleteWrapper
            rebuildItems()
        }

        fun getRecipeCount(): Int {
            return searchRecipes.size
        }

        fun setOnAutoCompleteClickListener(autoCompleteClickListener: SearchAutoCompleteClickListener?) {
            this.autoCompleteClickListener = autoCompleteClickListener
        }

        /**
         * Rebuilds the whole list and notifies a full data change, so every row rebinds.
         */
        private fun rebuildItems() {
            displayedItems.clear()
            // A wrapper with no items is left out, so an empty chip row is never shown.
            if (autoCompleteWrapper != null && autoCompleteWrapper?.hasItems() == true) {
                displayedItems.add(autoCompleteWrapper)
            }
            displayedItems.addAll(searchRecipes)
            notifyDataSetChanged()
        }

        companion object {
            const val ITEM_RECIPES = 0
            const val ITEM_AUTO_COMPLETE = 1
        }
    }

    /**
     * Gives every row side and bottom spacing, and a top gap only to a recipe at position 0,
     * meaning no chip row is shown.
     */
    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val position: Int = parent.getChildAdapterPosition(view)
            // Views being removed or animated have no adapter position and get no offsets.
            if (position == RecyclerView.NO_POSITION) return

            val adapter = parent.adapter ?: return
            val spacing: Int = parent.getContext().getResources().getDimensionPixelSize(R.dimen.recipe_item_spacing)
            val type: Int = adapter.getItemViewType(position)
            if (type == SearchRecipesAdapter.ITEM_AUTO_COMPLETE) {
                outRect.top = 0
            } else {
                outRect.top = if (position == 0) spacing else 0
            }
            outRect.left = spacing
            outRect.right = spacing
            outRect.bottom = spacing
        }
    }
}
