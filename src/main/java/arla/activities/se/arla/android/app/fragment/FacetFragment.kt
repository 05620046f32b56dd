/*
 * Shows one facet from the recipe database as a scrolling grid: a header row, an optional
 * description row, then one row per recipe in the facet's matchingTags. onCreateView inflates the
 * binding, wires the back button and loads the facet synchronously; setupRecyclerView then builds
 * a two-span grid, the spacing decoration, the scroll listener and the adapter, whose recipe
 * clicks open recipe details. When arrows are enabled, a down arrow pulses until a scroll callback
 * fades it out, and tapping it scrolls past the header. Both animators act on the binding's layout
 * view and are cancelled in onDestroyView before the binding is cleared.
 */
package arla.activities.se.arla.android.app.fragment

import android.animation.Animator
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import arla.activities.R
import arla.activities.databinding.FacetDescriptionItemBinding
import arla.activities.databinding.FacetFragmentBinding
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.screens.recipe.RecipeDetailsFragment
import arla.activities.se.arla.android.app.screens.recipe.showRecipeDetails
import arla.activities.se.arla.android.models.ui.FromAreaOption
import arla.activities.se.arla.android.models.ui.FromIndexOption
import arla.activities.se.arla.android.util.Args
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewAdapter
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewHolder
import arla.activities.se.arla.android.util.recyclerview.ClickType
import arla.activities.se.arla.android.util.recyclerview.RecyclerViewClickListener
import arla.activities.se.arla.android.widget.downarrow.ArrowRecyclerViewScrollListener
import arla.activities.se.arla.android.widget.downarrow.ArrowScrollChangedCallback
import arla.activities.se.arla.android.widget.downarrow.DownArrowClicked
import arla.activities.se.arla.android.widget.layoutmanagers.AdvancedGridLayoutManager
import arla.activities.se.arla.android.widget.layoutmanagers.LayoutManagerOptions
import arla.activities.se.arla.android.widget.viewholders.FullImageItemViewHolder
import arla.activities.se.arla.android.widget.viewholders.FullScreenHeaderViewHolder

import dagger.hilt.android.AndroidEntryPoint

import dk.lorredor.recipecore.RecipeDatabase
import dk.lorredor.recipecore.realmModels.Facet
import dk.lorredor.recipecore.realmModels.Recipe

import javax.inject.Inject

@AndroidEntryPoint
class FacetFragment : Hilt_FacetFragment(), DownArrowClicked, ArrowScrollChangedCallback {

    companion object {
        /**
         * The id and arrow flag are stored as arguments; facetId reads them back lazily and throws
         * when the id is missing, so a fragment not built here fails on its first onCreateView.
         */
        fun newInstance(facetID: String, showArrows: Boolean): FacetFragment {
            return FacetFragment().apply {
                Args.setStringArgument(this, IDENTIFIER_EXTRA, facetID)
                Args.setBooleanArgument(this, SHOW_ARROWS_EXTRA, showArrows)
            }
        }

        private const val IDENTIFIER_EXTRA = "IDENTIFIER_EXTRA"
        private const val SHOW_ARROWS_EXTRA = "SHOW_ARROWS_EXTRA"
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every access goes through ?. so
     * callbacks arriving outside that window do nothing.
     */
    private var binding: FacetFragmentBinding? = null
    private val facetId: String by lazy {
        Args.getStringArgument(this, IDENTIFIER_EXTRA, null) ?: throw IllegalArgumentException("Missing identifier")
    }
    private val showArrows: Boolean by lazy { Args.getBooleanArgument(this, SHOW_ARROWS_EXTRA, false) }
    private var adapter: FacetAdapter? = null

    // Bounces the down arrow twice, then rests until the next repeat
    private val pulseAnimator by lazy {
        // With a 2800 ms cycle, the layout drops by pulseHeight at 392 ms, returns at 784 ms,
        // drops again at 1176 ms and is back at 1568 ms, then stays at rest until the loop
        // restarts after the 300 ms start delay.
        val pulseHeight = resources.getDimensionPixelSize(R.dimen.facet_arrow_animation_distance).toFloat()
        ObjectAnimator.ofPropertyValuesHolder(
            binding?.layout,
            PropertyValuesHolder.ofKeyframe("translationY",
                Keyframe.ofFloat(0.0f, 0f),
                Keyframe.ofFloat(0.14f, pulseHeight),
                Keyframe.ofFloat(0.28f, 0f),
                Keyframe.ofFloat(0.42f, pulseHeight),
                Keyframe.ofFloat(0.56f, 0f),
                Keyframe.ofFloat(1f)
            )
        ).apply {
            duration = 2800
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
            startDelay = 300
            interpolator = LinearInterpolator()
        }
    }

    /**
     * Fades the arrow out over 300 ms; the first listener stops the pulse so the bounce does not
     * run during the fade, and the second sets the layout to GONE at the end so it stops taking
     * space and clicks.
     */
    private val arrowFadeAnimator by lazy {
        ObjectAnimator.ofFloat(binding?.layout, "alpha", 1f, 0f).apply {
            duration = 300
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    pulseAnimator.cancel()
                }

                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    binding?.layout?.visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    @Inject
    lateinit var recipeDB: RecipeDatabase

    /**
     * Builds rows from the facet on demand instead of storing a list: position 0 is the header,
     * position 1 is the description when the preamble is non-empty, and later positions map to
     * matchingTags[position - offset].
     */
    class FacetAdapter(val data: Facet) : ArlaRecyclerViewAdapter<ArlaRecyclerViewHolder>() {

        private val hasDescription = !data.preamble.isNullOrEmpty()
        // Rows before the first recipe: the header, plus the description when there is one
        private val offset = if (hasDescription) 2 else 1

        companion object {
            const val HEADER = 0
            const val RECIPE = 1
            const val DESCRIPTION = 3
        }

        /**
         * The holder casts are safe casts, so a holder whose type does not match the item is left
         * unbound instead of throwing.
         */
        override fun onBindViewHolder(holder: ArlaRecyclerViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            when (val item = getItem(position)) {
                is FacetHeader -> (holder as? FullScreenHeaderViewHolder)?.apply {
                    headerView.setHeaderData(item.title, item.numberOfRecipes, item.imageUrl)
                    setClickListener()
                }
                is FacetDescription -> (holder as? FacetDescriptionViewHolder)?.bindDescription(item.description)
                is FacetRecipe -> (holder as? FullImageItemViewHolder)?.bindRecipe(item.recipe)
            }
        }

        /**
         * Recipes plus offset; for example, 3 recipes with a preamble give 5 rows and 3 without
         * give 4, and the header row exists even when the facet has no recipes.
         */
        override fun getItemCount(): Int = if (hasDescription) {
            data.matchingTags.size + 2
        } else {
            data.matchingTags.size + 1
        }

        /**
         * The type is read from a freshly built item, so it always agrees with getItem; the when
         * needs no else because FacetItem is sealed.
         */
        override fun getItemViewType(position: Int): Int {
            return when (getItem(position)) {
                is FacetHeader -> HEADER
                is FacetRecipe -> RECIPE
                is FacetDescription -> DESCRIPTION
            }
        }


        /**
         * Example with a preamble and 3 recipes: position 4 gives matchingTags[4 - 2] =
         * matchingTags[2]. A null heading becomes an empty title, and the header's recipe count is
         * matchingTags.size.
         */
        fun getItem(position: Int): FacetItem = when {
            position == 0 -> FacetHeader(
                data.heading ?: "",
                data.matchingTags.size,
                data.coverImageUrl,
            )
            position == 1 && hasDescription -> FacetDescription(
                data.preamble ?: ""
            )
            position == 1 -> FacetRecipe(data.matchingTags[0])
            else -> FacetRecipe(data.matchingTags[position - offset])
        }

        /**
         * The three cases match the three constants returned by getItemViewType; any other view
         * type throws.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArlaRecyclerViewHolder {
            return when (viewType) {
                HEADER -> FullScreenHeaderViewHolder.create(parent.context)
                RECIPE -> FullImageItemViewHolder.create(parent, true)
                DESCRIPTION -> FacetDescriptionViewHolder.create(parent)
                else -> throw RuntimeException(Util.unknownTypeMessage(viewType))
            }
        }
    }

    /**
     * The hasDescription flag must match the adapter's, because recipe indexes and column parity
     * are recomputed from layout positions by subtracting the same header and description rows.
     */
    class SpaceItemDecoration(private val hasDescription: Boolean) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return

            val adapter = parent.adapter ?: return
            val resources = parent.context.resources
            val space = resources.getDimensionPixelSize(R.dimen.padding_small)
            val halfSpace = resources.getDimensionPixelSize(R.dimen.divider_size)
            // Only recipe rows get offsets here; header and description rows keep whatever the
            // base call put in outRect.
            val adapterItem = adapter.getItemViewType(position)

            if (adapterItem == FacetAdapter.RECIPE) {
                // Index among the recipe rows only
                val index = if (hasDescription) parent.getChildLayoutPosition(view) - 2 else parent.getChildLayoutPosition(
                    view
                ) - 1
                // On wide screens recipes sit two per row, so indexes 0 and 1 form the first row
                // and both get top spacing; on narrow screens only index 0 does. For example, with
                // a description, layout position 3 is index 1.
                if (Util.isWideScreen()) {
                    if (index == 0 || index == 1) {
                        outRect.top = halfSpace
                    } else {
                        outRect.top = 0
                    }
                } else {
                    if (index == 0) {
                        outRect.top = halfSpace
                    } else {
                        outRect.top = 0
                    }
                }
            }
            if (adapterItem == FacetAdapter.RECIPE) {
                outRect.bottom = halfSpace
                if (Util.isWideScreen()) {
                    val realPos = parent.getChildLayoutPosition(view)
                    if (realPos == RecyclerView.NO_POSITION) return
                    // The first recipe's parity is the same in both layouts: its layout position
                    // is 2 with a description and 1 + 1 without, so it takes the first branch, and
                    // later recipes alternate between the two branches.
                    if (Util.isEven(realPos + if (hasDescription) 0 else 1)) {
                        outRect.left = halfSpace
                        outRect.right = space
                    } else {
                        outRect.right = halfSpace
                        outRect.left = space
                    }
                } else {
                    outRect.left = halfSpace
                    outRect.right = halfSpace
                }
            }
        }
    }

    /**
     * Sealed, so each when over items in the adapter and the click handler is checked for every
     * row kind.
     */
    sealed interface FacetItem

    data class FacetHeader(val title: String, val numberOfRecipes: Int, val imageUrl: String?) : FacetItem

    data class FacetRecipe(val recipe: Recipe) : FacetItem

    @JvmInline
    value class FacetDescription(val description: String) : FacetItem

    /**
     * The constructor is private, so instances come only from create, which inflates the item
     * layout without attaching it to the parent.
     */
    class FacetDescriptionViewHolder private constructor(
        private val binding: FacetDescriptionItemBinding,
    ) : ArlaRecyclerViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): FacetDescriptionViewHolder {
                return FacetDescriptionViewHolder(
                    FacetDescriptionItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                )
            }
        }

        override fun release() {}

        /**
         * An empty text hides the view. The adapter only adds a description row when the preamble
         * is non-empty, so the empty case is reached only if an empty string is passed in.
         */
        fun bindDescription(item: String) {
            if (!TextUtils.isEmpty(item)) {
                binding.textView.text = item
                binding.textView.visibility = View.VISIBLE
            } else {
                binding.textView.visibility = View.GONE
            }
        }
    }

    override fun getMenuResId(): Int = 2131427432

    override fun trackScreen(tracker: ITracker) {
    }

    /**
     * The isStarted check keeps repeated scroll events from restarting a fade already under way.
     * The target is set again because the lazy animator captured the layout from whichever binding
     * existed on first use.
     */
    override fun onScrollChanged(shouldHideArrow: Boolean, y: Int) {
        if (shouldHideArrow && !arrowFadeAnimator.isStarted) {
            arrowFadeAnimator.setTarget(binding?.layout)
            arrowFadeAnimator.start()
        }
    }

    /**
     * loadFacet runs before the view is returned, so the list is set up inside this call; if the
     * facet is not found, no adapter or arrow setup happens.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FacetFragmentBinding.inflate(inflater, container, false).let {
            binding = it
            binding?.button?.setOnClickListener { parentFragmentManager.popBackStackImmediate() }
            loadFacet(facetId)
            binding?.root
        }
    }

    /**
     * The animators are stopped before the binding is dropped, so they do not keep animating a
     * layout that belongs to a destroyed view.
     */
    override fun onDestroyView() {
        pulseAnimator.cancel()
        arrowFadeAnimator.cancel()
        binding = null
        super.onDestroyView()
    }

    /**
     * Does nothing until setupRecyclerView has created the adapter. Position 1 is the row right
     * after the header: the description when there is one, otherwise the first recipe.
     */
    override fun onArrowClicked() {
        adapter ?: return
        binding?.recyclerView?.smoothScrollToPosition(1)
    }

    /**
     * A null facet leaves the fragment with an empty list and no arrow handling.
     */
    private fun loadFacet(facetId: String) {
        recipeDB.getFacet(facetId)?.let {
            setupRecyclerView(it)
        }
    }

    /**
     * The grid uses two spans in both layouts; the span lookup below decides how many spans each
     * row takes.
     */
    private fun setupRecyclerView(facet: Facet) {
        val layoutManager = AdvancedGridLayoutManager(
            context = context,
            spanCount = 2,
            orientation = GridLayoutManager.VERTICAL,
            options = LayoutManagerOptions.create()
                .setPreloadPx(resources.getDimensionPixelSize(R.dimen.preload_padding))
                .setSmoothScroll(true))

        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(pos: Int): Int {
                // Header and description span both columns. Recipes take one span on wide screens,
                // giving two per row, and both spans otherwise. Before an adapter exists, the
                // lookup falls to the else branch.
                return when (adapter?.getItemViewType(pos)) {
                    FacetAdapter.HEADER,
                    FacetAdapter.DESCRIPTION -> {
                        layoutManager.spanCount
                    }
                    FacetAdapter.RECIPE -> {
                        if (Util.isWideScreen()) {
                            1
                        } else {
                            layoutManager.spanCount
                        }
                    }
                    else -> 1
                }
            }
        })

        // Scroll state goes to the parent fragment when it implements the callback; only otherwise
        // does this fragment's own onScrollChanged run the fade.
        val changedCallback = parentFragment as? ArrowScrollChangedCallback ?: this
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.addOnScrollListener(ArrowRecyclerViewScrollListener(changedCallback))
        binding?.recyclerView?.addItemDecoration(
            SpaceItemDecoration(!facet.preamble.isNullOrEmpty())
        )

        // Clicks go through getItem, so only recipe rows react. The recipe's position in
        // matchingTags is found by its legacyId and passed to details together with the theme
        // origin.
        adapter = FacetAdapter(facet).apply {
            clickListener = object : RecyclerViewClickListener {
                override fun onItemClick(position: Int, clickType: ClickType) {
                    val facetAdapter = adapter ?: return
                    when (val item = facetAdapter.getItem(position)) {
                        is FacetRecipe -> {
                            val tags = facetAdapter.data.matchingTags
                            val index = Util.indexOfId(tags, item.recipe.legacyId)
                            this@FacetFragment.showRecipeDetails(item.recipe.legacyId) {
                                applyOption(FromAreaOption, RecipeDetailsFragment.FromArea.THEME)
                                applyOption(FromIndexOption, index)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }

        binding?.recyclerView?.adapter = adapter

        // Without arrows, both the arrow layout and the back button are hidden, and no animator is
        // created.
        if (showArrows) {
            binding?.layout?.setOnClickListener { onArrowClicked() }
            startPulse()
        } else {
            binding?.layout?.visibility = View.GONE
            binding?.button?.visibility = View.GONE
        }
    }

    /**
     * The target is set before each start because the lazily created animator may still point at
     * the layout of an earlier view.
     */
    private fun startPulse() {
        pulseAnimator.setTarget(binding?.layout)
        pulseAnimator.start()
    }

    /**
     * Because getItem reads the facet on every call, rebinding every row shows whatever the facet
     * holds now; before setup there is no adapter and this does nothing.
     */
    fun refresh() {
        adapter?.run {
            notifyDataSetChanged()
        }
    }
}
