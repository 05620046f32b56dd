/*
 * Shows one slider page built from a single fragment argument, either a facet or an OverviewSlider
 * recipe group, and opens its detail view when tapped. The factories set either a facet id or a
 * slider id. onCreateView reads that id, looks the item up and fills the shared layout through
 * bindFacet or bindRecipeItem. The click handler re-reads the same ids and navigates through the
 * parent fragment to FacetSwipeFragment or GenericItemListFragment.
 */
package arla.activities.se.arla.android.app.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import arla.activities.R
import arla.activities.databinding.OverviewSliderFragmentPagerBinding
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.models.overview_slider.OverviewSliderRecipeListItem
import arla.activities.se.arla.android.util.Args
import arla.activities.se.arla.android.util.OverviewSlider
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.images.Images
import dagger.hilt.android.AndroidEntryPoint
import dk.lorredor.recipecore.RecipeDatabase
import dk.lorredor.recipecore.realmModels.Facet
import javax.inject.Inject

/**
 * Fragment used as a page of the slider in OverviewSliderFragment
 */
@AndroidEntryPoint
class OverviewSliderFragmentPager : Hilt_OverviewSliderFragmentPager() {

    private var binding: OverviewSliderFragmentPagerBinding? = null

    @Inject lateinit var recipeDatabase: RecipeDatabase

    /**
     * Read from the arguments on first access and cached for the fragment's life; null means this
     * is not a facet page.
     */
    private val facetIdLazy: Lazy<String?> = lazy {
        Args.getStringArgument(this, FACET_ID_EXTRA, null)
    }
    private val facetId: String? by facetIdLazy
    /**
     * 0 marks "no slider id", matching the default used when the argument is missing.
     */
    private var overviewSliderId = 0L

    override fun getMenuResId(): Int =
        R.menu.menu_empty

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = OverviewSliderFragmentPagerBinding.inflate(inflater, container, false)
        setShouldTrackContentRead(false)

        // The local copy lets the null check smart-cast and is captured by the click listener
        // below.
        val facetId = facetId
        overviewSliderId = Args.getLongArgument(this, OVERVIEW_SLIDER_ID_EXTRA, 0L)

        // A facet id wins over a slider id; if the lookup finds nothing, the views keep their
        // layout defaults but a tap still navigates.
        if (facetId != null) {
            val facet = recipeDatabase.getFacet(facetId)
            if (facet != null) {
                bindFacet(facet)
            }
        } else if (overviewSliderId != 0L) {
            OverviewSlider.getInstance().findItem(overviewSliderId)?.let { bindRecipeItem(it) }
        }

        binding?.container?.setOnClickListener { onSwipeClick(facetId, it) }
        return binding?.root
    }

    override fun trackScreen(tracker: ITracker) {
    }

    fun bindFacet(facet: Facet) {
        // Returns without binding when detached, since the strings need a Context.
        val context = context ?: return

        val tag = context.getString(R.string.recipe_overview_category).uppercase()

        // The number of matchingTags is shown as the recipe count; it goes to Util.chooseIntByLong
        // along with the plural and singular ids, and the chosen string is formatted with the
        // count as text.
        val numRecipes = facet.matchingTags.size.toLong()
        val numRecipesString = context.getString(
                Util.chooseIntByLong(numRecipes, R.string.facet_overview_slider_label_recipes_plural,
                        R.string.facet_overview_slider_label_recipes_singular), numRecipes.toString())


        binding?.apply {
            tagView.text = tag
            caption.text = facet.heading
            label.visibility = View.GONE
            italicText.text = numRecipesString
        }
        // The image type is derived from the URL here, while recipe items always use
        // Images.Type.RDB.
        Images.loadImage(facet.coverImageUrl, binding?.image, Images.Type.fromUrl(facet.coverImageUrl))
    }

    fun bindRecipeItem(item: OverviewSliderRecipeListItem) {
        val context = context ?: return
        val tag = item.subtitle
        val text = item.title
        val numRecipes = item.subItems.size.toLong()
        val numRecipesString = context.getString(
                Util.chooseIntByLong(numRecipes, R.string.facet_overview_slider_label_recipes_plural,
                        R.string.facet_overview_slider_label_recipes_singular), numRecipes.toString())


        binding?.apply {
            // A null or empty subtitle hides the tag view instead of showing a blank tag;
            // otherwise it is made visible and filled.
            if (TextUtils.isEmpty(tag)) {
                tagView.visibility = View.GONE
            } else {
                tagView.visibility = View.VISIBLE
                tagView.text = tag
            }
            caption.text = text
            label.visibility = View.GONE
            italicText.text = numRecipesString
        }
        Images.loadImage(item.imageUrl, binding?.image, Images.Type.RDB)
    }

    /**
     * The slider item is looked up again at click time, so navigation uses OverviewSlider's
     * current data; nothing happens without a parent fragment, a Context or a found item.
     */
    private fun onSwipeClick(facetId: String?, view: View) {
        val activity = getParentBaseFragment()
        if (activity != null) {
            if (facetId != null) {
                activity.onFragmentChange(activity, FacetSwipeFragment.newInstance(facetId))
            } else if (overviewSliderId != 0L) {
                val context = context
                val item = OverviewSlider.getInstance().findItem(overviewSliderId)

                if (context != null && item != null) {
                    // The subItems are copied into a new ArrayList before being passed on with the
                    // item's title as heading.
                    activity.onFragmentChange(
                            activity,
                            GenericItemListFragment.newInstance(
                                    ArrayList(item.subItems),
                                    GenericItemListFragment.Type.OVERVIEW_SLIDER,
                                    item.title,
                                    false
                            )
                    )
                }
            }
        }
    }

    companion object {
        private const val FACET_ID_EXTRA = "FACET_ID_EXTRA"
        private const val OVERVIEW_SLIDER_ID_EXTRA = "OVERVIEW_SLIDER_ID_EXTRA"

        /**
         * Each factory sets only one of the two arguments, which the branches in onCreateView and
         * onSwipeClick rely on.
         */
        fun createForFacet(facetId: String): OverviewSliderFragmentPager {
            val fragment = OverviewSliderFragmentPager()
            Args.setStringArgument(fragment, FACET_ID_EXTRA, facetId)
            return fragment
        }

        fun createForOverviewSlider(id: Long): OverviewSliderFragmentPager {
            val fragment = OverviewSliderFragmentPager()
            Args.setLongArgument(fragment, OVERVIEW_SLIDER_ID_EXTRA, id)
            return fragment
        }
    }
}
