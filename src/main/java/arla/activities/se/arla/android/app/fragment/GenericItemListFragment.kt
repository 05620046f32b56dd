/*
 * Shows a two-column grid of recipes or articles, built from ids passed in as fragment arguments.
 * Recipes are looked up in the local recipe database by legacy id, and articles through Network by
 * guid. If both lists are given, the ids win. newInstance stores every input as an argument, and
 * onCreateView reads them back, resolves the items and hands them to the private ItemAdapter,
 * which picks one of three view holders for each position. A click opens recipe details, with the
 * list index and any source area, or opens a new ArticleFragment for an article. The optional Type
 * is used only for screen tracking and the source area.
 */
package arla.activities.se.arla.android.app.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.RecyclerView
import arla.activities.R
import arla.activities.databinding.GenericItemListFragmentBinding
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.app.screens.recipe.RecipeDetailsFragment
import arla.activities.se.arla.android.app.screens.recipe.showRecipeDetails
import arla.activities.se.arla.android.models.cdb.CdbArticle
import arla.activities.se.arla.android.models.ui.FromAreaOption
import arla.activities.se.arla.android.models.ui.FromIndexOption
import arla.activities.se.arla.android.network.Network
import arla.activities.se.arla.android.recipedatabase.RecipeDB
import arla.activities.se.arla.android.util.Args
import arla.activities.se.arla.android.util.PushNotifications
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.dialogs.NotificationDialogUtil
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewAdapter
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewHolder
import arla.activities.se.arla.android.util.recyclerview.ClickType
import arla.activities.se.arla.android.util.recyclerview.RecyclerViewClickListener
import arla.activities.se.arla.android.widget.ArlaToolbar
import arla.activities.se.arla.android.widget.layoutmanagers.AdvancedGridLayoutManager
import arla.activities.se.arla.android.widget.layoutmanagers.LayoutManagerOptions
import arla.activities.se.arla.android.widget.viewholders.ArticleSmallViewHolder
import arla.activities.se.arla.android.widget.viewholders.FullImageItemViewHolder
import arla.activities.se.arla.android.widget.viewholders.VerticalItemViewHolder
import dagger.hilt.android.AndroidEntryPoint
import dk.lorredor.recipecore.realmModels.Recipe
import javax.inject.Inject

/** Full list of recipes (by legacy id) or articles (by guid) for one list Type. */
@AndroidEntryPoint
class GenericItemListFragment : Hilt_GenericItemListFragment() {

    /**
     * Each list kind carries the screen view that trackScreen reports for it.
     */
    enum class Type(val screenView: ScreenView) {
        FOR_YOU(ScreenView.ForYou), SNACKS(ScreenView.Snacks), WEEKLY_ROCKET(ScreenView.WeeklyRocket),
        FAVORITES(ScreenView.Favorites), LAST_SHOWN(ScreenView.LastShown), NEWEST(ScreenView.Newest),
        BEST_RATED(ScreenView.BestRated), LOW_FAT(ScreenView.LowFat), FEATURED_ARTICLES(ScreenView.FeaturedArticles),
        CHRISTMAS(ScreenView.ChristmasRecipes), OVERVIEW_SLIDER(ScreenView.TopSlider),
        RELATED_ARTICLES(ScreenView.RelatedArticles), SEARCH_OVERVIEW_ARTICLES(ScreenView.SearchOverviewArticles);

        /**
         * Every entry shares this null value; onItemClick adds the area option only when it is
         * non-null.
         */
        val fromArea: RecipeDetailsFragment.FromArea? = null
    }

    /**
     * LARGE gives full-image recipe cells and SMALL gives vertical ones; articles use their own
     * cell either way.
     */
    enum class ViewAppearance { LARGE, SMALL }

    @Inject
    lateinit var recipeDB: RecipeDB

    /**
     * Built as a property initializer, so it is set up when the fragment is constructed, before
     * any lifecycle callback runs.
     */
    internal val notificationPermissionLauncher: ActivityResultLauncher<String> =
        PushNotifications.registerNotificationLauncher(this)

    /**
     * Holds the views only between onCreateView and onDestroyView and is null outside that span,
     * so every use goes through a safe call.
     */
    private var binding: GenericItemListFragmentBinding? = null
    /**
     * Read from the arguments on each access; it is null when newInstance got no type.
     */
    private val type get() = Args.getSerializableArgument<Type>(this, TYPE_EXTRA, null)

    override fun getToolbarView(): ArlaToolbar? = binding?.toolbar

    override fun getMenuResId(): Int = R.menu.menu_primary

    /**
     * Reports no screen view when no Type was supplied.
     */
    override fun trackScreen(tracker: ITracker) {
        type?.let { tracker.trackScreenView(it.screenView) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GenericItemListFragmentBinding.inflate(inflater, container, false)
        binding?.toolbar?.toolbar?.title = Args.getStringArgument(this, TITLE_EXTRA, null)
        // Recipe ids are stored as a list of any element type; each one is cast to Number and
        // widened to Long before lookup.
        val ids = Args.getSerializableArgument<ArrayList<*>>(this, IDS_EXTRA, null)
        val guids = Args.getSerializableArgument<ArrayList<String>>(this, GUIDS_EXTRA, null)
        // Lookups that return null are dropped, so the grid can hold fewer items than ids were
        // given. With neither list present, the grid is empty. Example: ids [10, 11, 12] where 11
        // is not in the database give two recipes.
        val items: List<Any> = ids?.mapNotNull { recipeDB.getRecipeByLegacyId((it as Number).toLong()) }
            ?: guids?.mapNotNull { Network.getInstance().getArticle(it) } ?: emptyList()
        // A vertical grid with two columns; the span lookup decides how many columns each cell
        // takes.
        val manager = AdvancedGridLayoutManager(context, 2, RecyclerView.VERTICAL, LayoutManagerOptions.create())
        manager.spanSizeLookup = GenericItemListSpanSizeLookup(manager)
        binding?.recyclerView?.layoutManager = manager
        // When the arguments are absent, tags default to shown and the appearance defaults to
        // LARGE, which matches newInstance's defaults.
        binding?.recyclerView?.adapter = ItemAdapter(items,
            Args.getBooleanArgument(this, SHOW_TAGS_EXTRA, true),
            Args.getSerializableArgument(this, APPEARANCE_EXTRA, ViewAppearance.LARGE)).apply {
            // The listener uses the same items list the adapter shows, so a click position maps to
            // the item drawn there; the click type is not looked at.
            clickListener = object : RecyclerViewClickListener {
                override fun onItemClick(position: Int, clickType: ClickType) = onItemClick(items, position)
            }
        }
        // The items are resolved before this point, so the loading indicator is switched off at
        // once.
        binding?.progress?.setLoading(false)
        // The push news dialog is considered only for article lists; NotificationDialogUtil
        // decides whether it actually appears.
        if (guids != null) {
            NotificationDialogUtil.showPushNewsDialogIfNeeded(requireActivity(), GenericItemListOneClickCallback(this))
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view tree be freed while the fragment instance itself
        // stays alive, for example on the back stack.
        binding = null
    }

    private fun onItemClick(items: List<Any>, position: Int) {
        // A position outside the list gives null from getOrNull, and then nothing happens, as it
        // also does for an item that is neither a Recipe nor a CdbArticle.
        when (val item = items.getOrNull(position)) {
            is Recipe -> {
                // The index passed on comes from Util.indexOfId on the recipe's legacy id, not
                // from the clicked position.
                val index = Util.indexOfId(items, item.legacyId)
                val fromArea = type?.fromArea
                showRecipeDetails(item.legacyId) {
                    if (fromArea != null) applyOption(FromAreaOption, fromArea)
                    applyOption(FromIndexOption, index)
                }
            }
            is CdbArticle -> ArticleFragment.newInstance().also {
                it.setArticle(item)
                it.trackThrottled(tracker)
                onFragmentChange(this, it)
            }
        }
    }

    /**
     * The adapter reads the given list by position and sends no change notifications, so the list
     * has to stay as it was when the adapter was built.
     */
    private class ItemAdapter(val items: List<Any>, val showTags: Boolean, val appearance: ViewAppearance) :
        ArlaRecyclerViewAdapter<ArlaRecyclerViewHolder>() {
        override fun getItemCount() = items.size

        /**
         * The view type codes are 2 for any article, then 1 for a recipe in SMALL mode and 0
         * otherwise. Example: in SMALL mode, [Recipe, CdbArticle] gives 1 and then 2.
         */
        override fun getItemViewType(position: Int) = when {
            items[position] is CdbArticle -> 2
            appearance == ViewAppearance.SMALL -> 1
            else -> 0
        }

        /**
         * Each code from getItemViewType maps to one holder, and any other code falls back to the
         * full-image holder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArlaRecyclerViewHolder = when (viewType) {
            2 -> ArticleSmallViewHolder.create(parent)
            1 -> VerticalItemViewHolder.create(parent)
            else -> FullImageItemViewHolder.create(parent)
        }

        override fun onBindViewHolder(holder: ArlaRecyclerViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            // The casts depend on getItemViewType: an article holder only ever receives a
            // CdbArticle, and the recipe holders receive non-article items, which have to be
            // Recipe.
            when (holder) {
                is ArticleSmallViewHolder -> holder.bind(items[position] as CdbArticle)
                is VerticalItemViewHolder -> holder.bind(items[position] as Recipe)
                is FullImageItemViewHolder -> holder.bindRecipe(items[position] as Recipe, showTags)
            }
        }
    }

    /**
     * The argument keys are shared by newInstance and onCreateView, so renaming a key on only one
     * side loses that value.
     */
    companion object {
        private const val IDS_EXTRA = "IDS_EXTRA"
        private const val GUIDS_EXTRA = "GUIDS_EXTRA"
        private const val TYPE_EXTRA = "TYPE_EXTRA"
        private const val TITLE_EXTRA = "TITLE_EXTRA"
        private const val SHOW_TAGS_EXTRA = "SHOW_TAGS_EXTRA"
        private const val APPEARANCE_EXTRA = "APPEARANCE_EXTRA"

        /**
         * Every input is stored as an argument. Whichever of idList and guidList is non-null
         * decides between recipe mode and article mode, and idList takes priority if both are set.
         */
        fun newInstance(
            idList: ArrayList<*>? = null, type: Type? = null, title: String? = null, showTags: Boolean = true,
            guidList: ArrayList<String>? = null, viewAppearance: ViewAppearance = ViewAppearance.LARGE,
        ): GenericItemListFragment = GenericItemListFragment().also {
            Args.setSerializableArgument(it, IDS_EXTRA, idList)
            Args.setSerializableArgument(it, GUIDS_EXTRA, guidList)
            Args.setSerializableArgument(it, TYPE_EXTRA, type)
            Args.setStringArgument(it, TITLE_EXTRA, title)
            Args.setBooleanArgument(it, SHOW_TAGS_EXTRA, showTags)
            Args.setSerializableArgument(it, APPEARANCE_EXTRA, viewAppearance)
        }

        /**
         * Sets only the id list, which puts the fragment in recipe mode with default tags and
         * appearance.
         */
        fun createRecipeFragment(recipeIds: ArrayList<Long>, type: Type?, title: String) =
            newInstance(idList = recipeIds, type = type, title = title)

        /**
         * Sets only the guid list, which selects article mode and also allows the push news
         * dialog.
         */
        fun createArticleFragment(articleIds: ArrayList<String>, type: Type?, title: String) =
            newInstance(guidList = articleIds, type = type, title = title)
    }
}
