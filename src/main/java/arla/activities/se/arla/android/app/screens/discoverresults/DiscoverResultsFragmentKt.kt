@file:JvmName("DiscoverResultsFragmentKt")

package arla.activities.se.arla.android.app.screens.discoverresults

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit

/**
 * Show the discover results using the fragment's child fragment manager.
 */
fun Fragment.showResultsIn() {
    // The child manager makes the results sheet belong to this fragment.
    childFragmentManager.commitResults()
}

/**
 * Commits a new DiscoverResultsFragment into this FragmentManager.
 *
 * Creates a DiscoverResultsFragment and begins a FragmentTransaction with reordering allowed,
 * adding the fragment (no container) and committing the transaction.
 */
private fun FragmentManager.commitResults() {
    val fragment = DiscoverResultsFragment.create()
    commit {
        setReorderingAllowed(true)
        // No container and no tag; each call adds a fresh instance.
        add(fragment, null)
    }
}
