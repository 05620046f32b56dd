/*
 * Hosts the search overview and stacks other screens over it in its own child fragment manager.
 * showFragment hides the content fragment and adds a new one with fades and an optional search bar
 * morph, recording it on the back stack; handleBackPressed pops it to reveal the overview again.
 * Toolbar setup and screen tracking are passed to the first fragment that Fragments.getFragments
 * returns. As the SearchOverviewCallback, it takes the content fragment's requests to open search,
 * articles or the empty-fridge screen.
 */
package arla.activities.se.arla.android.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionSet

import arla.activities.R
import arla.activities.databinding.SearchOverviewFragmentBinding
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.models.cdb.CdbArticle
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.extensions.getChildFragmentManagerSafe
import arla.activities.se.arla.android.util.features.FeatureToggles
import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.util.search.SearchArea
import arla.activities.se.arla.android.util.search.SearchOverviewCallback
import arla.activities.se.arla.android.util.views.Fragments
import arla.activities.se.arla.android.widget.search.SearchBar

class SearchOverviewFragment : BaseFragment(), SearchOverviewCallback {

    private var binding: SearchOverviewFragmentBinding? = null

    /**
     * One lazily created instance (the restored one after a restore), so the transitions set in showFragment always apply to the same
     * fragment that is replaced and returned to.
     */
    val contentFragment: SearchOverviewContentFragment by lazy {
        childFragmentManager.fragments.filterIsInstance<SearchOverviewContentFragment>().firstOrNull()
            ?: SearchOverviewContentFragment.newInstance()
    }

    // blocks back navigation while the search bar transition runs
    private var transitioning = false

    /**
     * Forwards toolbar setup to the first fragment returned by Fragments.getFragments, if it is a
     * CoreBaseFragment.
     */
    override fun setupToolbar() {
        super.setupToolbar()
        val fragments = Fragments.getFragments(getChildFragmentManagerSafe())
        if (fragments.isNotEmpty()) {
            val fragment = fragments.first()
            if (fragment is CoreBaseFragment) {
                fragment.setupToolbar()
            }
        }
    }

    override fun getMenuResId(): Int {
        return R.menu.menu_search_overview
    }

    /**
     * Returns true, consuming back, whenever the child back stack has entries and state is not
     * saved, even while transitioning blocks the pop. E.g. after one showFragment the count is 1,
     * so back pops it, undoing the hide and revealing the overview.
     */
    override fun handleBackPressed(): Boolean {
        val manager = getChildFragmentManagerSafe()
        if (manager != null && manager.backStackEntryCount > 0) {
            if (!manager.isStateSaved) {
                if (!transitioning) {
                    manager.popBackStackImmediate()
                    // The fragment now shown needs its toolbar set up and a screen view tracked
                    // again.
                    setupToolbar()
                    trackThrottled(tracker)
                }
                return true
            } else {
                // Popping after state is saved would throw, so this is only logged and back is
                // left to the caller.
                Log.debug(
                    "SearchOverviewFragment",
                    "State already saved",
                    IllegalStateException("State already saved"),
                )
            }
        }
        return false
    }

    /**
     * Tracking is delegated the same way as toolbar setup.
     */
    override fun trackScreen(tracker: ITracker) {
        val fragments = Fragments.getFragments(getChildFragmentManagerSafe())
        if (fragments.isNotEmpty()) {
            val fragment = fragments.first()
            if (fragment is CoreBaseFragment) {
                fragment.trackThrottled(tracker)
            }
        }
    }

    override fun onOverviewClosed() {
        // Does nothing when the empty fridge feature is off.
        if (!FeatureToggles.isEmptyFridgeEnabled()) {
            return
        }
        val emptyFridgeFragment = EmptyFridgeParentFragment.newInstance()
        showFragment(emptyFridgeFragment, false)
    }

    fun showFragment(newFragment: BaseFragment, animateSearchBar: Boolean, newFragmentSearchBarTransitionName: String? = null) {
        // override default animations for transitions
        val duration = resources.getInteger(R.integer.search_bar_morph_duration).toLong()
        val fadeInTransition = FadeIn().apply {
            setDuration(duration)
        }
        val fadeOutTransition = FadeOut().apply {
            setDuration(duration)
        }
        // The content fragment is the one hidden and shown again, so its transitions are refreshed
        // on each call.
        contentFragment.apply {
            enterTransition = fadeInTransition
            exitTransition = fadeOutTransition
            returnTransition = fadeOutTransition
            reenterTransition = fadeInTransition
        }
        if (animateSearchBar) {
            val searchBarTransition = SearchBarTransition().apply {
                setDuration(duration)
            }
            newFragment.apply {
                sharedElementEnterTransition = searchBarTransition
                sharedElementReturnTransition = searchBarTransition
            }
        }
        newFragment.apply {
            enterTransition = fadeInTransition
            exitTransition = fadeOutTransition
            returnTransition = fadeOutTransition
            reenterTransition = fadeInTransition
        }

        // hide keeps the overview's view and state alive under the new fragment, and a pop
        // reverses it.
        val transaction = childFragmentManager
            .beginTransaction()
            .setReorderingAllowed(true)
            .hide(contentFragment)
            .add(R.id.search_overview_container, newFragment)
        // The morph needs both a transition name and the overview's search bar view; otherwise
        // only the fades play.
        if (animateSearchBar && newFragmentSearchBarTransitionName != null) {
            val sharedElement = contentFragment.view?.findViewById<SearchBar>(R.id.search_bar)
            if (sharedElement != null) {
                transaction.addSharedElement(sharedElement, newFragmentSearchBarTransitionName)
            }
        }
        transaction
            .addToBackStack(null)
            .commit()
        // Back stays blocked until the lock duration elapses.
        if (animateSearchBar) {
            transitioning = true
            // release the back navigation lock once the transition is done
            Util.createMainHandler().postDelayed({ this.transitioning = false }, resources.getInteger(R.integer.search_bar_morph_lock_duration).toLong())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SearchOverviewFragmentBinding.inflate(inflater, container, false)

        setShouldTrackContentRead(true)

        // start on the overview content
        if (savedInstanceState == null && !contentFragment.isAdded) {
            // On a restore the child manager already holds the content fragment; commitNow
            // attaches it before the view is returned.
            childFragmentManager.beginTransaction()
                .add(R.id.search_overview_container, contentFragment)
                .commitNow()
        }

        return binding?.root
    }

    companion object {
        fun newInstance(): SearchOverviewFragment {
            return SearchOverviewFragment()
        }
    }

    /**
     * Both search entry points land here, with the transition name from resources as the shared
     * search bar's target.
     */
    override fun setSearchBarMode(animateSearchBar: Boolean, showTopImage: Boolean) {
        val searchFragment = SearchFragment.newInstance(
            SearchArea.MAIN_SEARCH,
            animateSearchBar,
            showTopImage,
        )
        showFragment(searchFragment, animateSearchBar, getString(R.string.search_bar_transition))
    }

    override fun openArticle(article: CdbArticle) {
        val articleFragment = ArticleFragment.newInstance()
        articleFragment.setArticle(article)
        articleFragment.trackThrottled(tracker)
        // Articles go through onFragmentChange, not this fragment's child back stack.
        onFragmentChange(this@SearchOverviewFragment, articleFragment)
    }

    class FadeIn : TransitionSet() {
        init {
            // Ordering 1 is TransitionSet.ORDERING_SEQUENTIAL.
            setOrdering(1)
            addTransition(Fade(Fade.IN))
        }
    }

    class FadeOut : TransitionSet() {
        init {
            setOrdering(1)
            addTransition(Fade(Fade.OUT))
        }
    }

    /**
     * ChangeBounds animates the shared search bar's position and size between the two screens.
     */
    class SearchBarTransition : TransitionSet() {
        init {
            setOrdering(1)
            addTransition(ChangeBounds())
        }
    }
}
