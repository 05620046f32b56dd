package arla.activities.se.arla.android.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import arla.activities.R
import arla.activities.databinding.ArticleBundleOverviewDescriptionViewHolderLayoutBinding
import arla.activities.databinding.ArticleBundleOverviewDividerItemLayoutBinding
import arla.activities.databinding.ArticleBundleOverviewFragmentBinding
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.models.cdb.CdbArticle
import arla.activities.se.arla.android.models.cdb.CdbContentBundle
import arla.activities.se.arla.android.models.cdb.local.ArticleBundleOverviewType
import arla.activities.se.arla.android.models.cdb.local.CdbDataMerged
import arla.activities.se.arla.android.models.cdb.local.GenericBundleOverviewHeader
import arla.activities.se.arla.android.models.cdb.local.WorkoutHeader
import arla.activities.se.arla.android.models.interfaces.VerticalItem
import arla.activities.se.arla.android.util.Args
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.cdb.Cdb
import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewAdapter
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewHolder
import arla.activities.se.arla.android.util.rx.DisposableSingleObserverWrapper
import arla.activities.se.arla.android.util.views.Fragments
import arla.activities.se.arla.android.widget.ElementObjectClickListener
import arla.activities.se.arla.android.widget.downarrow.ArrowRecyclerViewScrollListener
import arla.activities.se.arla.android.widget.downarrow.ArrowScrollChangedCallback
import arla.activities.se.arla.android.widget.layoutmanagers.AdvancedLinearLayoutManager
import arla.activities.se.arla.android.widget.layoutmanagers.LayoutManagerOptions
import arla.activities.se.arla.android.widget.viewholders.FullScreenHeaderViewHolder
import arla.activities.se.arla.android.widget.viewholders.ShortVerticalItemListViewViewHolder

class ArticleBundleOverviewFragment : BaseFragment(), ArrowScrollChangedCallback {
    public override fun getMenuResId(): Int =
        2131427430

    public override fun trackScreen(tracker: ITracker) {
        // A missing type records no screen view and only logs.
        when (type) {
            null -> Log.error(TAG, "type == null")
            ArticleBundleOverviewType.WORKOUT -> tracker.trackScreenView(ScreenView.WorkoutOverview)
            ArticleBundleOverviewType.GENERIC -> tracker.trackScreenView(ScreenView.GenericBundleOverview)
        }
    }

    override fun onScrollChanged(shouldHideArrow: Boolean, dy: Int) {
        // Scroll callbacks can still arrive when the fragment is gone. They are dropped then,
        // before the arrow view is touched.
        if (Fragments.isFragmentGone(this)) {
            return
        }
        binding?.downArrow?.onScrollChanged(shouldHideArrow, dy)
    }

    private var binding: ArticleBundleOverviewFragmentBinding? = null

    private var type: ArticleBundleOverviewType? = null

    private var adapter: ArticleBundleOverviewAdapter? = null

    /**
     * Shows one plain String item as the description text under the header.
     */
    private class ArticleBundleOverviewDescriptionViewHolder private constructor(val binding: ArticleBundleOverviewDescriptionViewHolderLayoutBinding) : ArlaRecyclerViewHolder(binding.root) {
        override fun release() {

        }

        fun setDescription(data: String) {
            binding.description.text = data
        }

        companion object {
            fun create(parent: ViewGroup): ArticleBundleOverviewDescriptionViewHolder {
                val binding = ArticleBundleOverviewDescriptionViewHolderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ArticleBundleOverviewDescriptionViewHolder(binding)
            }
        }
    }

    private class DividerViewHolder private constructor(binding: ArticleBundleOverviewDividerItemLayoutBinding) : ArlaRecyclerViewHolder(binding.root) {
        override fun release() {

        }

        companion object {
            fun create(parent: ViewGroup): DividerViewHolder {
                val binding = ArticleBundleOverviewDividerItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return DividerViewHolder(binding)
            }
        }
    }

    /**
     * A row marker only. Its class picks the divider view type, and binding it does nothing.
     */
    private class DividerItem

    private class ArticleBundleOverviewAdapter(private val data: List<Any?>) : ArlaRecyclerViewAdapter<ArlaRecyclerViewHolder>() {
        private var elementClickListener: ElementObjectClickListener<VerticalItem>? = null

        fun setElementObjectClickListener(newElementObjectClickListener: ElementObjectClickListener<VerticalItem>?) {
            elementClickListener = newElementObjectClickListener
        }

        public override fun getItemViewType(position: Int): Int {
            // Header, String, bundle and divider items each map to one view type. A null item, or
            // any other class, throws here instead of being skipped.
            return when (val item = getItem(position)) {
                is WorkoutHeader, is GenericBundleOverviewHeader -> VIEW_TYPE_FULL_SCREEN_HEADER
                is String -> VIEW_TYPE_DESCRIPTION_ITEM
                is CdbContentBundle -> VIEW_TYPE_ARTICLE_BUNDLE_ITEM
                is DividerItem -> VIEW_TYPE_DIVIDER_ITEM
                else -> throw RuntimeException(Util.unknownTypeMessageFor(item))
            }
        }

        public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArlaRecyclerViewHolder {
            return when (viewType) {
                VIEW_TYPE_FULL_SCREEN_HEADER -> FullScreenHeaderViewHolder.create(parent.context)
                VIEW_TYPE_DESCRIPTION_ITEM -> ArticleBundleOverviewDescriptionViewHolder.create(parent)
                VIEW_TYPE_ARTICLE_BUNDLE_ITEM -> ShortVerticalItemListViewViewHolder.create(parent)
                VIEW_TYPE_DIVIDER_ITEM -> DividerViewHolder.create(parent)
                else -> throw RuntimeException(Util.unknownTypeMessage(viewType))
            }
        }

        override fun onBindViewHolder(holder: ArlaRecyclerViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            // Each cast relies on getItemViewType having picked the matching holder for this
            // item's class. Keep both `when` blocks in step when adding item kinds.
            when (val item = getItem(position)) {
                is WorkoutHeader -> {
                    val fullScreenHolder = holder as FullScreenHeaderViewHolder
                    fullScreenHolder.headerView.setWorkoutData(item)
                    fullScreenHolder.setClickListener()
                }
                is GenericBundleOverviewHeader -> {
                    val fullScreenHolder = holder as FullScreenHeaderViewHolder
                    fullScreenHolder.headerView.setGenericBundleOverviewData(item)
                    fullScreenHolder.setClickListener()
                }
                is String -> {
                    (holder as ArticleBundleOverviewDescriptionViewHolder).setDescription(item)
                }
                is CdbContentBundle -> {
                    val shortHolder = holder as ShortVerticalItemListViewViewHolder
                    // elementClickListener is read at bind time. It has to be set before the adapter is
                    // attached, or the first bound rows get null.
                    shortHolder.itemListView.showContentBundle(item) { elementClickListener?.onObjectClick(item) }
                    shortHolder.itemListView.setElementObjectClickListener(elementClickListener)
                }
                is DividerItem -> { /* nothing */ }
                else -> throw RuntimeException(Util.unknownTypeMessageFor(item))
            }
        }

        public override fun getItemCount(): Int {
            return data.size
        }

        /**
         * getOrNull yields null for a position outside the list. The callers then reach their else
         * branch and throw.
         */
        private fun getItem(position: Int): Any? {
            return data.getOrNull(position)
        }

        companion object {
            private const val VIEW_TYPE_FULL_SCREEN_HEADER = 0

            private const val VIEW_TYPE_DESCRIPTION_ITEM = 1

            private const val VIEW_TYPE_ARTICLE_BUNDLE_ITEM = 2

            private const val VIEW_TYPE_DIVIDER_ITEM = 3
        }
    }

    private fun buildItems(cdbDataMerged: CdbDataMerged): List<Any?> {
        // A null bundle list returns an empty list, so the header and description are dropped too.
        // The content is still made visible, but with no rows.
        val bundles = cdbDataMerged.cdbContentBundlesWrapper.getItems() ?: return emptyList()
        val items = mutableListOf<Any?>()
        // onCreateView returns early for a null type, so this branch only logs. The list would
        // then hold bundles and dividers alone.
        when (type) {
            null -> Log.error(TAG, "type == null")
            ArticleBundleOverviewType.WORKOUT -> {
                val workoutHeader = WorkoutHeader()
                // drawable resource ids
                workoutHeader.durationMinutes = 2131231355
                workoutHeader.calories = 2131231356
                items.add(workoutHeader)
                items.add(getString(R.string.articleBundleOverviewWorkoutTitle))
            }
            ArticleBundleOverviewType.GENERIC -> {
                val header = GenericBundleOverviewHeader()
                // drawable resource id
                header.totalCount = 2131231030
                header.visibleCount = R.string.articleBundleOverviewGenericSubtitle
                header.selectedCount = R.string.articleBundleOverviewGenericTitle
                items.add(header)
                items.add(getString(R.string.articleBundleOverviewGenericDescription))
            }
        }

        bundles.forEachIndexed { i, bundle ->
            items.add(bundle)
            // Dividers go only between bundles, never after the last one. With 3 bundles and a
            // known type the list is header, description, bundle, divider, bundle, divider,
            // bundle: 7 items.
            if (i != bundles.size - 1) {
                items.add(DividerItem())
            }
        }
        return items
    }

    /**
     * Loading hides both title and content. When loading ends, only one of them is shown: the
     * title on error, the content on success.
     */
    private fun updateLoadingState(loading: Boolean, errorHappened: Boolean) {
        if (loading) {
            binding?.loadingProgress?.setLoading(true)
            binding?.titleView?.visibility = View.GONE
            binding?.content?.visibility = View.GONE
        } else {
            binding?.loadingProgress?.setLoading(false)
            if (errorHappened) {
                binding?.titleView?.visibility = View.VISIBLE
            } else {
                binding?.content?.visibility = View.VISIBLE
            }
        }
    }

    private fun showData(cdbDataMerged: CdbDataMerged) {
        val items = buildItems(cdbDataMerged)
        // A fresh layout manager and adapter are built each time data arrives. Earlier items are
        // never merged in.
        val layoutManager = AdvancedLinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            LayoutManagerOptions.create().setSmoothScroll(true)
        )
        binding?.recyclerView?.layoutManager = layoutManager
        val newAdapter = ArticleBundleOverviewAdapter(items)
        adapter = newAdapter
        // The listener is set here, before the adapter is attached further down, so rows bound on
        // the first layout already forward clicks.
        newAdapter.setElementObjectClickListener(
            object : ElementObjectClickListener<VerticalItem> {
                override fun onElementClick(item: VerticalItem) {
                    // Only articles open a screen from an element click. Any other VerticalItem is
                    // ignored.
                    if (item is CdbArticle) {
                        val articleFragment = ArticleFragment.newInstance()
                        articleFragment.setArticle(item)
                        articleFragment.trackThrottled(tracker)
                        onFragmentChange(this@ArticleBundleOverviewFragment, articleFragment)
                    }
                }

                override fun onObjectClick(item: VerticalItem) {
                    // Only content bundles open a bundle screen. Any other VerticalItem is
                    // ignored.
                    if (item is CdbContentBundle) {
                        val bundleFragment = ArticleBundleFragment.newInstance()
                        bundleFragment.setContentBundle(item)
                        bundleFragment.trackThrottled(tracker)
                        onFragmentChange(this@ArticleBundleOverviewFragment, bundleFragment)
                    }
                }
            }
        )
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.addOnScrollListener(ArrowRecyclerViewScrollListener(this))
    }

    private fun setHeaderTexts() {
        when (type) {
            null -> Log.error(TAG, "type == null")
            ArticleBundleOverviewType.WORKOUT -> {
                binding?.loadingProgress?.setText(R.string.loadingSpinnerWorkoutText)
                binding?.titleView?.setText(R.string.titleArticleBundleOverviewWorkout)
            }
            ArticleBundleOverviewType.GENERIC -> {
                binding?.loadingProgress?.setText(R.string.loadingSpinnerGenericText)
                binding?.titleView?.setText(R.string.titleArticleBundleOverviewGeneric)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The type is only set here, so it stays fixed for the fragment's life. It is null when
        // the argument is absent or null.
        type = Args.getSerializableArgument(this, TYPE_EXTRA, null) as ArticleBundleOverviewType?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ArticleBundleOverviewFragmentBinding.inflate(inflater, container, false)
        // Runs before the null check. For a missing type it only logs, and the views keep their
        // layout text.
        setHeaderTexts()
        // With no type there is nothing to load. The spinner is skipped and the title view is
        // shown as the error state.
        val type = type ?: run {
            updateLoadingState(loading = false, errorHappened = true)
            return binding?.root
        }
        updateLoadingState(loading = true, errorHappened = false)
        Cdb.getArticleBundleOverviewDataMerged(type).subscribe(object : DisposableSingleObserverWrapper<CdbDataMerged>(this@ArticleBundleOverviewFragment) {
            public override fun onSuccessResult(response: CdbDataMerged) {
                // The content is made visible before showData fills in the layout manager and
                // adapter.
                updateLoadingState(loading = false, errorHappened = false)
                showData(response)
            }

            public override fun onFailure(e: Throwable) {
                Log.error(TAG, e)
                updateLoadingState(loading = false, errorHappened = true)
            }
        })
        return binding?.root
    }

    companion object {
        private const val TAG = "ArticleBundleOverviewFragment"

        private const val TYPE_EXTRA = "TYPE_EXTRA"

        /**
         * The type is stored as a fragment argument under TYPE_EXTRA. onCreate reads it back with
         * the same key.
         */
        fun newInstance(type: ArticleBundleOverviewType): ArticleBundleOverviewFragment {
            val fragment = ArticleBundleOverviewFragment()
            Args.setSerializableArgument(fragment, TYPE_EXTRA, type)
            return fragment
        }
    }
}
