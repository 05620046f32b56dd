/*
 * Renders a titled, divided column of large recipe thumbnails, showing at most ten when collapsed
 * and at most twenty-five when expanded. Everything comes from one CookbookRecipeListData value.
 * Its expanded flag picks the cap, onButtonClick is reached only through the show-more button, and
 * each thumbnail click passes the tapped recipe to onRecipeClick. This composable only reads the
 * expanded flag, so the caller must recompose it with new data to switch states.
 */
package dk.lorredor.components.composite

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dk.lorredor.components.ButtonType
import dk.lorredor.components.LargeButton
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing

@Composable
fun CookbookRecipeList(data: CookbookRecipeListData) {
    Column(
        modifier = Modifier
            .background(ArlaTheme.colors.background)
            .fillMaxWidth()
            .padding(horizontal = spacing(4))
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = data.title,
            color = ArlaTheme.colors.text,
            style = ArlaTheme.typography.body1
        )
        Spacer(modifier = Modifier.height(spacing(2)))
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = ArlaTheme.colors.divider
        )
        Spacer(modifier = Modifier.height(spacing(5)))

        // When collapsed, only the first ten recipes are drawn; with 12 recipes, indexes 0 to 9
        // render and 10 and 11 are skipped.
        if (!data.expanded) {
            data.recipeList.forEachIndexed { index, recipe ->
                if (index < 10) {
                    RecipeThumb(
                        image = recipe.image,
                        type = RecipeThumbType.LARGE,
                        recipeData = recipe.recipe,
                        onClick = { data.onRecipeClick(recipe) },
                        onFavorite = {},
                    )
                    // Gaps go only between thumbnails, never after the last one drawn, which is
                    // the true last index for a short list or index 9 when the list is cut off.
                    if (index != data.recipeList.lastIndex && index != 9)
                        Spacer(modifier = Modifier.height(spacing(6)))
                }
            }
            // The button appears only when recipes are hidden, so exactly ten recipes show no
            // button.
            if (data.recipeList.size > 10) {
                Spacer(modifier = Modifier.height(spacing(6)))
                LargeButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = data.buttonText,
                    buttonType = ButtonType.SECONDARY_OUTLINE,
                    enabled = true,
                    onClick = { data.onButtonClick() }
                )
            }
        } else {

            // When expanded there is no button, so any recipe past index 24 stays hidden.
            data.recipeList.forEachIndexed { index, recipe ->
                if (index < 25) {
                    RecipeThumb(
                        image = recipe.image,
                        type = RecipeThumbType.LARGE,
                        recipeData = recipe.recipe,
                        onClick = { data.onRecipeClick(recipe) },
                        onFavorite = {},
                    )
                    // Uses the same gap rule as the collapsed branch, with index 24 as the last
                    // thumbnail drawn.
                    if (index != data.recipeList.lastIndex && index != 24)
                        Spacer(modifier = Modifier.height(spacing(6)))
                }
            }
        }
        // The bottom space is added in both states, even when the recipe list is empty.
        Spacer(modifier = Modifier.height(spacing(10)))
    }
}
