/*
 * Shows a bottom sheet where the user picks a day in the meal plan for one recipe, given by a
 * legacy id in the fragment arguments. onCreateView loads that recipe from RecipeDB, sets up the
 * header, and wires a week chooser whose clicks set selectedDate. refreshPlanData turns the
 * selected week into UI rows through MealPlans and hands them to PlanAdapter, which diffs them
 * against its current rows. PlanAdapter maps each row object to a view type and a view holder.
 * Tapping an empty day row adds the recipe to that day, refreshes the list, locks out further adds
 * and closes the sheet after a short delay.
 */
package arla.activities.se.arla.android.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arla.activities.R
import arla.activities.databinding.MealPlanRecipePlanBlankViewholderBinding
import arla.activities.databinding.MealPlanRecipePlanBottomSheetFragmentBinding
import arla.activities.databinding.MealPlanRecipePlanEmptyViewholderBinding
import arla.activities.databinding.MealPlanRecipePlanHeaderViewholderBinding
import arla.activities.databinding.MealPlanRecipePlanItemViewholderBinding
import arla.activities.se.arla.android.app.App
import arla.activities.se.arla.android.app.screens.recipe.RecipeDetailsFragment
import arla.activities.se.arla.android.models.mealplan.MealPlanBlankItem
import arla.activities.se.arla.android.models.mealplan.MealPlanHeaderItem
import arla.activities.se.arla.android.models.mealplan.MealPlanWrapperDayItem
import arla.activities.se.arla.android.models.mealplan.plan.MealPlanPlanEmptyItem
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.Args
import arla.activities.se.arla.android.util.Dates
import arla.activities.se.arla.android.util.SpacingItem
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.extensions.getDayName
import arla.activities.se.arla.android.util.extensions.setImageTintColorRes
import arla.activities.se.arla.android.util.mealplan.MealPlans
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewAdapter
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewHolder
import arla.activities.se.arla.android.util.recyclerview.ClickType
import arla.activities.se.arla.android.util.recyclerview.RecyclerViewClickListener
import arla.activities.se.arla.android.widget.AppBarOffsetChangeListener
import arla.activities.se.arla.android.widget.layoutmanagers.AdvancedLinearLayoutManager
import arla.activities.se.arla.android.widget.layoutmanagers.LayoutManagerOptions
import arla.activities.se.arla.android.widget.mealplan.MealPlanWeekChooserView
import arla.activities.se.arla.android.widget.viewholders.SpaceViewHolder
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class MealPlanRecipePlanBottomSheetFragment : Hilt_MealPlanRecipePlanBottomSheetFragment() {

    companion object {

        /**
         * Stores the recipe id and the optional extras in the fragment arguments under the keys
         * that onCreateView and the row click handler read back; extras may be null.
         */
        fun newInstance(recipeId: Long, recipeExtras: RecipeDetailsFragment.RecipeExtras?): MealPlanRecipePlanBottomSheetFragment {
            val fragment = MealPlanRecipePlanBottomSheetFragment()
            Args.setLongArgument(fragment, "EXTRA_RECIPE_ID", recipeId)
            Args.setSerializableArgument(fragment, "EXTRA_RECIPE_EXTRAS", recipeExtras)
            return fragment
        }
    }

    /**
     * Injected before onCreateView uses it to load the header recipe; it is also handed to
     * PlanAdapter so planned days can resolve recipe names.
     */
    @Inject lateinit var recipeDB: RecipeDB

    /**
     * Fixed at true and returned from isFullHeight.
     */
    private val isExpandable = true
    private var binding: MealPlanRecipePlanBottomSheetFragmentBinding? = null
    private var planAdapter: PlanAdapter? = null
    /**
     * Read once from app resources when the fragment is constructed, and returned as the top
     * padding.
     */
    private val peekHeight = App.getAppInstance().resources.getDimensionPixelSize(R.dimen.bottom_sheet_peek_height)
    /**
     * A date inside the week currently shown; it stays null until the week chooser reports a week,
     * and refreshPlanData does nothing while it is null.
     */
    private var selectedDate: Date? = null
    /**
     * One-shot lock: once a recipe is added, every later row tap returns early, so this sheet adds
     * the recipe at most once.
     */
    private var recipeAdded = false
    /**
     * Filled in onCreateView and read by the click handler to add the source area to the tracking
     * properties.
     */
    private var recipeExtras: RecipeDetailsFragment.RecipeExtras? = null

    override fun isFullHeight(): Boolean = isExpandable

    override fun getTopPadding(): Int = peekHeight

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The binding is kept in a field so listeners can reach the views later; every use goes
        // through null-safe calls.
        binding = MealPlanRecipePlanBottomSheetFragmentBinding.inflate(inflater, container, false)

        // Extract recipe id
        val recipeId = Args.getLongArgument(this, "EXTRA_RECIPE_ID", -1L)

        // Load recipe from database
        val recipe = recipeDB.getRecipeByLegacyId(recipeId)
        // A missing argument falls back to -1, and an unknown id also gives null; the sheet then
        // closes and returns the bare root, skipping all listener and adapter setup.
        if (recipe == null) {
            close()
            return binding?.root
        }

        // Extract optional arguments
        recipeExtras = Args.getSerializableArgument(this, "EXTRA_RECIPE_EXTRAS", null)

        // Add click listener to header image
        binding?.headerImage?.setOnClickListener { close() }

        // Setup header
        binding?.togglePackshot?.setRecipe(recipe)

        // Setup plan
        setupPlanAdapter()
        // Each week tap replaces the plan rows with that week's rows.
        binding?.weekChooser?.weekClickListener = object : MealPlanWeekChooserView.WeekClickListener {
            override fun onWeekClick(dateInWeek: Date) {
                // Check if we selected same week
                if (selectedDate == dateInWeek)
                    // Date equality stops a repeat tap on the same week from rebuilding the list.
                    return

                // Update selected date
                selectedDate = dateInWeek

                // Remember position and update plan data
                val layoutManager = binding?.recyclerView?.layoutManager
                // Scroll state is saved before the data swap and restored after it, so switching
                // weeks keeps the list's offset; if the layout manager is not a
                // LinearLayoutManager, the cast gives null and both steps are skipped.
                val linearLayoutManager = layoutManager as? LinearLayoutManager
                val recyclerViewState = linearLayoutManager?.onSaveInstanceState()
                refreshPlanData()
                linearLayoutManager?.onRestoreInstanceState(recyclerViewState)
            }
        }
        // Gives the chooser the week range from MealPlans; plan rows show up only after the
        // chooser reports a week through the listener above.
        binding?.weekChooser?.setWeekDates(MealPlans.getDateRange())

        // Setup title switcher
        binding?.headerTitle?.inAnimation = AnimationUtils.loadAnimation(context, R.anim.bottom_sheet_title_fade_in)
        // Both fade animations are set before the app bar listener starts swapping the title text,
        // so title changes animate.
        binding?.headerTitle?.outAnimation = AnimationUtils.loadAnimation(context, R.anim.bottom_sheet_title_fade_out)
        // When the bar is collapsed the title shows the recipe's short name, and in any other
        // state the app slogan. The recipe is known to be non-null here because the null case
        // returned earlier.
        AppBarOffsetChangeListener.attach(binding?.appBarLayout, object : AppBarOffsetChangeListener.AppBarStateChangeListener {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarOffsetChangeListener.State, initialSetup: Boolean) {
                if (state == AppBarOffsetChangeListener.State.COLLAPSED) {
                    // Show short name when collapsed
                    binding?.headerTitle?.setText(recipe.shortName)
                } else {
                    binding?.headerTitle?.setText(getString(R.string.app_slogan))
                }
            }
        })

        return binding?.root
    }

    /**
     * Rebuilds the rows for the week holding selectedDate; with no date selected it does nothing.
     */
    private fun refreshPlanData() {
        // Check if we have a selected date
        val date = selectedDate ?: return

        // Refresh plan list with new data
        val planData = MealPlans.getUIListForWeekPlanning(date, recipeDB)
        // planAdapter is still null if setupPlanAdapter returned early for lack of a context, and
        // then the new data is dropped.
        planAdapter?.updateData(planData)
    }

    /**
     * Creates the adapter and its click handling, then attaches a layout manager and the adapter
     * to the list.
     */
    private fun setupPlanAdapter() {
        // Without a context neither the adapter nor the layout manager is created.
        val context = context ?: return

        // Create adapter
        planAdapter = PlanAdapter(recipeDB)
        // On a valid tap the steps run in this order: add the recipe to the tapped day, refresh so
        // the slot shows it, set the lock, then close after 550 ms so the user briefly sees the
        // result.
        planAdapter?.clickListener = object : RecyclerViewClickListener {
            override fun onItemClick(position: Int, clickType: ClickType) {
                // Check if we have already added a recipe
                if (recipeAdded)
                    // Taps that arrive during the 550 ms before closing are ignored here.
                    return

                // Make sure we have an item
                val item = planAdapter?.getItem(position) ?: return

                // Move on if it's an empty view
                if (item !is MealPlanPlanEmptyItem)
                    // Only empty day slots take the recipe; headers, planned items, blanks and
                    // spacing rows are ignored.
                    return

                // Get date
                val date = item.dateKey

                // Extract recipe id
                val recipeId = Args.getLongArgument(this@MealPlanRecipePlanBottomSheetFragment, "EXTRA_RECIPE_ID", -1L)
                // The id is read again from the arguments, and the -1 default means it is missing,
                // so nothing is added.
                if (recipeId == -1L)
                    return

                // Build event properties
                val eventProperties = mutableMapOf<String, Any>().apply {
                    // The added type is always recorded. The search type is added only when the
                    // extras exist, report hasFromArea, and carry a non-null fromArea.
                    this[Util.getStringRes(R.string.tracking_event_property_added_type_key)] = Util.getStringRes(R.string.tracking_event_property_added_type_value_recipe)

                    recipeExtras?.takeIf { recipeExtra -> recipeExtra.hasFromArea }?.let { recipeExtra ->
                        recipeExtra.fromArea?.let { area ->
                            put(this@MealPlanRecipePlanBottomSheetFragment.getString(R.string.tracking_event_property_search_type), this@MealPlanRecipePlanBottomSheetFragment.getString(area.titleRes))
                        }
                    }
                }

                // Add recipe to a specific day
                MealPlans.addRecipeToDay(date, recipeId)

                // Refresh plan
                refreshPlanData()

                // Set lock to prevent another recipe to be added
                recipeAdded = true

                // Close sheet after a short delay
                Util.createMainHandler().postDelayed({ this@MealPlanRecipePlanBottomSheetFragment.close() }, 550L)
            }
        }

        // Create layout manager
        val layoutManager = AdvancedLinearLayoutManager(context, RecyclerView.VERTICAL,
                LayoutManagerOptions.create()
                        .setPreloadPx(resources.getDimensionPixelSize(R.dimen.meal_plan_plan_item_height) * 3))

        // Add views
        binding?.recyclerView?.layoutManager = layoutManager
        // The layout manager is asked to preload three item heights' worth of pixels, and the
        // adapter is attached after it.
        binding?.recyclerView?.adapter = planAdapter
    }

    /**
     * Holds the plan rows as untyped objects and picks a view type and a holder from each row's
     * class.
     */
    private class PlanAdapter internal constructor(private val recipeDB: RecipeDB) : ArlaRecyclerViewAdapter<ArlaRecyclerViewHolder>() {

        /**
         * NORMAL and NOTE both create PlanItemViewHolder. They differ only by the day item's
         * isValid flag, so recipe rows and note rows get separate types for recycling.
         */
        companion object {
            internal const val VIEW_TYPE_HEADER = 0
            internal const val VIEW_TYPE_ITEM_NORMAL = 1
            internal const val VIEW_TYPE_ITEM_NOTE = 2
            internal const val VIEW_TYPE_EMPTY = 3
            internal const val VIEW_TYPE_BLANK = 4
            internal const val VIEW_TYPE_SPACE = 5
        }

        /**
         * Replaced as a whole by updateData and read by position through getItem.
         */
        private val items: MutableList<Any> = ArrayList()

        /**
         * A row is bound only when its item class matches its holder class; blank rows have no
         * branch and are never bound.
         */
        override fun onBindViewHolder(holderBase: ArlaRecyclerViewHolder, position: Int) {
            super.onBindViewHolder(holderBase, position)

            val item = getItem(position)
            when {
                item is MealPlanHeaderItem && holderBase is PlanHeaderViewHolder -> holderBase.bind(item)
                item is MealPlanWrapperDayItem && holderBase is PlanItemViewHolder -> holderBase.bind(item, recipeDB)
                item is MealPlanPlanEmptyItem && holderBase is PlanEmptyViewHolder -> holderBase.bind()
                holderBase is SpaceViewHolder && item is SpacingItem -> holderBase.bind(item)
            }
        }

        /**
         * Returns null for a position outside the list instead of throwing.
         */
        fun getItem(position: Int): Any? = items.getOrNull(position)

        /**
         * Any view type outside the six constants throws.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArlaRecyclerViewHolder {
            return when (viewType) {
                VIEW_TYPE_HEADER -> PlanHeaderViewHolder.create(parent)
                VIEW_TYPE_ITEM_NORMAL -> PlanItemViewHolder.create(parent)
                VIEW_TYPE_ITEM_NOTE -> PlanItemViewHolder.create(parent)
                VIEW_TYPE_EMPTY -> PlanEmptyViewHolder.create(parent)
                VIEW_TYPE_BLANK -> PlanBlankViewHolder.create(parent)
                VIEW_TYPE_SPACE -> SpaceViewHolder.create(parent)
                else -> throw RuntimeException(Util.unknownTypeMessage(viewType))
            }
        }

        /**
         * The diff is computed while items still holds the old rows, because the callback reads
         * items for the old list; clearing first would make the old size 0 and turn every row into
         * an insert.
         */
        fun updateData(newData: List<Any>) {
            val diffUtilCallback = object : DiffUtil.Callback() {
                // Every pair of positions counts as the same item, so the diff matches rows by
                // position and reports rows whose contents differ as changes. For example, with 10
                // old and 10 new rows where only one empty slot became a planned item, that one
                // position is reported as changed.
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return true
                }

                override fun getOldListSize(): Int = items.size
                override fun getNewListSize(): Int = newData.size

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    // Retrieve old and new item
                    val oldItem = items[oldItemPosition]
                    val newItem = newData[newItemPosition]

                    // Treat blank different
                    if (oldItem is MealPlanBlankItem && newItem is MealPlanBlankItem) {
                        return true
                    }

                    // Every other row type relies on its own equals for this check.
                    return newItem == oldItem
                }
            }
            val diffUtilResult = DiffUtil.calculateDiff(diffUtilCallback)

            // Update the local array
            items.clear()
            items.addAll(newData)
            // Updates are dispatched only after items holds the new rows, so rebinds read the new
            // data.
            diffUtilResult.dispatchUpdatesTo(this)
        }

        override fun getItemCount(): Int = items.size

        /**
         * Any row class not listed here throws. For a day wrapper, a valid day item gives type 1
         * (recipe) and an invalid one gives type 2 (note).
         */
        override fun getItemViewType(position: Int): Int {
            val item = getItem(position)
            return when {
                item is MealPlanHeaderItem -> VIEW_TYPE_HEADER
                item is MealPlanWrapperDayItem -> if (item.mealPlanDayItem.isValid) VIEW_TYPE_ITEM_NORMAL else VIEW_TYPE_ITEM_NOTE
                item is MealPlanPlanEmptyItem -> VIEW_TYPE_EMPTY
                item is MealPlanBlankItem -> VIEW_TYPE_BLANK
                item is SpacingItem -> VIEW_TYPE_SPACE
                else -> throw RuntimeException(Util.unknownTypeMessageFor(item))
            }
        }
    }

    /**
     * Shows a day header with the day name, its day and month, and a past or standard colour.
     */
    private class PlanHeaderViewHolder private constructor(private val binding: MealPlanRecipePlanHeaderViewholderBinding) : ArlaRecyclerViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): PlanHeaderViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = MealPlanRecipePlanHeaderViewholderBinding.inflate(inflater, parent, false)
                return PlanHeaderViewHolder(binding)
            }
        }

        /**
         * The view holders here hold nothing that needs releasing.
         */
        override fun release() {
            // Do nothing
        }

        /**
         * Both texts fall back to null when midDayDate is missing. Both colour branches are set
         * explicitly because holders are recycled, and a reused header would otherwise keep the
         * past colour.
         */
        fun bind(mealPlanHeaderItem: MealPlanHeaderItem) {
            binding.title.text = mealPlanHeaderItem.mealPlanDay.midDayDate?.let { it.getDayName() }

            mealPlanHeaderItem.mealPlanDay.midDayDate?.let {
                binding.titleAddInfo.text = Dates.formatDayMonth(it)
            } ?: run {
                binding.titleAddInfo.text = null
            }

            if (mealPlanHeaderItem.isInThePastByDay) {
                val textColor = ContextCompat.getColor(itemView.context, R.color.meal_plan_item_text_past)
                binding.title.setTextColor(textColor)
                binding.titleAddInfo.setTextColor(textColor)
            } else {
                val textColor = ContextCompat.getColor(itemView.context, R.color.meal_plan_item_text_standard)
                binding.title.setTextColor(textColor)
                binding.titleAddInfo.setTextColor(textColor)
            }
        }
    }

    /**
     * Shows one planned day entry, either a recipe or a free-text note, styled by whether its day
     * is in the past.
     */
    private class PlanItemViewHolder private constructor(private val binding: MealPlanRecipePlanItemViewholderBinding) : ArlaRecyclerViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): PlanItemViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = MealPlanRecipePlanItemViewholderBinding.inflate(inflater, parent, false)
                return PlanItemViewHolder(binding)
            }
        }

        override fun release() {
            // Do nothing
        }

        /**
         * Being in the past wins over type for the tint. For example, a valid recipe on a past day
         * gets the past tint and the blank background; on a later day it gets the normal icon tint
         * and the normal background.
         */
        fun bind(itemWrapper: MealPlanWrapperDayItem, recipeDB: RecipeDB) {
            // Set image tint
            @ColorRes val colorRes =
                    when {
                        itemWrapper.isInThePastByDay -> R.color.meal_plan_item_image_past
                        itemWrapper.mealPlanDayItem.isValid -> R.color.meal_plan_item_image_normal_icon
                        else -> R.color.meal_plan_item_image_note_icon
                    }
            binding.image.setImageTintColorRes(colorRes)

            // Set specific text appearance, image resource, name and background
            if (itemWrapper.mealPlanDayItem.isValid) {
                // Load recipe
                val recipe = recipeDB.getRecipeByLegacyId(itemWrapper.mealPlanDayItem.dayId) ?: return

                // If the recipe id is not found, bind returns after setting only the tint, so a
                // recycled holder keeps its earlier text, background, image and colour.
                TextViewCompat.setTextAppearance(binding.title, R.style.TextAppearance_Arla_600_18_22_Tundora)
                binding.wrapper.setBackgroundResource(
                        when {
                            itemWrapper.isInThePastByDay -> R.drawable.background_meal_plan_item_blank
                            else -> R.drawable.background_meal_plan_item_normal
                        }
                )
                binding.image.setImageResource(R.drawable.ic_template_meal_plan_recipe_small)
                binding.title.text = recipe.shortName
            } else {
                // Note rows use the lighter text style and show the day item's own text instead of
                // a recipe name.
                TextViewCompat.setTextAppearance(binding.title, R.style.TextAppearance_Arla_500_16_21_BlackPearl)
                binding.wrapper.setBackgroundResource(
                        when {
                            itemWrapper.isInThePastByDay -> R.drawable.background_meal_plan_item_blank
                            else -> R.drawable.background_meal_plan_item_empty
                        }
                )
                binding.image.setImageResource(R.drawable.ic_template_meal_plan_note_small)
                binding.title.text = itemWrapper.mealPlanDayItem.text
            }

            // Set text color
            @ColorInt val textColor =
                    when {
                        // The text colour is set last, after the text appearance above, so it
                        // overrides the colour that the style applies.
                        itemWrapper.isInThePastByDay -> ContextCompat.getColor(itemView.context, R.color.meal_plan_recipe_plan_item_text_past)
                        else -> ContextCompat.getColor(itemView.context, R.color.meal_plan_recipe_plan_item_text_standard)
                    }
            binding.title.setTextColor(textColor)
        }
    }

    /**
     * Shows a free day slot, the only row type whose taps lead to adding the recipe.
     */
    private class PlanEmptyViewHolder private constructor(private val binding: MealPlanRecipePlanEmptyViewholderBinding) : ArlaRecyclerViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): PlanEmptyViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = MealPlanRecipePlanEmptyViewholderBinding.inflate(inflater, parent, false)
                return PlanEmptyViewHolder(binding)
            }
        }

        override fun release() {
            // Do nothing
        }

        /**
         * The tap listener is set on every bind and reads adapterPosition at tap time, so the
         * position stays current after diff moves; if clickListener is null the tap does nothing.
         */
        fun bind() {
            binding.root.setOnClickListener {
                clickListener?.onItemClick(adapterPosition, ClickType.PRIMARY)
            }
        }
    }

    /**
     * Only inflates its layout and keeps no binding, since the adapter never binds blank rows.
     */
    private class PlanBlankViewHolder private constructor(binding: MealPlanRecipePlanBlankViewholderBinding) : ArlaRecyclerViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): PlanBlankViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = MealPlanRecipePlanBlankViewholderBinding.inflate(inflater, parent, false)
                return PlanBlankViewHolder(binding)
            }
        }

        /**
         * Nothing is bound, so nothing needs releasing.
         */
        override fun release() {
            // Do nothing
        }
    }
}
