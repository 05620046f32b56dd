/*
 * Base for the app's fragments that ties each one to its hosting SharedActivity for the toolbar,
 * loading indicator, navigation and status bar style, and to an injected ITracker for screen and
 * content-read tracking. setupToolbar runs from onActivityCreated and again whenever the fragment
 * is unhidden. It installs the toolbar, hides the title, registers the fragment as current with a
 * CoreBaseActivity and applies the status bar style for the menu id that resolveMenuId finds up
 * the parent chain. A ContentReadTracker is created once the view exists, and trackThrottled
 * limits how often the subclass's trackScreen reports.
 */
package arla.activities.se.arla.android.app.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import arla.activities.se.arla.android.app.activity.CoreBaseActivity
import arla.activities.se.arla.android.app.activity.SharedActivity
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.models.tracking.ContentReadTracker
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.extensions.getChildFragmentManagerSafe
import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.widget.ArlaToolbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
abstract class CoreBaseFragment : Hilt_CoreBaseFragment() {

    companion object {
        private const val TAG = "CoreBaseFragment"
    }

    private var ignoreScreenTrackings: Boolean = false
    /**
     * Set on every configuration change and cleared only through clearConfigurationChanged, so
     * subclasses decide when the change has been handled.
     */
    private var configurationChanged: Boolean = false
    private var contentReadTracker: ContentReadTracker? = null
    /**
     * -1 means no screen has been tracked yet, which skips the throttle check.
     */
    private var lastTrackTime: Long = -1
    private var shouldTrackContentRead: Boolean = true

    @Inject
    lateinit var tracker: ITracker

    open fun getToolbarView(): ArlaToolbar? {
        return null
    }

    /**
     * Asks the hosting [CoreBaseActivity] to switch from one fragment to another.
     */
    protected fun notifyFragmentChange(fromFragment: CoreBaseFragment, newFragment: CoreBaseFragment) {
        val shared = getSharedActivity()
        if (shared is CoreBaseActivity) {
            shared.showFragmentWithBackStack(fromFragment, newFragment)
        } else {
            Log.error(TAG, "Trying to add a CoreBaseFragment with parent not being a CoreBaseActivity. That's a big no-go")
        }
    }

    open fun setupToolbar() {
        setToolbar(getToolbarView()?.toolbar)

        val activity = getSharedActivity()
        activity?.supportActionBar?.setDisplayShowTitleEnabled(false)

        // Only fragments whose shouldSetupToolbar is true are registered as current, and only with
        // a CoreBaseActivity host.
        if (shouldSetupToolbar() && activity is CoreBaseActivity) {
            activity.setCurrentFragment(this)
        }

        Util.applyFragmentStatusBarStyle(this, resolveMenuId())
    }

    fun trackThrottled(tracker: ITracker) {
        // Drops calls within 200 ms of the last report: after a report at 1000, a call at 1150
        // returns, while one at 1200 reports again because 1200 is not below 1200.
        if (lastTrackTime != -1L && System.currentTimeMillis() < lastTrackTime + 200) {
            return
        }

        lastTrackTime = System.currentTimeMillis()
        trackScreen(tracker)
    }

    protected open fun shouldSetupToolbar(): Boolean = true

    open fun onShow() {}

    open fun handleBackPressed(): Boolean = false

    protected open fun onHide() {}

    /**
     * Needs to be overridden by subclasses to report a screen visit!
     */
    protected abstract fun trackScreen(tracker: ITracker)

    protected fun getContentReadTracker(): ContentReadTracker? {
        return contentReadTracker
    }

    protected fun getParentBaseFragment(): BaseFragment? {
        // Starts from this fragment so the first step looks at its direct parent; returns the
        // nearest BaseFragment ancestor, or null when the chain ends.
        var parent: Fragment? = this
        do {
            parent = parent?.parentFragment
            if (parent is BaseFragment) {
                return parent
            }
        } while (parent != null)

        return null
    }

    fun getSharedActivity(): SharedActivity? {
        // Logs when an attached activity is not a SharedActivity; a detached fragment yields null
        // without logging.
        return when (val activity = activity) {
            is SharedActivity -> activity
            else -> {
                if (activity != null) {
                    Log.error(TAG, "Hosting activity is not a SharedActivity, but was: ${activity.javaClass.name}")
                }
                null
            }
        }
    }

    /**
     * Subclasses should return their menu resource id here.
     * If a fragment returns the default menu resource, the next parent fragment
     * in line that returns another resource is used instead.
     */
    abstract fun getMenuResId(): Int

    private fun resolveMenuId(): Int {
        val menuResourceId = getMenuResId()
        // Compares the integer values behind the resources, not the ids, so a different id holding
        // the default value still counts as the default.
        val menuValue = Util.getIntegerRes(menuResourceId)
        // Value of the default menu resource
        val defaultMenuValue = Util.getIntegerRes(2131427432)
        if (menuValue != defaultMenuValue) {
            return menuResourceId
        }

        // Traverse up parents and find fragment with menu resource id
        var fragment: Fragment? = parentFragment
        // The first CoreBaseFragment ancestor whose value differs from the default wins; other
        // fragment types are skipped, but the walk continues through them.
        while (fragment != null) {
            if (fragment is CoreBaseFragment) {
                val parentMenuId = fragment.getMenuResId()
                if (Util.getIntegerRes(parentMenuId) != defaultMenuValue) {
                    return parentMenuId
                }
            }

            fragment = fragment.parentFragment
        }

        // Fallback
        return 2131427434
    }

    fun isConfigurationChanged(): Boolean {
        return configurationChanged
    }

    fun setLoading(visibility: Boolean) {
        getSharedActivity()?.setLoadingVisible(visibility)
    }

    fun setShouldTrackContentRead(value: Boolean) {
        shouldTrackContentRead = value
        // Turning it off only stops a tracker from being created later; one already created is
        // kept.
        if (value) {
            initContentReadTracker()
        }
    }

    protected open fun isOverlay(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupToolbar()
    }

    @CallSuper
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        configurationChanged = true
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Unhiding reruns setupToolbar so that the toolbar, current fragment and status bar style
        // are set again for this fragment; both branches run before super.
        if (hidden) {
            onHide()
        } else {
            setupToolbar()
        }

        super.onHiddenChanged(hidden)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initContentReadTracker()
    }

    protected fun clearConfigurationChanged() {
        configurationChanged = false
    }

    protected fun setIgnoreScreenTrackings(shouldIgnoreScreenTrackings: Boolean) {
        ignoreScreenTrackings = shouldIgnoreScreenTrackings
    }

    protected fun setToolbar(toolbar: Toolbar?) {
        getSharedActivity()?.setSupportActionBar(toolbar)
    }

    override fun setHasOptionsMenu(hasMenu: Boolean) {
        super.setHasOptionsMenu(hasMenu)
        (getChildFragmentManagerSafe()?.fragments ?: emptyList()).forEach {
            it.setHasOptionsMenu(hasMenu)
        }
    }

    fun isIgnoreScreenTrackings() = ignoreScreenTrackings

    private fun initContentReadTracker() {
        // Needs a view, so it does nothing before onCreateView; the null check makes repeated
        // calls from onViewCreated and setShouldTrackContentRead create at most one tracker.
        view?.let {
            if (shouldTrackContentRead && contentReadTracker == null) {
                contentReadTracker = ContentReadTracker.createTracker(it, tracker)
            }
        }
    }

}
