/*
 * Runs a search screen: a search bar on top and child fragments in R.id.container below it. When
 * the search filter toggle is on, a filter fragment is the base content and a results fragment is
 * pushed over it, with a back stack entry. When the toggle is off, the results fragment is added
 * directly and is the only content. Every text change goes to SearchManager under the current
 * searchArea, and a local refresh broadcast makes SearchManager update quick search for that area.
 * The resultsVisible flag stops a second results fragment from being added; back handling clears
 * it. Back presses go first to the topmost child, then pop the child back stack.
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
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import arla.activities.R
import arla.activities.databinding.SearchFragmentBinding
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.util.Args
import arla.activities.se.arla.android.util.BottomMenuState
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.extensions.getChildFragmentManagerSafe
import arla.activities.se.arla.android.util.extensions.hideKeyboard
import arla.activities.se.arla.android.util.features.FeatureToggles
import arla.activities.se.arla.android.util.keyboard.KeyboardVisibilityListener
import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.util.search.SearchArea
import arla.activities.se.arla.android.util.search.SearchManager
import arla.activities.se.arla.android.util.search.SearchOuterFragmentCallback
import arla.activities.se.arla.android.util.views.Fragments
import arla.activities.se.arla.android.widget.EnterEditorListener
import arla.activities.se.arla.android.widget.search.SearchBar

class SearchFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so delayed and callback code reaches
     * the view through safe calls.
     */
    private var binding: SearchFragmentBinding? = null
    /**
     * Set only by showSearchResults and cleared only by resetResultsState; while set, later calls
     * to showSearchResults do nothing.
     */
    private var resultsVisible = false
    private var showTopImageBackground = false
    /**
     * Assigned only when filters are enabled; showSearchResults hides it in the same transaction
     * that adds results, so popping results shows it again.
     */
    private var filterFragment: SearchFilterFragment? = null
    /**
     * Replaced by the SEARCH_AREA argument in onCreateView; SearchManager calls and every
     * callback's getSearchArea read this value.
     */
    private var searchArea: SearchArea = SearchArea.MAIN_SEARCH
    /**
     * Kept so filterOverlayCallback can close the sheet it belongs to.
     */
    private var filterBottomSheet: SearchFilterBottomSheetFragment? = null

    // Callback passed to the SearchFilterFragment and SearchResultsFragment children
    // Do not use for filterBottomSheet
    private val outerFragmentCallback = object : SearchOuterFragmentCallback {

        override fun setSearchBarHint(searchBarHintStringRes: Int) {
            binding?.searchBar?.setHint(searchBarHintStringRes)
        }

        override fun setSearchBarText(searchBarText: String) {
            binding?.searchBar?.setSearchText(searchBarText)
        }

        // Opens a new bottom sheet on each call. The sheet gets the overlay callback, not this
        // one, so it cannot change the outer search bar.
        override fun onSearchCleared() {
            binding?.searchBar?.requestSearchFocus()

            val frag = SearchFilterBottomSheetFragment.create()
            filterBottomSheet = frag
            frag.setSearchCallback(filterOverlayCallback)
            frag.setCallback(bottomSheetCallback)
            frag.show(childFragmentManager, null)
        }

        // With filters on, results are pushed as a non-first fragment, animated and on the back
        // stack; otherwise they are added as the first, plain fragment.
        override fun onSearchClosed() {
            if (Fragments.isFragmentGone(this@SearchFragment)) {
                return
            }

            showSearchResults(!FeatureToggles.isSearchFilterEnabled())
        }

        override fun getSearchArea(): SearchArea {
            return searchArea
        }
    }

    /**
     * Ignores hint, text and clear requests from the sheet; a close request dismisses the sheet
     * and drops the reference.
     */
    private val filterOverlayCallback = object : SearchOuterFragmentCallback {
        override fun setSearchBarHint(searchBarHintStringRes: Int) {}
        override fun setSearchBarText(searchBarText: String) {}
        override fun onSearchCleared() {}
        override fun getSearchArea(): SearchArea {
            return searchArea
        }

        override fun onSearchClosed() {
            filterBottomSheet?.close()
            filterBottomSheet = null
        }
    }

    // Tracks this screen again once the filter bottom sheet goes away
    private val bottomSheetCallback = object : BaseBottomSheetDialogFragment.BaseBottomSheetCallback {
        // Tracking runs 100 ms after the sheet is shown, posted on the main thread.
        override fun onShown() {
            Util.createMainHandler().postDelayed({
                this@SearchFragment.trackThrottled(this@SearchFragment.tracker)
            }, 100)
        }

        override fun onCancelled() {
            this@SearchFragment.trackThrottled(this@SearchFragment.tracker)
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // Registers the keyboard listener that drives the bottom menu; onShow removes it again.
        getSharedActivity()?.addKeyboardVisibilityListener(keyboardListener)

        // The visible child, which may be the filter fragment inside the bottom sheet, also sets
        // up its toolbar.
        currentCoreFragment?.setupToolbar()
    }

    /**
     * Picks one of two fixed menu ids based on showTopImageBackground, which comes from the
     * arguments.
     */
    override fun getMenuResId(): Int {
        return if (showTopImageBackground) {
            2131427457
        } else {
            2131427458
        }
    }

    override fun handleBackPressed(): Boolean {
        val childFragmentManager = getChildFragmentManagerSafe() ?: return false
        // Results added as the first fragment have no back stack entry, so back is left to the
        // host.
        if (childFragmentManager.backStackEntryCount <= 0) {
            return false
        }

        // Popping after state is saved would throw, so the fragment logs and declines instead.
        if (childFragmentManager.isStateSaved) {
            Log.debug("SearchFragment", "State already saved", IllegalStateException("State already saved"))
            return false
        }

        val coreFragment = currentCoreFragment
        // The topmost child gets the first chance to consume back.
        if (coreFragment != null && coreFragment.handleBackPressed()) {
            return true
        }

        // Pop the current SearchResultsFragment
        childFragmentManager.popBackStackImmediate()

        if (FeatureToggles.isSearchFilterEnabled()) {
            // Clearing the flag lets later typing push a new results fragment.
            resetResultsState()
        }

        trackThrottled(tracker)
        return true
    }

    override fun onShow() {
        getSharedActivity()?.removeKeyboardVisibilityListener(keyboardListener)
    }

    /**
     * The screen that gets tracked is whichever child is on top, not this container.
     */
    override fun trackScreen(tracker: ITracker) {
        currentCoreFragment?.trackThrottled(tracker)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SearchFragmentBinding.inflate(inflater, container, false)

        setShouldTrackContentRead(false)

        searchArea = Args.getSerializableArgument(this, "SEARCH_AREA", searchArea)
        // Waits the transition animation duration before showing the keyboard on the search bar.
        if (Args.getBooleanArgument(this, "SHARED_ELEMENT_TRANSITION_SEARCH_BAR", false)) {
            Util.createMainHandler().postDelayed({
                restoreSearchBar(this)
            }, resources.getInteger(R.integer.fragment_transition_animation_duration).toLong())
        }

        showTopImageBackground = Args.getBooleanArgument(this, "SHOW_TOP_IMAGE_BACKGROUND", false)
        // The top image layout shows quick search and pads the bottom of the overlay container by
        // content_margin_top.
        if (showTopImageBackground) {
            binding?.quickSearch?.visibility = android.view.View.VISIBLE
            binding?.overlayContainer?.setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.content_margin_top))
        } else {
            binding?.quickSearch?.visibility = android.view.View.GONE
            binding?.overlayContainer?.setPadding(0, 0, 0, 0)
        }

        // The filter fragment is added without a back stack entry, so it stays as the base content
        // under later results.
        if (FeatureToggles.isSearchFilterEnabled()) {
            // Add the search filters
            val frag = SearchFilterFragment.newInstance()
            filterFragment = frag
            frag.setSearchCallback(outerFragmentCallback)

            childFragmentManager.beginTransaction()
                .add(R.id.container, frag)
                .commit()
        } else {
            showSearchResults(true)
        }

        binding?.searchBar?.setHint(R.string.search_view_hint)

        binding?.searchBar?.setEnterCallback(object : EnterEditorListener.EnterCallback {
            override fun onEnter(textView: TextView) {
                textView.hideKeyboard()
            }
        })

        // Pass every text change on to the SearchManager
        binding?.searchBar?.setTextChangedListener(object : SearchBar.SearchTextListener {
            override fun onSearchTextChanged(beforeLength: Int, text: String?) {
                // Null text is treated as an empty search, so SearchManager still receives a
                // value.
                val searchText = text ?: ""
                if (Fragments.isFragmentGone(this@SearchFragment)) {
                    return
                }
                SearchManager.setSearchText(searchArea, searchText)

                // Results open only while the text is growing and has at least 3 characters.
                // Typing "abc" after "ab" gives 3 >= 3 and 3 > 2, so results are shown. Deleting
                // "abcd" down to "abc" gives 3 > 4, which is false, so nothing is pushed.
                if (FeatureToggles.isSearchFilterEnabled() && searchText.length >= 3 && searchText.length > beforeLength) {
                    showSearchResults(false)
                }
            }
        })
        binding?.searchBar?.clearSearchText()

        binding?.searchBar?.setBackListener(object : SearchBar.SearchBackListener {
            override fun onBackPressed() {
                binding?.searchBar?.let {
                    it.hideKeyboard()
                }
                // Shows the bottom menu with the same flag keyboardListener uses when the keyboard
                // is hidden.
                getCallback()?.updateBottomMenu(BottomMenuState.fromFlag(true))
            }
        })

        // Without filters the results are the only content, so the bar shows back instead of the
        // search icon.
        if (!FeatureToggles.isSearchFilterEnabled()) {
            binding?.searchBar?.setBackButtonVisible(true)
            binding?.searchBar?.setSearchIconVisible(false)
        }

        // Paired with the unregister in onDestroyView. Both steps are skipped when there is no
        // context.
        setRefreshReceiverEnabled(true)
        return binding?.root
    }

    override fun onDestroyView() {
        // Unregisters before the binding is dropped, so no refresh arrives for a destroyed view.
        setRefreshReceiverEnabled(false)
        binding = null
        super.onDestroyView()
    }

    private val refreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Any broadcast matching LOCAL_BROADCAST_SHOULD_REFRESH tells SearchManager to update
        // quick search for this area.
        override fun onReceive(context: Context, intent: Intent) {
            SearchManager.onQuickSearchUpdated(searchArea)
        }
    }

    private val keyboardListener = object : KeyboardVisibilityListener {
        override fun onKeyboardVisibilityChanged(visible: Boolean) {
            // The bottom menu is shown only while the keyboard is hidden.
            getCallback()?.updateBottomMenu(BottomMenuState.fromFlag(!visible))
        }
    }

    /**
     * Returns the last fragment in the child manager. A bottom sheet is unwrapped to its filter
     * fragment, and the result is null when there are no children or the type is not recognized.
     */
    private val currentCoreFragment: CoreBaseFragment?
        get() {
            var currentFragment: CoreBaseFragment? = null
            val childFragmentManager = getChildFragmentManagerSafe()
            if (childFragmentManager != null) {
                val fragments = Fragments.getFragments(childFragmentManager)
                if (fragments.size > 0) {
                    val frag = fragments[fragments.size - 1]
                    if (frag is CoreBaseFragment) {
                        currentFragment = frag
                    } else if (frag is SearchFilterBottomSheetFragment) {
                        // The overlay search filter
                        currentFragment = frag.getFilterFragment()
                    } else {
                        // This should not happen
                        Log.error("SearchFragment", "Unknown fragment type in ChildFragmentManager: $frag")
                    }
                }
            }

            return currentFragment
        }

    private fun restoreSearchBar(fragment: SearchFragment) {
        // Runs from a delayed post, so the fragment may already be gone.
        if (Fragments.isFragmentGone(fragment)) {
            return
        }

        fragment.binding?.searchBar?.showKeyboardOnSearch()
    }

    private fun setRefreshReceiverEnabled(enable: Boolean) {
        val ctx = context ?: return
        if (enable) {
            LocalBroadcastManager.getInstance(ctx).registerReceiver(refreshReceiver, IntentFilter("LOCAL_BROADCAST_SHOULD_REFRESH"))
        } else {
            LocalBroadcastManager.getInstance(ctx).unregisterReceiver(refreshReceiver)
        }
    }

    private fun showSearchResults(isFirstFragment: Boolean) {
        val childFragmentManager = getChildFragmentManagerSafe() ?: return
        // Skipped when results are already showing or after state is saved, because committing
        // then would throw.
        if (resultsVisible || childFragmentManager.isStateSaved) {
            return
        }

        resultsVisible = true
        val searchResultsFragment = SearchResultsFragment.newInstance()
        searchResultsFragment.setSearchCallback(outerFragmentCallback)
        // The new results fragment is tracked right away, before it is committed.
        searchResultsFragment.trackThrottled(tracker)

        val fragmentTransaction = childFragmentManager.beginTransaction()
        // Pushed results slide in and get a back stack entry, so handleBackPressed can pop them.
        // First results are added without animation and stay in place.
        if (!isFirstFragment) {
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_left)
        }

        fragmentTransaction.add(R.id.container, searchResultsFragment)
        if (!isFirstFragment) {
            fragmentTransaction.addToBackStack(null)
        }

        filterFragment?.let {
            fragmentTransaction.hide(it)
        }

        fragmentTransaction.commit()

        if (!isFirstFragment) {
            binding?.searchBar?.setBackButtonVisible(true)
        }
    }

    /**
     * Called after results are popped, so the next qualifying text change can push results again.
     */
    fun resetResultsState() {
        resultsVisible = false
        binding?.searchBar?.setBackButtonVisible(false)
    }

    /**
     * Returns true when results are visible and handleBackPressed handled back, false when it
     * passed back to the host.
     */
    fun handleBackIfResultsShown(): Boolean {
        if (resultsVisible) {
            return handleBackPressed()
        }
        return false
    }

    companion object {
        /**
         * Stores the arguments under the same keys that onCreateView reads.
         */
        fun newInstance(searchArea: SearchArea, sharedElementTransitionSearchBar: Boolean = false, showTopImageBackground: Boolean = false): SearchFragment {
            val fragment = SearchFragment()
            Args.setBooleanArgument(fragment, "SHARED_ELEMENT_TRANSITION_SEARCH_BAR", sharedElementTransitionSearchBar)
            Args.setBooleanArgument(fragment, "SHOW_TOP_IMAGE_BACKGROUND", showTopImageBackground)
            Args.setSerializableArgument(fragment, "SEARCH_AREA", searchArea)
            return fragment
        }
    }
}
