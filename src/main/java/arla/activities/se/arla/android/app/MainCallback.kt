/*
 * Fragments call back into their host through these methods: recording the active fragment,
 * swapping or popping fragments within a tab, setting bottom-menu visibility and a loading state;
 * MainActivity implements them.
 */
package arla.activities.se.arla.android.app

import arla.activities.se.arla.android.app.activity.MainActivity
import arla.activities.se.arla.android.app.fragment.BaseFragment
import arla.activities.se.arla.android.util.BottomMenuState

/** What the tab host offers the fragments it shows. */
interface MainCallback {
    fun getCurrentFragment(): BaseFragment?
    fun showFragment(fragment: BaseFragment)
    fun updateBottomMenu(state: BottomMenuState)
    fun switchFragment(from: BaseFragment, to: BaseFragment, item: MainActivity.BottomMenuItem)
    fun popBackStack()
    fun refreshBottomMenu()
    fun resetNavigation()
    fun setLoading(loading: Boolean)
}
