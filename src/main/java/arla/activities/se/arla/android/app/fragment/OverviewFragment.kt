/*
 * Builds a scrolling overview screen from an ordered list of content items and keeps each section
 * filled with data. onCreateView walks OverviewContentBuilder.getItems() in order and appends a
 * view or a hosted child fragment for each item to contentLayout, storing most of them in nullable
 * fields, so a section the builder leaves out keeps its field null. refreshData then fills
 * whichever fields are set, from the local recipe database, RxJava singles from Network or Cdb,
 * coroutines and a cookbook Flow. It is called from setupToolbar, from a local refresh broadcast
 * and after a login attempt, and its two flags decide which sections refetch and which only rebind
 * their adapters.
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
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import arla.activities.R
import arla.activities.databinding.OverviewFragmentBinding
import arla.activities.se.arla.android.app.activity.SurveyActivity
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.app.datasources.TrackingEvent
import arla.activities.se.arla.android.app.screens.cookbooks.showCookbookDetails
import arla.activities.se.arla.android.app.screens.cookbooks.showInChildFragment
import arla.activities.se.arla.android.models.cdb.CdbArticle
import arla.activities.se.arla.android.models.cdb.CdbContentBundle
import arla.activities.se.arla.android.models.interfaces.VerticalItem
import arla.activities.se.arla.android.models.menus.WeeklyMenu
import arla.activities.se.arla.android.models.toplists.BestRated
import arla.activities.se.arla.android.models.toplists.WeeklyMostRated
import arla.activities.se.arla.android.network.Network
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.PushNotifications
import arla.activities.se.arla.android.util.cdb.Cdb
import arla.activities.se.arla.android.util.dialogs.FancyDialog
import arla.activities.se.arla.android.util.dialogs.NotificationDialogUtil
import arla.activities.se.arla.android.util.extensions.getChildFragmentManagerSafe
import arla.activities.se.arla.android.util.features.FeatureToggles
import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.util.mealplan.MealPlans
import arla.activities.se.arla.android.util.overview.OverviewBestRatedTopListHorizontalItem
import arla.activities.se.arla.android.util.overview.OverviewBestRatedTopListVerticalItem
import arla.activities.se.arla.android.util.overview.OverviewChristmasHorizontalItem
import arla.activities.se.arla.android.util.overview.OverviewContentBuilder
import arla.activities.se.arla.android.util.overview.OverviewCookbookItem
import arla.activities.se.arla.android.util.overview.OverviewFavoritesItem
import arla.activities.se.arla.android.util.overview.OverviewFeaturedArticlesItem
import arla.activities.se.arla.android.util.overview.OverviewForYouItem
import arla.activities.se.arla.android.util.overview.OverviewFullWidthSliderItem
import arla.activities.se.arla.android.util.overview.OverviewHighlightedProductItem
import arla.activities.se.arla.android.util.overview.OverviewLastShownItem
import arla.activities.se.arla.android.util.overview.OverviewLeadFamlyItem
import arla.activities.se.arla.android.util.overview.OverviewLowFatItem
import arla.activities.se.arla.android.util.overview.OverviewMealPlanItem
import arla.activities.se.arla.android.util.overview.OverviewMealPlanOverviewItem
import arla.activities.se.arla.android.util.overview.OverviewMealPlanSurveyItem
import arla.activities.se.arla.android.util.overview.OverviewMealPlansFromAPIItem
import arla.activities.se.arla.android.util.overview.OverviewNewestItem
import arla.activities.se.arla.android.util.overview.OverviewPromotedRecipeItem
import arla.activities.se.arla.android.util.overview.OverviewPromotedVideoArticleItem
import arla.activities.se.arla.android.util.overview.OverviewSliderItem
import arla.activities.se.arla.android.util.overview.OverviewSnacksItem
import arla.activities.se.arla.android.util.overview.OverviewSocialsItem
import arla.activities.se.arla.android.util.overview.OverviewSpacingItem
import arla.activities.se.arla.android.util.overview.OverviewWeeklyRocketTopListHorizontalItem
import arla.activities.se.arla.android.util.overview.OverviewWeeklyRocketTopListVerticalItem
import arla.activities.se.arla.android.util.rx.DisposableSingleObserverWrapper
import arla.activities.se.arla.android.util.sup.SUP
import arla.activities.se.arla.android.util.surveys.Surveys
import arla.activities.se.arla.android.util.user_prefs.PreferenceRecipeManager
import arla.activities.se.arla.android.util.views.Activities
import arla.activities.se.arla.android.util.views.Fragments
import arla.activities.se.arla.android.util.weeklymenu.WeeklyMenus
import arla.activities.se.arla.android.widget.CookbooksShelf
import arla.activities.se.arla.android.widget.ElementObjectClickListener
import arla.activities.se.arla.android.widget.HighlightedProductView
import arla.activities.se.arla.android.widget.HorizontalFullWidthItemRecycler
import arla.activities.se.arla.android.widget.HorizontalItemRecycler
import arla.activities.se.arla.android.widget.MealPlansFromAPIView
import arla.activities.se.arla.android.widget.PromotedRecipeView
import arla.activities.se.arla.android.widget.PromotedVideoArticleView
import arla.activities.se.arla.android.widget.ShortVerticalItemListView
import arla.activities.se.arla.android.widget.SocialMediaSectionView
import arla.activities.se.arla.android.widget.leadfamly.LeadFamlyTeaserView
import arla.activities.se.arla.android.widget.mealplan.MealPlanOverviewOverviewView
import arla.activities.se.arla.android.widget.mealplan.SimpleMealPlanWidget
import arla.activities.se.arla.android.widget.survey.OverviewSurveyView

import dagger.hilt.android.AndroidEntryPoint

import dk.lorredor.usercore.UserCoreDatabase
import dk.lorredor.usercore.realmModels.Cookbook

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Hilt injects recipeDB and userCoreDatabase, and both are read while sections are built and
 * refreshed. The class also serves as the CookbooksShelf callback: it is passed to the shelf in
 * onCreateView, and the unlock, shown, cookbook and show-more callbacks are handled further down.
 */
@AndroidEntryPoint
class OverviewFragment : Hilt_OverviewFragment(), CookbooksShelf.Callback {
    /**
     * Set in onCreateView. Every use goes through a safe call, so spacer and layout updates made
     * while no view exists do nothing.
     */
    private var binding: OverviewFragmentBinding? = null

    /**
     * Each section field stays null unless its item appears in the builder's list. refreshData
     * tests these fields to skip absent sections, so a new section needs both a build branch in
     * onCreateView and a refresh branch keyed on its field.
     */
    private var sliderFragment: OverviewSliderFragment? = null
    private var forYouRecycler: HorizontalItemRecycler? = null
    private var snacksRecycler: HorizontalItemRecycler? = null
    /**
     * This is the only section field that refreshData sets back to null. That happens when no
     * daily recipe can be resolved, and after it the daily-recipe branch is skipped on every later
     * refresh.
     */
    private var promotedRecipeView: PromotedRecipeView? = null
    private var weeklyRocketRecycler: HorizontalItemRecycler? = null
    /**
     * Only one of advancedMealPlanFragment and simpleMealPlanWidget is assigned during a build,
     * because FeatureToggles.isAdvancedMealPlanEnabled picks one branch for OverviewMealPlanItem.
     */
    private var advancedMealPlanFragment: AdvancedSmallMealPlanFragment? = null
    private var cookbooksShelf: CookbooksShelf? = null
    private var favoritesRecycler: HorizontalItemRecycler? = null
    private var lastShownRecycler: HorizontalItemRecycler? = null
    private var newestRecycler: HorizontalItemRecycler? = null
    private var bestRatedRecycler: HorizontalItemRecycler? = null
    private var lowFatList: ShortVerticalItemListView? = null
    private var highlightedProductView: HighlightedProductView? = null
    private var fullWidthSlider: HorizontalFullWidthItemRecycler? = null
    private var featuredArticlesList: ShortVerticalItemListView? = null
    private var promotedVideoView: PromotedVideoArticleView? = null
    private var weeklyRocketList: ShortVerticalItemListView? = null
    private var bestRatedList: ShortVerticalItemListView? = null
    private var christmasRecycler: HorizontalItemRecycler? = null
    private var mealPlanOverviewView: MealPlanOverviewOverviewView? = null
    private var leadFamlyTeaserView: LeadFamlyTeaserView? = null
    private var mealPlansFromApiView: MealPlansFromAPIView? = null
    private var simpleMealPlanWidget: SimpleMealPlanWidget? = null

    /**
     * Holds the coroutine that collects the cookbook flow. refreshData cancels it before launching
     * a new one, so repeated refreshes keep only one collector writing to the shelf.
     */
    private var cookbooksJob: Job? = null

    /**
     * Read both directly, through properties such as startupRecipes and bookmarkedRecipes, and
     * inside coroutines for the For You and daily recipes.
     */
    @Inject
    lateinit var recipeDB: RecipeDB

    /**
     * Supplies the cookbook Flow that the shelf collects while the fragment is resumed.
     */
    @Inject
    lateinit var userCoreDatabase: UserCoreDatabase

    /**
     * True from onCreateView until the next refreshData call. setupToolbar passes it as the init
     * flag, so only the first setup after a view is created runs a full load.
     */
    private var firstLoad = true

    /**
     * A broadcast triggers refreshData(false, true). That refetches the network-backed and
     * delta-gated sections, but it reloads For You only when PreferenceRecipeManager reports
     * isRefreshNeeded.
     */
    private val refreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refreshData(false, true)
        }
    }

    /**
     * Created while the fragment is constructed and kept internal because the onOneClicked
     * extension passes it to PushNotifications when asking for the notification permission.
     */
    internal val notificationLauncher: ActivityResultLauncher<String> =
        PushNotifications.registerNotificationLauncher(this)

    /**
     * Does nothing when the fragment has no context. Registering and unregistering must use the
     * same refreshReceiver instance, and onCreateView and onDestroyView keep the two calls paired.
     */
    private fun registerRefreshReceiver(register: Boolean) {
        context?.also { ctx ->
            if (register) {
                // Only local broadcasts whose action equals this exact string reach
                // refreshReceiver. A sender using a different string is silently ignored.
                LocalBroadcastManager.getInstance(ctx).registerReceiver(
                    refreshReceiver,
                    IntentFilter("LOCAL_BROADCAST_SHOULD_REFRESH")
                )
            } else {
                LocalBroadcastManager.getInstance(ctx)
                    .unregisterReceiver(refreshReceiver)
            }
        }
    }

    /**
     * Creates a full-width blank view whose height comes from the dimension resource id held in
     * overviewItem.size. For example, a resource that resolves to 24px gives a MATCH_PARENT by
     * 24px view. It is tagged so updateSpacer can later recognise and resize it.
     */
    fun createSpacerView(overviewItem: OverviewSpacingItem): View {
        return View(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.resources.getDimensionPixelSize(
                    overviewItem.size
                )
            )
            // The private SpacerTag object works as an identity marker. updateSpacer compares tags
            // with ==, and only views made here carry this object.
            tag = SpacerTag
        }
    }

    /**
     * Before refreshing, this stops meal plan editing unless the note bottom sheet is open, and
     * restarts auto-scrolling on the slider and on the advanced meal plan fragment if they exist.
     */
    override fun setupToolbar() {
        super.setupToolbar()

        MealPlans.also { mp ->
            if (!mp.isShowingNoteBottomSheet()) {
                mp.stopEditing()
            }
        }

        sliderFragment?.scheduleAutoScroll(true)
        advancedMealPlanFragment?.restartAutoScroll(true)

        // firstLoad is true only on the first call after the view is created, so later setups do
        // a light refresh.
        refreshData(firstLoad, false)
    }

    /**
     * An empty menu resource, so the toolbar shows no menu items on this screen.
     */
    override fun getMenuResId() = R.menu.menu_empty

    /**
     * Makes sure the view directly above child is a spacer of the given size. For example, if
     * child is at index 3 and index 2 is a spacer, that spacer is resized. If index 2 is not a
     * spacer, a new one is inserted at 3 and child moves to 4, so repeated calls resize rather
     * than stack spacers.
     */
    fun updateSpacer(child: View, size: OverviewSpacingItem) {
        binding?.contentLayout?.also { layout ->
            val index = layout.indexOfChild(child)

            // A view that is not in contentLayout is left alone, including when the section was
            // never added.
            if (index < 0) {
                // Not found as a child.
            } else if (index == 0) {
                // A child at the top has nothing above it, so a spacer is always inserted first. A
                // later call then finds that spacer at index 0 and resizes it.
                layout.addView(createSpacerView(size), 0)
            } else {
                // Attempt to update the previous View if it's a spacer.
                val prevChild = layout.getChildAt(index - 1)

                // Only views made by createSpacerView carry SpacerTag. This keeps a neighbouring
                // section view from being resized by mistake.
                if (prevChild.tag == SpacerTag) {
                    // Replaces the layout params instead of editing them, giving the existing
                    // spacer the new height at full width.
                    prevChild.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        layout.resources.getDimensionPixelSize(size.size)
                    )
                } else {
                    // Inserting at the child's own index puts the spacer directly above it and
                    // shifts the child and every later view down by one.
                    layout.addView(createSpacerView(size), index)
                }
            }
        }
    }

    /**
     * Shows or hides the statusBar view in the binding. GONE also removes the space it takes up.
     */
    fun setSpacerVisible(visible: Boolean) {
        binding?.statusBar?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Updates every section that exists. init forces the first-time load, trackAndGenerateDelta
     * forces network refetches, and when both are false the gated sections only refresh their
     * adapters. The snacks, cookbook, favorites, last-shown, CDB-backed, meal-plan-from-API and
     * meal-plan-overview branches run whatever the flags are, as long as their views exist.
     */
    fun refreshData(init: Boolean, trackAndGenerateDelta: Boolean) {
        // Cleared first, so any call, whatever its source, ends first-load behaviour for the
        // current view.
        firstLoad = false

        // For you.
        if (init || PreferenceRecipeManager.instance.isRefreshNeeded) {
            // The For You header is set only here, not when the recycler is created. With the
            // feature toggle off, the recycler keeps no header and no recipes.
            forYouRecycler?.also { recycler ->
                if (FeatureToggles.isForYouEnabled) {
                    PreferenceRecipeManager.instance.also { pm ->
                        pm.clearCache()

                        // Its header action first asks NotificationDialogUtil to show the push
                        // dialog. Every path through that dialog, and the path where no dialog is
                        // shown, ends in openRecipeList.
                        recycler.setOverviewHeader(
                            GenericItemListFragment.Type.FOR_YOU,
                            R.string.for_you_subtitle, R.string.for_you, null,
                            this
                        ) {
                            // If the helper returns false, no dialog was shown and the list opens
                            // right away. If it returns true, the list opens from whichever button
                            // is pressed.
                            if (!NotificationDialogUtil.showPushGeneralDialogIfNeeded(requireActivity(), object : FancyDialog.Callback() {
                                    override fun onFirstButtonClick() {
                                        recycler.openRecipeList()
                                    }

                                    // Besides opening the list, this button launches onOneClicked
                                    // on lifecycleScope. That asks for the notification permission
                                    // and, if it is granted, turns on inspiration pushes and the
                                    // daily recipe.
                                    override fun onSecondButtonClick() {
                                        recycler.openRecipeList()

                                        lifecycleScope.launch {
                                            onOneClicked()
                                        }
                                    }

                                    override fun onThirdButtonClick() {
                                        recycler.openRecipeList()
                                    }
                                })
                            ) {
                                recycler.openRecipeList()
                            }
                        }

                        // Shows the loading state before the suspend call, and the coroutine
                        // clears it once recipes arrive. The cache is cleared first, so the
                        // recipes come from a fresh fetch.
                        recycler.setLoading(true)

                        // Launched on lifecycleScope, so the fetch is cancelled with the
                        // fragment's lifecycle and never writes to a recycler after destruction.
                        lifecycleScope.launch {
                            val recipes = pm.getForYouRecipes(recipeDB)

                            recycler.setLoading(false)
                            recycler.setRecipes(recipes)
                        }
                    }
                }
            }
        }

        // Snacks.
        snacksRecycler?.also { recycler ->
            recycler.setRecipes(recipeDB.startupRecipes)
        }

        // Daily recipe.
        if (promotedRecipeView != null) {
            // Runs only while the view exists at call time. After the suspend call, the field is
            // read again because an earlier refresh may have removed the view and set it to null.
            lifecycleScope.launch {
                val dailyRecipe = PreferenceRecipeManager.instance.getDailyRecipe(recipeDB)

                // Uses the field's current value, not the one checked before launching, so a
                // removed view is never updated.
                promotedRecipeView?.also { promotedRecipeView ->
                    val legacyId = dailyRecipe?.recipeId

                    // Both the daily recipe's recipeId and the local lookup can be null. Either
                    // null leads to the removal branch below.
                    val recipe = legacyId?.let { recipeDB.getRecipeByLegacyId(it.toLong()) }

                    if (dailyRecipe == null || recipe == null) {
                        // Takes the view out of contentLayout and nulls the field, which also
                        // stops the outer null check from scheduling this work again.
                        binding?.contentLayout?.removeView(promotedRecipeView)

                        // Removed permanently.
                        this@OverviewFragment.promotedRecipeView = null
                    } else {
                        promotedRecipeView.setRecipe(recipe)
                    }
                }
            }
        }

        // Weekly rocket.
        if (weeklyRocketRecycler != null || weeklyRocketList != null) {
            // The top list is fetched only on a first load or a delta refresh, and one response
            // fills both the horizontal and vertical forms. Otherwise only the vertical list
            // rebinds its adapter, and the horizontal recycler keeps its last recipes.
            if (init || trackAndGenerateDelta) {
                Network.getInstance().weeklyMostRated.subscribeWith(object :
                    DisposableSingleObserverWrapper<List<WeeklyMostRated>>(this) {
                    override fun onSuccessResult(response: List<WeeklyMostRated>) {
                        // Maps the response entries to local recipes through recipeDB, so only
                        // recipes the local database can resolve by realm id reach the views.
                        val recipes = recipeDB.getRecipesByRealmIds(response)

                        weeklyRocketRecycler?.setRecipes(recipes)
                        weeklyRocketList?.setRecipes(recipes)
                    }

                    // On failure the error is logged and both forms are hidden. A later successful
                    // fetch here sets recipes but never makes them visible again.
                    override fun onFailure(e: Throwable) {
                        Log.error("OverviewFragment", e)

                        weeklyRocketRecycler?.setVisible(false)
                        weeklyRocketList?.setVisible(false)
                    }
                })
            } else {
                weeklyRocketList?.refreshAdapter()
            }
        }

        // Refresh meal plan card after a configuration change.
        if (simpleMealPlanWidget != null) {
            // The meal plan card refreshes only when the base class reports a configuration
            // change, and the flag is then cleared so the next refresh skips this.
            if (isConfigurationChanged()) {
                // Posting defers refreshAdapter until after the widget's current layout work. The
                // field is read again inside the runnable.
                simpleMealPlanWidget?.post { simpleMealPlanWidget?.refreshAdapter() }
                clearConfigurationChanged()
            }
        }

        // The previous collector is cancelled before a new one starts. repeatOnLifecycle collects
        // only while the fragment is RESUMED, stops below that state and starts again on the next
        // resume, so the shelf follows cookbook changes only while visible.
        cookbooksShelf?.also { shelf ->
            cookbooksJob?.cancel()
            cookbooksJob = lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    userCoreDatabase.getCookbooksFlow().collect { shelf.setData(it) }
                }
            }
        }

        // Favorites.
        favoritesRecycler?.also { recycler ->
            val favorites = recipeDB.bookmarkedRecipes
            recycler.setRecipes(favorites)

            // The spacer above the favorites row is large when there are no bookmarks and medium
            // otherwise. updateSpacer resizes an existing spacer rather than adding another.
            if (favorites.isEmpty()) {
                updateSpacer(recycler, OverviewSpacingItem.large)
            } else {
                updateSpacer(recycler, OverviewSpacingItem.medium)
            }
        }

        // Last shown.
        lastShownRecycler?.also { recycler ->
            val lastShown = recipeDB.lastShownRecipes
            recycler.setRecipes(lastShown)

            // Uses the same spacing rule as favorites: large with no history, medium once
            // something has been viewed.
            if (lastShown.isEmpty()) {
                updateSpacer(recycler, OverviewSpacingItem.large)
            } else {
                updateSpacer(recycler, OverviewSpacingItem.medium)
            }
        }

        // Newest.
        if (newestRecycler != null && (init || trackAndGenerateDelta)) {
            // Loads every recipe from the raw database query, and only on a first load or a delta
            // refresh. Light refreshes leave the row as it is.
            val newestRecipes = recipeDB.getAllRecipesRaw()
            newestRecycler?.setRecipes(newestRecipes)
        }

        // Best rated.
        if (bestRatedRecycler != null || bestRatedList != null) {
            // Follows the same pattern as the weekly top list: refetch on init or delta and fill
            // both forms, otherwise rebind only the vertical list, and hide both forms on failure.
            if (init || trackAndGenerateDelta) {
                Network.getInstance().bestRated.subscribeWith(object :
                    DisposableSingleObserverWrapper<List<BestRated>>(this) {
                    override fun onSuccessResult(response: List<BestRated>) {
                        val recipes = recipeDB.getRecipesByRealmIds(response)

                        bestRatedRecycler?.setRecipes(recipes)
                        bestRatedList?.setRecipes(recipes)
                    }

                    override fun onFailure(e: Throwable) {
                        Log.error("OverviewFragment", e)

                        bestRatedRecycler?.setVisible(false)
                        bestRatedList?.setVisible(false)
                    }
                })
            } else {
                bestRatedList?.refreshAdapter()
            }
        }

        // Loads the popular recipes on init or delta, and otherwise only rebinds the existing
        // adapter.
        lowFatList?.also { list ->
            if (init || trackAndGenerateDelta) {
                list.setRecipes(recipeDB.popularRecipes)
            } else {
                list.refreshAdapter()
            }
        }

        // Highlighted product.
        if (highlightedProductView != null) {
            // Refetched on every refresh, whatever the flags are. On failure the view is hidden
            // and is not made visible again here.
            Cdb.getHighlightedProduct().subscribeWith(object :
                DisposableSingleObserverWrapper<CdbArticle>(this) {
                override fun onSuccessResult(response: CdbArticle) {
                    highlightedProductView?.setArticle(response)
                }

                override fun onFailure(e: Throwable) {
                    Log.error("OverviewFragment", e)
                    highlightedProductView?.setVisible(false)
                }
            })
        }

        // Full width slider.
        if (fullWidthSlider != null) {
            // Refetched on every refresh, like the highlighted product. The bundles are handed to
            // the slider and its loading state is left to it. A failure hides the whole slider.
            Cdb.getOverviewPromotedBundles().subscribeWith(object :
                DisposableSingleObserverWrapper<List<CdbContentBundle>>(this) {
                override fun onSuccessResult(response: List<CdbContentBundle>) {
                    fullWidthSlider?.setData(response)
                }

                override fun onFailure(e: Throwable) {
                    Log.error("OverviewFragment", e)
                    fullWidthSlider?.setVisible(false)
                }
            })
        }

        // Featured articles.
        if (featuredArticlesList != null) {
            // Refetched on every refresh. The article list replaces the list's contents, and a
            // failure hides the section.
            Cdb.getFeaturedArticles().subscribeWith(object :
                DisposableSingleObserverWrapper<List<CdbArticle>>(this) {
                override fun onSuccessResult(response: List<CdbArticle>) {
                    featuredArticlesList?.setArticles(response)
                }

                override fun onFailure(e: Throwable) {
                    Log.error("OverviewFragment", e)
                    featuredArticlesList?.setVisible(false)
                }
            })
        }

        // Promoted video article.
        if (promotedVideoView != null) {
            // Refetched on every refresh. The view's player is released in onDestroyView.
            Cdb.getPromotedVideoArticle().subscribeWith(object :
                DisposableSingleObserverWrapper<CdbArticle>(this) {
                override fun onSuccessResult(response: CdbArticle) {
                    promotedVideoView?.setArticle(response)
                }

                override fun onFailure(e: Throwable) {
                    Log.error("OverviewFragment", e)
                    promotedVideoView?.setVisible(false)
                }
            })
        }

        // Christmas recycler.
        if (christmasRecycler != null && (init || trackAndGenerateDelta)) {
            // Reads the featured recipes from recipeDB only on init or delta.
            christmasRecycler?.setRecipes(recipeDB.featuredRecipes)
        }

        // Lead Famly teaser.
        if (leadFamlyTeaserView != null) {
            // Loading is cleared only on success. A failure hides the teaser instead.
            Cdb.getLeadFamlyArticle().subscribeWith(object :
                DisposableSingleObserverWrapper<CdbArticle>(this) {
                override fun onSuccessResult(response: CdbArticle) {
                    leadFamlyTeaserView?.setLoading(false)
                    leadFamlyTeaserView?.setArticle(response)
                }

                override fun onFailure(e: Throwable) {
                    Log.error("OverviewFragment", e)
                    leadFamlyTeaserView?.setVisible(false)
                }
            })
        }

        // Meal plans from the API.
        if (mealPlansFromApiView != null) {
            // This observer is built around the hosting AppCompatActivity found from the context,
            // while the other observers here use the fragment itself.
            Network.getInstance().weeklyMenus.subscribeWith(object :
                DisposableSingleObserverWrapper<List<WeeklyMenu>>(Activities.getAppCompatActivity(context)) {
                override fun onSuccessResult(response: List<WeeklyMenu>) {
                    // Converts the API weekly menus into the meal-plan form the view shows,
                    // resolving recipes through recipeDB.
                    val weeklyMenus = WeeklyMenus.getInstance().toAdvancedMenus(response, recipeDB)

                    mealPlansFromApiView?.setLoading(false)
                    mealPlansFromApiView?.setLoading(false)
                    mealPlansFromApiView?.setData(weeklyMenus)
                }

                override fun onFailure(e: Throwable) {
                    Log.error("OverviewFragment", e)
                    mealPlansFromApiView?.setVisible(false)
                }
            })
        }

        // Meal plan overview.
        if (mealPlanOverviewView != null) {
            // Refreshed on every call. refreshCard is also called once when the view is built.
            mealPlanOverviewView?.refreshCard()
        }
    }

    /**
     * Restarts auto-scroll with false, while setupToolbar passes true. Both act only on fragments
     * that were created.
     */
    override fun onShow() {
        super.onShow()
        sliderFragment?.scheduleAutoScroll(false)
        advancedMealPlanFragment?.restartAutoScroll(false)
    }

    /**
     * Reports this screen to the tracker as the Overview screen view.
     */
    override fun trackScreen(tracker: ITracker) {
        tracker.trackScreenView(ScreenView.Overview)
    }

    /**
     * Builds the whole layout from OverviewContentBuilder.getItems(). Views are added in list
     * order, so the screen order is exactly the builder's order. Spacers come only from
     * OverviewSpacingItem entries or from later updateSpacer calls.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, as the fragment returns the root and the
        // framework attaches it.
        binding = OverviewFragmentBinding.inflate(inflater, container, false)
        // Resets the flag so the next setupToolbar after a recreated view runs a full first load
        // again.
        firstLoad = true

        // If there is no child fragment manager or no context, no sections are added and the
        // refresh receiver is not registered. An empty root is returned.
        getChildFragmentManagerSafe()?.also { fm ->
            context?.also { ctx ->
                for (item in OverviewContentBuilder.getItems()) {
                    // Items that match no branch add nothing. OverviewCookbookItem is matched by
                    // equality, not by an is-check.
                    when (item) {
                        is OverviewSliderItem -> {
                            // Wrapper for the sliding view.
                            val frameLayout = FrameLayout(ctx).apply {
                                val heightDimension =
                                    this@OverviewFragment.resources.getDimensionPixelSize(R.dimen.view_slider_height)

                                layoutParams = FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    heightDimension
                                )
                                // The frame needs a unique id so the fragment transaction below
                                // can find it as its container.
                                id = View.generateViewId()
                            }

                            binding?.contentLayout?.addView(frameLayout)

                            OverviewSliderFragment.create().also { sf ->
                                sliderFragment = sf
                                // commit is asynchronous. sliderFragment is assigned before the
                                // transaction runs, so refreshes and auto-scroll calls can reach
                                // it right away.
                                fm.beginTransaction().replace(frameLayout.id, sf).commit()
                            }
                        }
                        is OverviewForYouItem -> {
                            // Added without a header or data. refreshData sets both when For You
                            // is enabled.
                            forYouRecycler = HorizontalItemRecycler(ctx)
                            binding?.contentLayout?.addView(forYouRecycler)
                        }
                        is OverviewSnacksItem -> {
                            snacksRecycler = HorizontalItemRecycler(ctx).apply {
                                setOverviewHeader(
                                    GenericItemListFragment.Type.SNACKS, R.string.most_popular_content_description,
                                    R.string.most_popular, null,
                                    this@OverviewFragment
                                )
                            }

                            binding?.contentLayout?.addView(snacksRecycler)
                        }
                        is OverviewPromotedRecipeItem -> {
                            // Starts in a loading state until refreshData sets a recipe or removes
                            // the view.
                            promotedRecipeView = PromotedRecipeView(requireContext()).apply {
                                showLoading()
                            }

                            binding?.contentLayout?.addView(promotedRecipeView)
                        }
                        is OverviewWeeklyRocketTopListHorizontalItem -> {
                            weeklyRocketRecycler = HorizontalItemRecycler(ctx).apply {
                                setOverviewHeader(
                                    GenericItemListFragment.Type.WEEKLY_ROCKET,
                                    R.string.weekly_rocket_content_description,
                                    R.string.weekly_rocket,
                                    null, this@OverviewFragment
                                )
                                setLoading(true)
                            }

                            binding?.contentLayout?.addView(weeklyRocketRecycler)
                        }
                        is OverviewMealPlanItem -> {
                            // The toggle decides whether the meal plan is a child fragment in its
                            // own fixed-height frame or an inline widget whose clicks open
                            // MealPlanSingleFragment.
                            if (FeatureToggles.isAdvancedMealPlanEnabled) {
                                // Insert a view to be replaced by the advanced meal plan fragment.
                                val frameLayout = FrameLayout(requireContext()).apply {
                                    val heightDimension =
                                        this@OverviewFragment.resources.getDimensionPixelSize(R.dimen.view_meal_plan_card_height)

                                    layoutParams = FrameLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        heightDimension
                                    )
                                    id = View.generateViewId()
                                }

                                binding?.contentLayout?.addView(frameLayout)

                                AdvancedSmallMealPlanFragment.newInstance().also { mpf ->
                                    advancedMealPlanFragment = mpf
                                    // Like the slider, this is committed asynchronously into the
                                    // generated-id frame added just above.
                                    fm.beginTransaction().replace(frameLayout.id, mpf).commit()
                                }
                            } else {
                                SimpleMealPlanWidget(ctx).also { widget ->
                                    simpleMealPlanWidget = widget
                                    // A tap opens the chosen meal plan by id, tracks the new
                                    // fragment and hands it to onFragmentChange.
                                    widget.setData(object : SimpleMealPlanWidget.MealPlanClickListener {
                                        override fun onMealPlanClick(mealPlanId: Long) {
                                            with(MealPlanSingleFragment.newInstance(mealPlanId)) {
                                                trackThrottled(this@OverviewFragment.tracker)
                                                this@OverviewFragment.onFragmentChange(this@OverviewFragment, this)
                                            }
                                        }
                                    })
                                    binding?.contentLayout?.addView(widget)
                                }
                            }
                        }
                        OverviewCookbookItem -> {
                            // The shelf gets this fragment as its callback, so unlock, shown,
                            // cookbook and show-more events arrive at the overrides below.
                            CookbooksShelf(ctx).apply {
                                cookbooksShelf = this

                                updateState(
                                    R.string.featured_cookbooks_subtitle,
                                    R.string.featured_cookbooks,
                                    this@OverviewFragment
                                )
                            }.also { binding?.contentLayout?.addView(it) }
                        }
                        is OverviewFavoritesItem -> {
                            HorizontalItemRecycler(ctx).apply {
                                favoritesRecycler = this

                                setOverviewHeader(
                                    GenericItemListFragment.Type.FAVORITES, R.string.favorites_subtitle,
                                    R.string.favorites, R.drawable.ic_heart_red_24dp,
                                    this@OverviewFragment
                                ) { this@OverviewFragment.getCallback()?.popBackStack() }
                            }.also { binding?.contentLayout?.addView(it) }
                        }
                        is OverviewLastShownItem -> {
                            HorizontalItemRecycler(ctx).apply {
                                lastShownRecycler = this

                                setOverviewHeader(
                                    GenericItemListFragment.Type.LAST_SHOWN, R.string.last_shown_subtitle,
                                    R.string.last_shown, null,
                                    this@OverviewFragment
                                ) { this@OverviewFragment.getCallback()?.refreshBottomMenu() }
                            }.also { binding?.contentLayout?.addView(it) }
                        }
                        is OverviewNewestItem -> {
                            HorizontalItemRecycler(ctx).apply {
                                newestRecycler = this

                                setOverviewHeader(
                                    GenericItemListFragment.Type.NEWEST, R.string.newest_subtitle,
                                    R.string.newest, null,
                                    this@OverviewFragment
                                )
                            }.also { binding?.contentLayout?.addView(it) }
                        }
                        is OverviewBestRatedTopListHorizontalItem -> {
                            HorizontalItemRecycler(ctx).apply {
                                bestRatedRecycler = this

                                setOverviewHeader(
                                    GenericItemListFragment.Type.BEST_RATED,
                                    R.string.best_rated_content_description,
                                    R.string.best_rated, null,
                                    this@OverviewFragment
                                )
                                setLoading(true)
                            }.also { binding?.contentLayout?.addView(it) }
                        }
                        is OverviewLowFatItem -> {
                            ShortVerticalItemListView(requireContext()).apply {
                                lowFatList = this

                                showSection(
                                    GenericItemListFragment.Type.LOW_FAT, R.string.low_fat_subtitle,
                                    R.string.low_fat, this@OverviewFragment
                                )
                                // Only CdbArticle items open a page. Other VerticalItem types, and
                                // null, are ignored.
                                setElementObjectClickListener(object : ElementObjectClickListener<VerticalItem>() {
                                    override fun onClick(t: VerticalItem?) {
                                        if (t is CdbArticle) {
                                            with(ArticleFragment.newInstance()) {
                                                setArticle(t)
                                                trackThrottled(this@OverviewFragment.tracker)
                                                this@OverviewFragment.onFragmentChange(this@OverviewFragment, this)
                                            }
                                        }
                                    }
                                })
                            }.also { binding?.contentLayout?.addView(it) }
                        }
                        is OverviewSocialsItem -> {
                            SocialMediaSectionView(requireContext()).also {
                                binding?.contentLayout?.addView(it)
                            }
                        }
                        is OverviewHighlightedProductItem -> {
                            highlightedProductView = HighlightedProductView(requireContext()).apply {
                                // If no article has loaded yet, getArticle returns null and the
                                // tap does nothing.
                                setOnClickListener {
                                    getArticle()?.also { article ->
                                        ArticleFragment.newInstance().also { fragment ->
                                            fragment.setArticle(article)
                                            fragment.trackThrottled(this@OverviewFragment.tracker)
                                            onFragmentChange(this@OverviewFragment, fragment)
                                        }
                                    }
                                }

                                setLoading(true)
                            }

                            binding?.contentLayout?.addView(highlightedProductView)
                        }
                        is OverviewFullWidthSliderItem -> {
                            fullWidthSlider =
                                HorizontalFullWidthItemRecycler(requireContext()).apply {
                                    // The slider keeps a reference to this fragment. Taps on
                                    // content bundles open ArticleBundleFragment, and other item
                                    // types are ignored.
                                    setOverviewFragmentRef(this@OverviewFragment)
                                    setElementObjectClickListener(object :
                                        ElementObjectClickListener<Any>() {
                                        override fun onClick(t: Any?) {
                                            if (t is CdbContentBundle) {
                                                with(ArticleBundleFragment.newInstance()) {
                                                    cdbContentBundle = t
                                                    trackThrottled(this@OverviewFragment.tracker)
                                                    this@OverviewFragment.onFragmentChange(this@OverviewFragment, this)
                                                }
                                            }
                                        }
                                    })

                                    setLoading(true)
                                }

                            binding?.contentLayout?.addView(fullWidthSlider)
                        }
                        is OverviewFeaturedArticlesItem -> {
                            featuredArticlesList = ShortVerticalItemListView(requireContext())
                                .apply {
                                    showSection(
                                        GenericItemListFragment.Type
                                            .FEATURED_ARTICLES, R.string.featured_articles_subtitle,
                                        R.string.featured_articles,
                                        this@OverviewFragment
                                    )

                                    // Works like the low-fat list: only CdbArticle taps open
                                    // ArticleFragment.
                                    setElementObjectClickListener(object : ElementObjectClickListener<VerticalItem>() {
                                        override fun onClick(t: VerticalItem?) {
                                            if (t is CdbArticle) {
                                                with(ArticleFragment.newInstance()) {
                                                    setArticle(t)
                                                    trackThrottled(this@OverviewFragment.tracker)
                                                    this@OverviewFragment.onFragmentChange(this@OverviewFragment, this)
                                                }
                                            }
                                        }
                                    })

                                    setLoading(true)
                                }

                            binding?.contentLayout?.addView(featuredArticlesList)
                        }
                        is OverviewPromotedVideoArticleItem -> {
                            // The view is stored in loading state and then added in the chained
                            // also.
                            PromotedVideoArticleView(requireContext()).also { view ->
                                promotedVideoView = view.apply { setLoading(true) }
                            }.also { binding?.contentLayout?.addView(it) }
                        }
                        is OverviewWeeklyRocketTopListVerticalItem -> {
                            ShortVerticalItemListView(requireContext()).apply {
                                weeklyRocketList = this

                                showSection(
                                    GenericItemListFragment.Type.WEEKLY_ROCKET,
                                    R.string.weekly_rocket_content_description,
                                    R.string.weekly_rocket, this@OverviewFragment
                                )
                                setLoading(true)
                            }.also { binding?.contentLayout?.addView(it) }
                        }
                        is OverviewBestRatedTopListVerticalItem -> {
                            ShortVerticalItemListView(requireContext()).apply {
                                bestRatedList = this

                                showSection(
                                    GenericItemListFragment.Type.BEST_RATED,
                                    R.string.best_rated_content_description,
                                    R.string.best_rated, this@OverviewFragment
                                )
                                setLoading(true)
                            }.also { binding?.contentLayout?.addView(it) }
                        }
                        is OverviewMealPlanSurveyItem -> {
                            // Get the survey for meal plans.
                            Surveys.getSurvey(Surveys.Type.MEAL_PLAN)?.also { survey ->
                                // We need to have a survey teaser.
                                survey.teaser?.also { teaser ->
                                    OverviewSurveyView(requireContext()).apply {
                                        // Tapping the teaser starts SurveyActivity for the
                                        // meal-plan survey with the app's transition.
                                        showSurvey(teaser) {
                                            val intent = SurveyActivity.createSurveyIntent(
                                                requireContext(),
                                                Surveys.Type.MEAL_PLAN
                                            )
                                            Activities.startActivityWithTransition(
                                                requireContext(),
                                                intent
                                            )
                                        }
                                    }.also {
                                        binding?.contentLayout?.addView(it)
                                    }
                                }
                            }

                            // Else it just won't show.
                        }
                        is OverviewChristmasHorizontalItem -> {
                            HorizontalItemRecycler(ctx).apply {
                                christmasRecycler = this

                                setOverviewHeader(
                                    GenericItemListFragment.Type.CHRISTMAS, R.string.christmas_subtitle,
                                    R.string.christmas, null,
                                    this@OverviewFragment
                                )
                            }.also { binding?.contentLayout?.addView(it) }
                        }
                        is OverviewMealPlanOverviewItem -> {
                            MealPlanOverviewOverviewView(ctx).apply {
                                mealPlanOverviewView = this

                                // refreshCard runs only after the recipe database, the parent
                                // fragment and the callback have been set.
                                setRecipeDB(this@OverviewFragment.recipeDB)
                                setParentBaseFragment(this@OverviewFragment)
                                setCallback(object : MealPlanOverviewOverviewView.Callback {
                                    override fun onActionSelected() {
                                        this@OverviewFragment.getCallback()?.resetNavigation()
                                    }
                                })

                                refreshCard()
                            }.also { binding?.contentLayout?.addView(it) }
                        }
                        is OverviewLeadFamlyItem -> {
                            LeadFamlyTeaserView(ctx).apply {
                                leadFamlyTeaserView = this

                                // The button reads the article back from the view, so it does
                                // nothing until refreshData has delivered one.
                                setOnButtonClickListener {
                                    leadFamlyTeaserView?.getArticle()?.also { article ->
                                        LeadFamlyWebViewFragment.newInstance().also { fragment ->
                                            fragment.setArticle(article)
                                            fragment.trackThrottled(this@OverviewFragment.tracker)
                                            onFragmentChange(this@OverviewFragment, fragment)
                                        }
                                    }
                                }

                                setLoading(true)
                            }.also { binding?.contentLayout?.addView(it) }
                        }
                        is OverviewMealPlansFromAPIItem -> {
                            MealPlansFromAPIView(ctx).apply {
                                mealPlansFromApiView = this

                                // Selecting a plan opens MealPlanSingleFragment for its id, the
                                // same way the simple widget does.
                                setListener(object : MealPlansFromAPIView.MealPlanFromAPIListener {
                                    override fun onMealPlanSelected(mealPlanId: Long) {
                                        with(MealPlanSingleFragment.newInstance(mealPlanId)) {
                                            trackThrottled(this@OverviewFragment.tracker)
                                            this@OverviewFragment.onFragmentChange(this@OverviewFragment, this)
                                        }
                                    }
                                })
                                setLoading(true)
                            }.also { binding?.contentLayout?.addView(it) }
                        }
                        is OverviewSpacingItem -> {
                            // Spacer items become blank views sized by their dimension resource
                            // and tagged as spacers.
                            binding?.contentLayout?.addView(createSpacerView(item))
                        }
                    }
                }

                // Listen for refresh broadcasts.
                registerRefreshReceiver(true)
            }
        }

        // Returns the root of the binding that was just inflated.
        return binding?.root
    }

    /**
     * Tracks the unlock tap and then starts login. When login ends, the overview refreshes.
     */
    override fun onUnlockClick() {
        tracker.trackEvent(TrackingEvent.MotivatedLoginUnlockCookbooksTapped)

        requestLogin()
    }

    override fun onShown() {
        tracker.trackEvent(TrackingEvent.MotivatedLoginUnlockCookbooksShown)
    }

    /**
     * Opens the details screen for the tapped cookbook by its id.
     */
    override fun onCookbookClick(cookbook: Cookbook) {
        showCookbookDetails(cookbook.id)
    }

    override fun onShowMoreClick() {
        showInChildFragment()
    }

    /**
     * Needs an attached activity, otherwise nothing happens. Success, error and cancel all share
     * one dismiss path.
     */
    private fun requestLogin() {
        activity?.let { activity ->
            getCallback()?.setLoading(true)

            SUP.login(activity, tracker, object : SUP.LoginCallback {
                private fun onDismiss(loginErrorType: SUP.LoginErrorType?) {
                    // The callback may arrive after the fragment has gone. Returning early avoids
                    // touching its callback or views.
                    if (Fragments.isFragmentGone(this@OverviewFragment)) {
                        return
                    }

                    getCallback()?.setLoading(false)
                    // Clears loading and runs a light refresh, so the cookbook shelf and other
                    // always-run sections show the new login state.
                    refreshData(false, false)

                    // Shows an error only when login failed. A cancel or success passes null.
                    loginErrorType?.let { e -> SUP.showError(this@OverviewFragment.activity, e) }
                }

                override fun onSuccess() {
                    onDismiss(null)
                }

                override fun onError(error: SUP.LoginErrorType) {
                    onDismiss(error)
                }

                override fun onCancel() {
                    onDismiss(null)
                }
            })
        }
    }

    /**
     * Unregisters the receiver and releases the video player before the base class tears the view
     * down.
     */
    override fun onDestroyView() {
        registerRefreshReceiver(false)
        promotedVideoView?.releasePlayer()

        super.onDestroyView()
    }

    /**
     * A private singleton used only as a view tag, so spacer detection cannot clash with tags set
     * elsewhere.
     */
    private object SpacerTag

    companion object {
        /**
         * Creates a fragment with no arguments. All content comes from OverviewContentBuilder when
         * the view is created.
         */
        fun newInstance(): OverviewFragment {
            return OverviewFragment()
        }
    }
}
