package arla.activities.se.arla.android.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arla.activities.R
import arla.activities.databinding.ShortVerticalItemListViewBinding
import arla.activities.se.arla.android.app.activity.GenericItemListActivity
import arla.activities.se.arla.android.app.fragment.BaseFragment
import arla.activities.se.arla.android.app.fragment.GenericItemListFragment
import arla.activities.se.arla.android.app.screens.recipe.showRecipeDetails
import arla.activities.se.arla.android.models.cdb.CdbArticle
import arla.activities.se.arla.android.models.cdb.CdbContentBundle
import arla.activities.se.arla.android.models.interfaces.VerticalItem
import arla.activities.se.arla.android.models.ui.FromAreaOption
import arla.activities.se.arla.android.models.ui.FromIndexOption
import arla.activities.se.arla.android.network.Network
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.Util.extractArticleIds
import arla.activities.se.arla.android.util.Util.getStringOrEmpty
import arla.activities.se.arla.android.util.Util.indexOfId
import arla.activities.se.arla.android.util.recipe.RecipeWrapper
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewAdapter
import arla.activities.se.arla.android.util.recyclerview.ArlaRecyclerViewHolder
import arla.activities.se.arla.android.util.recyclerview.ClickType
import arla.activities.se.arla.android.util.recyclerview.RecyclerViewClickListener
import arla.activities.se.arla.android.util.views.Activities.startActivityWithTransition
import arla.activities.se.arla.android.widget.viewholders.ArticleSmallViewHolder
import arla.activities.se.arla.android.widget.viewholders.VerticalItemViewHolder
import dk.lorredor.recipecore.realmModels.Recipe
import kotlin.math.min

class ShortVerticalItemListView : RelativeLayout {

    private var elementObjectClickListener: ElementObjectClickListener<VerticalItem>? = null
    private lateinit var binding: ShortVerticalItemListViewBinding

    private var recipes: List<Recipe>? = null
    private var articles: List<CdbArticle>? = null
    var type: GenericItemListFragment.Type? = null
    var titleRes: Int? = null
    var detailsTitleRes: Int? = null
    var adapter: VerticalItemRecyclerAdapter? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        initViews(context)
    }

    fun initViews(context: Context) {
        binding = ShortVerticalItemListViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.list.setClearOnDetach(false)
        binding.list.isNestedScrollingEnabled = false
        binding.list.addItemDecoration(SpaceItemDecoration())
        binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = VerticalItemRecyclerAdapter().apply {
            clickListener = object : RecyclerViewClickListener {
                override fun onItemClick(position: Int, clickType: ClickType) {
                    adapter?.run {
                        val item = getItem(position)

                        when (item) {
                            is RecipeWrapper -> {
                                val selectedFrom = type?.fromArea
                                val recipes = getItems()
                                // The index is looked up in the whole item list, not only in the
                                // three visible rows.
                                val selectedFromIndex = recipes indexOfId item.recipe.legacyId
                                // This throws if the view is not hosted inside a fragment.
                                FragmentManager.findFragment<Fragment>(this@ShortVerticalItemListView)
                                    .showRecipeDetails(item.recipe.legacyId) {
                                        if (selectedFrom != null) {
                                            applyOption(FromAreaOption, selectedFrom)
                                        }
                                        applyOption(FromIndexOption, selectedFromIndex)
                                    }
                            }
                            // A null item means the position is outside the current list, so the
                            // click is ignored.
                            null -> { //do nothing
                            }
                            else -> {
                                elementObjectClickListener?.onClick(item)
                            }
                        }
                    }
                }
            }
        }
        binding.list.adapter = adapter
    }

    fun setLoading(loading: Boolean) {
        binding.list.visibility = when (loading) {
            true -> View.GONE
            else -> View.VISIBLE
        }
        // INVISIBLE here also acts as the "no items" signal that runShowMoreAction and
        // openFullList check. Show-more clicks are therefore ignored while loading.
        binding.header.setShowMoreVisibility(if (loading) INVISIBLE else VISIBLE)
        binding.progress.setLoading(loading)
    }



    private fun refreshAdapter() {
        adapter?.notifyDataSetChanged()
    }

    @JvmOverloads
    fun showContentBundle(
        contentBundle: CdbContentBundle?,
        onShowMoreClickListener: (() -> Unit)? = null
    ) {
        if (contentBundle == null) {
            return
        }
        binding.header.setTitleText(contentBundle.heading)
        binding.header.setShowMoreText(R.string.common_more_button)
        setShowMoreAction(onShowMoreClickListener = onShowMoreClickListener)
        // Articles that the network layer returns as null are left out. A bundle where every
        // article is null hides the whole view.
        setArticles(contentBundle.content.mapNotNull { articleId ->
            Network.getInstance().getArticle(articleId)
        })
    }

    @JvmOverloads
    fun showSection(
        type: GenericItemListFragment.Type?,
        @StringRes titleRes: Int,
        @StringRes detailsTitleRes: Int,
        parentBaseFragment: BaseFragment? = null,
        onShowMoreClickListener: (() -> Unit)? = null
    ) {
        this.type = type
        this.titleRes = titleRes
        this.detailsTitleRes = detailsTitleRes
        binding.header.setTitleText(titleRes)
        binding.header.setShowMoreText(R.string.popular_recipes_see_all)
        setShowMoreAction(parentBaseFragment, onShowMoreClickListener)
    }

    private fun setShowMoreAction(
        parentBaseFragment: BaseFragment? = null,
        onShowMoreClickListener: (() -> Unit)? = null
    ) {
        // A caller-supplied listener replaces the default navigation to the full list.
        if (onShowMoreClickListener != null) {
            binding.header.setShowMoreClickListener {
                runShowMoreAction(onShowMoreClickListener)

            }
        } else {
            binding.header.setShowMoreClickListener {
                openFullList(parentBaseFragment)
            }
        }
    }

    private fun runShowMoreAction(onShowMoreClickListener: (() -> Unit)? = null) {
        // Return if there are no items
        if (binding.header.getShowMoreVisibility() == View.INVISIBLE) {
            return
        }
        onShowMoreClickListener?.invoke()
    }

    private fun openFullList(fragment: BaseFragment? = null) {
        // Return if there are no items
        if (binding.header.getShowMoreVisibility() == View.INVISIBLE) {
            return
        }

        context?.run {
            // The title falls back from detailsTitleRes to titleRes, and then to 0 when neither is
            // set.
            val title = getStringOrEmpty(context, detailsTitleRes ?: titleRes ?: 0)

            // recipes and articles are never both set, because each setter clears the other. At
            // most one of these branches runs, and none runs if nothing was loaded.
            recipes?.let { recipes ->
                val recipeIds: ArrayList<Long> =
                    ArrayList(recipes.map { recipe -> recipe.legacyId })
                // Inside a fragment the full list is shown as a fragment change; otherwise it
                // opens a new activity.
                if (fragment != null) {
                    fragment.onFragmentChange(
                        fragment,
                        GenericItemListFragment.createRecipeFragment(recipeIds = recipeIds, type = type, title = title)
                    )
                } else {
                    startActivityWithTransition(
                        context,
                        GenericItemListActivity.createRecipeIntent(
                            this,
                            recipeIds = recipeIds,
                            type = type,
                            title = title
                        )
                    )
                }
            }

            articles?.let { items ->
                val articleIds: ArrayList<String> = arrayListOf<String>().apply {
                    addAll(extractArticleIds(items))
                }
                if (fragment != null) {
                    fragment.onFragmentChange(
                        fragment,
                        GenericItemListFragment.createArticleFragment(articleIds = articleIds, type = type, title = title)
                    )
                } else {
                    startActivityWithTransition(
                        context,
                        GenericItemListActivity.createArticleIntent(
                            this,
                            articleIds = articleIds,
                            type = type,
                            title = title
                        )
                    )
                }
            }
        }
    }

    fun setArticles(articles: List<CdbArticle>) {
        this.articles = articles
        recipes = null
        setLoading(false)
        // An empty list hides the whole view instead of showing an empty list, and the adapter is
        // left untouched.
        if (articles.size < 1) {
            setVisible(false)
        } else {
            setVisible(true)
            adapter?.apply {
                setItems(articles)
            }
        }
    }

    fun setElementObjectClickListener(newElementObjectClickListener: ElementObjectClickListener<VerticalItem>?) {
        elementObjectClickListener = newElementObjectClickListener
    }

    fun setRecipes(recipes: List<Recipe>) {
        this.recipes = recipes
        this.articles = null
        setLoading(false)
        if (recipes.size < 1) {
            setVisible(false)
        } else {
            setVisible(true)
            adapter?.apply {
                // Recipes are wrapped so the adapter can hold a single VerticalItem list. The
                // click handler unwraps them again.
                setItems(recipes.map { RecipeWrapper(it) })
            }
        }
    }

    fun setVisible(show: Boolean) {
        visibility = if (show) View.VISIBLE else View.GONE
        // Hiding also ends the loading state, which makes the list and show-more visible again for
        // the next time the view is shown.
        if (!show) {
            setLoading(false)
        }
    }

    class VerticalItemRecyclerAdapter : ArlaRecyclerViewAdapter<ArlaRecyclerViewHolder>() {

        companion object {
            const val VERTICAL_LAYOUT_TYPE = 0
            const val ARTICLE_SMALL_LAYOUT_TYPE = 1
        }

        private var items: List<VerticalItem>? = null

        override fun onBindViewHolder(
            holder: ArlaRecyclerViewHolder,
            position: Int
        ) {
            super.onBindViewHolder(holder, position)
            // getItemViewType already chose the holder class from the same item type, so these
            // casts match. Only RecipeWrapper and CdbArticle are supported, and anything else
            // throws.
            when (val item = getItem(position)) {
                is RecipeWrapper -> (holder as VerticalItemViewHolder).bind(item.recipe)
                is CdbArticle -> (holder as ArticleSmallViewHolder).bind(item)
                else -> {
                    throw RuntimeException(Util.unknownTypeMessageFor(item))
                }
            }
        }

        override fun getItemCount(): Int {
            val size = items?.size ?: 0

            // Shows at most three items. For example, five recipes give a count of 3, and the full
            // list is reached through the show-more action.
            return min(size, 3)
        }

        fun getItem(position: Int): VerticalItem? {
            return items?.getOrNull(position)
        }

        fun getItems(): List<VerticalItem>? {
            return items
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ArlaRecyclerViewHolder {
            return when (viewType) {
                VERTICAL_LAYOUT_TYPE -> VerticalItemViewHolder.create(parent)
                ARTICLE_SMALL_LAYOUT_TYPE -> ArticleSmallViewHolder.create(parent)
                else -> throw RuntimeException(Util.unknownTypeMessage(viewType))
            }
        }

        fun setItems(itemList: List<VerticalItem>) {
            items = itemList
            notifyDataSetChanged()
        }

        override fun getItemViewType(position: Int): Int {
            // This is the single place that maps item classes to view types. A new VerticalItem
            // type needs an entry here, in onCreateViewHolder and in onBindViewHolder.
            return when (getItem(position)) {
                is RecipeWrapper -> VERTICAL_LAYOUT_TYPE
                is CdbArticle -> ARTICLE_SMALL_LAYOUT_TYPE
                else -> throw RuntimeException(Util.unknownTypeMessageFor(getItem(position)))
            }
        }
    }

    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            outRect.apply {
                // Every item, the last one included, gets equal left and right padding and a
                // bottom gap.
                left = parent.context.resources.getDimensionPixelSize(R.dimen.horizontal_padding)
                right = left
                bottom = parent.context.resources.getDimensionPixelSize(R.dimen.vertical_list_line_height)
            }
        }
    }
}
