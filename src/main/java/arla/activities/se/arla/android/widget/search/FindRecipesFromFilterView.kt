package arla.activities.se.arla.android.widget.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arla.activities.databinding.FindRecipesFromFilterItemViewBinding
import arla.activities.databinding.FindRecipesFromFilterViewBinding
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.search.SearchFilter
import arla.activities.se.arla.android.util.search.SearchManager
import arla.activities.se.arla.android.widget.ElementObjectClickListener

class FindRecipesFromFilterView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
  private var filterClickListener: FilterClickListener? = null
  private var binding: FindRecipesFromFilterViewBinding? = null

  init {
    initBinding(context)
  }

  fun initBinding(context: Context) {
    binding = FindRecipesFromFilterViewBinding.inflate(LayoutInflater.from(context), this, true)
  }

  /**
   * Each call installs a new adapter over a three-column grid.
   */
  fun loadFilters() {
    val filters = SearchManager.getQuickSearchFilters()
    binding?.run {
      recyclerView?.layoutManager = GridLayoutManager(context, 3)
    }
    binding?.recyclerView?.adapter =
      FilterAdapter(filters).apply {
        clickListener = object : ElementObjectClickListener<SearchFilter>() {
          override fun onClick(item: SearchFilter?) {
            // Reads the field at click time, so a listener set after loadFilters still receives
            // clicks.
            item?.let { filterClickListener?.onFilterClicked(it) }
          }
        }
      }
  }

  fun setOnFilterClickedListener(filterClickListener: FilterClickListener) {
    this.filterClickListener = filterClickListener
  }

  interface FilterClickListener {
    fun onFilterClicked(searchFilter: SearchFilter)
  }

  class FilterAdapter(private val filters: List<SearchFilter>) :
    RecyclerView.Adapter<FilterViewHolder>() {
    var clickListener: ElementObjectClickListener<SearchFilter>? = null

    /**
     * An out-of-range position binds nothing instead of throwing.
     */
    fun getFilter(position: Int) = filters.getOrNull(position)

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
      getFilter(position)?.apply {
        holder.bind(this, clickListener)
      }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
      return FilterViewHolder.create(parent)
    }

    override fun getItemCount(): Int = filters.size
  }

  class FilterViewHolder(private val binding: FindRecipesFromFilterItemViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
      searchFilter: SearchFilter,
      newElementObjectClickListener: ElementObjectClickListener<SearchFilter>?
    ) {
      binding.label.setText(searchFilter.nameRes)
      // Reassigned on every bind because holders are reused for other filters.
      binding.iconContainer.setOnClickListener {
        newElementObjectClickListener?.onClick(searchFilter)
      }
      // An iconRes of 0 means no icon. Setting null stops a reused holder from showing the
      // previous filter's icon.
      if (searchFilter.iconRes != 0) {
        val d = ContextCompat.getDrawable(binding.icon.context, searchFilter.iconRes)
        if (d != null)
          // 2131099893 is the tint color resource
          Util.tintDrawableRes(binding.icon.context, 2131099893, d)
        binding.icon.setImageDrawable(d)
      } else {
        binding.icon.setImageDrawable(null)
      }
    }

    companion object {
      fun create(parent: ViewGroup): FilterViewHolder {
        return FilterViewHolder(
          FindRecipesFromFilterItemViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
          )
        )
      }
    }
  }

  companion object
}
