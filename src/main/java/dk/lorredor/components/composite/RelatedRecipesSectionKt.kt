/*
 * Shows a titled, full-width section with a horizontally scrolling row of recipe thumbnails.
 * RelatedRecipesSection lays out the background, the title and the spacing. It then passes the
 * list and both click callbacks to addRecipeItems, which adds one lazy item per recipe to the row.
 * Each thumb calls back with its own recipe, so the caller decides what a card tap or a save tap
 * does.
 */
package dk.lorredor.components.composite

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing

@Composable
fun RelatedRecipesSection(
    title: String,
    relatedRecipes: List<RelatedRecipe>,
    onRecipeClick: (RelatedRecipe) -> Unit,
    onSaveIconClick: (RelatedRecipe) -> Unit,
) {
    // Remembered across recompositions, so the row keeps its scroll position when the list or the
    // callbacks change.
    val state = rememberLazyListState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ArlaTheme.colors.sectionBackground)
            .padding(top = spacing(3), bottom = spacing(10)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(start = spacing(5)),
            color = ArlaTheme.colors.textPrimary,
            style = ArlaTheme.typography.sectionTitle
        )

        Spacer(modifier = Modifier.height(spacing(5)))

        // Only the items in view are composed, so a long recipe list does not build every thumb at
        // once.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = state,
        ) {
            addRecipeItems(
                relatedRecipes = relatedRecipes,
                onRecipeClick = onRecipeClick,
                onSaveIconClick = onSaveIconClick,
            )
        }
    }
}

// One item per recipe; the last item gets extra trailing space.
private fun LazyListScope.addRecipeItems(
    relatedRecipes: List<RelatedRecipe>,
    onRecipeClick: (RelatedRecipe) -> Unit,
    onSaveIconClick: (RelatedRecipe) -> Unit,
) {
    relatedRecipes.forEach { recipe ->
        item {
            // A leading gap of spacing(4) comes before every thumb, which also insets the first
            // thumb from the start of the row.
            Spacer(modifier = Modifier.width(spacing(4)))
            RecipeThumb(
                recipe.imageResource,
                RecipeThumbType.DEFAULT,
                recipe.recipeData,
                onClick = { onRecipeClick(recipe) },
                onFavorite = { onSaveIconClick(recipe) },
                recipeCardText = recipe.isNewText?.text(),
                showFavorite = recipe.isSaved
            )
            // == uses equals, so any recipe equal to the last one also gets the trailing gap.
            // last() cannot throw here because an empty list adds no items.
            if (recipe == relatedRecipes.last())
                Spacer(modifier = Modifier.width(spacing(4)))
        }
    }
}
