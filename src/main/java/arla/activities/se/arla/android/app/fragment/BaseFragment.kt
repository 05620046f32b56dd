/*
 * Base for fragments hosted by an activity implementing MainCallback, which onAttach captures and
 * later calls use for navigation and the bottom menu. setupToolbar registers the fragment with
 * that callback. onFragmentChange routes switches through it or falls back to
 * notifyFragmentChange, and getBottomMenuItem asks parent fragments for the menu item.
 */
package arla.activities.se.arla.android.app.fragment

import android.content.Context
import arla.activities.se.arla.android.app.MainCallback
import arla.activities.se.arla.android.app.activity.MainActivity
import arla.activities.se.arla.android.util.BottomMenuState

abstract class BaseFragment : CoreBaseFragment() {

    private var callback: MainCallback? = null
    private val bottomMenuState: BottomMenuState = BottomMenuState.IGNORE

    override fun setupToolbar() {
        super.setupToolbar()
        getCallback()?.also { callback ->
            if (shouldAddToBackStack()) {
                // The fragment currently registered gets onShow before this one is shown, but only
                // when it is a different fragment.
                callback.getCurrentFragment().let {
                    if (it != null && it != this) {
                        it.onShow()
                    }
                }
                callback.showFragment(this)
            }
            callback.updateBottomMenu(getBottomMenuState())
        }
    }

    open fun onFragmentChange(fromFragment: BaseFragment, newFragment: BaseFragment) {
        if (getCallback() != null) {
            getCallback()!!.switchFragment(
                fromFragment,
                newFragment,
                getBottomMenuItem()
            )
        } else {
            notifyFragmentChange(fromFragment, newFragment)
        }
    }

    open fun getBottomMenuState(): BottomMenuState {
        return bottomMenuState
    }

    open fun getBottomMenuItem(): MainActivity.BottomMenuItem {
        val parent = parentFragment
        // Walks up through BaseFragment parents; the topmost one must override this, otherwise the
        // call throws.
        if (parent !is BaseFragment) {
            throw RuntimeException("parentFragment == null || !is BaseFragment")
        } else {
            return parent.getBottomMenuItem()
        }
    }

    protected fun getCallback(): MainCallback? {
        return callback
    }

    open fun shouldAddToBackStack(): Boolean {
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // callback stays null if the activity does not implement MainCallback; setupToolbar then
        // does nothing beyond super, and onFragmentChange uses notifyFragmentChange.
        activity?.also { activity ->
            if (activity is MainCallback) {
                this.callback = activity
            }
        }
    }

}
