/*
 * Shows one filter category as a title above a RecyclerView of that category's filters for a given
 * SearchArea. Check state is read from SearchFilter.isChecked and changed through SearchManager,
 * and each change repaints only the affected row. bindCategory creates the adapter, and until it
 * is called removeFilters and notifyDataChanged do nothing. A category with no filters hides the
 * whole view.
 */
package arla.activities.se.arla.android.widget.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import arla.activities.databinding.SearchFilterCategoryViewBinding
import arla.activities.databinding.SearchFilterItemBinding
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.search.SearchArea
import arla.activities.se.arla.android.util.search.SearchFilter
import arla.activities.se.arla.android.util.search.SearchFilterCategory
import arla.activities.se.arla.android.util.search.SearchManager

/**
 * The only constructor takes just a Context, so instances are created in code.
 */
class SearchFilterCategoryView : FrameLayout {
    private var binding: SearchFilterCategoryViewBinding? = null

    private var adapter: SearchFilterAdapter? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        binding = SearchFilterCategoryViewBinding.inflate(LayoutInflater.from(context), this, true)
        // The list does not scroll on its own; the enclosing scroll container moves it as a whole.
        binding?.categoryList?.isNestedScrollingEnabled = false
        // Shortens the item-removal animation to REMOVE_DURATION milliseconds.
        binding?.categoryList?.itemAnimator?.removeDuration = REMOVE_DURATION
    }

    /**
     * Unchecks only filters that are currently checked and repaints each of them; with three
     * filters where only the second is checked, this makes one selectFilter(…, false) call and
     * notifyItemChanged(1).
     */
    fun removeFilters(searchArea: SearchArea) {
        if (null == adapter) {
            return
        }
        for (i in 0 until adapter!!.itemCount) {
            val filter: SearchFilter = adapter!!.getFilter(i) ?: continue
            if (filter.isChecked(searchArea)) {
                SearchManager.selectFilter(searchArea, filter, false)
                adapter!!.notifyItemChanged(i)
            }
        }
    }

    fun bindCategory(searchArea: SearchArea, searchFilterCategory: SearchFilterCategory) {
        val titleRes: Int = SearchManager.getCategoryTitleRes(searchFilterCategory)
        binding?.title?.setText(titleRes)

        val filters: List<SearchFilter> = SearchManager.getFiltersByCategory(searchFilterCategory)
        // Each call replaces the adapter, so rebinding discards the previous list and area.
        adapter = SearchFilterAdapter(searchArea, searchFilterCategory, filters)
        binding?.categoryList?.adapter = adapter
        visibility = if (filters.isNotEmpty()) VISIBLE else GONE
    }

    fun notifyDataChanged() {
        if (null != adapter) {
            adapter!!.notifyDataSetChanged()
        }
    }

    fun setDividerVisibility(visible: Boolean) {
        binding?.divider?.visibility = if (visible) VISIBLE else GONE
    }

    internal class FilterViewHolder(private val itemBinding: SearchFilterItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * The row background and the icon tint each pick one of two resources according to whether
         * the filter is checked for this area.
         */
        fun bind(searchFilter: SearchFilter, searchArea: SearchArea) {
            itemBinding.itemLabel.setText(searchFilter.name)
            itemBinding.imageContainer.setBackgroundResource(if (searchFilter.isChecked(searchArea)) 2131231310 else 2131231311)
            val iconRes = searchFilter.icon
            // An icon value of 0 means no icon; the image is cleared so a recycled row does not
            // keep the previous icon.
            if (iconRes != 0) {
                val result = ContextCompat.getDrawable(itemBinding.root.context, iconRes)
                if (null != result) {
                    Util.tintDrawableRes(
                        itemBinding.itemImage.context,
                        if (searchFilter.isChecked(searchArea)) 2131100739 else 2131100740,
                        result
                    )
                }
                // If the drawable can't be loaded, result is null and the image is cleared just as
                // in the no-icon case.
                itemBinding.itemImage.setImageDrawable(result)
            } else {
                itemBinding.itemImage.setImageDrawable(null)
            }
        }

        companion object {
            fun create(parent: ViewGroup): FilterViewHolder {
                val binding = SearchFilterItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return FilterViewHolder(binding)
            }
        }

    }

    internal class SearchFilterAdapter(
        private val searchArea: SearchArea,
        private val category: SearchFilterCategory,
        private val filters: List<SearchFilter>
    ) :
        RecyclerView.Adapter<FilterViewHolder>() {
        override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
            // The listener is reattached on every bind and reads holder.adapterPosition at click
            // time, because the bind-time position can go stale; NO_POSITION (-1) makes getFilter
            // return null, so the click is ignored.
            holder.itemView.setOnClickListener {
                val clickedPosition = holder.adapterPosition
                val filter = getFilter(clickedPosition) ?: return@setOnClickListener
                val checked = filter.isChecked(searchArea)

                // Only the seven listed categories toggle on click; any other category leaves
                // clicks without effect.
                when (category) {
                    SearchFilterCategory.PROPERTIES,
                    SearchFilterCategory.MAIN_INGREDIENT,
                    SearchFilterCategory.RECIPE_FOR,
                    SearchFilterCategory.BAKE,
                    SearchFilterCategory.OCCASION,
                    SearchFilterCategory.RECIPE_TYPE,
                    SearchFilterCategory.MEAL -> {
                        if (checked) {
                            SearchManager.deselectFilter(searchArea, filter)
                        } else {
                            SearchManager.selectFilter(searchArea, filter)
                        }
                        // Rebinds the row so its background and tint show the new check state.
                        notifyItemChanged(clickedPosition)
                    }
                }
            }
            val searchFilter = getFilter(position)
            if (null != searchFilter) {
                holder.bind(searchFilter, searchArea)
            }
        }

        /**
         * Returns null for any position outside 0 until filters.size instead of throwing.
         */
        fun getFilter(position: Int): SearchFilter? {
            return filters.getOrNull(position)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): FilterViewHolder {
            return FilterViewHolder.create(parent)
        }

        override fun getItemCount(): Int {
            return filters.size
        }
    }

    companion object {
        private const val REMOVE_DURATION = 150L
    }
}
