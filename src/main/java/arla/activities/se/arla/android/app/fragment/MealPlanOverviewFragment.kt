/*
 * Shows one week of a meal plan as a vertical list of day headers, recipe and note items,
 * suggestion rows for empty days, a divider and weekly menus. loadItems asks MealPlans for the
 * list of the week in currentDate and hands it to MPOverviewAdapter, which diffs it against the
 * rows on screen. currentDate is set only by the week chooser's click listener, and until then
 * loading does nothing. Drags and swipes go through MPItemTouchHelperCallback: it reorders or
 * removes adapter rows through MPItemTouchAdapterCallback and reports the outcome to the
 * fragment's MPItemTouchDataCallback, which saves it in MealPlans and reloads. Flows that leave
 * the screen call MealPlans.startEditing first, and cancelling a note sheet or setting up the
 * toolbar again calls stopEditing.
 */
package arla.activities.se.arla.android.app.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.google.android.material.appbar.AppBarLayout
import arla.activities.R
import arla.activities.databinding.MealPlanOverviewBlankViewholderBinding
import arla.activities.databinding.MealPlanOverviewDividerViewholderBinding
import arla.activities.databinding.MealPlanOverviewEmptyInnerViewholderBinding
import arla.activities.databinding.MealPlanOverviewEmptyViewholderBinding
import arla.activities.databinding.MealPlanOverviewFragmentBinding
import arla.activities.databinding.MealPlanOverviewHeaderSimpleViewholderBinding
import arla.activities.databinding.MealPlanOverviewHeaderViewholderBinding
import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.app.screens.recipe.RecipeDetailsFragment
import arla.activities.se.arla.android.app.screens.recipe.showRecipeDetails
import arla.activities.se.arla.android.models.mealplan.MealPlanBlankItem
import arla.activities.se.arla.android.models.mealplan.MealPlanDayEmpty
import arla.activities.se.arla.android.models.mealplan.MealPlanHeaderItem
import arla.activities.se.arla.android.models.mealplan.MealPlanWrapperDayItem
import arla.activities.se.arla.android.models.ui.FromAreaOption
import arla.activities.se.arla.android.models.ui.FromIndexOption
import arla.activities.se.arla.android.realm.DBKotlin
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.Args
import arla.activities.se.arla.android.util.BottomMenuState
import arla.activities.se.arla.android.util.Dates
import arla.activities.se.arla.android.util.DividerItem
import arla.activities.se.arla.android.util.SpacingItem
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.dialogs.Dialogs
import arla.activities.se.arla.android.util.dialogs.GenericOKDialog
import arla.activities.se.arla.android.util.dialogs.GenericOKVerticalDialog
import arla.activities.se.arla.android.util.extensions.getDayName
import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.util.mealplan.MPListener
import arla.activities.se.arla.android.util.mealplan.MealPlans
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewAdapter
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewHolder
import arla.activities.se.arla.android.util.recyclerview.ElevationItemTouchHelperCallback
import arla.activities.se.arla.android.util.search.SearchArea
import arla.activities.se.arla.android.util.views.Fragments
import arla.activities.se.arla.android.util.weeklymenu.WeeklyMenus.AdvancedWeeklyMenuList
import arla.activities.se.arla.android.widget.ArlaToolbar
import arla.activities.se.arla.android.widget.MealPlansFromAPIView
import arla.activities.se.arla.android.widget.mealplan.MealPlanWeekChooserView
import arla.activities.se.arla.android.widget.viewholders.HorizontalItemViewHolder
import arla.activities.se.arla.android.widget.viewholders.MPNoteViewHolder
import arla.activities.se.arla.android.widget.viewholders.MPRecipeViewHolder
import arla.activities.se.arla.android.widget.viewholders.SpaceViewHolder
import dagger.hilt.android.AndroidEntryPoint
import dk.lorredor.recipecore.realmModels.Recipe
import java.util.Collections
import java.util.Date
import javax.inject.Inject

/**
 * Displays the meal plan overview, where users can add notes or recipes to the days of a week.
 */
@AndroidEntryPoint
class MealPlanOverviewFragment : Hilt_MealPlanOverviewFragment() {

    /**
     * Set in onCreateView; every later use goes through safe calls, so code that runs without a
     * view does nothing.
     */
    private var binding: MealPlanOverviewFragmentBinding? = null
    private var adapter: MPOverviewAdapter? = null
    /**
     * Date inside the week being shown, assigned only in onWeekClick; while it is null, loadItems
     * returns early and the list stays as it is.
     */
    private var currentDate: Date? = null
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * UUID of the item being dragged, set in onDragStarted and read in onDragCompleted to find
     * where the item was dropped.
     */
    private var activeDayUUID: String? = null

    /**
     * Whether the app bar is not fully collapsed; it starts true to match the hidden title set in
     * setupAppBar, and the title is toggled only when this value changes.
     */
    private var isExpanded: Boolean = true

    /**
     * Passed to MealPlans.getUIListForWeek each time the list is built.
     */
    @Inject
    lateinit var recipeDB: RecipeDB

    /**
     * Handles the communication with the backend Adapter
     */
    private val mpItemTouchDataCallback = object : MPItemTouchDataCallback {
        // Saves the dragged item's UUID because positions shift while it is moved and only the
        // UUID still identifies it when the drag ends.
        override fun onDragStarted(adapterPosition: Int) {
            val item = adapter?.getItemAt(adapterPosition)
            if (item is MealPlanWrapperDayItem) {
                activeDayUUID = item.mealPlanDayItem.uuid
            } else {
                Log.error(TAG, "Started drag on something that should not be draggable")
            }
        }

        override fun onDragCompleted() {
            // Local copy of the mutable property so the null check smart-casts for the rest of the
            // method.
            val activeDayUUID = activeDayUUID
            if (activeDayUUID == null) {
                Log.error(TAG, "Current day item UUID == null when drag completed")
                loadItems()
                return
            }

            // By now onItemMoved has already reordered this list during the drag, so it reflects
            // where the item was dropped.
            val list = adapter?.items
            if (list == null) {
                Log.error(TAG, "list == null")
                loadItems()
                return
            }

            // Find the header of the day the dragged item now belongs to
            var parentUUID: String? = null
            // The last header seen before the dragged item is its new day. Example: [header A, x,
            // header B, dragged] gives B. If the item is not in the list, the loop runs to the end
            // and the last header is used.
            for (item in list) {
                if (item is MealPlanHeaderItem) {
                    parentUUID = item.mealPlanDay.uuid
                }
                if (item is MealPlanWrapperDayItem && item.mealPlanDayItem.uuid == activeDayUUID) {
                    break
                }
            }

            // Null only when no header comes before the dragged item.
            if (parentUUID == null) {
                Log.error(TAG, "Could not find the day-parent")
                loadItems()
                return
            }

            // Collect the UUIDs of all items (excluding headers) under that day's header
            val itemUUIDs = mutableListOf<String>()
            var foundDay = false
            // Collection stops at the next header, so the result is every item of that day, in
            // display order.
            for (item in list) {
                if (item is MealPlanHeaderItem) {
                    if (foundDay) {
                        break
                    }

                    // Collection starts at the parent header and the break above ends it at the
                    // next header, so items of other days are never included.
                    if (item.mealPlanDay.uuid == parentUUID) {
                        foundDay = true
                    }
                }

                if (foundDay && item is MealPlanWrapperDayItem) {
                    itemUUIDs.add(item.mealPlanDayItem.uuid)
                }
            }

            val mealPlans = MealPlans
            // MealPlans receives the target day, the moved item and the new order of every item in
            // that day, including the moved one.
            mealPlans.moveItem(parentUUID, activeDayUUID, itemUUIDs)

            // Cleared on the successful path so the next drag starts without a stale UUID.
            this@MealPlanOverviewFragment.activeDayUUID = null

            // Reloads from MealPlans 250 ms later, replacing the locally reordered rows with the
            // stored order.
            Util.createMainHandler().postDelayed({ loadItems() }, 250L)
        }

        // Asks for confirmation before deleting. The callback reports the choice back to the touch
        // helper: true removes the swiped row, false redraws it in place.
        override fun onSwipeCompleted(adapterPosition: Int, callback: (deleted: Boolean) -> Unit) {
            val item = adapter?.getItemAt(adapterPosition)
            if (item is MealPlanWrapperDayItem) {
                val dayUUID = item.mealPlanDayItem.uuid
                val list = adapter?.items
                if (list == null) {
                    Log.error(TAG, "list == null")
                    loadItems()
                    return
                }

                val dialog = GenericOKVerticalDialog.newInstance(
                    R.string.mealplan_delete_item_title,
                    R.string.mealplan_delete_item_body,
                    R.string.mealplan_delete_positive_button_text,
                    R.string.mealplan_delete_negative_button_text
                ).setCallback(object : GenericOKDialog.Callback() {
                    override fun onFirstButtonClick() {
                        // The row is removed from the adapter first, then the item is deleted from
                        // storage, and the list is rebuilt from stored data 250 ms later.
                        callback(true)
                        val mealPlans = MealPlans
                        mealPlans.deleteItem(dayUUID)
                        Util.createMainHandler().postDelayed({ refresh() }, 250L)
                    }

                    override fun onSecondButtonClick() {
                        // Cancelling only rebinds the row, which brings it back from its
                        // swiped-out position.
                        callback(false)
                    }
                })

                Dialogs.showDialogSafely(activity, dialog)
            } else {
                // Rows other than day items cannot be swiped, because isSwipeable returns false
                // for them; if it happens anyway, the list is reloaded to undo the swipe.
                Log.error(TAG, "Swipe finished on something that should not be swipeable")
                loadItems()
            }
        }
    }

    /**
     * Refreshes on every intent matching the filter registered in updateBroadcastReceiver,
     * whatever its extras.
     */
    private val mealPlanBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            refresh()
        }
    }

    /**
     * Used for the day-add sheet; cancelling it tracks this screen again because the overview is
     * visible once more.
     */
    private val dayAddBottomSheetCallback = object : BaseBottomSheetDialogFragment.BaseBottomSheetCallback {
        override fun onShown() {}

        override fun onCancelled() {
            trackThrottled(tracker)
        }
    }

    /**
     * Cancelling a note sheet tracks the screen, ends editing with the false flag and reloads, so
     * a half-finished edit is not left active.
     */
    private val noteBottomSheetCallback = object : BaseBottomSheetDialogFragment.BaseBottomSheetCallback {
        override fun onShown() {}

        override fun onCancelled() {
            trackThrottled(tracker)
            MealPlans.stopEditing(false)
            refresh()
        }
    }

    /**
     * Handles the choices made in the day-add sheet. Every branch except delete marks the day as
     * being edited before it opens another screen or sheet, so that screen can read which day it
     * is working on.
     */
    private val mealPlanBottomSheetCallback = object : MealPlanDayAddBottomSheetDialogFragment.MealPlanDayBottomSheetCallback {
        // Opens EmptyFridgeParentFragment and tracks its screen 50 ms after the fragment change is
        // requested.
        override fun onAddDay(dayUUID: String) {
            MealPlans.startEditing(dayUUID)

            val emptyFridgeParentFragment = EmptyFridgeParentFragment.newInstance()
            onFragmentChange(this@MealPlanOverviewFragment, emptyFridgeParentFragment)
            // Trigger track after a delay
            Util.createMainHandler().postDelayed({ emptyFridgeParentFragment.trackThrottled(tracker) }, 50L)
        }

        override fun onPlanDay(dayUUID: String) {
            MealPlans.startEditing(dayUUID)

            // Opens search in the meal plan area for choosing a recipe for the day.
            val correctSearchFragment = MainFragment.createSearchFragment(SearchArea.MEAL_PLAN_SEARCH)
            onFragmentChange(this@MealPlanOverviewFragment, correctSearchFragment)
            // Trigger track after a delay
            Util.createMainHandler().postDelayed({ correctSearchFragment.trackThrottled(tracker) }, 50L)
        }

        // Opens a sheet for creating a new note on the day, with the same cancel handling as
        // editing a note.
        override fun onCopyDay(dayUUID: String) {
            MealPlans.startEditing(dayUUID)

            val fragment = MealPlanNoteBottomSheetFragment.createNote(dayUUID)
            fragment.setCallback(noteBottomSheetCallback)
            fragment.show(childFragmentManager, null)
        }

        // Clears the day's content without starting any editing state, then reloads.
        override fun onDeleteDay(dayUUID: String) {
            MealPlans.clearDay(dayUUID)
            refresh()
        }
    }

    /**
     * Runs whenever the toolbar is set up. Editing is ended unless the note sheet is showing, so
     * returning from a flow that started editing ends it. The list is then reloaded.
     */
    override fun setupToolbar() {
        super.setupToolbar()
        val mealPlans = MealPlans
        if (!mealPlans.isShowingNoteBottomSheet()) {
            mealPlans.stopEditing(false)
        }
        refresh()
    }

    override fun getToolbarView(): ArlaToolbar? {
        return binding?.htMealplanRoot
    }

    override fun getMenuResId(): Int {
        return R.menu.meal_plan_overview
    }

    /**
     * Asks for the bottom menu to be shown before the base class handles back; the Runnable runs
     * at once, on the same thread.
     */
    override fun handleBackPressed(): Boolean {
        Runnable { showBottomMenu() }.run()
        return super.handleBackPressed()
    }

    override fun trackScreen(tracker: ITracker) {
        tracker.trackScreenView(ScreenView.MealPlanOverview)
    }

    /**
     * Order matters: the binding must exist before the app bar, adapter and touch helper are wired
     * to its views, and the adapter must exist before the touch helper callback takes it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MealPlanOverviewFragmentBinding.inflate(inflater, container, false)
        setupAppBar()

        // Registered here and unregistered in onDestroyView, so refreshes arrive only while the
        // view exists.
        updateBroadcastReceiver(true)

        adapter = MPOverviewAdapter()
        adapter?.setListener(object : MPListener {
            override fun onMealPlanClicked(mealPlanId: Long) {
                val fragment = MealPlanSingleFragment.newInstance(mealPlanId)
                fragment.trackThrottled(tracker)
                onFragmentChange(this@MealPlanOverviewFragment, fragment)
            }

            override fun onAddNoteClicked(dayUUID: String) {
                // The sheet is shown on the activity's fragment manager; without one the sheet is
                // not shown.
                val fragment = MealPlanDayAddBottomSheetDialogFragment.newInstance(dayUUID)
                fragment.setCallback(dayAddBottomSheetCallback)
                fragment.setCallback(mealPlanBottomSheetCallback)
                val fm = Fragments.getSupportFragmentManagerSafe(activity) ?: return
                fragment.show(fm, null)
            }

            // Finds the day holding the clicked item; if none is found, nothing happens. Otherwise
            // it marks that day as being edited and opens the note editor for the item.
            override fun onItemClicked(mealPlanWrapperDayItem: MealPlanWrapperDayItem) {
                val mealPlans = MealPlans
                val itemWrapper = mealPlans.getDayForItem(mealPlanWrapperDayItem.mealPlanDayItem.uuid) ?: return
                mealPlans.startEditing(itemWrapper.uuid)
                val fragment = MealPlanNoteBottomSheetFragment.editNote(itemWrapper.uuid, mealPlanWrapperDayItem.mealPlanDayItem.uuid)
                fragment.setCallback(noteBottomSheetCallback)
                fragment.show(childFragmentManager, null)
            }

            // Marks the owning day as being edited with the second flag true, then opens recipe
            // details for the item's dayId, passing the overview as source area and the item's
            // index from Util.indexOfId.
            override fun onItemDeleted(mealPlanWrapperDayItem: MealPlanWrapperDayItem) {
                val mealPlans = MealPlans
                val itemWrapper = mealPlans.getDayForItem(mealPlanWrapperDayItem.mealPlanDayItem.uuid) ?: return
                mealPlans.startEditing(itemWrapper.uuid, true)
                val index = Util.indexOfId(adapter?.items, mealPlanWrapperDayItem.mealPlanDayItem.dayId)
                this@MealPlanOverviewFragment.showRecipeDetails(mealPlanWrapperDayItem.mealPlanDayItem.dayId) {
                    applyOption(FromAreaOption, RecipeDetailsFragment.FromArea.MEAL_PLAN_OVERVIEW)
                    applyOption(FromIndexOption, index)
                }
            }

            // Called when a suggested recipe in an empty day is tapped; marks that day as being
            // edited and opens the recipe's details from the overview area.
            override fun onRecipeDropped(dayUUID: String, recipeId: Long) {
                val mealPlans = MealPlans
                mealPlans.startEditing(dayUUID, true)

                val index = Util.indexOfId(adapter?.items, recipeId)
                this@MealPlanOverviewFragment.showRecipeDetails(recipeId) {
                    applyOption(FromAreaOption, RecipeDetailsFragment.FromArea.MEAL_PLAN_OVERVIEW)
                    applyOption(FromIndexOption, index)
                }
            }

            // Drags start only here, because isLongPressDragEnabled returns false. The app bar is
            // collapsed with animation first, which leaves more of the list on screen to drag
            // over.
            override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
                binding?.abMealplanRoot?.setExpanded(false, true)
                itemTouchHelper?.startDrag(viewHolder)
            }
        })

        binding?.rvMealPlanOverviewRows?.setAdapter(adapter)
        binding?.rvMealPlanOverviewRows?.setLayoutManager(LinearLayoutManager(context))
        // The active row is raised by 10 dp while it is dragged or swiped.
        val mpItemTouchHelperCallback = MPItemTouchHelperCallback(adapter, mpItemTouchDataCallback, Util.dpToPx(10f).toFloat())
        itemTouchHelper = ItemTouchHelper(mpItemTouchHelperCallback)
        itemTouchHelper?.attachToRecyclerView(binding?.rvMealPlanOverviewRows)

        binding?.weekchooser?.weekClickListener = object : MealPlanWeekChooserView.WeekClickListener {
            // Clicking the week already shown does nothing. Otherwise the scroll state is saved
            // before the load and restored after it, so the list keeps its scroll offset across
            // weeks; isChangingWeeks makes blank rows count as different in the diff.
            override fun onWeekClick(dateInWeek: Date) {
                if (currentDate == dateInWeek) {
                    return
                }

                currentDate = dateInWeek
                val layoutManager = binding?.rvMealPlanOverviewRows?.layoutManager as? LinearLayoutManager
                val layoutManagerState = layoutManager?.onSaveInstanceState()
                loadItems(isChangingWeeks = true)
                layoutManager?.onRestoreInstanceState(layoutManagerState)
            }
        }
        // The chooser's selectable weeks come from the date range held by MealPlans.
        binding?.weekchooser?.setWeekDates(MealPlans.getDateRange())

        return binding?.root
    }

    override fun onDestroyView() {
        // Unregistered before super so the receiver cannot refresh a view that is being torn down.
        updateBroadcastReceiver(false)

        super.onDestroyView()
    }

    /**
     * Fades the header content while collapsing and shows the toolbar title once the app bar is fully collapsed.
     */
    private fun setupAppBar() {
        binding?.htMealplanRoot?.setTitleVisible(false, false)

        // Example: with totalScrollRange 200 and offset -50, alpha is 1 - 50/200 = 0.75; at -200
        // alpha is 0, updatedExpanded becomes false and the toolbar title fades in.
        binding?.abMealplanRoot?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val totalScrollRange = binding?.abMealplanRoot?.getTotalScrollRange() ?: 0
            val absVerticalOffset = Math.abs(verticalOffset)
            val alpha = 1f - absVerticalOffset.toFloat() / totalScrollRange
            binding?.mealplanCollapsingView?.setAlpha(alpha)

            // Any offset short of full collapse counts as expanded.
            val updatedExpanded = totalScrollRange != absVerticalOffset
            if (updatedExpanded != isExpanded) {
                isExpanded = updatedExpanded
                if (isExpanded) {
                    binding?.htMealplanRoot?.setTitleVisible(false, true)
                } else {
                    binding?.htMealplanRoot?.setTitleVisible(true, true)
                }
            }
        })
    }

    /**
     * Registers/unregisters the receiver that refreshes the list when meal plans have been downloaded.
     */
    private fun updateBroadcastReceiver(isReceiving: Boolean) {
        // Without a context the receiver is neither registered nor unregistered.
        val context = context ?: return
        if (isReceiving) {
            LocalBroadcastManager.getInstance(context)
                .registerReceiver(mealPlanBroadcastReceiver, IntentFilter("LOCAL_BROADCAST_MEAL_PLANS_DOWNLOADED"))
        } else {
            LocalBroadcastManager.getInstance(context)
                .unregisterReceiver(mealPlanBroadcastReceiver)
        }
    }

    /**
     * Builds the full row list for the week containing currentDate and diffs it into the adapter.
     */
    private fun loadItems(isChangingWeeks: Boolean = false) {
        val date = currentDate ?: return
        val list = MealPlans.getUIListForWeek(date, recipeDB)
        adapter?.setData(list, isChangingWeeks)
    }

    /**
     * Also updates which weeks the chooser shows before reloading the rows.
     */
    private fun refresh(isChangingWeeks: Boolean = false) {
        binding?.weekchooser?.refreshWeekVisibility()
        loadItems(isChangingWeeks)
    }

    companion object {

        private const val TAG = "MealPlanOverviewFragment"

        fun newInstance(): MealPlanOverviewFragment {
            return MealPlanOverviewFragment()
        }

        /**
         * Sends the bottom-menu state change as a local broadcast on the application context, so
         * it needs no fragment context.
         */
        private fun showBottomMenu() {
            val intent = Intent("LOCAL_BROADCAST_BOTTOM_MENU_STATE_UPDATE")
            Args.putSerializableExtra(intent, "LOCAL_BROADCAST_BOTTOM_MENU_STATE_DATA_EXTRA", BottomMenuState.SHOW)
            LocalBroadcastManager.getInstance(App.getAppInstance()).sendBroadcast(intent)
        }
    }

    /********************************************************************************
     * MP ITEM TOUCH DATA CALLBACK
     */
    interface MPItemTouchDataCallback {
        /**
         * Implemented by the fragment for saving changes. onDragStarted receives the picked-up
         * position, onDragCompleted is called once when a drag ends, and onSwipeCompleted must
         * invoke its callback with whether the row was deleted.
         */
        fun onDragStarted(adapterPosition: Int)
        fun onSwipeCompleted(adapterPosition: Int, callback: (deleted: Boolean) -> Unit)
        fun onDragCompleted()
    }

    /********************************************************************************
     * MP ITEM TOUCH ADAPTER CALLBACK
     */
    interface MPItemTouchAdapterCallback {
        /**
         * Implemented by the adapter for changing rows on screen; onItemMoved returns whether the
         * move was accepted, which the touch helper uses to decide whether the drag follows the
         * target.
         */
        fun onItemMoved(fromPosition: Int, toPosition: Int): Boolean
        fun onItemRemoved(adapterPosition: Int)
        fun onItemChanged(adapterPosition: Int)
        fun isSwipeable(adapterPosition: Int): Boolean
    }

    /********************************************************************************
     * MP OVERVIEW ADAPTER
     */
    class MPOverviewAdapter : ArlaRecyclerViewAdapter<ArlaRecyclerViewHolder>(), MPItemTouchAdapterCallback {

        /**
         * items is public so the fragment can read the row order after a drag. dividerPosition and
         * firstHeaderPosition bound where rows may be dropped and are -1 when no such row exists.
         */
        private var listener: MPListener? = null
        val items: MutableList<Any> = mutableListOf()
        private var dividerPosition: Int = -1
        private var firstHeaderPosition: Int = -1

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Day items become recipe rows when mealPlanDayItem.isValid is true and note rows
         * otherwise. Any other item type throws, so every list from MealPlans may contain only the
         * types listed here.
         */
        override fun getItemViewType(position: Int): Int {
            val item = getItemAt(position)
            return when (item) {
                is MealPlanHeaderItem -> VIEW_TYPE_HEADER
                is MealPlanWrapperDayItem ->
                    if (item.mealPlanDayItem.isValid) {
                        VIEW_TYPE_RECIPE
                    } else {
                        VIEW_TYPE_NOTE
                    }
                is MealPlanDayEmpty -> VIEW_TYPE_EMPTY
                is MealPlanBlankItem -> VIEW_TYPE_BLANK
                is DividerItem -> VIEW_TYPE_DIVIDER
                is String -> VIEW_TYPE_HEADER_SIMPLE
                is AdvancedWeeklyMenuList -> VIEW_TYPE_MEAL_PLANS_FROM_API
                is SpacingItem -> VIEW_TYPE_SPACING
                else -> throw RuntimeException(Util.unknownTypeMessageFor(item))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArlaRecyclerViewHolder {
            return when (viewType) {
                VIEW_TYPE_HEADER -> MPHeaderViewHolder.create(parent)
                VIEW_TYPE_RECIPE -> MPRecipeViewHolder.create(parent)
                VIEW_TYPE_NOTE -> MPNoteViewHolder.create(parent)
                VIEW_TYPE_EMPTY -> MPEmptyViewHolder.create(parent)
                VIEW_TYPE_BLANK -> MPBlankViewHolder.create(parent)
                VIEW_TYPE_DIVIDER -> MPDividerViewHolder.create(parent)
                VIEW_TYPE_HEADER_SIMPLE -> MPHeaderSimpleViewHolder.create(parent)
                VIEW_TYPE_MEAL_PLANS_FROM_API -> MPMealPlansFromAPIViewHolder.create(parent)
                VIEW_TYPE_SPACING -> SpaceViewHolder.create(parent)
                else -> throw RuntimeException(Util.unknownTypeMessage(viewType))
            }
        }

        /**
         * Each branch checks both holder and item type, so a holder paired with the wrong item is
         * left unbound; blank and divider rows need nothing beyond the base binding.
         */
        override fun onBindViewHolder(holder: ArlaRecyclerViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)

            val item = getItemAt(position)
            when {
                holder is MPHeaderViewHolder && item is MealPlanHeaderItem ->
                    holder.bind(item, listener)
                holder is MPRecipeViewHolder && item is MealPlanWrapperDayItem ->
                    holder.bind(item, listener)
                holder is MPNoteViewHolder && item is MealPlanWrapperDayItem ->
                    holder.bind(item, listener)
                holder is MPEmptyViewHolder && item is MealPlanDayEmpty ->
                    holder.bind(item, listener)
                holder is MPHeaderSimpleViewHolder && item is String ->
                    holder.bind(item)
                holder is MPMealPlansFromAPIViewHolder && item is AdvancedWeeklyMenuList ->
                    holder.update(item, listener)
                holder is SpaceViewHolder && item is SpacingItem ->
                    holder.bind(item)
            }
        }

        fun setListener(mpListener: MPListener) {
            this.listener = mpListener
        }

        /**
         * The diff callback reads items, so the diff must be calculated before items is replaced,
         * and updates are dispatched only after the new list and positions are in place.
         */
        fun setData(newData: List<Any>, isChangingWeeks: Boolean) {
            val diffUtil = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int {
                    return items.size
                }

                override fun getNewListSize(): Int {
                    return newData.size
                }

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val oldItem = items[oldItemPosition]
                    val newItem = newData[newItemPosition]

                    // Day items not managed by DBKotlin never match, so the diff treats them as a
                    // removal plus an insertion.
                    if (oldItem is MealPlanWrapperDayItem && !DBKotlin.isManaged(oldItem.mealPlanDayItem)) {
                        return false
                    }
                    if (newItem is MealPlanWrapperDayItem && !DBKotlin.isManaged(newItem.mealPlanDayItem)) {
                        return false
                    }

                    // Same header if the day and its past state are unchanged
                    if (oldItem is MealPlanHeaderItem && newItem is MealPlanHeaderItem &&
                        oldItem.mealPlanDay.uuid == newItem.mealPlanDay.uuid &&
                        oldItem.isInThePastByDay == newItem.isInThePastByDay
                    ) {
                        return true
                    }

                    // If it is a blank item, always return the same item if we are not changing weeks
                    if (oldItem is MealPlanBlankItem && newItem is MealPlanBlankItem && oldItemPosition == newItemPosition) {
                        return !isChangingWeeks
                    }

                    // If it is weekly menu list, always return the same item
                    if (oldItem is AdvancedWeeklyMenuList && newItem is AdvancedWeeklyMenuList) {
                        return true
                    }

                    // Every other pair matches only if the items are equal.
                    return newItem == oldItem
                }

                // Only a pair of day items that are both not valid is rebound. Every other
                // matching pair is treated as unchanged and is not rebound by the diff.
                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val oldItem = items[oldItemPosition]
                    val newItem = newData[newItemPosition]

                    // Always repaint if both items have been deleted
                    if (oldItem is MealPlanWrapperDayItem &&
                        newItem is MealPlanWrapperDayItem &&
                        oldItem.mealPlanDayItem.isNotValid &&
                        newItem.mealPlanDayItem.isNotValid
                    ) {
                        return false
                    }
                    return true
                }
            })

            this.items.clear()
            this.items.addAll(newData)

            // Find header position
            firstHeaderPosition = -1
            // Index of the first day header, or -1 if the list has none.
            for ((i, item) in this.items.withIndex()) {
                if (item is MealPlanHeaderItem) {
                    firstHeaderPosition = i
                    break
                }
            }

            // Find divider position
            dividerPosition = -1
            // Index of the first divider, or -1 if the list has none.
            for ((i, item) in this.items.withIndex()) {
                if (item is DividerItem) {
                    dividerPosition = i
                    break
                }
            }

            diffUtil.dispatchUpdatesTo(this)
        }

        fun getItemAt(position: Int): Any? {
            return items.getOrNull(position)
        }

        /**
         * Only day items can be swiped. When MealPlans.isFeatureEnabled() is true all of them can;
         * otherwise only items not in a past week.
         */
        override fun isSwipeable(position: Int): Boolean {
            val item = getItemAt(position)
            return if (item !is MealPlanWrapperDayItem) {
                false
            } else if (MealPlans.isFeatureEnabled()) {
                true
            } else {
                !item.isInThePastByWeek
            }
        }

        override fun onItemChanged(adapterPosition: Int) {
            notifyItemChanged(adapterPosition)
        }

        /**
         * Removes the row on screen only; the stored item is deleted separately, by the dialog in
         * onSwipeCompleted.
         */
        override fun onItemRemoved(adapterPosition: Int) {
            items.removeAt(adapterPosition)
            notifyItemRemoved(adapterPosition)
        }

        /**
         * Drops are accepted only strictly between the first header and the divider and never onto
         * a spacing row. Example: header at 1 and divider at 10 allow targets 2 to 9. With no
         * divider, dividerPosition is -1 and every target is rejected.
         */
        override fun onItemMoved(fromPosition: Int, toPosition: Int): Boolean {
            if (toPosition <= firstHeaderPosition) {
                // Don't move above the first header
                return false
            } else if (toPosition >= dividerPosition) {
                // Don't move onto or below the divider
                return false
            } else if (getItemAt(toPosition) is SpacingItem) {
                // Don't move on top of SpacingItem
                return false
            } else if (fromPosition == -1 || toPosition == -1) {
                // Don't move if either is invalid
                return false
            }

            // Moves the row through adjacent swaps. Example: from 2 to 5 swaps (2,3), (3,4),
            // (4,5), so the row lands at 5 and rows 3 to 5 shift up by one. A row can move past a
            // header, and onDragCompleted then assigns it to the new day.
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(items, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(items, i, i - 1)
                }
            }

            notifyItemMoved(fromPosition, toPosition)
            return true
        }

        /**
         * View type values only need to be distinct from each other within this adapter.
         */
        companion object {
            private const val VIEW_TYPE_HEADER = 0
            private const val VIEW_TYPE_RECIPE = 1
            private const val VIEW_TYPE_NOTE = 2
            private const val VIEW_TYPE_EMPTY = 3
            private const val VIEW_TYPE_BLANK = 4
            private const val VIEW_TYPE_DIVIDER = 5
            private const val VIEW_TYPE_HEADER_SIMPLE = 6
            private const val VIEW_TYPE_MEAL_PLANS_FROM_API = 7
            private const val VIEW_TYPE_SPACING = 8
        }
    }

    /********************************************************************************
     * MP ITEM TOUCH HELPER CALLBACK
     */
    class MPItemTouchHelperCallback(
        private val mpItemTouchAdapterCallback: MPItemTouchAdapterCallback?,
        private val mpItemTouchDataCallback: MPItemTouchDataCallback,
        activeElevationChange: Float
    ) : ElevationItemTouchHelperCallback(activeElevationChange) {

        /**
         * Set when a drag starts, so the return to idle after a swipe does not call
         * onDragCompleted.
         */
        private var isDragging = false

        override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean {
            // Without an adapter callback every move is refused.
            return mpItemTouchAdapterCallback?.onItemMoved(viewHolder.adapterPosition, target.adapterPosition) ?: false
        }

        /**
         * Swiping is enabled in general; each row's swipe directions are limited in
         * getMovementFlags.
         */
        override fun isItemViewSwipeEnabled(): Boolean {
            return true
        }

        override fun isLongPressDragEnabled(): Boolean {
            return false
        }

        /**
         * Adjusts the speed of the auto scrolling while dragging.
         */
        @Suppress("MagicNumber")
        override fun interpolateOutOfBoundsScroll(recyclerView: RecyclerView, viewSize: Int, viewSizeOutOfBounds: Int, totalSize: Int, msSinceStartScroll: Long): Int {
            // Replaces the base scroll speed with fixed steps: 0 stays 0, 1..15 becomes 15, above
            // 15 becomes 25, -15..-1 becomes -15, below -15 becomes -25. Example: 7 gives 15 and
            // -40 gives -25.
            val superEquationResultSign = super.interpolateOutOfBoundsScroll(recyclerView, viewSize, viewSizeOutOfBounds, totalSize, msSinceStartScroll)
            return when {
                superEquationResultSign == 0 -> {
                    0
                }
                superEquationResultSign in 0..15 -> {
                    15
                }
                superEquationResultSign > 15 -> {
                    25
                }
                superEquationResultSign in -15..0 -> {
                    -15
                }
                superEquationResultSign < -15 -> {
                    -25
                }
                else -> {
                    0
                }
            }
        }

        override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
            // The position is taken when the swipe ends and reused when the dialog answers, since
            // the dialog's callback runs later.
            val adapterPosition = viewHolder.adapterPosition
            mpItemTouchDataCallback.onSwipeCompleted(adapterPosition) {
                if (it) {
                    mpItemTouchAdapterCallback?.onItemRemoved(adapterPosition)
                } else {
                    mpItemTouchAdapterCallback?.onItemChanged(adapterPosition)
                }
            }
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // Super runs first so the elevation handling of the base class still applies.
            super.onSelectedChanged(viewHolder, actionState)
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
                isDragging = true
                mpItemTouchDataCallback.onDragStarted(viewHolder.adapterPosition)
            } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE && isDragging) {
                mpItemTouchDataCallback.onDragCompleted()
                isDragging = false
            }
        }

        /**
         * Allows dragging up and down, and swiping left & right only where [MPItemTouchAdapterCallback.isSwipeable] allows it.
         */
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
            // Every row can be dragged up and down; which drops are allowed is decided in
            // onItemMoved.
            val swipeFlags = if (mpItemTouchAdapterCallback?.isSwipeable(viewHolder.adapterPosition) == true) ItemTouchHelper.START or ItemTouchHelper.END else 0
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            return makeMovementFlags(dragFlags, swipeFlags)
        }
    }

    /********************************************************************************
     * MP OVERVIEW VIEW HOLDERS
     */
    class MPHeaderViewHolder private constructor(private val binding: MealPlanOverviewHeaderViewholderBinding)
        : ArlaRecyclerViewHolder(binding.root) {

        override fun release() {}

        /**
         * Day name and title come from midDayDate and are left empty when it is null. Tapping the
         * flag opens the day-add sheet, and long press does too when the feature is enabled. The
         * flag is hidden for days in the past.
         */
        fun bind(mealPlanHeaderItem: MealPlanHeaderItem, mpListener: MPListener?) {
            binding.tvMealplanDate.text = mealPlanHeaderItem.mealPlanDay.midDayDate?.getDayName()
            binding.tvMealplanHeaderTitle.text = mealPlanHeaderItem.mealPlanDay.midDayDate?.let(Dates::formatDayMonth)
            binding.ivMealPlanDateHeaderFlag.setOnClickListener {
                mpListener?.onAddNoteClicked(mealPlanHeaderItem.mealPlanDay.uuid)
            }

            if (MealPlans.isFeatureEnabled()) {
                binding.root.setOnLongClickListener {
                    mpListener?.onAddNoteClicked(mealPlanHeaderItem.mealPlanDay.uuid)
                    true
                }
            }

            if (mealPlanHeaderItem.isInThePastByDay) {
                binding.ivMealPlanDateHeaderFlag.visibility = View.GONE
            } else {
                binding.ivMealPlanDateHeaderFlag.visibility = View.VISIBLE
            }
        }

        companion object {
            fun create(parent: ViewGroup): MPHeaderViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = MealPlanOverviewHeaderViewholderBinding.inflate(inflater, parent, false)
                return MPHeaderViewHolder(binding)
            }
        }
    }

    /********************************************************************************
     * MP OVERVIEW VIEW HOLDERS
     */
    class MPMealPlansFromAPIViewHolder private constructor(private val mealPlansView: MealPlansFromAPIView)
        : ArlaRecyclerViewHolder(mealPlansView) {

        override fun release() {}

        /**
         * The listener is replaced on each bind, so selections always forward to the adapter's
         * current MPListener.
         */
        fun update(advancedWeeklyMenuList: AdvancedWeeklyMenuList, listener: MPListener?) {
            mealPlansView.setListener(object : MealPlansFromAPIView.MealPlanFromAPIListener {
                override fun onMealPlanSelected(mealPlanId: Long) {
                    listener?.onMealPlanClicked(mealPlanId)
                }
            })
            mealPlansView.setData(advancedWeeklyMenuList.getMenus())
        }

        companion object {
            fun create(parent: ViewGroup): MPMealPlansFromAPIViewHolder {
                val view = MealPlansFromAPIView(parent.context)
                // Layout params are set here because the view is created in code rather than
                // inflated with a parent.
                view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                return MPMealPlansFromAPIViewHolder(view)
            }
        }
    }

    /********************************************************************************
     * MP OVERVIEW VIEW HOLDERS
     */
    class MPHeaderSimpleViewHolder private constructor(private val binding: MealPlanOverviewHeaderSimpleViewholderBinding)
        : ArlaRecyclerViewHolder(binding.root) {

        override fun release() {
        }

        fun bind(headerText: String) {
            binding.tvMealplanHeaderSimpleTitle.text = headerText
        }

        companion object {
            fun create(parent: ViewGroup): MPHeaderSimpleViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = MealPlanOverviewHeaderSimpleViewholderBinding.inflate(inflater, parent, false)
                return MPHeaderSimpleViewHolder(binding)
            }
        }
    }

    /********************************************************************************
     * MP OVERVIEW VIEW HOLDERS
     */
    class MPEmptyViewHolder private constructor(private val binding: MealPlanOverviewEmptyViewholderBinding)
        : ArlaRecyclerViewHolder(binding.root) {

        /**
         * Each holder owns one inner adapter, which is rebound with new data on every bind.
         */
        private val adapter = EmptyAdapter()
        private var dayUUID: String? = null

        override fun release() {
        }

        /**
         * Nested scrolling is turned off so the inner horizontal list does not take part in the
         * outer list's nested scrolling.
         */
        init {
            binding.rvMealplanOverviewEmpty.isNestedScrollingEnabled = false
            binding.rvMealplanOverviewEmpty.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            binding.rvMealplanOverviewEmpty.setHasFixedSize(false)
            binding.rvMealplanOverviewEmpty.addItemDecoration(EmptyInnerItemDecoration())
            binding.rvMealplanOverviewEmpty.adapter = adapter
        }

        /**
         * The inner list always begins with one placeholder cell followed by the day's suggested
         * recipes. Example: 3 recipes give 4 cells with the placeholder at position 0.
         */
        fun bind(item: MealPlanDayEmpty, listener: MPListener?) {
            dayUUID = item.dayUUID
            val data: MutableList<Any> = mutableListOf()
            data.add(Empty())
            data.addAll(item.recipes)
            adapter.setListener(listener)
            adapter.setData(item.dayUUID, data)
        }

        /**
         * Marker type for the placeholder cell; it carries no data.
         */
        private class Empty

        /********************************************************************************
         * MP EMPTY ADAPTER
         */
        private class EmptyAdapter : ArlaRecyclerViewAdapter<ArlaRecyclerViewHolder>() {

            private var listener: MPListener? = null
            private var dayUUID: String? = null
            private var list: List<Any>? = null

            override fun getItemCount(): Int {
                return list?.size ?: 0
            }

            override fun getItemViewType(position: Int): Int {
                return when (val item = getItemAt(position)) {
                    is Empty -> VIEW_TYPE_EMPTY
                    is Recipe -> VIEW_TYPE_RECIPE
                    else -> throw RuntimeException(Util.unknownTypeMessageFor(item))
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArlaRecyclerViewHolder {
                return when (viewType) {
                    VIEW_TYPE_EMPTY -> EmptyViewHolder.create(parent)
                    VIEW_TYPE_RECIPE -> HorizontalItemViewHolder.create(parent, HorizontalItemViewHolder.Size.MEDIUM)
                    else -> throw RuntimeException(Util.unknownTypeMessage(viewType))
                }
            }

            /**
             * Tapping a recipe calls onRecipeDropped with the day and the recipe's legacyId;
             * tapping the placeholder opens the day-add sheet. Both do nothing while dayUUID is
             * null.
             */
            override fun onBindViewHolder(holder: ArlaRecyclerViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)

                val item = getItemAt(position)
                when {
                    holder is HorizontalItemViewHolder && item is Recipe -> {
                        holder.bind(item, HorizontalItemViewHolder.Options.create().showActions(false).compact(true))
                        holder.itemView.setOnClickListener {
                            dayUUID?.let {
                                listener?.onRecipeDropped(it, item.legacyId)
                            }
                        }
                    }
                    holder is EmptyViewHolder && item is Empty -> {
                        holder.itemView.setOnClickListener {
                            dayUUID?.let {
                                listener?.onAddNoteClicked(it)
                            }
                        }
                    }
                }
            }

            fun setListener(listener: MPListener?) {
                this.listener = listener
            }

            /**
             * The list reference is stored as given and every row is rebound, since no diff is
             * computed here.
             */
            fun setData(dayUUID: String, list: List<Any>) {
                this.dayUUID = dayUUID
                this.list = list

                notifyDataSetChanged()
            }

            private fun getItemAt(position: Int): Any? {
                return list?.getOrNull(position)
            }

            companion object {
                private const val VIEW_TYPE_EMPTY = 0
                private const val VIEW_TYPE_RECIPE = 1
            }
        }

        private class EmptyViewHolder private constructor(binding: MealPlanOverviewEmptyInnerViewholderBinding) : ArlaRecyclerViewHolder(binding.root) {
            override fun release() {}

            companion object {
                fun create(parent: ViewGroup): EmptyViewHolder {
                    val inflater = LayoutInflater.from(parent.context)
                    val binding = MealPlanOverviewEmptyInnerViewholderBinding.inflate(inflater, parent, false)
                    return EmptyViewHolder(binding)
                }
            }
        }

        /**
         * Adds the card margin to the right of every cell except the last. Example: with 4 cells,
         * cells 0 to 2 get the margin.
         */
        class EmptyInnerItemDecoration : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)

                if (parent.getChildAdapterPosition(view) != state.itemCount - 1) {
                    outRect.right = parent.context.resources.getDimensionPixelSize(R.dimen.card_normal_margin)
                }
            }
        }

        companion object {
            fun create(parent: ViewGroup): MPEmptyViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = MealPlanOverviewEmptyViewholderBinding.inflate(inflater, parent, false)
                return MPEmptyViewHolder(binding)
            }
        }
    }

    /********************************************************************************
     * MP OVERVIEW VIEW HOLDERS
     */
    class MPBlankViewHolder private constructor(private val binding: MealPlanOverviewBlankViewholderBinding)
        : ArlaRecyclerViewHolder(binding.root) {

        override fun release() {}

        companion object {
            fun create(parent: ViewGroup): MPBlankViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = MealPlanOverviewBlankViewholderBinding.inflate(inflater, parent, false)
                return MPBlankViewHolder(binding)
            }
        }
    }

    /********************************************************************************
     * MP OVERVIEW VIEW HOLDERS
     */
    class MPDividerViewHolder private constructor(private val binding: MealPlanOverviewDividerViewholderBinding)
        : ArlaRecyclerViewHolder(binding.root) {

        override fun release() {}

        companion object {
            /**
             * Divider rows only mark the lower bound for drops in onItemMoved and need no binding.
             */
            fun create(parent: ViewGroup): MPDividerViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = MealPlanOverviewDividerViewholderBinding.inflate(inflater, parent, false)
                return MPDividerViewHolder(binding)
            }
        }
    }
}
