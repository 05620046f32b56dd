/*
 * Renders DiscoverScaffold from caller-owned Compose state holders instead of a view model. On
 * each composition, content builds State and OnboardingState snapshots from those holders and
 * applies the scaffold's events back to them. Liking or disliking advances topCardIndex, changing
 * category resets it to 0, and recipe, diet and results events are ignored. topCard and nextCard
 * are only read here, so whoever supplies them decides how topCardIndex maps to cards.
 */
package arla.activities.se.arla.android.app.screens.discover

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import dk.lorredor.components.DiscoverButtonState
import dk.lorredor.components.composite.RecipeSwipeCardData

import arla.activities.se.arla.android.models.discovery.DiscoverCategory

import kotlinx.coroutines.channels.Channel

class DiscoverPreviewContent(
    val recipes: List<DiscoverCategory>,
    private val discoverResultChannel: Channel<DiscoverButtonState>,
    private val selectedCategoryIndex: MutableIntState,
    private val topCard: State<RecipeSwipeCardData?>,
    private val nextCard: State<RecipeSwipeCardData?>,
    private val numberOfLikedRecipes: MutableIntState,
    private val onboardingHasBeenShown: MutableState<Boolean>,
    private val topCardIndex: MutableIntState,
    ) {

    @Composable
    fun content() {
        // Keyed on the category, so each category starts again from index 0; this also runs on
        // first composition.
        LaunchedEffect(selectedCategoryIndex.intValue) {
            topCardIndex.intValue = 0
        }
        // Rebuilt on every recomposition. Reading the holders here means any change to them
        // recomposes content.
        val currentState = DiscoverViewModel.State(
            loading = false,
            selectedCategoryIndex = selectedCategoryIndex.intValue,
            categories = recipes,
            numberOfLikes = numberOfLikedRecipes.intValue,
            topCard = topCard.value,
            bottomCard = nextCard.value
        )
        val currentOnboardingState = DiscoverViewModel.OnboardingState(
            onboardingHasBeenShown = onboardingHasBeenShown.value
        )
        DiscoverScaffold(
            currentState,
            currentOnboardingState,
            discoverResultChannel,
        ) { event ->
            when (event) {
                is DiscoverViewModel.LikeRecipe -> {
                    // A like raises the match count and moves on one card, while a dislike below
                    // only moves on.
                    numberOfLikedRecipes.intValue++
                    topCardIndex.intValue++
                }

                is DiscoverViewModel.DislikeRecipe -> {
                    topCardIndex.intValue++
                }

                // Only this holder changes. DiscoverScaffold keeps its own completed flag, which
                // was seeded once at its first composition.
                DiscoverViewModel.OnboardingCompleted -> {
                    onboardingHasBeenShown.value = true
                }

                is DiscoverViewModel.CategoryChanged -> {
                    selectedCategoryIndex.intValue = event.index
                }

                is DiscoverViewModel.ShowRecipe,
                is DiscoverViewModel.DietChanged,
                DiscoverViewModel.ShowResults,
                -> {
                }
            }
        }
    }
}
