/*
 * Hosts one bottom-menu tab. onCreate reads the selected BottomMenuItem from the arguments, and
 * commitInitialFragment adds that tab's root fragment to the child container once. Later
 * navigation arrives through onFragmentChange, which adds the new fragment, hides the old one and
 * pushes onto the child back stack. Back presses pop that child stack, with extra handling for
 * search screens on the SEARCH tab. onCreateView removes existing child fragments, so
 * commitInitialFragment has to run after the view is created or its fragment is removed.
 */
package arla.activities.se.arla.android.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import arla.activities.R
import arla.activities.databinding.MainFragmentBinding
import arla.activities.se.arla.android.app.activity.MainActivity.BottomMenuItem
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.screens.discover.DiscoverFragment
import arla.activities.se.arla.android.models.cdb.local.ArticleBundleOverviewType
import arla.activities.se.arla.android.util.Args
import arla.activities.se.arla.android.util.extensions.getChildFragmentManagerSafe
import arla.activities.se.arla.android.util.features.FeatureToggles
import arla.activities.se.arla.android.util.search.SearchArea
import arla.activities.se.arla.android.util.views.Fragments

class MainFragment : BaseFragment() {
    override fun getMenuResId(): Int = 2131427443

    private var binding: MainFragmentBinding? = null

    /**
     * Makes commitInitialFragment idempotent: the root fragment is added at most once per
     * instance.
     */
    private var initialFragmentCommitted = false

    /**
     * HOME is the fallback when no "BOTTOM_MENU_ITEM" argument exists; onCreate overwrites it.
     */
    private var selectedMenuItem = BottomMenuItem.HOME

    override fun shouldSetupToolbar(): Boolean = false

    override fun trackScreen(tracker: ITracker) {}

    override fun onFragmentChange(
        fromFragment: BaseFragment,
        newFragment: BaseFragment
    ) {
        showFragment(fromFragment, newFragment)
    }

    override fun getBottomMenuItem(): BottomMenuItem {
        return selectedMenuItem
    }

    /**
     * The child stack handles back navigation inside the tab, so MainFragment itself is not placed
     * on the parent back stack.
     */
    override fun shouldAddToBackStack(): Boolean = false

    /**
     * Fragments are added and the previous one hidden rather than replaced, so hidden screens keep
     * their views. The same fade runs for enter, exit, pop enter and pop exit. A null fromFragment
     * hides nothing.
     */
    private fun showFragment(
        fromFragment: BaseFragment?,
        fragment: BaseFragment,
        addToBackStack: Boolean = true,
        commitNow: Boolean = false
    ) {
        // Without a child fragment manager, nothing is shown.
        val fragmentManager = getChildFragmentManagerSafe() ?: return

        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            R.anim.fragment_fade_in_400,
            R.anim.fragment_fade_out_400,
            R.anim.fragment_fade_in_400,
            R.anim.fragment_fade_out_400
        )
        transaction.add(R.id.fragment_main_container, fragment)
        if (fromFragment != null) {
            transaction.hide(fromFragment)
        }
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        if (commitNow) {
            // commitNow makes the initial fragment exist immediately. The allowing-state-loss
            // variants do not reject commits made after state is saved, but such commits can be
            // lost on restore.
            transaction.commitNowAllowingStateLoss()
        } else {
            transaction.commitAllowingStateLoss()
        }
    }

    private fun getFragmentForMenuItem(bottomMenuItem: BottomMenuItem): BaseFragment {
        return when (bottomMenuItem) {
            // MEAL_PLAN picks the overview or the classic meal plan screen by feature toggle.
            BottomMenuItem.MEAL_PLAN ->
                if (FeatureToggles.isMealPlanOverviewEnabled) MealPlanOverviewFragment.newInstance() else MealPlanFragment.newInstance()

            BottomMenuItem.WORKOUT ->
                ArticleBundleOverviewFragment.newInstance(ArticleBundleOverviewType.WORKOUT)

            BottomMenuItem.GENERIC_BUNDLE_OVERVIEW ->
                ArticleBundleOverviewFragment.newInstance(ArticleBundleOverviewType.GENERIC)

            BottomMenuItem.HOME ->
                OverviewFragment.newInstance()

            BottomMenuItem.SEARCH ->
                createSearchFragment(SearchArea.MAIN_SEARCH)

            BottomMenuItem.MY_PAGE ->
                MyPageNewFragment.newInstance()

            BottomMenuItem.DISCOVER ->
                DiscoverFragment.create()
        }
    }

    override fun handleBackPressed(): Boolean {
        // handled is true when a child back-stack entry was popped.
        var handled = Fragments.popBackStackSafe(getChildFragmentManagerSafe())
        if (getBottomMenuItem() == BottomMenuItem.SEARCH) {
            val childFragmentManager = getChildFragmentManagerSafe()
            if (childFragmentManager != null) {
                val fragments = Fragments.getFragments(childFragmentManager)
                if (fragments.isNotEmpty()) {
                    val topFragment = fragments.last()
                    if (topFragment is SearchFragment) {
                        // The SearchFragment check runs even after a successful pop, because it is
                        // evaluated before the || and may close shown results.
                        handled = topFragment.handleBackIfResultsShown() || handled
                    } else if (topFragment is SearchOverviewFragment) {
                        // The inner search overview stack is popped only when the outer pop did
                        // not handle the press.
                        handled = handled || Fragments.popBackStackSafe(topFragment.getChildFragmentManagerSafe())
                    }
                }
            }
        }
        return handled
    }

    fun commitInitialFragment() {
        if (initialFragmentCommitted) {
            return
        }

        // The root fragment hides nothing, is kept off the back stack so back cannot pop it, and
        // is committed immediately.
        showFragment(null, getFragmentForMenuItem(selectedMenuItem), false, true)

        initialFragmentCommitted = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        selectedMenuItem = Args.getSerializableArgument(this, "BOTTOM_MENU_ITEM", selectedMenuItem)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MainFragmentBinding.inflate(inflater, container, false)

        setShouldTrackContentRead(false)

        // Clears child fragments present when the view is created, for example ones restored by
        // the fragment manager, before commitInitialFragment adds the root.
        Fragments.removeAllFragments(getChildFragmentManagerSafe())

        return binding?.root
    }

    companion object {
        /**
         * Used for the SEARCH tab: the toggle chooses the overview screen, which ignores
         * searchArea, or SearchFragment with that area.
         */
        fun createSearchFragment(searchArea: SearchArea): BaseFragment =
            if (FeatureToggles.isSearchOverviewEnabled) {
                SearchOverviewFragment.newInstance()
            } else {
                SearchFragment.newInstance(searchArea)
            }

        fun newInstance(bottomMenuItem: BottomMenuItem): MainFragment {
            val fragment = MainFragment()
            // Stored under "BOTTOM_MENU_ITEM", the key onCreate reads back.
            Args.setSerializableArgument(fragment, "BOTTOM_MENU_ITEM", bottomMenuItem)
            return fragment
        }
    }
}
