/*
 * Shows a horizontal list whose first card is an info card built from the current week number,
 * followed by the weekly menus passed to setData. The outer view inflates its layout and owns the
 * inner adapter. It forwards loading, data, listener and visibility calls to that adapter. The
 * adapter maps each item's class to a view type, creates the matching holder and binds it. Menu
 * cards look up a recipe picture through the injected RecipeDB and report taps through
 * MealPlanFromAPIListener. An item decoration puts a fixed gap after every card except the last.
 */
package arla.activities.se.arla.android.widget

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arla.activities.R
import arla.activities.databinding.MealPlanInfoViewHolderBinding
import arla.activities.databinding.MealPlanOverviewMealPlanFromApiInnerViewholderBinding
import arla.activities.databinding.MealPlansFromApiViewBinding
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.images.Images
import arla.activities.se.arla.android.util.mealplan.MealPlans
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewAdapter
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewHolder
import arla.activities.se.arla.android.util.weeklymenu.WeeklyMenus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Only a (Context) constructor is declared, so this view is created in code.
 */
@AndroidEntryPoint
class MealPlansFromAPIView(
    context: Context
) : Hilt_MealPlansFromAPIView(context) {
    /**
     * setUpViews reads this during init, so it must already be injected when the init block runs;
     * otherwise the lateinit access throws.
     */
    @Inject
    lateinit var recipeDB: RecipeDB

    /**
     * Kept so setLoading can reach the list and progress views after init; null only before
     * setUpViews has run.
     */
    private var viewBinding: MealPlansFromApiViewBinding? = null
    /**
     * Created once in setUpViews; every data and listener call goes through it.
     */
    private var adapter: MealPlansInnerAdapter? = null

    init {
        setUpViews(context)
    }

    private fun setUpViews(context: Context) {
        // Inflating with attachToParent true makes the layout's views children of this view.
        val binding = MealPlansFromApiViewBinding.inflate(LayoutInflater.from(context), this, true)
            .also { viewBinding = it }

        binding.header?.tvMealplanHeaderSimpleTitle?.setText(R.string.home_and_navigatelayout_headers_foryou)

        adapter = MealPlansInnerAdapter(recipeDB)

        binding.recyclerView?.apply {
            // Keeps the horizontal list out of an enclosing scroll container's nested scrolling.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            setClearOnDetach(false)
            addItemDecoration(EmptyInnerItemDecoration())
            // Qualified with the outer class because inside apply a plain adapter would mean the
            // RecyclerView's own property.
            adapter = this@MealPlansFromAPIView.adapter
        }
    }

    /**
     * While loading, the list is removed from layout (GONE) and the progress view is told to show
     * loading; false reverses both.
     */
    fun setLoading(loading: Boolean) {
        viewBinding?.recyclerView?.visibility = if (loading) View.GONE else View.VISIBLE
        viewBinding?.progress?.setLoading(loading)
    }

    /**
     * Replaces all items: position 0 is always the Info card, then the menus in list order. For 3
     * menus the adapter gets 4 items with types 0, 1, 1, 1; an empty list still yields the single
     * Info card.
     */
    fun setData(list: List<WeeklyMenus.AdvancedWeeklyMenu>) {
        val combinedData: MutableList<Any> = mutableListOf()
        val weekNumber: Int = MealPlans.currentWeekNumber

        // The title is formatted with the current week number; the description and footer are
        // fixed strings.
        val info =
            Info(
                context.getString(R.string.weekly_menu_select_values_title, weekNumber.toString()),
                context.getString(R.string.select_value_loading_description),
                context.getString(R.string.select_value_loading_time))
        combinedData.add(info)
        combinedData.addAll(list)
        adapter?.setItems(combinedData)
    }

    /**
     * Holders receive the listener only when they bind, so cards already on screen keep the
     * previous one until rebound; calling this before setData reaches every card.
     */
    fun setListener(listener: MealPlanFromAPIListener?) {
        adapter?.setListener(listener)
    }

    /**
     * Hiding also clears loading, which makes the list VISIBLE inside the hidden view and tells
     * the progress view to stop.
     */
    fun setVisible(show: Boolean) {
        visibility = if (show) View.VISIBLE else View.GONE
        if (!show) setLoading(false)
    }

    /**
     * Items are held as Any and told apart by class; view type, holder creation and binding all
     * key off that class.
     */
    internal class MealPlansInnerAdapter(private val recipeDB: RecipeDB) :
        ArlaRecyclerViewAdapter<ArlaRecyclerViewHolder>() {
        private var listener: MealPlanFromAPIListener? = null
        /**
         * Null until the first setItems, and while null the count is 0.
         */
        private var items: List<Any?>? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArlaRecyclerViewHolder {
            // Any type other than the two constants throws, so a new item type needs a constant
            // here, a branch in getItemViewType and one in onBindViewHolder.
            return when (viewType) {
                TYPE_INFO -> MPInfoViewHolder.create(
                    parent
                )

                TYPE_MEAL_PLAN -> MPFromApiViewHolder.create(
                    parent
                )

                else -> throw RuntimeException(Util.unknownTypeMessage(viewType))
            }
        }

        override fun onBindViewHolder(
            holder: ArlaRecyclerViewHolder,
            position: Int
        ) {
            super.onBindViewHolder(holder, position)
            val item = getItem(position)
            // Binding happens only when holder and item classes agree; a mismatched pair is left
            // unbound without error.
            if (holder is MPFromApiViewHolder && item is WeeklyMenus.AdvancedWeeklyMenu) {
                holder.bind(item, recipeDB, listener)
            } else if (holder is MPInfoViewHolder && item is Info) {
                holder.bind(item)
            }
        }

        override fun getItemCount() = items?.size ?: 0

        override fun getItemViewType(position: Int): Int {
            // getItem returns null for a position outside the list, and null matches no branch, so
            // it throws like any unknown class.
            val item = getItem(position)
            return when (item) {
                is Info -> {
                    TYPE_INFO
                }

                is WeeklyMenus.AdvancedWeeklyMenu -> {
                    TYPE_MEAL_PLAN
                }

                else -> {
                    throw RuntimeException(Util.unknownTypeMessageFor(item))
                }
            }
        }

        private fun getItem(position: Int) = items?.getOrNull(position)

        fun setListener(listener: MealPlanFromAPIListener?) {
            this.listener = listener
        }

        fun setItems(items: List<Any?>) {
            this.items = items
            // Full refresh with no diffing, so every visible holder is rebound.
            notifyDataSetChanged()
        }

        companion object {
            private const val TYPE_INFO = 0
            private const val TYPE_MEAL_PLAN = 1
        }
    }

    class MPFromApiViewHolder private constructor(private val binding: MealPlanOverviewMealPlanFromApiInnerViewholderBinding) :
        ArlaRecyclerViewHolder(binding.root) {
        fun bind(
            advancedWeeklyMenu: WeeklyMenus.AdvancedWeeklyMenu,
            recipeDB: RecipeDB,
            listener: MealPlanFromAPIListener?
        ) {
            binding.root.setOnClickListener {
                // The id is read when the card is tapped, not when it is bound.
                val mealPlanId: Long = advancedWeeklyMenu.menu.id!!
                listener?.onMealPlanSelected(mealPlanId)
            }

            // This binding field shows the menu's icon resource as an image.
            binding.tvMealPlanOverviewMealplanFromApiTitle.setImageResource(advancedWeeklyMenu.iconRes)
            binding.tvMealPlanOverviewMealplanFromApiTitle2.text = advancedWeeklyMenu.menu.name

            val recipes = advancedWeeklyMenu.menu.recipes
            val recipeCount = recipes.size
            // chooseIntByLong receives the count and both the plural and singular string ids; the
            // chosen string is formatted with the count, so 5 recipes fill in "5".
            binding.tvMealPlanOverviewMealplanFromApiNoteGuid.text = binding.root.context.getString(
                Util.chooseIntByLong(
                    recipeCount.toLong(),
                    R.string.menu_recipe_count_plural,
                    R.string.menu_recipe_count_singular
                ),
                recipeCount.toString()
            )

            // The picture comes from the recipe found by legacy id; when none is found, no image
            // load is started.
            val recipe = recipeDB.getRecipeByLegacyId(advancedWeeklyMenu.recipeId)
            if (recipe != null) {
                Images.load(recipe.picture?.url, binding.ivMealPlanOverviewMealplanFromApi, Images.Type.RDB)
            }
        }

        /**
         * Clears the image that bind loaded.
         */
        override fun release() {
            Images.clear(binding.ivMealPlanOverviewMealplanFromApi)
        }

        companion object {
            fun create(parent: ViewGroup): MPFromApiViewHolder {
                val binding =
                    MealPlanOverviewMealPlanFromApiInnerViewholderBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false)
                return MPFromApiViewHolder(binding)
            }
        }
    }

    class MPInfoViewHolder private constructor(private val viewBinding: MealPlanInfoViewHolderBinding) :
        ArlaRecyclerViewHolder(viewBinding.root) {
        fun bind(info: Info) {
            viewBinding.infoTitleTextView.text = info.header
            viewBinding.infoContentTextView.text = info.description
            viewBinding.infoSubcontentTextView.text = info.footer
        }

        /**
         * Nothing to release, since this holder only sets text.
         */
        override fun release() {}

        companion object {
            fun create(parent: ViewGroup): MPInfoViewHolder {
                val binding =
                    MealPlanInfoViewHolderBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false)
                return MPInfoViewHolder(binding)
            }
        }
    }

    class EmptyInnerItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Adds the right gap to every card but the last. With 4 items, positions 0 to 2 get
            // R.dimen.airy and position 3 gets none.
            if (parent.getChildAdapterPosition(view) != state.itemCount - 1)
                outRect.right = parent.context.resources.getDimensionPixelSize(R.dimen.airy)
        }
    }

    /**
     * Receives the id of the tapped menu card.
     */
    interface MealPlanFromAPIListener {
        fun onMealPlanSelected(mealPlanId: Long)
    }

    /**
     * Text for the first card, built anew on each setData call.
     */
    data class Info(
        val header: String,
        val description: String,
        val footer: String
    )
}
