/*
 * Lets the user pick the ingredients they have from a recipe database and shows how many recipes
 * match them. Search text goes through updateSearch into a coroutine that fills the search
 * adapter. Tapping a result adds it to the shared EmptyFridge selection, and tapping a chosen row
 * removes it. Every change ends in updateChosenList, which rebuilds the chosen list with a title
 * row first and restarts a count job that feeds updateCount and the animated count text. Tapping
 * the count row, when the count is above zero, rebuilds the groups, marks a refresh and asks the
 * callback to show results.
 */
package arla.activities.se.arla.android.app.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import arla.activities.R
import arla.activities.databinding.EmptyFridgeChosenTitleViewHolderBinding
import arla.activities.databinding.EmptyFridgeChosenViewHolderBinding
import arla.activities.databinding.EmptyFridgeInputFragmentBinding
import arla.activities.databinding.EmptyFridgeSearchViewHolderBinding
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.BottomMenuState
import arla.activities.se.arla.android.util.Locales
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.empty_fridge.EmptyFridge
import arla.activities.se.arla.android.util.extensions.hideKeyboard
import arla.activities.se.arla.android.util.keyboard.KeyboardVisibilityListener
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewAdapter
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewHolder
import arla.activities.se.arla.android.util.recyclerview.ClickType
import arla.activities.se.arla.android.util.recyclerview.RecyclerViewClickListener
import arla.activities.se.arla.android.util.search.SearchCountAnimator
import arla.activities.se.arla.android.util.views.Fragments
import arla.activities.se.arla.android.widget.ArlaToolbar
import arla.activities.se.arla.android.widget.HideKeyboardVerticalScrollRecyclerListener
import arla.activities.se.arla.android.widget.HideKeyboardVerticalScrollViewListener
import arla.activities.se.arla.android.widget.search.SearchBar
import dagger.hilt.android.AndroidEntryPoint
import dk.lorredor.recipecore.realmModels.Ingredient
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Holds the view binding, both adapters and the two running coroutine jobs. The selection itself
 * lives in EmptyFridge, so this fragment only mirrors it and sends add and remove calls to it.
 */
@AndroidEntryPoint
class EmptyFridgeInputFragment: Hilt_EmptyFridgeInputFragment() {

    companion object {
        /**
         * Takes no arguments because the fragment reads its state from EmptyFridge rather than
         * from a bundle.
         */
        fun newInstance() = EmptyFridgeInputFragment()
    }
    /**
     * True unless the app bar is fully collapsed. It starts true to match the toolbar title that
     * onCreateView hides, so the offset listener toggles the title only on a real change.
     */
    private var isExpanded = true
    /**
     * Backing field for countAnimator. onCreateView sets it to null, so the next access builds an
     * animator tied to the new binding's small title view.
     */
    private var searchCountAnimator: SearchCountAnimator? = null
    /**
     * Set in onCreateView; every use goes through a safe call, so callbacks that run without a
     * binding do nothing.
     */
    private var binding: EmptyFridgeInputFragmentBinding? = null

    @Inject
    lateinit var recipeDB: RecipeDB

    /**
     * Both adapters are created in onCreateView. updateChosenList returns early while
     * chosenAdapter is still null.
     */
    private var searchAdapter: IngredientsSearchAdapter? = null
    private var chosenAdapter: IngredientsChosenAdapter? = null
    /**
     * Collector for the current search. It is cancelled before each new search, so results from an
     * older query cannot overwrite newer ones.
     */
    private var searchJob: Job? = null
    /**
     * Collector for the matching-recipe count. updateChosenList cancels and replaces it on every
     * change to the selection.
     */
    private var countJob: Job? = null

    /**
     * Last value passed to updateCount. Null means no ingredients are chosen or no count has been
     * set yet, and the result-row click treats null as zero.
     */
    private var lastCount: Long? = null
    /**
     * Builds the animator on first use after each onCreateView, so it attaches to the small title
     * view of the current binding.
     */
    private val countAnimator: SearchCountAnimator
        get() {
            if (searchCountAnimator == null) {
                searchCountAnimator = SearchCountAnimator.create(
                    this,
                    R.plurals.form_styles_description,
                    R.plurals.form_styles_description,
                    binding?.collapsingToolbarTitleSmall
                )
            }

            // Safe to force here because the branch above assigns the field whenever it was null.
            return searchCountAnimator!!
        }

    // Fades the footer while collapsing and shows the toolbar title once fully collapsed
    private fun bindAppBarScroll() {
        // verticalOffset runs from 0 down to minus the total scroll range. For example, with a
        // range of 300 and an offset of -150, alpha is 1 - 150/300 = 0.5; at -300 alpha is 0 and
        // the bar counts as collapsed.
        binding?.appBar?.addOnOffsetChangedListener { _, verticalOffset ->
            val scrollRange = binding?.appBar?.totalScrollRange ?: 0
            val offset = abs(verticalOffset)

            binding?.collapsingToolbarTitle?.alpha = 1 - (offset.toFloat() / scrollRange)
            // Only an exact match with the full range counts as collapsed, so any partial scroll
            // still counts as expanded.
            val newExpanded = scrollRange != offset
            // The toolbar title changes only on a transition, not on every offset callback.
            if (newExpanded != isExpanded) {
                isExpanded = newExpanded
                if (isExpanded) {
                    binding?.arlaToolbar?.setTitleVisible(false, true)
                } else {
                    binding?.arlaToolbar?.setTitleVisible(true, true)
                }
            }
        }
    }

    private fun updateSearch(searchText: String) {
        searchJob?.cancel()
        // Empty text clears the results at once without querying the database. The result list and
        // hint visibility stay as they were.
        if (searchText.isEmpty()) {
            binding?.strikethrough?.visibility = View.GONE
            searchAdapter?.setItems(emptyList())
        } else {
            searchJob = lifecycleScope.launch {
                // The flow may emit more than once. Each emission replaces the adapter contents
                // and switches between the result list and the hint depending on whether the data
                // is empty.
                EmptyFridge.getIngredientsWithSearchText(searchText, recipeDB).collect { data ->
                    binding?.strikethrough?.visibility = View.VISIBLE
                    searchAdapter?.setItems(data)
                    if (data.isNotEmpty()) {
                        binding?.emptyFridgeFragmentResultList?.visibility = View.VISIBLE
                        binding?.selectIngredientHint?.visibility = View.GONE
                    } else {
                        binding?.emptyFridgeFragmentResultList?.visibility = View.GONE
                        binding?.selectIngredientHint?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The keyboard listener lives only between onResume and onPause. Rebuilding the chosen
        // list here picks up selection changes made while the fragment was away.
        getSharedActivity()?.addKeyboardVisibilityListener(keyboardVisibilityListener)
        updateChosenList()
    }

    override fun getToolbarView(): ArlaToolbar? {
        return binding?.arlaToolbar
    }

    override fun getMenuResId(): Int {
        return 2131427432
    }

    override fun onPause() {
        super.onPause()
        getSharedActivity()?.removeKeyboardVisibilityListener(keyboardVisibilityListener)
    }

    override fun trackScreen(tracker: ITracker) {
        tracker.trackScreenView(ScreenView.EmptyFridge)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new binding on each view creation, so the cached animator is dropped below to avoid
        // pointing at the old view.
        binding = EmptyFridgeInputFragmentBinding.inflate(inflater, container, false)
        searchCountAnimator = null

        // Any touch on the scroll view hides the keyboard. Returning false lets the touch go on to
        // scrolling and to the child views.
        binding?.emptyFridgeFragmentScrollView?.setOnTouchListener { _, _ ->
            binding?.emptyFridgeFragmentScrollView?.also { view ->
                view.hideKeyboard()
            }
            false
        }
        binding?.emptyFridgeFragmentScrollView?.setOnScrollChangeListener(HideKeyboardVerticalScrollViewListener())

        // The safe cast skips the title row, which is a String at position 0, so only ingredient
        // rows remove anything.
        chosenAdapter = IngredientsChosenAdapter().apply {
            clickListener = object : RecyclerViewClickListener {
                override fun onItemClick(position: Int, clickType: ClickType) {
                    (chosenAdapter?.getItem(position) as? Ingredient?)?.also {
                        updateIngredient(it, false)
                    }
                }
            }
        }

        binding?.emptyFridgeFragmentIngredientList?.addOnScrollListener(HideKeyboardVerticalScrollRecyclerListener())
        binding?.emptyFridgeFragmentIngredientList?.adapter = chosenAdapter
        binding?.emptyFridgeFragmentIngredientList?.layoutManager = LinearLayoutManager(context)

        searchAdapter = IngredientsSearchAdapter().apply {
            clickListener = object : RecyclerViewClickListener {
                override fun onItemClick(position: Int, clickType: ClickType) {
                    // getItem returns null for a position outside the list, and then the tap is
                    // ignored.
                    val ingredient = searchAdapter?.getItem(position)
                    if (ingredient != null) {
                        // Clears the search field before adding the ingredient to the selection.
                        binding?.searchBar?.setSearchText(null)
                        updateIngredient(ingredient, true)
                    }
                }
            }
        }

        binding?.emptyFridgeFragmentResultList?.addOnScrollListener(HideKeyboardVerticalScrollRecyclerListener())
        binding?.emptyFridgeFragmentResultList?.adapter = searchAdapter
        binding?.emptyFridgeFragmentResultList?.layoutManager = LinearLayoutManager(context)

        binding?.searchBar?.setHint(R.string.form_styles_title_hint)
        // Null text is treated as empty, which clears the results without a query.
        binding?.searchBar?.setTextChangedListener(object : SearchBar.SearchTextListener {
            override fun onSearchTextChanged(beforeLength: Int, searchText: String?) {
                updateSearch(searchText ?: "")
            }
        })

        binding?.searchBar?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Collapse the app bar shortly after the search field gains focus
                val handler = Util.createMainHandler()
                handler.postDelayed({
                    // The delayed task can run after the fragment has left the screen, so it stops
                    // if Fragments.isFragmentGone reports so.
                    if (Fragments.isFragmentGone(this)) return@postDelayed

                    binding?.appBar?.setExpanded(false, true)
                }, 75L)
            }
        }

        binding?.emptyFridgeFragmentResultTextWrapper?.setOnClickListener {
            // Null counts as zero, so the tap does nothing when nothing is chosen or no count is
            // known. For example, a count of 0 still shows the row but opening results is skipped.
            val count = lastCount ?: 0
            if (count > 0) {
                binding?.searchBar?.setSearchText(null)

                // The groups are rebuilt and a refresh is marked before the callback runs, so
                // EmptyFridge is updated before showResults is called.
                EmptyFridge.rebuildGroups()
                EmptyFridge.markRefreshNeeded()

                binding?.searchBar?.requestSearchFocus()

                callback?.showResults()
            }
        }

        // Hides the small title to agree with the initial isExpanded value of true.
        binding?.arlaToolbar?.setTitleVisible(false, true)
        bindAppBarScroll()
        // Fills the chosen list now that chosenAdapter exists; onResume runs it again.
        updateChosenList()

        return binding?.root
    }

    /**
     * Null hides the result row, removes the bottom padding and resets the animator. Any number,
     * zero included, shows the row with regularMicroSpacing bottom padding and animates to that
     * count.
     */
    private fun updateCount(count: Long?) {
        lastCount = count
        when (count) {
            null -> {
                binding?.emptyFridgeFragmentResultTextWrapper?.visibility = View.GONE

                binding?.fragmentContainer?.setPadding(0, 0, 0, 0)

                countAnimator.reset()
            }
            else -> {
                binding?.emptyFridgeFragmentResultTextWrapper?.visibility = View.VISIBLE

                val padding = resources.getDimensionPixelSize(R.dimen.regularMicroSpacing)
                binding?.fragmentContainer?.setPadding(0, 0, 0, padding)

                countAnimator.setCount(count)
            }
        }
    }

    /**
     * Every add or remove goes through EmptyFridge and then rebuilds the list and the count, so
     * the screen never shows a stale selection.
     */
    private fun updateIngredient(ingredient: Ingredient, addIngredient: Boolean) {
        if (addIngredient) {
            EmptyFridge.addIngredient(ingredient)
        } else {
            EmptyFridge.removeIngredient(ingredient)
        }
        updateChosenList()
    }

    private fun updateChosenList() {
        // Returns before onCreateView has created the adapter.
        chosenAdapter?: return
        // Stops the previous count so an old selection cannot report a count after this one.
        countJob?.cancel()

        val chosenIngredients = EmptyFridge.ingredients
        val data = mutableListOf<Any>()
        // The title string always sits at index 0, followed by the ingredients. The chosen adapter
        // maps the String to the title view type. The title stays in the list even when nothing is
        // chosen, but the list is hidden then.
        data.add(getString(R.string.filter_recipes_by_ingredients_ingredients_title))
        data.addAll(chosenIngredients)

        chosenAdapter?.setItems(data)

        if (chosenIngredients.isNotEmpty()) {
            binding?.emptyFridgeFragmentIngredientList?.visibility = View.VISIBLE
            binding?.selectIngredientHint?.visibility = View.GONE

            // The groups are rebuilt before getMatchingRecipes is started for the new selection.
            EmptyFridge.rebuildGroups()
            countJob = lifecycleScope.launch {
                // Each emission's size becomes the count. For example, 12 matching recipes lead to
                // updateCount(12).
                EmptyFridge.getMatchingRecipes(recipeDB).collect { recipes ->
                    updateCount(recipes.size.toLong())
                }
            }
        } else {
            binding?.emptyFridgeFragmentIngredientList?.visibility = View.GONE
            binding?.selectIngredientHint?.visibility = View.VISIBLE

            updateCount(null)
        }
    }

    /**
     * Flat list of Ingredient rows, all sharing one view type.
     */
    class IngredientsSearchAdapter()
        : ArlaRecyclerViewAdapter<IngredientSearchViewHolder>() {

        @SuppressLint("NotifyDataSetChanged")
        fun setItems(newData: List<Ingredient>) {
            // Replaces the whole list and redraws every row. There is no diffing, so scroll
            // positions inside changed rows are not kept.
            items.clear()
            items.addAll(newData)
            notifyDataSetChanged()
        }

        private val items: MutableList<Ingredient> = ArrayList()

        /**
         * getOrNull gives null for any out-of-range index, such as a position of -1 from a
         * detached holder.
         */
        fun getItem(position: Int): Ingredient? = items.getOrNull(position)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IngredientSearchViewHolder {
            return IngredientSearchViewHolder.create(parent)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: IngredientSearchViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            getItem(position)?.let { ingredient ->
                holder.bind(ingredient)
            }
        }
    }

    /**
     * Mixes String title rows with Ingredient rows in one list; getItemViewType tells them apart
     * by runtime type.
     */
    class IngredientsChosenAdapter()
        : ArlaRecyclerViewAdapter<ArlaRecyclerViewHolder>() {

        @SuppressLint("NotifyDataSetChanged")
        fun setItems(newData: List<Any>) {
            items.clear()
            items.addAll(newData)
            notifyDataSetChanged()
        }

        private val items: MutableList<Any> = ArrayList()

        fun getItem(position: Int): Any? = items.getOrNull(position)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArlaRecyclerViewHolder {
            // Only the two constants below are known; any other view type throws.
            return when (viewType) {
                CHOSEN_ITEM_VIEW_TYPE -> IngredientChosenViewHolder.create(parent)
                TITLE_ITEM_VIEW_TYPE -> IngredientChosenTitleViewHolder.create(parent)
                else -> throw RuntimeException(Util.unknownTypeMessage(viewType))
            }
        }

        override fun getItemViewType(position: Int): Int {
            // Only Ingredient and String items are expected; anything else throws.
            return when (val item = getItem(position)) {
                is Ingredient -> CHOSEN_ITEM_VIEW_TYPE
                is String -> TITLE_ITEM_VIEW_TYPE
                else -> throw RuntimeException(Util.unknownTypeMessageFor(item))
            }
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ArlaRecyclerViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            // A holder of the wrong class is skipped by the safe cast instead of throwing.
            when (val item = getItem(position)) {
                is Ingredient -> {
                    (holder as? IngredientChosenViewHolder?)?.bind(item)
                }
                is String -> {
                    (holder as? IngredientChosenTitleViewHolder?)?.bind(item)
                }
            }
        }

        companion object {
            private const val TITLE_ITEM_VIEW_TYPE = 1
            private const val CHOSEN_ITEM_VIEW_TYPE = 0
        }
    }

    /**
     * Shows one chosen ingredient and reports taps to the adapter's click listener, which removes
     * the ingredient.
     */
    class IngredientChosenViewHolder
    private constructor(
        private val binding: EmptyFridgeChosenViewHolderBinding
    ) : ArlaRecyclerViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): IngredientChosenViewHolder {
                val inflater = LayoutInflater.from(parent.context)

                val binding = EmptyFridgeChosenViewHolderBinding.inflate(inflater, parent, false)

                return IngredientChosenViewHolder(binding)
            }
        }

        // Holds no resources, so there is nothing to release.
        override fun release() {
        }

        private fun onItemClick(view: View) {
            val listener = clickListener
            if (listener != null) {
                // adapterPosition is read at tap time, so it matches the current data even after
                // earlier rows have moved.
                listener.onItemClick(adapterPosition, ClickType.PRIMARY)
            }
        }

        fun bind(ingredient: Ingredient) = with(binding) {
            // Capitalises only the first character using Locales.systemLocale, e.g. "milk" becomes
            // "Milk". Text that already starts upper-case is unchanged.
            titleText.text = ingredient.nameSingular.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locales.systemLocale) else it.toString()
            }

            // Each bind sets a new listener on the row, replacing the one from the holder's
            // previous item.
            root.setOnClickListener { view ->
                onItemClick(view)
            }
        }
    }

    /**
     * Shows the title string at the head of the chosen list. It sets no click listener, so taps on
     * it do nothing.
     */
    class IngredientChosenTitleViewHolder
    private constructor(
		private val binding: EmptyFridgeChosenTitleViewHolderBinding
     ) : ArlaRecyclerViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): IngredientChosenTitleViewHolder {
                val inflater = LayoutInflater.from(parent.context)

                val binding = EmptyFridgeChosenTitleViewHolderBinding.inflate(inflater, parent, false)

                return IngredientChosenTitleViewHolder(binding)
            }
        }

        override fun release() {
        }

        fun bind(title: String) = with(binding) {
            titleView.text = title
        }
    }

    /**
     * Shows one search result. A tap passes the current adapterPosition to the listener, which
     * adds that ingredient.
     */
    class IngredientSearchViewHolder
    private constructor(
        private val binding: EmptyFridgeSearchViewHolderBinding
    ) : ArlaRecyclerViewHolder(binding.root) {

        companion object {

            fun create(parent: ViewGroup): IngredientSearchViewHolder {
                val inflater = LayoutInflater.from(parent.context)

                val binding = EmptyFridgeSearchViewHolderBinding.inflate(inflater, parent, false)

                return IngredientSearchViewHolder(binding)
            }
        }

        override fun release() {
        }

        private fun onItemClick(view: View) {
            clickListener?.also { listener ->
                listener.onItemClick(adapterPosition, ClickType.PRIMARY)
            }
        }

        fun bind(ingredient: Ingredient) = with(binding) {
            // Applies the same first-letter capitalisation as IngredientChosenViewHolder.bind.
            title.text = ingredient.nameSingular.replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locales.systemLocale) else it.toString()
            }
            root.setOnClickListener { view ->
                onItemClick(view)
            }
        }
    }

    /**
     * Passes the inverse of keyboard visibility to BottomMenuState.fromVisible, so a shown
     * keyboard asks for the not-visible bottom menu state and a hidden keyboard asks for the
     * visible one.
     */
    private val keyboardVisibilityListener = object : KeyboardVisibilityListener {
        override fun onKeyboardVisibilityChanged(visible: Boolean) {
            callback?.onBottomMenuStateChanged(BottomMenuState.fromVisible(!visible))
        }
    }
}
