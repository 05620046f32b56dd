/*
 * Hosts the empty-fridge flow in the flContainer child container: an input fragment at the base,
 * and a results fragment stacked above it. Toolbar setup, screen tracking and back presses go
 * first to the first child that Fragments.getFragments returns. As the EmptyFridgeCallback of both
 * children, it forwards bottom-menu changes to the main callback and swaps input for results in
 * showResults. onCreateView either re-links children the child manager kept, or resets EmptyFridge
 * and adds a fresh input fragment, whose reference showResults later needs in order to remove it.
 */
package arla.activities.se.arla.android.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import arla.activities.R
import arla.activities.databinding.EmptyFridgeParentFragmentBinding
import arla.activities.se.arla.android.app.MainCallback
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.util.BottomMenuState
import arla.activities.se.arla.android.util.empty_fridge.EmptyFridge
import arla.activities.se.arla.android.util.empty_fridge.EmptyFridgeCallback
import arla.activities.se.arla.android.util.extensions.getChildFragmentManagerSafe
import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.util.views.Fragments

class EmptyFridgeParentFragment : BaseFragment(),
    EmptyFridgeCallback {
    /**
     * Set in onCreateView; its root is the view this fragment returns.
     */
    var binding: EmptyFridgeParentFragmentBinding? = null
    /**
     * Recorded in onCreateView, for a new or a kept input child, so that showResults can remove it
     * in the same transaction that adds the results.
     */
    private var inputFragment: EmptyFridgeInputFragment? = null

    override fun setupToolbar() {
        super.setupToolbar()

        // Give the child fragment control over the toolbar
        val fragments = Fragments.getFragments(childFragmentManager)
        if (fragments.isNotEmpty()) {
            val fragment = fragments.first()
            if (fragment is CoreBaseFragment) {
                fragment.setupToolbar()
            }
        }
    }

    override fun getMenuResId(): Int {
        return 2131427453
    }

    /**
     * Returns true when the press is consumed. A child that declines the press is followed by a
     * pop of the child back stack, and false lets the caller handle it.
     */
    override fun handleBackPressed(): Boolean {
        getChildFragmentManagerSafe()?.let {
            val fragments = Fragments.getFragments(it)
            if (fragments.isNotEmpty()) {
                // Let the child fragment handle the back press first
                val fragment = fragments.first()
                if (fragment is CoreBaseFragment) {
                    if (fragment.handleBackPressed()) {
                        return true
                    }
                }
            }

            if (it.backStackEntryCount > 0) {
                // Popping after state is saved would throw, so this case only logs and falls
                // through to false.
                if (it.isStateSaved) {
                    Log.debug(
                        "EmptyFridgeParentFragment",
                        "State already saved",
                        IllegalStateException("State already saved")
                    )
                } else {
                    // The results transaction was added to the back stack, so popping it removes
                    // the results and restores the input fragment that it removed.
                    it.popBackStackImmediate()
                    trackThrottled(tracker)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Does nothing when getCallback returns null.
     */
    override fun onBottomMenuStateChanged(bottomMenuState: BottomMenuState) {
        getCallback()?.updateBottomMenu(bottomMenuState)
    }

    override fun trackScreen(tracker: ITracker) {

        val fragments = Fragments.getFragments(childFragmentManager)
        if (fragments.isNotEmpty()) {
            // Let the child fragment track the screen
            val fragment = fragments.first()
            if (fragment is CoreBaseFragment) {
                fragment.trackThrottled(tracker)
            }
        }
    }

    override fun showResults() {
        getChildFragmentManagerSafe()?.let {
            // The results child reports back through the same callback as the input child.
            val fragment = EmptyFridgeResultsFragment.create()
            fragment.callback = this
            fragment.trackThrottled(tracker)
            it.beginTransaction()
                .setCustomAnimations(
                    R.anim.fragment_fade_in_400,
                    R.anim.fragment_fade_out_400,
                    R.anim.fragment_fade_in_400,
                    R.anim.fragment_fade_out_400
                )
                .add(R.id.flContainer, fragment)
                .addToBackStack(null)
                .also {
                    // When no input fragment was recorded, only the add happens, and the results
                    // cover whatever is still in the container.
                    inputFragment?.let { inputFragment ->
                        it.remove(inputFragment)
                    }
                }
                .commit()
        }
    }

    companion object {
        fun newInstance(): EmptyFridgeParentFragment = EmptyFridgeParentFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = EmptyFridgeParentFragmentBinding.inflate(inflater, container, false)

        setShouldTrackContentRead(false)

        getChildFragmentManagerSafe()?.let {
            // Kept children keep the shared state; a kept results page loads again.
            if (it.findFragmentById(R.id.flContainer) != null) {
                EmptyFridge.markRefreshNeeded()
                // Callbacks are reassigned to this instance on each kept child, whether input or
                // results.
                it.fragments.forEach { child ->
                    when (child) {
                        is EmptyFridgeInputFragment -> {
                            child.callback = this
                            inputFragment = child
                        }
                        is EmptyFridgeResultsFragment -> child.callback = this
                    }
                }
                // Returning early skips the reset below, so kept input survives.
                return binding?.root
            }
            // The shared state is reset before a new input fragment is attached, so it starts
            // from its own input.
            EmptyFridge.reset()
            val fragment = EmptyFridgeInputFragment.newInstance()
            fragment.callback = this
            fragment.trackThrottled(tracker)
            // No back stack entry here, so the input stays as the base. With zero entries,
            // handleBackPressed returns false.
            it.beginTransaction()
                .add(R.id.flContainer, fragment)
                .commit()
            inputFragment = fragment
        }
        return binding?.root
    }
}
