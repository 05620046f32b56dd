package arla.activities.se.arla.android.widget

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment

import arla.activities.R
import arla.activities.se.arla.android.app.screens.ArlaRoot
import arla.activities.se.arla.android.app.screens.recipe.RecipeDetailsFragment
import arla.activities.se.arla.android.app.screens.recipe.showRecipeDetails
import arla.activities.se.arla.android.models.ui.FromAreaOption
import arla.activities.se.arla.android.models.ui.RecipeOptionsBuilder
import arla.activities.se.arla.android.util.recipe.formatCookingTime

import dk.lorredor.components.composite.PromotedRecipe
import dk.lorredor.components.composite.PromotedRecipeCard
import dk.lorredor.components.composite.PromotedRecipeData
import dk.lorredor.components.composite.PromotedRecipeLoading
import dk.lorredor.components.webImageResource
import dk.lorredor.recipecore.realmModels.Recipe

import kotlinx.coroutines.flow.MutableStateFlow

class PromotedRecipeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Starts as the loading card so the composable has data to draw before setRecipe is called.
     */
    private val recipeState = MutableStateFlow<PromotedRecipeData>(
        PromotedRecipeLoading(
            promotedLabel = context.getString(R.string.promoted_recipe),
        )
    )

    private fun openRecipeDetails(recipe: Recipe) {
        // findFragment throws if this view is not inside a Fragment's view hierarchy, so a tap
        // only works when hosted by a Fragment.
        findFragment<Fragment>().showRecipeDetails(recipe.id) {
            setPromotedFromArea()
        }
    }

    /**
     * Tags the details screen as opened from the promoted area.
     */
    private fun RecipeOptionsBuilder.setPromotedFromArea() {
        applyOption(
            FromAreaOption,
            RecipeDetailsFragment.FromArea.PROMOTED_RECIPE,
        )
    }

    @Composable
    override fun Content() {
        // Each assignment in showLoading or setRecipe replaces the state value and recomposes the
        // card.
        val recipeData by recipeState.collectAsState()

        ArlaRoot {
            PromotedRecipeCard(data = recipeData)
        }
    }

    fun showLoading() {
        recipeState.value = PromotedRecipeLoading(
            promotedLabel = context.getString(R.string.promoted_recipe),
        )
    }

    fun setRecipe(recipe: Recipe) {
        // A missing preamble becomes an empty description and a missing picture a null thumbnail.
        // The click handler keeps this recipe until the next setRecipe.
        recipeState.value = PromotedRecipe(
            promotedLabel = context.getString(R.string.promoted_recipe),
            recipeTitle = recipe.shortName,
            recipeDescription = recipe.shortPreamble ?: "",
            recipeThumbnail = recipe.picture?.url?.let(::webImageResource),
            recipeTimeLabel = recipe.totalCookingTime.formatCookingTime(),
            onClick = { openRecipeDetails(recipe) },
        )
    }
}
