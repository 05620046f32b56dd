package arla.activities.se.arla.android.widget.search

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import arla.activities.R
import arla.activities.databinding.QuickSearchColumnViewBinding
import arla.activities.databinding.QuickSearchColumnViewItemBinding
import arla.activities.databinding.QuickSearchViewBinding
import arla.activities.se.arla.android.models.quick_search.QuickSearchColumn
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.extensions.setOnPageChangedListener
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewAdapter
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewHolder
import arla.activities.se.arla.android.util.search.SearchArea
import arla.activities.se.arla.android.util.search.SearchCountAnimator
import arla.activities.se.arla.android.util.search.SearchFilter
import arla.activities.se.arla.android.util.search.SearchManager
import arla.activities.se.arla.android.util.search.SearchParametersCallback
import arla.activities.se.arla.android.util.views.Fonts
import arla.activities.se.arla.android.util.views.Fragments
import arla.activities.se.arla.android.widget.LinePagerIndicatorDecoration
import arla.activities.se.arla.android.widget.layoutmanagers.AdvancedLinearLayoutManager
import arla.activities.se.arla.android.widget.layoutmanagers.LayoutManagerOptions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class QuickSearchView(
    context: Context,
    attrs: AttributeSet?
) : Hilt_QuickSearchView(context, attrs) {
    @Inject
    lateinit var recipeDB: RecipeDB
    private var binding: QuickSearchViewBinding? = null
    private var recyclerAdapter: QuickSearchRecyclerAdapter? = null
    private var snapHelper: PagerSnapHelper? = null
    private var _searchCountAnimator: SearchCountAnimator? = null
    private var fragment: Fragment? = null
    private var callback: QuickSearchCallback? = null
    private var suppressScrollCallback = false
    private val searchParametersCallback =
        object : SearchParametersCallback() {
            override fun onSearchParametersChanged() {
                if (Fragments.isFragmentGone(fragment)) {
                    return
                }
                // Counts arrive asynchronously, so the fragment is checked again when the result
                // comes back.
                SearchManager.scheduleCount(
                    "quick_search_view",
                    SEARCH_AREA,
                    recipeDB,
                    object : SearchManager.CountCallback {
                        override fun onCountReady(count: Long) {
                            if (Fragments.isFragmentGone(fragment)) {
                                return
                            }
                            searchCountAnimator.updateCount(count)
                        }
                    }
                )
            }
        }
    private val searchCountAnimator: SearchCountAnimator
        get() {
            // The animator is created once, on first access. It keeps the fragment and text views
            // present at that moment, so a later attach() does not reach an animator that already
            // exists.
            var animator = _searchCountAnimator
            if (animator == null) {
                animator = SearchCountAnimator.create(
                    fragment,
                    2131952257,
                    2131952256,
                    binding?.title,
                    binding?.subTitle
                )
                _searchCountAnimator = animator
            }
            return animator
        }

    init {
        init(context, attrs, 0)
    }

    fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        binding = QuickSearchViewBinding.inflate(LayoutInflater.from(context), this, true)
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.QuickSearchView, defStyle, 0)
            // Reads the first styleable attribute, defaulting to false when it is absent.
            setOnlyForBackground(typedArray.getBoolean(0, false))
            typedArray.recycle()
        }
        // Items preload a distance derived from the screen width times ten.
        binding?.resultView?.layoutManager = AdvancedLinearLayoutManager(
            context,
            LinearLayoutManager.HORIZONTAL,
            LayoutManagerOptions.create().setSmoothScroll(true)
                .setPreloadPx(Util.screenWidthDp * 10)
        )
        binding?.resultView?.addItemDecoration(
            LinePagerIndicatorDecoration(
                context,
                LinePagerIndicatorDecoration.Align.BottomLeft,
                LinePagerIndicatorDecoration.Offset(20, bottom = 21)
            )
        )
        binding?.resultView?.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                public override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val offset = recyclerView.computeHorizontalScrollOffset().toFloat()
                    val width =
                        recyclerView.width.toFloat() - recyclerView.paddingLeft - recyclerView.paddingRight
                    // Fraction of the way from one page to the next. With a 1080 px content width
                    // and an offset of 1620, progress is 540 / 1080 = 0.5.
                    val transitionProgress = offset % width / width
                    val layoutManager =
                        recyclerView.layoutManager as LinearLayoutManager? ?: return
                    val childCount = recyclerView.childCount
                    // Every visible column is first reset to half alpha. Only the first and last
                    // visible columns are then raised, based on scroll progress.
                    for (i in 0 until childCount) {
                        val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i))
                        if (holder is QuickSearchColumnViewHolder) {
                            (holder as QuickSearchColumnViewHolder).setOverallAlpha(0.5f)
                        }
                    }
                    val firstVisiblePosition =
                        layoutManager.findFirstVisibleItemPosition()
                    val lastVisiblePosition =
                        layoutManager.findLastVisibleItemPosition()
                    val first = recyclerView.findViewHolderForAdapterPosition(firstVisiblePosition)
                    val last = recyclerView.findViewHolderForAdapterPosition(lastVisiblePosition)
                    // At progress 0 the first column gets 1.5 and the last gets 0.5. At 0.5 both
                    // get 1.0.
                    if (first is QuickSearchColumnViewHolder) {
                        (first as QuickSearchColumnViewHolder).setOverallAlpha(1.5f - transitionProgress)
                    }
                    // When only one column is visible, first and last are the same holder.
                    // Stopping here keeps its alpha from being overwritten.
                    if (firstVisiblePosition == lastVisiblePosition) {
                        return
                    }
                    if (last is QuickSearchColumnViewHolder) {
                        (last as QuickSearchColumnViewHolder).setOverallAlpha(0.5f + transitionProgress)
                    }
                }
            })
        binding?.resultView?.setOnPageChangedListener { newPage: Int, oldPage: Int ->
            if (suppressScrollCallback) {
                suppressScrollCallback = false
                return@setOnPageChangedListener
            }
            if (newPage == -1 && oldPage == 0) {
                return@setOnPageChangedListener
            }
        }
        val helper = PagerSnapHelper()
        snapHelper = helper
        helper.attachToRecyclerView(binding?.resultView)
        val adapter = QuickSearchRecyclerAdapter()
        recyclerAdapter = adapter
        binding?.resultView?.adapter = adapter
        recyclerAdapter?.setItemClickListener(object : QuickSearchItemClickListener {
            override fun onItemClick(pair: Pair<SearchFilter, *>, position: Int) {
                val layoutManager = binding?.resultView?.layoutManager ?: return
                val centeredView = snapHelper?.findSnapView(layoutManager) ?: return
                // Only the snapped column reacts to filter clicks. A click on a neighbouring
                // column just scrolls it into the snapped position.
                if (layoutManager.getPosition(centeredView) == position) {
                    val triggerScroll = SearchManager.handleQuickSearchClick(pair.first, position)
                    recyclerAdapter?.notifyDataSetChanged()

                    // Scroll back and forth by one pixel to refresh the list
                    binding?.resultView?.scrollBy(1, 1)
                    binding?.resultView?.scrollBy(-1, -1)
                    if (!triggerScroll) {
                        return
                    }
                    // After 250 ms the list advances to the next column, if the handler asked for
                    // a scroll. It does not advance if the fragment is gone by then.
                    Util.createMainHandler().postDelayed({
                        if (Fragments.isFragmentGone(fragment)) {
                            return@postDelayed
                        }
                        // Stops the advance on the last column. With no items the bound is -1, so
                        // every position returns here.
                        if (position >= (recyclerAdapter?.itemCount ?: 0) - 1) {
                            return@postDelayed
                        }
                        // Marks the page change caused by this programmatic scroll, so the page
                        // listener ignores it.
                        suppressScrollCallback = true
                        binding?.resultView?.smoothScrollToPosition(position + 1)
                    }, 250)
                } else {
                    binding?.resultView?.smoothScrollToPosition(position)
                }
            }
        })
        recyclerAdapter?.setColumns(SearchManager.getQuickSearchColumns())
        binding?.filterView?.setOnClickListener { view: View? ->
            SearchManager.copySearchArea(
                SEARCH_AREA,
                SearchArea.MAIN_SEARCH
            )
            if (callback != null) {
                callback!!.onClose()
            }
        }
    }

    private fun setOnlyForBackground(onlyForBackground: Boolean) {
        // INVISIBLE keeps the header's space in the layout. The intercept layout is shown only in
        // background mode.
        if (onlyForBackground) {
            binding?.quickSearchHeader?.visibility = INVISIBLE
            binding?.interceptView?.visibility = VISIBLE
        } else {
            binding?.quickSearchHeader?.visibility = VISIBLE
            binding?.interceptView?.visibility = GONE
        }
    }

    fun registerSearchCallback() {
        // The same callback instance is used for add and remove, so removeCallback matches the
        // earlier addCallback.
        SearchManager.addCallback(SEARCH_AREA, searchParametersCallback)
    }

    fun unregisterSearchCallback() {
        SearchManager.removeCallback(SEARCH_AREA, searchParametersCallback)
    }

    fun clearSearch() {
        // Filters are cleared and the quick search refreshed before rebinding, so the columns
        // redraw with nothing checked.
        SearchManager.clearFilters(SEARCH_AREA)
        SearchManager.refreshQuickSearch()
        recyclerAdapter?.notifyDataSetChanged()
        val layoutManager = binding?.resultView?.layoutManager ?: return
        val centeredView: View? = snapHelper?.findSnapView(layoutManager)
        // Scrolls back only when the snapped column is not already the first one. No snap view
        // means no scroll.
        if (centeredView != null) {
            val currentPosition = layoutManager.getPosition(centeredView)
            if (currentPosition != 0) {
                suppressScrollCallback = true
                binding?.resultView?.smoothScrollToPosition(0)
            }
        }
    }

    fun attach(fragment: Fragment, quickSearchCallback: QuickSearchCallback) {
        this.fragment = fragment
        this.callback = quickSearchCallback
    }

    fun activateSearch() {
        SearchManager.onQuickSearchUpdated(SEARCH_AREA)
    }

    interface QuickSearchItemClickListener {
        /**
         * @param pair The pair holding the filter for this item.
         * @param position The position of this item in the recycler adapter
         */
        fun onItemClick(pair: Pair<SearchFilter, *>, position: Int)
    }

    class QuickSearchRecyclerAdapter : ArlaRecyclerViewAdapter<QuickSearchColumnViewHolder>() {
        private var columns: List<QuickSearchColumn>? = null
        private var itemClickListener: QuickSearchItemClickListener? = null
        fun getColumn(position: Int): QuickSearchColumn? {
            return columns?.getOrNull(position)
        }

        override fun onBindViewHolder(holder: QuickSearchColumnViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            // Positions without a column bind nothing, and the holder keeps its earlier content.
            val column = getColumn(position)
            column?.let {
                // The listener is set before binding, so the rows created in bindColumn use the
                // current listener.
                holder.setItemClickListener(itemClickListener)
                holder.bindColumn(it, position)
            }
        }

        public override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): QuickSearchColumnViewHolder {
            return QuickSearchColumnViewHolder.create(parent)
        }

        fun setColumns(list: List<QuickSearchColumn>) {
            this.columns = list
            notifyDataSetChanged()
        }

        fun setItemClickListener(itemClickListener: QuickSearchItemClickListener?) {
            this.itemClickListener = itemClickListener
        }

        override fun getItemCount(): Int {
            // Reports no items until setColumns has been called.
            return columns?.size ?: 0
        }
    }

    class QuickSearchColumnViewHolder private constructor(
        private val binding: QuickSearchColumnViewBinding
    ) : ArlaRecyclerViewHolder(binding.root) {
        override fun release() {}
        fun setOverallAlpha(overallAlpha: Float) {
            binding.content.alpha = overallAlpha
        }

        private var itemClickListener: QuickSearchItemClickListener? = null
        fun setItemClickListener(itemClickListener: QuickSearchItemClickListener?) {
            this.itemClickListener = itemClickListener
        }

        fun bindColumn(quickSearchColumn: QuickSearchColumn, position: Int) {
            // Holders are recycled, so old rows are removed first. Without this, rows from earlier
            // columns would pile up.
            binding.content.removeAllViews()
            val inflater = LayoutInflater.from(itemView.context)
            val filters = quickSearchColumn.filters
            for (filter in filters) {
                val itemBinding = QuickSearchColumnViewItemBinding.inflate(
                    inflater,
                    binding.content,
                    false
                )
                val searchFilter = filter.first
                itemBinding.text.setText(
                    searchFilter.quickSearchNameOverride ?: searchFilter.nameRes
                )
                // Filters checked in the quick search area use the bold font. All others use the
                // regular one.
                val fontRes = if (searchFilter.isChecked(SEARCH_AREA)) R.font.font_bold else R.font.font
                val font: Typeface? = Fonts.loadFont(itemView.context, fontRes)
                itemBinding.text.typeface = font
                itemBinding.root.setOnClickListener {
                    // The column position is passed, not the row index. The click handler compares
                    // it against the snapped column.
                    itemClickListener?.onItemClick(filter, position)
                }
                binding.content.addView(itemBinding.root)
            }
        }

        companion object {
            fun create(parent: ViewGroup): QuickSearchColumnViewHolder {
                val binding = QuickSearchColumnViewBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
                return QuickSearchColumnViewHolder(binding)
            }
        }
    }

    interface QuickSearchCallback {
        fun onClose()
    }

    companion object {
        private val SEARCH_AREA: SearchArea = SearchArea.QUICK_SEARCH
    }
}
