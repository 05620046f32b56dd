/*
 * Shows two lists fed by ShoppingListUtils: merged recipe ingredients, struck through by name in
 * UserCoreDatabase, and the user's own raw items, checked on the item itself. Each change (a tap,
 * a checkbox, a submitted item) writes through and then calls refresh(), which reloads both lists
 * wholesale and recomputes the counter and empty state. One generic RowAdapter serves both, with
 * the binding for each list passed in as a lambda.
 */
package arla.activities.se.arla.android.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import arla.activities.R
import arla.activities.databinding.IngredientsItemBinding
import arla.activities.databinding.RawItemItemBinding
import arla.activities.databinding.ShoppingListBuySelfFragmentBinding
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.models.user.UserShoppingListRawItem
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.Shares
import arla.activities.se.arla.android.util.decorators.ShoppingListIngredientDecorator
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewAdapter
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewHolder
import arla.activities.se.arla.android.util.user.ShoppingListUtils
import arla.activities.se.arla.android.widget.ArlaToolbar
import arla.activities.se.arla.android.widget.ShoppingListAddItemView
import dagger.hilt.android.AndroidEntryPoint
import dk.lorredor.usercore.UserCoreDatabase
import javax.inject.Inject

/** Buy-self tab of the shopping list: merged ingredients to tick off, and the user's own items. */
@AndroidEntryPoint
class ShoppingListBuySelfFragment : Hilt_ShoppingListBuySelfFragment() {

    @Inject
    lateinit var userCoreDatabase: UserCoreDatabase

    @Inject
    lateinit var db: RecipeDB

    private var binding: ShoppingListBuySelfFragmentBinding? = null
    /**
     * Tapping a row flips the struck state stored under the ingredient name, so rows with the same
     * name share it, and then reloads everything.
     */
    private val ingredientAdapter = RowAdapter<ShoppingListIngredientDecorator> { holder, item ->
        val name = item.getIngredientName()
        val text = (holder.binding as IngredientsItemBinding).strikeThroughText
        text.text = item.getFormattedIngredient()
        text.setStrikeThrough(userCoreDatabase.isIngredientStreaked(name))
        (holder.binding as IngredientsItemBinding).strikeThroughPriceText.text = item.getAmountAndUnit(emptyList())
        holder.itemView.setOnClickListener {
            userCoreDatabase.setIngredientStreaked(name, !userCoreDatabase.isIngredientStreaked(name))
            refresh()
        }
    }
    private val rawItemAdapter = RowAdapter<UserShoppingListRawItem> { holder, item ->
        val row = holder.binding as RawItemItemBinding
        row.text.text = item.rawText
        row.text.setStrikeThrough(item.checked == true)
        // Detaching the old listener first keeps the programmatic isChecked below from firing it,
        // which on a recycled row would toggle the item that row showed before.
        row.checkBox.setOnCheckedChangeListener(null)
        row.checkBox.isChecked = item.checked == true
        row.checkBox.setOnCheckedChangeListener { _, _ ->
            ShoppingListUtils.getInstance().updateRawItemChecked(item)
            refresh()
        }
    }

    /**
     * Borrows the toolbar of the enclosing ShoppingListOuterFragment; under any other parent there
     * is none.
     */
    override fun getToolbarView(): ArlaToolbar? = (parentFragment as? ShoppingListOuterFragment)?.toolbar

    override fun getMenuResId(): Int = 2131427464

    override fun trackScreen(tracker: ITracker) = tracker.trackScreenView(ScreenView.ShoppingList)

    override fun setupToolbar() {
        super.setupToolbar()
        refresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b = ShoppingListBuySelfFragmentBinding.inflate(inflater, container, false).also { binding = it }
        b.list.layoutManager = LinearLayoutManager(context)
        b.list.adapter = ingredientAdapter
        b.secondaryList.layoutManager = LinearLayoutManager(context)
        b.secondaryList.adapter = rawItemAdapter
        b.header.setShowMoreText(R.string.share_shopping_list_app_selection_title)
        b.header.setShowMoreClickListener { Shares.shareShoppingList(context, db) }
        b.footer.setOnClickListener {
            // Each submitted text is added through ShoppingListUtils and the lists are reloaded;
            // dismissing changes nothing.
            ShoppingListAddItemView.show(activity, b.content, object : ShoppingListAddItemView.ShoppingListAddItemViewCallback {
                override fun onItemSubmitted(item: String) {
                    ShoppingListUtils.getInstance().addItem(item)
                    refresh()
                }

                override fun onDismiss() {}
            })
        }
        refresh()
        return b.root
    }

    /** Reloads both lists; the empty state shows when neither has rows. */
    fun refresh() {
        val b = binding ?: return
        // Items come from ShoppingListUtils on every call, and assigning them triggers a full
        // notifyDataSetChanged in each adapter.
        ingredientAdapter.items = ShoppingListUtils.getInstance().mergeIngredients(null).toList()
        // Only raw items are kept from the shopping list here; other item types are dropped.
        rawItemAdapter.items = ShoppingListUtils.getInstance().shoppingListItems.filterIsInstance<UserShoppingListRawItem>()
        // Counter and empty state use the sum: 3 ingredients and 2 raw items show 5 and hide the
        // empty view, while 0 and 0 show it.
        val count = ingredientAdapter.itemCount + rawItemAdapter.itemCount
        b.emptyState.visibility = if (count == 0) View.VISIBLE else View.GONE
        b.counter.text = count.toString()
    }

    /**
     * Holds any ViewBinding; the adapter lambdas cast it to the row type they expect, and release
     * has nothing to free.
     */
    private class RowHolder(val binding: androidx.viewbinding.ViewBinding) : ArlaRecyclerViewHolder(binding.root) {
        override fun release() {}
    }

    private class RowAdapter<T>(private val bind: (RowHolder, T) -> Unit) : ArlaRecyclerViewAdapter<RowHolder>() {
        var items: List<T> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
            val inflater = LayoutInflater.from(parent.context)
            // The layout is picked from the first item's type, so each adapter must hold one kind
            // of item; with no items, no holder is created because the count is zero.
            return RowHolder(if (items.firstOrNull() is UserShoppingListRawItem) RawItemItemBinding.inflate(inflater, parent, false)
                else IngredientsItemBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            bind(holder, items[position])
        }
    }

    companion object {
        fun newInstance(): ShoppingListBuySelfFragment = ShoppingListBuySelfFragment()
    }
}
