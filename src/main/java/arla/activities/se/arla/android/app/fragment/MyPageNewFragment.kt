/*
 * Builds the my page view from one binding and wires each section's clicks to fragment changes,
 * dialogs, sign-in or push topic settings. Two paths keep it current: refresh() re-reads
 * favourites, last shown recipes and sign-in state, and is called from setupToolbar and from a
 * local broadcast, while a coroutine collects the cookbooks flow whenever the view is resumed.
 * Both read the injected RecipeDB, and the broadcast receiver lives only as long as the view.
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import arla.activities.R
import arla.activities.databinding.MyPageNewFragmentBinding
import arla.activities.se.arla.android.app.activity.AboutActivity
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.app.datasources.TrackingEvent
import arla.activities.se.arla.android.app.screens.cookbooks.showCookbookDetails
import arla.activities.se.arla.android.app.screens.cookbooks.showInChildFragment
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.PushNotifications
import arla.activities.se.arla.android.util.sup.SUP
import arla.activities.se.arla.android.util.views.Activities
import arla.activities.se.arla.android.widget.ArlaToolbar
import arla.activities.se.arla.android.widget.CookbooksShelf
import arla.activities.se.arla.android.widget.mypage.MyPageLoginPromoView
import dagger.hilt.android.AndroidEntryPoint
import dk.lorredor.usercore.UserCoreDatabase
import dk.lorredor.usercore.realmModels.Cookbook
import javax.inject.Inject
import kotlinx.coroutines.launch

/** My page tab: welcome, counters, cookbooks, favourites, last shown, sign-in promo and push settings. */
@AndroidEntryPoint
class MyPageNewFragment : Hilt_MyPageNewFragment(), CookbooksShelf.Callback {

    @Inject
    lateinit var userCoreDatabase: UserCoreDatabase

    @Inject
    lateinit var db: RecipeDB

    /**
     * Set in onCreateView; refresh() returns early while it is null, so calls before the view
     * exists do nothing.
     */
    private var binding: MyPageNewFragmentBinding? = null

    override fun getToolbarView(): ArlaToolbar? = binding?.toolbar

    override fun getMenuResId(): Int = R.menu.menu_empty

    override fun trackScreen(tracker: ITracker) = tracker.trackScreenView(ScreenView.MyPage)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b = MyPageNewFragmentBinding.inflate(inflater, container, false).also { binding = it }
        b.welcomeView.setOnClickListener {
            // Does nothing unless SUP is enabled and the user is signed in.
            if (SUP.isEnabled() && SUP.isLoggedIn()) onFragmentChange(this, SUPProfileFragment.create())
        }
        b.counterView.setOnMealPlanClickListener { onFragmentChange(this, MealPlanOverviewFragment.newInstance()) }
        // Shown through childFragmentManager with no tag, unlike the meal plan, which goes through
        // onFragmentChange.
        b.counterView.setOnShoppingListClickListener { ShoppingListOuterFragment.newInstance().show(childFragmentManager, null) }
        b.cookbooksShelf.updateState(R.string.featured_cookbooks_subtitle, R.string.featured_cookbooks, this)
        b.recipesRecycler.setOverviewHeader(GenericItemListFragment.Type.FAVORITES, R.string.favorites_subtitle,
            R.string.favorites, R.drawable.ic_heart_red_24dp, this)
        b.articlesRecycler.setOverviewHeader(GenericItemListFragment.Type.LAST_SHOWN, R.string.last_shown_subtitle,
            R.string.last_shown, null, this)
        b.emptyFavorites.setOnButtonClick { MyPageLoginPromoView.onLoginClick(requireContext(), b.loginPromo, b.loginPromo) }
        // The initial state is set before the listener is attached, so showing the page does not
        // write the news topic back.
        b.notificationSwitch.isChecked = PushNotifications.isNewsEnabled()
        b.notificationSwitch.setOnCheckedChangeListener { _, checked ->
            PushNotifications.setTopicEnabled(PushNotifications.Topic.NEWS, checked)
        }
        b.aboutContainer.setOnClickListener {
            Activities.startActivityWithTransition(requireContext(), AboutActivity.createIntent(requireContext()))
        }
        // A sign-in from this page (the promo, the empty favourites) asks the screens to refresh when it ends.
        val refreshReceiver = object : BroadcastReceiver() { override fun onReceive(context: Context?, intent: Intent?) = refresh() }
        // A new receiver is registered on every onCreateView; the observer below unregisters it
        // when that view is destroyed, so recreated views do not stack receivers.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(refreshReceiver, IntentFilter("LOCAL_BROADCAST_SHOULD_REFRESH"))
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(refreshReceiver)
        })
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches RESUMED and is cancelled when it drops
            // below, so the shelf only updates while visible and resubscribes on return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                userCoreDatabase.getCookbooksFlow().collect {
                    b.cookbooksShelf.setData(it)
                    // The favourites count is read from RecipeDB at each emission and the cookbook
                    // count comes from the emitted list; for example, 4 bookmarked recipes and 2
                    // cookbooks give updateCounts(4, 2).
                    b.counterView.updateCounts(db.bookmarkedRecipes.size.toLong(), it.size)
                }
            }
        }
        return b.root
    }

    /** Re-reads favourites, history and sign-in state each time the tab is shown, and after a sign-in ends. */
    override fun setupToolbar() {
        super.setupToolbar()
        refresh()
    }

    private fun refresh() {
        val b = binding ?: return
        val favorites = db.bookmarkedRecipes
        b.recipesRecycler.setRecipes(favorites)
        // The empty favourites view shows only when the bookmarked list is empty, and its login
        // button only for a guest while SUP is enabled.
        b.emptyFavorites.visibility = if (favorites.isEmpty()) View.VISIBLE else View.GONE
        b.emptyFavorites.setShowLoginButton(SUP.isEnabled() && !SUP.isLoggedIn())
        b.articlesRecycler.setRecipes(db.lastShownRecipes)
        b.counterView.refresh()
        b.welcomeView.updateProfile()
        b.loginPromo.updateVisibility()
    }

    override fun onUnlockClick() {
        // The event is tracked even when the binding is gone and no login opens.
        tracker.trackEvent(TrackingEvent.MotivatedLoginUnlockCookbooksTapped)
        // The promo view is passed as both arguments of onLoginClick, as in the empty favourites
        // button.
        binding?.loginPromo?.let { MyPageLoginPromoView.onLoginClick(requireContext(), it, it) }
    }

    override fun onShown() {
        tracker.trackEvent(TrackingEvent.MotivatedLoginUnlockCookbooksShown)
    }

    override fun onCookbookClick(cookbook: Cookbook) = showCookbookDetails(cookbook.id)

    override fun onShowMoreClick() = showInChildFragment()

    companion object {
        fun newInstance(): MyPageNewFragment = MyPageNewFragment()
    }
}
