/*
 * Base for activities that place CoreBaseFragments in R.id.contentFrag with fade transitions. Back
 * presses pop that back stack before falling back to default behaviour. The current fragment is
 * only what a caller last passed to setCurrentFragment; showFragment does not update it.
 */
package arla.activities.se.arla.android.app.activity

import arla.activities.R
import arla.activities.se.arla.android.app.fragment.CoreBaseFragment
import arla.activities.se.arla.android.util.views.Fragments

abstract class CoreBaseActivity : SharedActivity() {

    /**
     * Set only through setCurrentFragment and null until then.
     */
    private var activeFragment: CoreBaseFragment? = null

    override fun getCurrentFragment(): CoreBaseFragment? = activeFragment

    fun showFragment(
        fromFragment: CoreBaseFragment?,
        fragment: CoreBaseFragment,
        addToBackStack: Boolean
    ) {
        // Without a fragment manager the call does nothing.
        val transaction =
            Fragments.getSupportFragmentManagerSafe(this)?.beginTransaction() ?: return

        transaction.setCustomAnimations(
            R.anim.fragment_fade_in_400,
            R.anim.fragment_fade_out_400,
            R.anim.fragment_fade_in_400,
            R.anim.fragment_fade_out_400
        )

        transaction.add(R.id.contentFrag, fragment)

        // The add and the remove share one transaction, so with addToBackStack a pop reverses
        // both: the new fragment leaves and fromFragment returns.
        fromFragment?.let { transaction.remove(it) }
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }

    fun setCurrentFragment(fragment: CoreBaseFragment) {
        activeFragment = fragment
    }

    override fun isBackHandled(): Boolean {
        val fm = Fragments.getSupportFragmentManagerSafe(this)
        // Popping after state is saved would throw, so back is left unhandled then; with an empty
        // back stack it is left to the default handling too.
        if (fm != null && !fm.isStateSaved && fm.backStackEntryCount > 0) {
            fm.popBackStack()
            // popBackStack is queued, so this tracks whichever fragment was last passed to
            // setCurrentFragment.
            getCurrentFragment()?.trackThrottled(tracker)
            return true
        }
        return false
    }

    fun showFragmentWithBackStack(fromFragment: CoreBaseFragment?, fragment: CoreBaseFragment) {
        showFragment(fromFragment, fragment, true)
    }
}
