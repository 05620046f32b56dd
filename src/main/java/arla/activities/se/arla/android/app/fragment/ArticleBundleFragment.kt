/*
 * Shows a content bundle as a vertical list made of a header, an optional preamble string and the
 * articles that the Network singleton can return for the bundle's article ids. Tapping an article
 * opens an article screen. The bundle must be handed in through setContentBundle before the view
 * is created: onCreateView inflates the binding and, only when a bundle is set, calls showBundle
 * to build the items, attach spacing and a scroll listener, and install the adapter. Scroll events
 * from the list come back through onScrollChanged and drive the down arrow in the binding.
 */
package arla.activities.se.arla.android.app.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import arla.activities.R
import arla.activities.databinding.ArticleBundleFragmentBinding
import arla.activities.databinding.ArticleBundlePreambleViewHolderLayoutBinding
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.models.cdb.CdbArticle
import arla.activities.se.arla.android.models.cdb.CdbContentBundle
import arla.activities.se.arla.android.models.cdb.local.ArticleBundleHeader
import arla.activities.se.arla.android.network.Network
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.cdb.CdbUtil
import arla.activities.se.arla.android.util.features.FeatureToggles
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewAdapter
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewHolder
import arla.activities.se.arla.android.util.recyclerview.ClickType
import arla.activities.se.arla.android.util.recyclerview.RecyclerViewClickListener
import arla.activities.se.arla.android.util.views.Fragments
import arla.activities.se.arla.android.widget.downarrow.ArrowRecyclerViewScrollListener
import arla.activities.se.arla.android.widget.downarrow.ArrowScrollChangedCallback
import arla.activities.se.arla.android.widget.layoutmanagers.AdvancedLinearLayoutManager
import arla.activities.se.arla.android.widget.layoutmanagers.LayoutManagerOptions
import arla.activities.se.arla.android.widget.viewholders.ArticleSmallViewHolder
import arla.activities.se.arla.android.widget.viewholders.FullScreenHeaderViewHolder

class ArticleBundleFragment : BaseFragment(), ArrowScrollChangedCallback {

    companion object {
        fun newInstance() = ArticleBundleFragment()
    }

    override fun getMenuResId() = R.menu.bundle_without_search

    override fun trackScreen(tracker: ITracker) {
        tracker.trackScreenView(ScreenView.ArticleBundle)
    }

    /**
     * Null until onCreateView runs, and every use goes through a safe call, so view work asked for
     * earlier does nothing.
     */
    var binding: ArticleBundleFragmentBinding? = null
    /**
     * Read only in onCreateView, so setting a bundle after the view exists does not redraw the
     * list.
     */
    var cdbContentBundle: CdbContentBundle? = null
    var adapter: ArticleBundlesAdapter? = null

    /**
     * Passes the list's scroll state on to the down arrow view, but returns early once
     * Fragments.isFragmentGone reports the fragment as gone.
     */
    override fun onScrollChanged(shouldHideArrow: Boolean, dy: Int) {
        if (Fragments.isFragmentGone(this)) {
            return
        }
        binding?.downArrow?.onScrollChanged(shouldHideArrow, dy)
    }

    // Header first, then the preamble if there is one, then every article that can be resolved
    fun buildItems(cdbContentBundle: CdbContentBundle): List<Any> {
        val items = arrayListOf<Any>()
        val heading = cdbContentBundle.getHeading()
        val appTags = cdbContentBundle.getAppTags()
        val contentSize = cdbContentBundle.getContent().size
        // The label counts content ids, not resolved articles. With 5 ids of which 2 cannot be
        // fetched, the label is still built from 5.
        val bundleCountLabel = CdbUtil.getBundleCountLabel(appTags, contentSize)
        // The last argument is R.color.bubbleBlue when the header-colour toggle is on, and null
        // otherwise because of takeIf.
        val articleBundleHeader = ArticleBundleHeader(heading, bundleCountLabel, cdbContentBundle.getPrimaryImage(), appTags, R.color.bubbleBlue.takeIf { FeatureToggles.isBundleHeaderColorEnabled() })
        items.add(articleBundleHeader)

        // A null or empty preamble adds no item, so the header is followed directly by the first
        // article.
        cdbContentBundle.getPreamble()?.let { preamble ->
            if (preamble.isNotEmpty()) {
                items.add(preamble)
            }
        }

        for (articleId in cdbContentBundle.getContent()) {
            // Ids for which getArticle returns null are skipped without notice, so the list can be
            // shorter than the bundle's content.
            val found = Network.getInstance().getArticle(articleId)
            found?.let { article ->
                items.add(article)
            }
        }

        return items
    }

    fun setContentBundle(cdbContentBundle: CdbContentBundle) {
        this.cdbContentBundle = cdbContentBundle
    }

    fun showBundle(cdbContentBundle: CdbContentBundle) {
        val items = buildItems(cdbContentBundle)
        // With a preamble the first article sits at index 2, and without one at index 1. When no
        // article resolved the index is -1, which matches no layout position, so no item gets the
        // extra top gap.
        val firstArticleIndex = items.indexOfFirst { it is CdbArticle }
        // Runs once per onCreateView, on a freshly inflated RecyclerView, so each view gets one
        // decoration and one scroll listener.
        binding?.recyclerView?.addItemDecoration(SpaceItemDecoration(firstArticleIndex))
        binding?.recyclerView?.layoutManager = AdvancedLinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            LayoutManagerOptions.create().setSmoothScroll(true),
        )
        adapter = ArticleBundlesAdapter(items).apply {
            clickListener = object : RecyclerViewClickListener {
                override fun onItemClick(position: Int, clickType: ClickType) {
                    // Looks the item up through the fragment's adapter field. Header and preamble
                    // positions fall through the when and do nothing.
                    val clickedItem = this@ArticleBundleFragment.adapter?.getItem(position)
                    when (clickedItem) {
                        is CdbArticle -> {
                            (ArticleFragment.newInstance()).apply {
                                setArticle(clickedItem)
                                // The new screen gets this fragment's tracker before
                                // onFragmentChange hands it over.
                                trackThrottled(this@ArticleBundleFragment.tracker)
                            }.let { onFragmentChange(this@ArticleBundleFragment, it) }
                        }
                    }
                }
            }
        }
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.addOnScrollListener(ArrowRecyclerViewScrollListener(this))
    }

    /**
     * The binding is stored in also, before apply runs, so showBundle already sees a non-null
     * binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ArticleBundleFragmentBinding.inflate(inflater, container, false)
        .also { binding = it }
        .apply { cdbContentBundle?.let { showBundle(it) } }
        .root

    /**
     * Holder for the preamble string, which it writes into titleView. Its release has nothing to
     * free.
     */
    class ArticleBundlePreambleViewHolder(val binding: ArticleBundlePreambleViewHolderLayoutBinding) : ArlaRecyclerViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): ArticleBundlePreambleViewHolder {
                val binding = ArticleBundlePreambleViewHolderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ArticleBundlePreambleViewHolder(binding)
            }
        }
        override fun release() { }
        fun bind(data: String) { binding.titleView.text = data }
    }

    class ArticleBundlesAdapter(val items: List<Any>) : ArlaRecyclerViewAdapter<ArlaRecyclerViewHolder>() {
        companion object {}

        override fun getItemCount() = items.size
        fun getItem(position: Int) = items.getOrNull(position)
        /**
         * buildItems adds only these three classes, and anything else throws. The numbers must
         * stay in step with onCreateViewHolder.
         */
        override fun getItemViewType(position: Int) = when (getItem(position)) {
            is ArticleBundleHeader -> 0
            is String -> 1
            is CdbArticle -> 2
            else -> throw RuntimeException(Util.unknownTypeMessageFor(getItem(position)))
        }

        /**
         * Each view type number creates the holder class that onBindViewHolder later casts to, so
         * a mismatch would fail the cast.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
            0 -> FullScreenHeaderViewHolder.create(parent.context)
            1 -> ArticleBundlePreambleViewHolder.create(parent)
            2 -> ArticleSmallViewHolder.create(parent)
            else -> throw RuntimeException(Util.unknownTypeMessage(viewType))
        }

        override fun onBindViewHolder(holder: ArlaRecyclerViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            when (val item = getItem(position)) {
                is ArticleBundleHeader -> (holder as FullScreenHeaderViewHolder).apply {
                    headerView.setArticleBundleData(item)
                    setClickListener()
                }
                is String -> (holder as ArticleBundlePreambleViewHolder).bind(item)
                is CdbArticle -> (holder as ArticleSmallViewHolder).bind(item)
                else -> throw RuntimeException(Util.unknownTypeMessageFor(item))
            }
        }
    }

    // Pads article items on all sides; only the first article also gets a top offset
    class SpaceItemDecoration(val firstArticleIndex: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            when (parent.getChildViewHolder(view)) {
                is ArticleSmallViewHolder -> {
                    val resources = parent.context.resources
                    val offset = resources.getDimensionPixelSize(R.dimen.generic_padding_4x)
                    // After the default getItemOffsets the rect starts at zero, so only the first
                    // article gets a non-zero top value here. For example, with an offset of 16 px
                    // the first article ends up at (16,16,16,16) and later articles at
                    // (16,0,16,16).
                    if (parent.getChildLayoutPosition(view) == firstArticleIndex) {
                        outRect.top = offset
                    }
                    // Keeps whatever top value the previous step chose and applies the offset to
                    // left, right and bottom.
                    outRect.set(offset, outRect.top, offset, offset)
                }
            }
        }
    }
}
