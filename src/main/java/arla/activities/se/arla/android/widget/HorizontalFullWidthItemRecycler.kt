package arla.activities.se.arla.android.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import arla.activities.databinding.HorizontalFullWidthItemRecyclerBinding
import arla.activities.se.arla.android.app.fragment.OverviewFragment
import arla.activities.se.arla.android.models.cdb.CdbContentBundle
import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.util.overview.OverviewContentBuilder
import arla.activities.se.arla.android.util.overview.OverviewFullWidthSliderItem
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewAdapter
import arla.activities.se.arla.android.widget.viewholders.HorizontalFullWidthViewHolder

class HorizontalFullWidthItemRecycler : FrameLayout {

    private var binding: HorizontalFullWidthItemRecyclerBinding? = null
    private var adapter: HorizontalFullWidthRecyclerAdapter? = null
    private var clickListener: ElementObjectClickListener<Any>? = null
    private var overviewFragment: OverviewFragment? = null

    constructor(context: Context) : super(context) {
        setup(context)
    }

    private fun setup(context: Context) {
        binding = HorizontalFullWidthItemRecyclerBinding.inflate(LayoutInflater.from(context), this, true)
        // Horizontal drags are not passed up as nested scrolls to the enclosing scroll container.
        binding?.recyclerView?.setNestedScrollingEnabled(false)
        binding?.recyclerView?.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        binding?.recyclerView?.addItemDecoration(
            LinePagerIndicatorDecoration(
                context,
                LinePagerIndicatorDecoration.Align.TopRight,
                LinePagerIndicatorDecoration.Offset(0, 23, 15,
                    0
                )
            )
        )
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Sort of need to do the same math we're used to but with a fixed internal view width
                val offsetInPixels = recyclerView.computeHorizontalScrollOffset().toFloat()
                val widthInPixels =
                    recyclerView.width.toFloat() - recyclerView.paddingLeft - recyclerView.paddingRight
                // Fraction of the current page scrolled past. Width 1080, no padding, offset 1620:
                // 540 / 1080 = 0.5, so both visible tags are at half alpha.
                val pageOffset = (offsetInPixels % widthInPixels) / widthInPixels

                val layoutManager: LinearLayoutManager =
                    recyclerView.layoutManager as LinearLayoutManager? ?: return
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                val secondVisiblePosition = layoutManager.findLastVisibleItemPosition()
                val firstVisibleChild = recyclerView.findViewHolderForAdapterPosition(firstVisiblePosition)
                val secondVisibleChild = recyclerView.findViewHolderForAdapterPosition(secondVisiblePosition)

                if (firstVisibleChild is HorizontalFullWidthViewHolder) {
                    // The outgoing item's tag fades out while the incoming one fades in, and their
                    // alphas always add up to 1.
                    firstVisibleChild.setTagAlpha(1f - pageOffset)
                }
                // With a single visible item, both positions are the same holder. Setting
                // pageOffset on it would overwrite its 1 - pageOffset alpha.
                if (firstVisiblePosition != secondVisiblePosition) {
                    if (secondVisibleChild is HorizontalFullWidthViewHolder) {
                        secondVisibleChild.setTagAlpha(pageOffset)
                    }
                }
            }
        })
        // Snaps to one item per fling. The fade math assumes each item is exactly one viewport
        // wide.
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding?.recyclerView)
        adapter = HorizontalFullWidthRecyclerAdapter()
        // Must run before holders exist. Holders get the listener only in onCreateViewHolder, so a
        // later change reaches only holders created after it.
        updateClickListener()
        binding?.recyclerView?.setAdapter(adapter)
    }

    fun setLoading(loading: Boolean) {
        binding?.recyclerView?.visibility = if (loading) View.GONE else View.VISIBLE
        binding?.progress?.setLoading(loading)
    }

    private fun updateClickListener() {
        adapter?.setClickListener(clickListener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val params = layoutParams
        // match parent trick for inside a recyclerView
        if (params != null) {
            // Unlike the full-screen header, the height wraps its content while the width fills
            // the parent.
            params.height = LayoutParams.WRAP_CONTENT
            params.width = LayoutParams.MATCH_PARENT
            layoutParams = params
        } else {
            Log.error(
                "HorizontalFullWidthItemRecycler",
                "Can't set match parent width for outer view, this is gonna end badly"
            )
        }
    }

    fun setData(list: List<CdbContentBundle>) {
        adapter?.setItems(list)
        // Loading ends before the visibility check, so the spinner is gone whether the list is
        // empty or not.
        setLoading(false)
        // An empty list hides the slider, which may also turn on the overview spacer.
        if (list.isEmpty()) {
            setVisible(false)
        } else {
            setVisible(true)
        }
    }

    fun setElementObjectClickListener(clickListener: ElementObjectClickListener<Any>?) {
        this.clickListener = clickListener
        updateClickListener()
    }

    fun setOverviewFragmentRef(overviewFragment: OverviewFragment) {
        this.overviewFragment = overviewFragment
    }

    fun setVisible(visible: Boolean) {
        this.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) {
            setLoading(false)
            // When the hidden slider is the first overview item, let the fragment adjust its spacer
            if (overviewFragment != null) {
                // Reads the shared overview item list. Showing the slider again never turns the
                // spacer back off.
                val items = OverviewContentBuilder.items
                if (items.isNotEmpty() && items[0] is OverviewFullWidthSliderItem) {
                    overviewFragment?.setSpacerVisible(true)
                }
            }
        }
    }

    class HorizontalFullWidthRecyclerAdapter :
        ArlaRecyclerViewAdapter<HorizontalFullWidthViewHolder>() {
        private var items: List<CdbContentBundle>? = null
        private var elementClickListener: ElementObjectClickListener<Any>? = null

        override fun onBindViewHolder(holder: HorizontalFullWidthViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            // getItem returns null for an out-of-range position, so bind can receive null.
            holder.bind(getItem(position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalFullWidthViewHolder {
            val holder = HorizontalFullWidthViewHolder.create(parent)
            holder.setElementClickListener(elementClickListener)
            return holder
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        fun getItem(position: Int): CdbContentBundle? {
            return items?.getOrNull(position)
        }

        fun setItems(list: List<CdbContentBundle>) {
            this.items = list
            // Full refresh with no diffing, so every visible item is rebound.
            notifyDataSetChanged()
        }

        fun setClickListener(clickListener: ElementObjectClickListener<Any>?) {
            this.elementClickListener = clickListener
        }
    }
}
