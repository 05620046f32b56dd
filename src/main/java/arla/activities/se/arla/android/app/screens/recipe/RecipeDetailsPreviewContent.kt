/*
 * Draws RecipeDetails from a fixed state for previews. The state holds the recipe the caller sets,
 * one hard-coded related recipe, loading off and nesting off, and its event handler drops every
 * event.
 */
package arla.activities.se.arla.android.app.screens.recipe

import androidx.compose.runtime.Composable
import arla.activities.se.arla.android.models.ui.CombinedRecipe
import dk.lorredor.components.RecipeData
import dk.lorredor.components.composite.RelatedRecipe
import dk.lorredor.components.helpers.ofText
import dk.lorredor.components.toArlaImage

internal class RecipeDetailsPreviewContent : @Composable () -> Unit {

    /**
     * This must be set before invoke runs, because reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recipe: CombinedRecipe

    @Composable
    override fun invoke() {
        drawPreview()
    }

    @Composable
    private fun drawPreview() {
        // The state pairs the caller's recipe with one fixed related recipe that is bookmarked and
        // carries a badge, and isLoading is false.
        RecipeDetails(
            viewState = RecipeDetailsViewModel.State(
                recipe = recipe,
                relatedRecipes = listOf(
                    RelatedRecipe(
                        image = 2131231297.toArlaImage(),
                        recipe = RecipeData(
                            id = 5,
                            name = "Bananpannkaka med cottage cheese",
                            duration = "45 min",
                            rating = 4.5f,
                            ratingVotes = 356,
                            null,
                            null
                        ),
                        badge = "Nytt".ofText(),
                        isBookmarked = true
                    )
                ),
                isLoading = false
            ),
            isNested = false,
            eventHandler = ::ignoreEvent
        )
    }

    /**
     * Drops each event, so taps in the preview do nothing.
     */
    private fun ignoreEvent(event: RecipeDetailsViewModel.Event) = Unit
}
