/*
 * Hosts the bottom navigation over a view pager that holds one MainFragment per tab. Menu and
 * pager are kept in step by giving each menu item its BottomMenuItem ordinal as id and each page
 * its item's index in tabs. A tab's first screen is committed when its MainFragment's view is
 * created while selected, or when the user selects it. MainCallback calls are forwarded to the
 * current tab's MainFragment, and local broadcasts and the launch intent carry deep links and
 * bottom-menu changes.
 */
package arla.activities.se.arla.android.app.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import arla.activities.R
import arla.activities.databinding.MainActivityBinding
import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.app.MainCallback
import arla.activities.se.arla.android.app.fragment.BaseFragment
import arla.activities.se.arla.android.app.fragment.CoreBaseFragment
import arla.activities.se.arla.android.app.fragment.MainFragment
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.Args
import arla.activities.se.arla.android.util.BottomMenuState
import arla.activities.se.arla.android.util.RateOurApp
import arla.activities.se.arla.android.util.deeplinks.DeepLink
import arla.activities.se.arla.android.util.deeplinks.DeepLinkHandled
import arla.activities.se.arla.android.util.deeplinks.DeepLinks
import arla.activities.se.arla.android.util.user.SharedPrefs
import dagger.hilt.android.AndroidEntryPoint
import dk.lorredor.usercore.UserCoreDatabase
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.launch

/** The tab host: a bottom menu over one MainFragment per tab, which keeps that tab's fragments. */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), MainCallback {
    @Inject
    lateinit var db: RecipeDB

    @Inject
    lateinit var database: UserCoreDatabase

    private lateinit var binding: MainActivityBinding
    /**
     * Set only by showFragment and read by getCurrentFragment and refreshBottomMenu; null until a
     * fragment reports itself.
     */
    private var activeFragment: BaseFragment? = null
    // The bottom navigation holds five items: the meal planner is also reached from My page's counter.
    private val tabs = listOf(BottomMenuItem.HOME, BottomMenuItem.GENERIC_BUNDLE_OVERVIEW, BottomMenuItem.SEARCH, BottomMenuItem.DISCOVER, BottomMenuItem.MY_PAGE)

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the two actions registered in onCreate arrive here, so anything other than the
            // deep-link action is the bottom-menu update.
            if (intent.action == "LOCAL_BROADCAST_HANDLE_DEEP_LINK") {
                Args.getParcelable(intent.extras, "EXTRA_DEEP_LINK", DeepLink::class.java)?.let { DeepLinks.handleDeepLink(this@MainActivity, it, db) }
            } else {
                // Editing a meal plan sends no state and hides the menu; stopping it sends SHOW.
                updateBottomMenu(Args.getSerializable(intent.extras, "LOCAL_BROADCAST_BOTTOM_MENU_STATE_DATA_EXTRA", BottomMenuState.HIDE))
            }
        }
    }

    /**
     * Menu item ids are these ordinals, so the order of entries decides the ids; MEAL_PLAN and
     * WORKOUT are not in tabs and get no menu item here.
     */
    enum class BottomMenuItem(val title: Int, val icon: Int) {
        HOME(R.string.bottom_menu_home, android.R.drawable.ic_menu_view),
        MEAL_PLAN(R.string.bottom_menu_meal_plan, android.R.drawable.ic_menu_my_calendar),
        WORKOUT(R.string.bottom_menu_workout, android.R.drawable.ic_menu_directions),
        GENERIC_BUNDLE_OVERVIEW(R.string.bottom_menu_bundles, android.R.drawable.ic_menu_agenda),
        SEARCH(R.string.bottom_menu_search, android.R.drawable.ic_menu_search),
        MY_PAGE(R.string.bottom_menu_my_page, android.R.drawable.ic_menu_myplaces),
        DISCOVER(R.string.bottom_menu_discover, android.R.drawable.ic_menu_compass)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Cleared only on a fresh start, so after recreation the badges already dismissed stay
        // dismissed for the session.
        if (savedInstanceState == null) SharedPrefs.getInstance().clearNewClickedThisSession()

        // A limit of five keeps every tab's MainFragment and its view alive while switching;
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT leaves only the visible page resumed.
        binding.pager.offscreenPageLimit = tabs.size
        binding.pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = tabs.size
            override fun getItem(position: Int): Fragment = MainFragment.newInstance(tabs[position])
        }
        // A tab's first screen goes in once its MainFragment has a view.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Registered non-recursively, so only fragments of the activity's own manager are
            // seen, not the tabs' children. Tabs not selected at this point get their first screen
            // later, from selectTab.
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is MainFragment && f.getBottomMenuItem() == selectedTab()) f.commitInitialFragment()
            }
        }, false)

        // The item id is the enum ordinal while the order is the position in tabs; for example,
        // Discover gets id 6 and sits fourth, at pager page 3.
        tabs.forEachIndexed { index, item -> binding.bottomNavigation.menu.add(Menu.NONE, item.ordinal, index, item.title).setIcon(item.icon) }
        if (!SharedPrefs.getInstance().isDiscoverNewClickedThisSession) binding.bottomNavigation.getOrCreateBadge(BottomMenuItem.DISCOVER.ordinal)
        if (!SharedPrefs.getInstance().isMyPageNewClickedThisSession) binding.bottomNavigation.getOrCreateBadge(BottomMenuItem.MY_PAGE.ordinal)
        // entries[itemId] turns the id back into its BottomMenuItem; returning true lets the menu
        // show the item as selected.
        binding.bottomNavigation.setOnItemSelectedListener { menuItem ->
            selectTab(BottomMenuItem.entries[menuItem.itemId])
            true
        }
        binding.bottomNavigation.setOnItemReselectedListener { resetNavigation() }

        // The receiver stays registered from here until onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter("LOCAL_BROADCAST_HANDLE_DEEP_LINK").apply { addAction("LOCAL_BROADCAST_BOTTOM_MENU_STATE_UPDATE") })
        lifecycleScope.launch { askNotificationPermission(this@MainActivity) }
    }

    override fun onResume() {
        super.onResume()
        RateOurApp.getInstance().showRateDialog(this)
        // A linked recipe that is not synced yet stays in the intent and is tried again on the next resume.
        DeepLinks.getDeepLinkExtra(intent)?.let {
            if (DeepLinks.handleDeepLink(this, it, db) == DeepLinkHandled.HANDLED) DeepLinks.removeDeepLink(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        // Stored before onResume, which follows a new intent, so its deep link is read there.
        setIntent(intent)
        super.onNewIntent(intent)
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }

    private fun selectedTab() = tabs[binding.pager.currentItem]

    /**
     * Null when the pager has not yet created that tab's fragment.
     */
    private fun mainFragment(item: BottomMenuItem = selectedTab()) =
        supportFragmentManager.fragments.firstOrNull { it is MainFragment && it.getBottomMenuItem() == item } as MainFragment?

    private fun selectTab(item: BottomMenuItem) {
        // Opening Discover or My page records the visit, so onCreate does not add their badge
        // again this session.
        when (item) {
            BottomMenuItem.DISCOVER -> SharedPrefs.getInstance().markDiscoverNewClickedThisSession()
            BottomMenuItem.MY_PAGE -> SharedPrefs.getInstance().markMyPageNewClickedThisSession()
            else -> {}
        }
        binding.bottomNavigation.removeBadge(item.ordinal)
        // The page changes before the lookup. If the MainFragment has no view yet, the return
        // below leaves the work to onFragmentViewCreated, whose selected-tab check now matches
        // this tab.
        binding.pager.setCurrentItem(tabs.indexOf(item), false)
        val main = mainFragment(item)?.takeIf { it.view != null } ?: return
        // Read before commitInitialFragment runs, so it tells whether the tab had children before
        // this selection.
        val shownBefore = main.childFragmentManager.fragments.isNotEmpty()
        main.commitInitialFragment()
        // A tab shown again re-reads its screen, as a fragment does when it is unhidden (e.g. My page after a sign-in).
        if (shownBefore) (main.childFragmentManager.fragments.lastOrNull() as? CoreBaseFragment)?.setupToolbar()
    }

    override fun getCurrentFragment(): BaseFragment? = activeFragment

    override fun showFragment(fragment: BaseFragment) {
        activeFragment = fragment
    }

    override fun updateBottomMenu(state: BottomMenuState) {
        when (state) {
            BottomMenuState.SHOW -> binding.bottomNavigation.visibility = View.VISIBLE
            BottomMenuState.HIDE -> binding.bottomNavigation.visibility = View.GONE
            BottomMenuState.IGNORE -> {}
        }
    }

    override fun switchFragment(from: BaseFragment, to: BaseFragment, item: BottomMenuItem) {
        // Goes to the MainFragment of item, which need not be the tab on screen; nothing happens
        // if that fragment does not exist.
        mainFragment(item)?.onFragmentChange(from, to)
    }

    override fun popBackStack() {
        mainFragment()?.handleBackPressed()
    }

    override fun refreshBottomMenu() {
        activeFragment?.let { updateBottomMenu(it.getBottomMenuState()) }
    }

    override fun resetNavigation() {
        // Pops every back stack entry of the current tab's child manager, the first one included,
        // leaving only fragments added without a back stack entry.
        mainFragment()?.childFragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun setLoading(loading: Boolean) = setLoadingVisible(loading)

    /**
     * False when the current tab has no MainFragment or that fragment does not consume the back
     * press.
     */
    override fun isBackHandled(): Boolean = mainFragment()?.handleBackPressed() == true

    /**
     * createPermissionLauncher must be called before the activity reaches STARTED, as
     * registerForActivityResult requires.
     */
    companion object {
        fun createIntent(context: Context) = Intent(context, MainActivity::class.java)

        /** Its result resumes every request waiting in App.cache. */
        fun createPermissionLauncher(activity: MainActivity): ActivityResultLauncher<String> =
            activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                val waiting = App.cache.values.toList()
                // The waiting list is copied and the map cleared before any resume, so a request
                // added while a continuation runs is neither dropped nor resumed with this result.
                App.cache.clear()
                waiting.forEach { it.resume(granted) }
            }
    }
}
