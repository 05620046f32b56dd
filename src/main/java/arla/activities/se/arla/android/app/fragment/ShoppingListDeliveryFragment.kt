package arla.activities.se.arla.android.app.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arla.activities.databinding.ShoppingListDeliveryFragmentBinding
import arla.activities.se.arla.android.app.activity.BBActivity
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.app.screens.recipe.RecipeDetailsFragment
import arla.activities.se.arla.android.app.screens.recipe.showRecipeDetails
import arla.activities.se.arla.android.models.ui.FromAreaOption
import arla.activities.se.arla.android.models.ui.FromIndexOption
import arla.activities.se.arla.android.models.ui.PortionsOption
import arla.activities.se.arla.android.models.ui.RecipeOptionsBuilder
import arla.activities.se.arla.android.realm.DB
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.dialogs.BBNoRecipesInShoppingListDialog
import arla.activities.se.arla.android.util.dialogs.Dialogs
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewAdapter
import arla.activities.se.arla.android.util.recyclerview.ClickType
import arla.activities.se.arla.android.util.recyclerview.RecyclerViewClickListener
import arla.activities.se.arla.android.util.user.ShoppingListUtils
import arla.activities.se.arla.android.util.views.Activities
import arla.activities.se.arla.android.widget.ArlaToolbar
import arla.activities.se.arla.android.widget.layoutmanagers.AdvancedGridLayoutManager
import arla.activities.se.arla.android.widget.layoutmanagers.LayoutManagerOptions
import arla.activities.se.arla.android.widget.viewholders.RecipePortionsViewHolder
import dagger.hilt.android.AndroidEntryPoint
import dk.lorredor.recipecore.realmModels.Recipe
import javax.inject.Inject

@AndroidEntryPoint
class ShoppingListDeliveryFragment : Hilt_ShoppingListDeliveryFragment() {

    @Inject
    lateinit var recipeDb: RecipeDB

    private var binding: ShoppingListDeliveryFragmentBinding? = null
    private var adapter: ShoppingListRecipeAdapter? = null

    /**
     * Opens BBActivity only when the shopping list has recipes; otherwise it shows a dialog
     * instead.
     */
    private fun onContinueClick(view: View) {
        if (ShoppingListUtils.getInstance().shoppingListCount > 0) {
            val context = context
            // The context is null once the fragment is detached, and navigation is then skipped.
            if (context != null) {
                Activities.startActivityWithTransition(context, BBActivity.newIntent(context))
            }
        } else {
            Dialogs.showDialogSafely(
                activity,
                BBNoRecipesInShoppingListDialog.newInstance()
            )
        }
    }

    /**
     * With init true the rows are always reloaded from ShoppingListUtils. Otherwise they are
     * reloaded only when isSyncRequired is set, and in every other case the current rows are just
     * rebound.
     */
    private fun updateList(init: Boolean) {
        if (adapter != null && (init || ShoppingListUtils.getInstance().isSyncRequired)) {
            adapter!!.replaceRecipes(ShoppingListUtils.getInstance().recipeAmounts.keys.toList())
            ShoppingListUtils.getInstance().resetSecondFlag()
            val visible = adapter!!.itemCount > 0
            // The empty label and the list are mutually exclusive: the label shows only when there
            // are no recipes.
            binding?.label?.visibility = if (visible) View.GONE else View.VISIBLE
            binding?.list?.visibility = if (visible) View.VISIBLE else View.GONE
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    private fun setupRecyclerView() {
        adapter = ShoppingListRecipeAdapter()
        adapter!!.clickListener = object : RecyclerViewClickListener {
            private fun configureRecipeDetails(
                portions: Int,
                position: Int,
                builder: RecipeOptionsBuilder
            ) {
                builder.applyOption(PortionsOption, portions)
                builder.applyOption(FromAreaOption, RecipeDetailsFragment.FromArea.SHOPPING_LIST_DELIVERY)
                builder.applyOption(FromIndexOption, position)
            }

            override fun onItemClick(position: Int, clickType: ClickType) {
                if (clickType == ClickType.PRIMARY) {
                    val adapter = adapter ?: return
                    val recipe = adapter.getRecipe(position) ?: return

                    val id = recipe.legacyId
                    val recipeInCart = DB.getInstance().getShoppingListRecipe(id)
                    // This stays -1 when the recipe has no shopping-list entry in DB, and is then
                    // passed on as the portions option.
                    var portions = -1
                    if (recipeInCart != null) {
                        portions = recipeInCart.quantity
                    }
                    // The index is looked up by id in the adapter's current list, not taken from
                    // the clicked position.
                    val index = Util.indexOfId(adapter.getRecipes(), id)
                    this@ShoppingListDeliveryFragment.showRecipeDetails(id) {
                        configureRecipeDetails(portions, index, this)
                    }
                } else if (clickType == ClickType.SECONDARY) {
                    val recipe: Recipe? = adapter?.getRecipe(position)
                    if (recipe != null) {
                        ShoppingListUtils.getInstance().removeRecipe(recipe.legacyId)
                        // Passing false means the rows are reloaded only if ShoppingListUtils
                        // reports that a sync is required.
                        updateList(false)
                    }
                }
            }
        }
        val layoutManager =
            AdvancedGridLayoutManager(context, 2, RecyclerView.VERTICAL, LayoutManagerOptions.create())
        // On wide screens each item takes one of the two spans, giving two columns. Otherwise the
        // span size comes from the layout manager.
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (Util.isWideScreen()) 1 else layoutManager.spanCount
            }
        })
        binding?.list?.setLayoutManager(layoutManager)
        binding?.list?.addItemDecoration(SpaceItemDecoration())
        binding?.list?.setAdapter(adapter)
        // The first fill runs after the adapter is attached, so the label and list visibility are
        // set when the view is created.
        updateList(true)
    }

    override fun setupToolbar() {
        super.setupToolbar()

        updateList(false)
    }

    override fun getToolbarView(): ArlaToolbar? {
        val fragment = parentFragment
        // The toolbar belongs to the outer container. It is null when this fragment is hosted
        // anywhere else.
        return if (fragment is ShoppingListOuterFragment) {
            fragment.toolbar
        } else null
    }

    override fun getMenuResId(): Int {
        return 2131427464
    }

    override fun trackScreen(tracker: ITracker) {
        tracker.trackScreenView(ScreenView.ShoppingListDelivery)
    }

    /**
     * ShoppingListOuterFragment calls this when a page drag starts.
     */
    fun reload() {
        updateList(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding must be set before setupRecyclerView, which reads binding.list.
        binding = ShoppingListDeliveryFragmentBinding.inflate(inflater, container, false)
        setupRecyclerView()
        binding?.content?.setOnClickListener { view -> onContinueClick(view) }
        return binding?.root
    }

    class ShoppingListRecipeAdapter : ArlaRecyclerViewAdapter<RecipePortionsViewHolder>() {
        /**
         * getRecipes returns this backing list itself, so callers see later replacements.
         */
        private val recipes: MutableList<Recipe> = ArrayList()

        override fun getItemCount(): Int {
            return recipes.size
        }

        /**
         * Returns null for an out-of-range position, for example after the list was replaced.
         */
        fun getRecipe(position: Int): Recipe? {
            return recipes.getOrNull(position)
        }

        fun getRecipes(): List<Recipe> {
            return recipes
        }

        override fun onBindViewHolder(holder: RecipePortionsViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            holder.bind(getRecipe(position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipePortionsViewHolder {
            return RecipePortionsViewHolder.create(parent)
        }

        /**
         * Replaces every row and redraws the whole list.
         */
        fun replaceRecipes(items: List<Recipe>) {
            recipes.clear()
            recipes.addAll(items)
            notifyDataSetChanged()
        }

    }

    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val index = parent.getChildAdapterPosition(view)
            // A view with no position gets no extra offsets at all.
            if (index == RecyclerView.NO_POSITION) return

            val rightLeft = parent.context.resources
                .getDimensionPixelSize(2131166162)
            val verticalPadding =
                parent.context.resources.getDimensionPixelSize(2131166161)
            outRect.bottom = verticalPadding
            val layoutIndex = parent.getChildLayoutPosition(view)
            // The bottom padding is already set even when this returns early.
            if (layoutIndex == RecyclerView.NO_POSITION) return

            // In two columns the even layout indexes (0, 2, 4…) sit on the left. The outer edge
            // gets verticalPadding and the inner edge gets rightLeft; for example, index 3 is
            // right, with left = rightLeft.
            if (Util.isWideScreen()) {
                // Indexes 0 and 1 form the first row, so both get top padding.
                if (layoutIndex == 0 || layoutIndex == 1) {
                    outRect.top = verticalPadding
                }
                if (Util.isEven(layoutIndex)) {
                    outRect.left = verticalPadding
                    outRect.right = rightLeft
                } else {
                    outRect.right = verticalPadding
                    outRect.left = rightLeft
                }
            } else {
                if (layoutIndex == 0) {
                    outRect.top = verticalPadding
                }
                outRect.left = verticalPadding
                outRect.right = verticalPadding
            }
        }
    }

    companion object {
        fun newInstance(): ShoppingListDeliveryFragment {
            return ShoppingListDeliveryFragment()
        }
    }
}
