/*
 * Shows a selectable list of ingredients built from recipe matches, where tapping a row adds the
 * ingredient to the shared EmptyFridge selection or removes it from that selection. showMatches
 * merges the matches against recipeDB and hands the result to the adapter, which copies it into
 * its own list. Each view holder restyles its row by asking EmptyFridge whether the item is
 * selected, so selection state is not stored in the rows. A tap on addOtherText is forwarded to
 * whichever PeekClickListener was registered, and does nothing if none was registered.
 */
package arla.activities.se.arla.android.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import arla.activities.R
import arla.activities.databinding.EmptyFridgeResultsOtherIngredientsFragmentBinding
import arla.activities.databinding.EmptyFridgeResultsOtherIngredientsViewHolderBinding
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.models.empty_fridge.EmptyFridgeIngredientSimple
import arla.activities.se.arla.android.models.empty_fridge.EmptyFridgeMatchImp
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.empty_fridge.EmptyFridge
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewAdapter
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewHolder
import arla.activities.se.arla.android.util.recyclerview.ClickType
import arla.activities.se.arla.android.util.recyclerview.RecyclerViewClickListener
import arla.activities.se.arla.android.util.views.Fonts
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EmptyFridgeResultsOtherIngredientsFragment: Hilt_EmptyFridgeResultsOtherIngredientsFragment() {

    companion object {
        fun newInstance(): EmptyFridgeResultsOtherIngredientsFragment = EmptyFridgeResultsOtherIngredientsFragment()
    }

    override fun getMenuResId(): Int = 2131427432
    override fun trackScreen(tracker: ITracker) = tracker.trackScreenView(ScreenView.ChooseSupplier)

    /**
     * Hilt fills this when the fragment attaches, so calling showMatches before attach fails on
     * the uninitialized lateinit.
     */
    @Inject
    lateinit var recipeDB: RecipeDB

    private var binding: EmptyFridgeResultsOtherIngredientsFragmentBinding? = null
    /**
     * Optional; if it is still null, taps on addOtherText are ignored.
     */
    private var peekClickListener: PeekClickListener? = null

    /**
     * Created with the fragment rather than the view, so loaded items survive onCreateView running
     * again for a new view.
     */
    private var adapter = OtherIngredientsAdapter()

    interface PeekClickListener {
        fun onPeekClicked()
    }

    fun setPeekClickListener(peekClickListener : PeekClickListener) {
        this.peekClickListener = peekClickListener
    }

    /**
     * Replaces the whole list; it can run before or after the view exists, since the adapter is
     * not tied to the binding.
     */
    fun showMatches(matches: List<EmptyFridgeMatchImp>) {
        adapter.setItems(EmptyFridge.mergeIngredients(matches, recipeDB))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = EmptyFridgeResultsOtherIngredientsFragmentBinding.inflate(inflater, container, false).apply {
            addOtherText.setOnClickListener {
                peekClickListener?.onPeekClicked()
            }
        }

        // Rows do not store their selected state, so after the toggle every row is redrawn and
        // bind re-reads EmptyFridge. For example, tapping an unselected row adds the item, and the
        // redraw shows it with the medium font and the background.
        adapter.clickListener = object: RecyclerViewClickListener {
            override fun onItemClick(position: Int, clickType: ClickType) {
                // The position can be out of range, such as -1 from a holder that has left the
                // adapter; getItem then returns null and the tap is ignored.
                val item = adapter.getItem(position)

                item?.let {
                    if (EmptyFridge.containsSimple(item)) EmptyFridge.removeSimple(item)
                    else EmptyFridge.addSimple(item)

                    adapter.notifyDataSetChanged()
                }
            }
        }
        binding?.otherIngredientList?.adapter = adapter
        binding?.otherIngredientList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        return binding?.root
    }

    class OtherIngredientsAdapter: ArlaRecyclerViewAdapter<OtherIngredientViewHolder>() {
        private val items = mutableListOf<EmptyFridgeIngredientSimple>()

        /**
         * Copies newData into the adapter's own list, so later changes to the caller's list do not
         * show up until setItems is called again.
         */
        fun setItems(newData: List<EmptyFridgeIngredientSimple>) {
            items.clear()
            items.addAll(newData)
            notifyDataSetChanged()
        }

        /**
         * Uses getOrNull so that any stale or negative position yields null instead of throwing.
         */
        fun getItem(position: Int) = items.getOrNull(position)

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OtherIngredientViewHolder {
            return OtherIngredientViewHolder.create(parent)
        }

        /**
         * The base class binding runs first, then the row text and style are applied; a missing
         * item leaves the row as it was.
         */
        override fun onBindViewHolder(holder: OtherIngredientViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)

            getItem(position)?.let { holder.bind(it) }
        }
    }

    class OtherIngredientViewHolder(private val binding: EmptyFridgeResultsOtherIngredientsViewHolderBinding) :
        ArlaRecyclerViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): OtherIngredientViewHolder {
                val binding = EmptyFridgeResultsOtherIngredientsViewHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return OtherIngredientViewHolder(binding)
            }
        }

        override fun release() {}

        /**
         * The click handler reads the holder's current adapter position at tap time, not the
         * position it was bound at, so rows that have moved report where they are now.
         */
        fun bind(item: EmptyFridgeIngredientSimple) = with(binding) {
            root.setOnClickListener { clickListener?.onItemClick(this@OtherIngredientViewHolder.adapterPosition, ClickType.PRIMARY) }
            counterText.text = item.getCapitalizedName()

            // Selected rows use the medium font and show background. Unselected rows use the
            // regular font and show mock instead.
            if (EmptyFridge.containsSimple(item)) {
                counterText.typeface = Fonts.loadFont(itemView.context, R.font.alverata_arla_std_medium)
                background.visibility = View.VISIBLE
                mock.visibility = View.GONE
            } else {
                counterText.typeface = Fonts.loadFont(itemView.context, R.font.alverata_arla_std)
                background.visibility = View.GONE
                mock.visibility = View.VISIBLE
            }
        }
    }
}
