/*
 * Opens a list screen of recipes or articles. The two factories pack the item ids or guids, list
 * type, title and display options into extras. onCreate reads them back with defaults, clears
 * existing fragments and shows one GenericItemListFragment built from them. Each factory fills
 * only one of the two lists, so the fragment receives the other one as null.
 */
package arla.activities.se.arla.android.app.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import arla.activities.databinding.GenericItemListActivityBinding
import arla.activities.se.arla.android.app.fragment.GenericItemListFragment
import arla.activities.se.arla.android.app.fragment.GenericItemListFragment.Type
import arla.activities.se.arla.android.app.fragment.GenericItemListFragment.ViewAppearance
import arla.activities.se.arla.android.util.Args
import arla.activities.se.arla.android.util.views.Fragments

class GenericItemListActivity : CoreBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = GenericItemListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing list extras come back as null; the casts are unchecked, so a wrong element type
        // would fail only later, when the list is used.
        @Suppress("UNCHECKED_CAST")
        val recipeIdList = Args.getSerializableExtra(this, EXTRA_RECIPE_IDS, null) as ArrayList<Long>?
        @Suppress("UNCHECKED_CAST")
        val articleGuidList = Args.getSerializableExtra(this, EXTRA_ARTICLE_GUIDS, null) as ArrayList<String>?

        val type = Args.getSerializableExtra(this, EXTRA_TYPE, null) as Type?
        val title = Args.getStringExtra(this, EXTRA_TITLE, null)
        // Defaults match the factory defaults. createArticleIntent never writes EXTRA_SHOW_TAGS or
        // EXTRA_VIEW_APPEARANCE, so article lists always get true and LARGE.
        val showTags = Args.getBooleanExtra(this, EXTRA_SHOW_TAGS, true)
        // This cast is non-null, relying on the LARGE default whenever the extra is absent.
        val viewAppearance = Args.getSerializableExtra(this, EXTRA_VIEW_APPEARANCE, ViewAppearance.LARGE) as ViewAppearance

        Fragments.removeAllFragments(Fragments.getSupportFragmentManagerSafe(this))
        showFragment(
                null,
                GenericItemListFragment.newInstance(
                    idList = recipeIdList,
                    guidList = articleGuidList,
                    type = type,
                    title = title,
                    showTags = showTags,
                    viewAppearance = viewAppearance,
                ),
                false
        )
    }

    companion object {

        /**
         * The keys are private, so only these factories can fill the extras read in onCreate.
         */
        private const val EXTRA_ARTICLE_GUIDS = "EXTRA_ARTICLE_GUIDS"
        private const val EXTRA_RECIPE_IDS = "EXTRA_RECIPE_IDS"
        private const val EXTRA_TYPE = "EXTRA_TYPE"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_SHOW_TAGS = "EXTRA_SHOW_TAGS"
        private const val EXTRA_VIEW_APPEARANCE = "EXTRA_VIEW_APPEARANCE"

        fun createArticleIntent(
            context: Context,
            articleGuidList: ArrayList<String>?,
            type: Type?,
            title: String?
        ): Intent {
            val intent = Intent(context, GenericItemListActivity::class.java)
            // A null list adds no extra, and onCreate then reads null, the same as never setting
            // it.
            articleGuidList?.let {
                Args.putSerializableExtra(intent, EXTRA_ARTICLE_GUIDS, it)
            }
            // type and title are written even when null, and onCreate reads them back as null.
            Args.putSerializableExtra(intent, EXTRA_TYPE, type)
            Args.putStringExtra(intent, EXTRA_TITLE, title)
            return intent
        }

        /**
         * For example, createRecipeIntent(ctx, arrayListOf(1L, 2L), type, "Title") leads the
         * fragment to get idList [1, 2], guidList null, showTags true and viewAppearance LARGE.
         */
        fun createRecipeIntent(
            context: Context,
            recipeIdList: ArrayList<Long>?,
            type: Type?,
            title: String?,
            showTags: Boolean = true,
            viewAppearance: ViewAppearance = ViewAppearance.LARGE,
        ): Intent {
            val intent = Intent(context, GenericItemListActivity::class.java)
            recipeIdList?.let {
                Args.putSerializableExtra(intent, EXTRA_RECIPE_IDS, it)
            }
            Args.putSerializableExtra(intent, EXTRA_TYPE, type)
            Args.putStringExtra(intent, EXTRA_TITLE, title)
            Args.putBooleanExtra(intent, EXTRA_SHOW_TAGS, showTags)
            Args.putSerializableExtra(intent, EXTRA_VIEW_APPEARANCE, viewAppearance)
            return intent
        }
    }
}
