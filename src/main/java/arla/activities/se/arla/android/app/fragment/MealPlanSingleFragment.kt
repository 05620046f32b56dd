/*
 * Shows one weekly meal plan, chosen by an id stored in the fragment's arguments, as a vertical
 * list. onCreateView fetches every weekly menu from the network and passes the one whose id
 * matches to showMenu. showMenu turns that menu into list items with WeeklyMenus and RecipeDB and
 * installs a layout manager, an optional arrow scroll listener and a MealPlanAdapter. The adapter
 * maps each item class to a view-type constant and a view holder. Clicks on recipes open recipe
 * details, and clicks on headers scroll to a recipe's day. The toolbar menu and back-stack
 * behaviour depend on whether the parent is a MealPlanFragment.
 */
package arla.activities.se.arla.android.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import arla.activities.R
import arla.activities.databinding.MealPlanDayViewHolderBinding
import arla.activities.databinding.MealPlanDescriptionViewHolderBinding
import arla.activities.databinding.MealPlanSingleFragmentBinding
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.app.screens.recipe.RecipeDetailsFragment
import arla.activities.se.arla.android.app.screens.recipe.showRecipeDetails
import arla.activities.se.arla.android.models.interfaces.MealPlanItem
import arla.activities.se.arla.android.models.menus.WeeklyMenu
import arla.activities.se.arla.android.models.menus.WeeklyMenuDay
import arla.activities.se.arla.android.models.ui.FromAreaOption
import arla.activities.se.arla.android.models.ui.FromIndexOption
import arla.activities.se.arla.android.network.Network
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.Args
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.util.recipe.RecipeWrapper
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewAdapter
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewHolder
import arla.activities.se.arla.android.util.recyclerview.ClickType
import arla.activities.se.arla.android.util.recyclerview.RecyclerViewClickListener
import arla.activities.se.arla.android.util.rx.DisposableSingleObserverWrapper
import arla.activities.se.arla.android.util.weeklymenu.WeeklyMenus
import arla.activities.se.arla.android.util.weeklymenu.WeeklyMenus.MealPlanDescriptionItem
import arla.activities.se.arla.android.util.weeklymenu.WeeklyMenus.MealPlanHeaderItem
import arla.activities.se.arla.android.util.weeklymenu.WeeklyMenus.MealPlanSpacingItem
import arla.activities.se.arla.android.widget.downarrow.ArrowRecyclerViewScrollListener
import arla.activities.se.arla.android.widget.downarrow.ArrowScrollChangedCallback
import arla.activities.se.arla.android.widget.downarrow.DownArrowClicked
import arla.activities.se.arla.android.widget.layoutmanagers.AdvancedLinearLayoutManager
import arla.activities.se.arla.android.widget.layoutmanagers.LayoutManagerOptions
import arla.activities.se.arla.android.widget.viewholders.FullImageItemViewHolder
import arla.activities.se.arla.android.widget.viewholders.FullScreenHeaderViewHolder
import arla.activities.se.arla.android.widget.viewholders.SpaceViewHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * recipeDB is injected by Hilt and is only read in showMenu, when the fetched menu is turned into
 * list rows.
 */
@AndroidEntryPoint
class MealPlanSingleFragment : Hilt_MealPlanSingleFragment(), DownArrowClicked {
    /**
     * Null until onCreateView inflates it, so every use goes through a safe call and does nothing
     * before then.
     */
    private var binding: MealPlanSingleFragmentBinding? = null
    /**
     * Stays null until a matching menu has been shown; onArrowClicked, scrollToRecipe and the
     * click listener return early while it is null.
     */
    private var adapter: MealPlanAdapter? = null

    @Inject
    lateinit var recipeDB: RecipeDB

    companion object {
        private const val MEAL_PLAN_ID_EXTRA = "MEAL_PLAN_ID_EXTRA"

        /**
         * The meal plan id travels as a fragment argument; onCreateView reads it back with 0 as
         * the default and skips loading when it is 0.
         */
        fun newInstance(mealPlanId: Long): MealPlanSingleFragment {
            return MealPlanSingleFragment().apply {
                Args.setLongArgument(this, MEAL_PLAN_ID_EXTRA, mealPlanId)
            }
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // Rebinds every row each time the toolbar is set up; this does nothing before a menu has
        // been shown.
        adapter?.notifyDataSetChanged()
    }

    /**
     * Inside a MealPlanFragment the full meal plan menu is used; on its own the fragment uses the
     * variant named hide_search.
     */
    override fun getMenuResId(): Int =
        if (isNestedInMealPlan)
            R.menu.menu_fragment_meal_plan
        else
            R.menu.menu_fragment_meal_plan_hide_search

    override fun trackScreen(tracker: ITracker) =
        tracker.trackScreenView(ScreenView.MealPlan)

    /**
     * Only a standalone instance is added to the back stack; one nested in a MealPlanFragment is
     * not.
     */
    override fun shouldAddToBackStack() = !isNestedInMealPlan

    private val isNestedInMealPlan get() = parentFragment is MealPlanFragment

    // Scrolls to the day heading the given recipe
    private fun scrollToRecipe(recipeId: Long) {
        val adapter = this.adapter ?: return

        // The loop keeps the most recent WeeklyMenuDay seen and stops at the first recipe with a
        // matching legacyId. For items [header, dayA, recipe 5, dayB, recipe 7], id 7 leaves dayB
        // as the day.
        var hasRecipe = false
        var weeklyMenuDay: WeeklyMenuDay? = null
        for (item in (0 until adapter.itemCount).map(adapter::getItem)) {
            when (item) {
                is RecipeWrapper -> if (item.recipe.legacyId == recipeId) {
                    hasRecipe = true
                    break
                }
                is WeeklyMenuDay -> weeklyMenuDay = item
            }
        }
        // Nothing scrolls if no recipe matches or if the matching recipe has no day above it.
        if (!hasRecipe || weeklyMenuDay == null) {
            return
        }

        // The day is found again by identity (===), not equality, so the exact day object picked
        // by the loop is the one scrolled to; in the example that gives index 3.
        val indexToScrollTo = (0 until adapter.itemCount)
            .map(adapter::getItem)
            .indexOfFirst { item ->
                weeklyMenuDay === item
            }
        if (indexToScrollTo != -1) {
            binding?.rootView?.scrollToPosition(indexToScrollTo)
        }
    }

    private fun showMenu(weeklyMenu: WeeklyMenu) {
        // When buildMenuItems returns null, showMenu returns before any layout manager or adapter
        // is set, so the list stays empty.
        val items = WeeklyMenus.getInstance().buildMenuItems(weeklyMenu, recipeDB) as List<MealPlanItem>? ?: return
        binding?.rootView?.layoutManager =
            AdvancedLinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                LayoutManagerOptions.create()
                    .setSmoothScroll(true)
            )
        (parentFragment as? ArrowScrollChangedCallback)?.let { parent ->
            binding?.rootView?.addOnScrollListener(ArrowRecyclerViewScrollListener(parent))
        }
        adapter = MealPlanAdapter(items)
            .apply {
                clickListener = object : RecyclerViewClickListener {
                    override fun onItemClick(position: Int, clickType: ClickType) {
                        // The fragment's adapter field is read when the click happens rather than
                        // captured, so a click arriving while the field is null is ignored.
                        val adapter = this@MealPlanSingleFragment.adapter
                        if (adapter == null) {
                            return
                        }

                        when (val item = adapter.getItem(position)) {
                            is RecipeWrapper -> {
                                val allItems = adapter.getItems()
                                // The index is computed over all items, spacing and headers
                                // included, and goes to the details screen together with the
                                // MEAL_PLAN origin.
                                val index = Util.indexOfId(allItems, item.recipe.legacyId)
                                showRecipeDetails(item.recipe.legacyId) {
                                    applyOption(FromAreaOption, RecipeDetailsFragment.FromArea.MEAL_PLAN)
                                    applyOption(FromIndexOption, index)
                                }
                            }
                            is MealPlanHeaderItem -> scrollToRecipe(item.recipeId)
                        }
                    }
                }
            }
        binding?.rootView?.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        binding = MealPlanSingleFragmentBinding.inflate(inflater, container, false)
        val id = Args.getLongArgument(this, MEAL_PLAN_ID_EXTRA, 0)
        if (id != 0L) {
            // DisposableSingleObserverWrapper receives the fragment itself. The full menu list is
            // fetched, not a single menu.
            Network.getInstance().weeklyMenus.subscribe(object : DisposableSingleObserverWrapper<List<WeeklyMenu>>(this) {
                override fun onSuccessResult(response: List<WeeklyMenu>) {
                    // Menus with a null id never match. If no menu matches the argument, showMenu
                    // is not called and the list stays empty.
                    response.firstOrNull { it.id?.let { menuId -> menuId == id } ?: false }?.let { showMenu(it) }
                }

                override fun onFailure(e: Throwable) {
                    // A failed fetch is only logged, which leaves an empty list with no retry.
                    Log.error("MealPlanSingleFragment", e)
                }
            })
        }
        return binding?.root
    }

    override fun onArrowClicked() {
        // The arrow does nothing until a menu has been shown.
        if (adapter == null) {
            return
        }

        // Scrolls to position 1 rather than the first item
        binding?.rootView?.scrollToPosition(1)
    }

    /**
     * The item list is fixed at construction, and getItemCount is its size. Each item class must
     * map to exactly one view-type constant and one view-holder class.
     */
    class MealPlanAdapter(val mealPlanItems: List<MealPlanItem>) : ArlaRecyclerViewAdapter<ArlaRecyclerViewHolder>() {
        companion object {
            internal const val TYPE_MEAL_PLAN_DAY = 0
            internal const val TYPE_RECIPE_ITEM = 1
            internal const val TYPE_SPACE = 2
            internal const val TYPE_MEAL_PLAN_HEADER = 3
            internal const val TYPE_MEAL_PLAN_DESCRIPTION = 4
        }

        /**
         * Returns null for an out-of-range position instead of throwing, so callers that iterate
         * by index can rely on it.
         */
        fun getItem(position: Int) = mealPlanItems.getOrNull(position)
        fun getItems() = mealPlanItems

        /**
         * A null item or an unrecognised class throws a RuntimeException, so buildMenuItems must
         * emit only these five item types.
         */
        override fun getItemViewType(position: Int): Int =
            when (getItem(position)) {
                is WeeklyMenuDay -> TYPE_MEAL_PLAN_DAY
                is RecipeWrapper -> TYPE_RECIPE_ITEM
                is MealPlanSpacingItem -> TYPE_SPACE
                is MealPlanHeaderItem -> TYPE_MEAL_PLAN_HEADER
                is MealPlanDescriptionItem -> TYPE_MEAL_PLAN_DESCRIPTION
                else -> throw RuntimeException(Util.unknownTypeMessageFor(getItem(position)))
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArlaRecyclerViewHolder =
            when (viewType) {
                TYPE_MEAL_PLAN_DAY -> MealPlanDayViewHolder.create(parent)
                TYPE_MEAL_PLAN_HEADER -> FullScreenHeaderViewHolder.create(parent.context)
                TYPE_SPACE -> SpaceViewHolder.create(parent)
                TYPE_RECIPE_ITEM -> FullImageItemViewHolder.create(parent)
                TYPE_MEAL_PLAN_DESCRIPTION -> MealPlanDescriptionViewHolder.create(parent)
                else -> throw RuntimeException(Util.unknownTypeMessage(viewType))
            }

        override fun getItemCount(): Int = mealPlanItems.size

        /**
         * Each branch requires the item and the holder to match. A holder created for another view
         * type falls through to the else branch and throws.
         */
        override fun onBindViewHolder(holder: ArlaRecyclerViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            val item = getItem(position)
            when {
                item is WeeklyMenuDay && holder is MealPlanDayViewHolder -> holder.bind(item)
                item is RecipeWrapper && holder is FullImageItemViewHolder -> holder.bindRecipe(item.recipe)
                item is MealPlanHeaderItem && holder is FullScreenHeaderViewHolder -> {
                    holder.headerView.setMealPlanData(item)
                    holder.setClickListener()
                }
                item is MealPlanDescriptionItem && holder is MealPlanDescriptionViewHolder -> holder.bind(item)
                // Spacing rows carry no data; each one is given a size of 0 and the space_medium
                // dimension every time it is bound.
                item is MealPlanSpacingItem && holder is SpaceViewHolder -> holder.applySize(0, holder.itemView.context.resources.getDimensionPixelSize(R.dimen.space_medium))
                else -> throw RuntimeException(Util.unknownTypeMessageFor(item))
            }
        }
    }

    /**
     * Shows the description text of a MealPlanDescriptionItem; release has nothing to free.
     */
    class MealPlanDescriptionViewHolder private constructor(val binding: MealPlanDescriptionViewHolderBinding) : ArlaRecyclerViewHolder(binding.root) {
        override fun release() {
        }

        companion object {
            fun create(parent: ViewGroup) = MealPlanDescriptionViewHolder(MealPlanDescriptionViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        fun bind(descriptionItem: MealPlanDescriptionItem) {
            binding.dayTemplateDescriptionTextView.text = descriptionItem.description
        }
    }

    /**
     * Shows a day's display name, resolved with the item view's context; release has nothing to
     * free.
     */
    class MealPlanDayViewHolder private constructor(
        private val binding: MealPlanDayViewHolderBinding,
    ) : ArlaRecyclerViewHolder(binding.root) {
        override fun release() = Unit

        fun bind(day: WeeklyMenuDay) {
            binding.dayTemplateSubtitleTextView.text = day.getDisplayName(itemView.context)
        }

        companion object {
            fun create(parent: ViewGroup) = MealPlanDayViewHolder(MealPlanDayViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }
}
