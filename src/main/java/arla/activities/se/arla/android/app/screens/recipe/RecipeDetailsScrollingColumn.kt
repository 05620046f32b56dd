/*
 * Fills a scrolling column with the recipe-details sections in a fixed order from top to bottom:
 * hero, actions, related recipes, ingredients, steps, tips and rating. Every section reads the
 * same State snapshot and sends user events through the same onEvent handler. Only RecipeActions
 * also gets the anchor scroll state and the coroutine scope.
 */
package arla.activities.se.arla.android.app.screens.recipe

import androidx.compose.runtime.Composable
import dk.lorredor.components.helpers.AnchorScrollState
import dk.lorredor.components.helpers.ScrollingColumnScope
import kotlinx.coroutines.CoroutineScope

internal class RecipeDetailsScrollingColumn(
    private val state: RecipeDetailsViewModel.State,
    private val showHero: Boolean,
    private val onEvent: (RecipeDetailsViewModel.Event) -> Unit,
    private val anchorState: AnchorScrollState,
    private val scope: CoroutineScope,
) : @Composable ScrollingColumnScope.() -> Unit {

    @Composable
    override fun invoke(portion: ScrollingColumnScope) {
        drawScrollingColumn(portion)
    }

    @Composable
    private fun drawScrollingColumn(portion: ScrollingColumnScope) = with(portion) {
        RecipeHero(
            image = state.image,
            eventHandler = onEvent,
            showHero = showHero,
        )

        RecipeActions(
            recipe = state.recipe,
            discover = state.isFromDiscover,
            added = state.isAddedToShoppingList,
            portions = state.portions,
            anchorState = anchorState,
            scope = scope,
            eventHandler = onEvent,
        )

        // Related recipes are drawn only when the state allows it; otherwise the ingredients come
        // straight after the actions.
        if (state.shouldShowRelated) {
            RelatedRecipesSection(
                relatedRecipes = state.relatedRecipes,
                eventHandler = onEvent
            )
        }

        IngredientsSection(
            recipe = state.recipe,
            portions = state.portions,
            groups = state.ingredients,
            eventHandler = onEvent,
        )

        StepsSection(
            steps = state.steps,
            eventHandler = onEvent
        )

        TipsSection(tips = state.recipe.tips)

        // canRate is the negation of isRatedToday, so once isRatedToday is true the section is
        // told rating is not allowed.
        RatingSection(
            rating = state.recipe.rating,
            canRate = state.isRatedToday.not(),
            onEvent = onEvent
        )
    }
}
