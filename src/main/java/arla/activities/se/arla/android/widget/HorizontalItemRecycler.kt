package arla.activities.se.arla.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import arla.activities.se.arla.android.R
import arla.activities.se.arla.android.app.activity.GenericItemListActivity
import arla.activities.se.arla.android.app.fragment.BaseFragment
import arla.activities.se.arla.android.app.fragment.GenericItemListFragment
import arla.activities.se.arla.android.app.screens.ArlaRoot
import arla.activities.se.arla.android.app.screens.recipe.RecipeDetailsFragment
import arla.activities.se.arla.android.app.screens.recipe.showRecipeDetails
import arla.activities.se.arla.android.models.ui.FromAreaOption
import arla.activities.se.arla.android.models.ui.FromIndexOption
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.extensions.pictureResource
import arla.activities.se.arla.android.util.log.Log
import arla.activities.se.arla.android.util.recipe.findRecipeCategoryName
import arla.activities.se.arla.android.util.views.Activities
import dk.lorredor.components.composite.HorizontalRecipeCard
import dk.lorredor.components.composite.HorizontalShelf
import dk.lorredor.recipecore.realmModels.Recipe
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class HorizontalItemRecycler @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Caps both the cards shown and the ids that openRecipeList hands to the full list,
         * because that list is built from the truncated state.
         */
        private const val MAX_DISPLAYED_ITEMS = 20
    }

    /**
     * Immutable UI state; every setter replaces it through stateFlow.update, which retries on
     * concurrent changes so no field update is lost.
     */
    data class State(
        val textHeaderState: OverviewTextHeaderState = OverviewTextHeaderState(),
        val recipes: List<Recipe> = emptyList(),
        val loading: Boolean = true,
        val type: GenericItemListFragment.Type? = null,
        val titleStringRes: Int? = null,
        val detailsTitleStringRes: Int? = null,
    )

    private val stateFlow = MutableStateFlow(State())

    @Composable
    override fun Content() {

        /**
         * Recomposes whenever a setter pushes a new State.
         */
        val state by stateFlow.collectAsState()

        ArlaRoot {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                HeaderContent(
                    state.textHeaderState,
                )

                HorizontalShelf(
                    modifier = Modifier.height(194.dp),
                    shelfPadding = PaddingValues(horizontal = dimensionResource(id = R.dimen.s_space_m), vertical = 0.dp),
                    loading = state.loading,
                    items = state.recipes,
                    onItemBind = {
                        val recipe = this
                        HorizontalRecipeCard(
                            recipeTitle = recipe.shortName,
                            imageId = recipe.pictureResource,
                            recipeType = findRecipeCategoryName(recipe, true),
                            onClick = {
                                showRecipeDetails(recipe)
                            },
                        )
                    }
                )
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Runs on every attach and overrides any width or height set in XML or by the parent:
        // always full width, with height taken from the content.
        val layoutParams = getLayoutParams()
        if (layoutParams != null) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Reassigning the params requests a new layout pass with the changed sizes.
            setLayoutParams(layoutParams)
        } else {
            Log.error("HorizontalItemRecycler", "Can't set match parent width for outer view, this is gonna end badly")
        }
    }

    fun setLoading(isLoading: Boolean) {
        stateFlow.update { state ->
            state.copy(loading = isLoading)
        }
    }

    @JvmOverloads
    fun setOverviewHeader(
        type: GenericItemListFragment.Type, @StringRes titleStringRes: Int, @StringRes detailsTitleStringRes: Int,
        @DrawableRes icon: Int? = null, parentBaseFragment: BaseFragment? = null, onShowMoreClickListener: (() -> Unit)? = null,
    ) {
        // Changing the header also clears the shown recipes and goes back to loading, so old cards
        // never show under a new title before setRecipes runs.
        stateFlow.update { state ->
            state.copy(
                textHeaderState = state.textHeaderState.copy(
                    title = resources.getString(titleStringRes),
                    icon = icon,
                    showMoreClickListener = onShowMoreClickListener ?: {
                        openRecipeList(parentBaseFragment)
                    },
                ),
                recipes = emptyList(),
                loading = true,
                type = type,
                detailsTitleStringRes = detailsTitleStringRes,
            )
        }
    }

    fun setBottomMargin(@DimenRes dimenRes: Int) {
        val item = layoutParams
        // Only parents that give MarginLayoutParams get a margin; before the view is added,
        // layoutParams is null and nothing changes.
        if (item is ViewGroup.MarginLayoutParams) {
            item.bottomMargin = resources.getDimensionPixelSize(dimenRes)
            layoutParams = item
        }
    }

    fun setRecipes(recipes: List<Recipe>) {
        // Loading stays true and the view is hidden while the list is empty, so an empty result
        // shows nothing instead of an empty shelf.
        stateFlow.update { state ->
            state.copy(
                textHeaderState = state.textHeaderState.copy(
                    showMoreText = resources.getString(R.string.see_all),
                ),
                recipes = recipes.take(MAX_DISPLAYED_ITEMS),
                loading = recipes.size < 1,
            )
        }
        setVisible(recipes.size >= 1)
    }

    fun setVisible(show: Boolean) {
        visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Reads the state at click time, so the index points into the list currently shown, after
     * truncation.
     */
    private fun showRecipeDetails(currentRecipe: Recipe) {
        val recipes = stateFlow.value.recipes
        val type = stateFlow.value.type
        val fromArea = type?.fromArea
        val index = Util.indexOfId(recipes, currentRecipe.legacyId)

        // Throws IllegalStateException when this view is not hosted inside a Fragment.
        val fragment = FragmentManager.findFragment<Fragment>(this)
        fragment.showRecipeDetails(currentRecipe.legacyId) {
            // The area option is added only when a type is set; the index option is always added.
            if (fromArea != null) applyOption(FromAreaOption, fromArea)
            applyOption(FromIndexOption, index)
        }
    }

    fun openRecipeList(parentBaseFragment: BaseFragment? = null) {
        val state = stateFlow.value
        // Does not navigate unless the header currently offers "show more".
        if (!state.textHeaderState.showMore) {
            return
        }

        context?.let { context ->
            // Always use the details title string if present, otherwise fall back to titleStringRes.
            val titleStringRes = state.detailsTitleStringRes ?: state.titleStringRes ?: 0
            val title = Util.getString(context, titleStringRes)
            val recipeIDs = state.recipes.map { it.legacyId }

            // Sanity check: there is nothing to list without recipe ids.
            if (recipeIDs.isEmpty()) {
                return
            }

            if (parentBaseFragment != null) {
                parentBaseFragment.onFragmentChange(
                    parentBaseFragment,
                    GenericItemListFragment.newInstance(ArrayList(recipeIDs), state.type, title)
                )
            } else {
                Activities.startActivityWithTransition(
                    context, GenericItemListActivity.createRecipeIntent(
                        context, ArrayList(recipeIDs), state.type, title
                    )
                )
            }
        }
    }
}
