/*
 * Drives the recipe-swipe screen. Discover hands the caller's navigation callbacks to the view
 * model, collects its state and onboarding flows, and sends every UI event to model.receive
 * through DiscoverScaffold. DiscoverScaffold draws from the State snapshot it is given and keeps
 * only local UI state, such as whether the category slider has come to rest. It reports likes,
 * dislikes, category changes and onboarding completion as events. Like and dislike buttons reach
 * the card stack through a shared Channel, which the scaffold reads once per top card and turns
 * into an animated swipe plus the matching event; getCategoryColor picks an intro card's accent by
 * index.
 */
package arla.activities.se.arla.android.app.screens.discover

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel

import arla.activities.se.arla.android.app.screens.ArlaRoot

import dk.lorredor.components.Category
import dk.lorredor.components.CategorySlider
import dk.lorredor.components.DiscoverButtonState
import dk.lorredor.components.DiscoverOnboardingCard
import dk.lorredor.components.MatchCounterButton
import dk.lorredor.components.CategoryIntroCard
import dk.lorredor.components.composite.RecipeSwipeCardStack
import dk.lorredor.components.helpers.Direction
import dk.lorredor.components.helpers.ScreenType
import dk.lorredor.components.helpers.rememberSwipeableCardState
import dk.lorredor.components.helpers.swipeableCard
import dk.lorredor.components.helpers.screenType
import dk.lorredor.components.theme.ArlaTheme
import dk.lorredor.components.theme.spacing
import dk.lorredor.components.theme.scaledSpacing

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Discover Screen Composable
 * Contains the recipe-swipe logic connected to the view model
 */
@Composable
fun Discover(
    showRecipeDetails: (Long) -> Unit,
    showResults: () -> Unit,
    discoverResultChannel: Channel<DiscoverButtonState>,
    model: DiscoverViewModel = hiltViewModel(),
) {
    // rememberUpdatedState keeps the newest lambdas. Because they are also the effect keys below,
    // a caller passing new callbacks restarts the effect and the model receives fresh routes.
    val currentShowRecipeDetails by rememberUpdatedState(showRecipeDetails)
    val currentShowResults by rememberUpdatedState(showResults)

    LaunchedEffect(currentShowRecipeDetails, currentShowResults) {
        // Assigned inside an effect, so it happens after the composition is applied and once per
        // key change, not on every recomposition.
        model.routes = DiscoverRoutes(currentShowRecipeDetails, currentShowResults)
    }

    ArlaRoot {
        // collectAsState stays subscribed while this content is composed, and each emission
        // recomposes the scaffold with the new snapshot.
        val state by model.state.collectAsState()
        val onboardingState by model.onboardingState.collectAsState()

        // model::receive is the single sink for every Event the scaffold emits.
        DiscoverScaffold(state, onboardingState, discoverResultChannel, model::receive)
    }
}

/**
 * Discover screen scaffold composable
 * Display recipe cards, category slider and handle card swipes
 */
@Composable
fun DiscoverScaffold(
    state: DiscoverViewModel.State,
    onboardingState: DiscoverViewModel.OnboardingState,
    discoverResultChannel: Channel<DiscoverButtonState>,
    eventHandler: (DiscoverViewModel.Event) -> Unit,
) {
    // Mirrors whether the category slider has come to rest. It starts true so the card stack can
    // show on first display.
    var finishedSwiping by remember { mutableStateOf(true) }

    // Wrapped in a State so that the derivedStateOf below, which is remembered once, reads the
    // latest loading flag rather than the value captured at first composition.
    val loading by rememberUpdatedState(state.loading)

    // Cards show only when the slider is idle and nothing is loading. For example, while the user
    // drags the slider, finishedSwiping is false, this becomes false, and the category intro card
    // replaces the stack.
    val finishedAndNotLoading by remember {
        derivedStateOf {
            finishedSwiping && !loading
        }
    }

    // Separate swipe states for the recipe stack and the onboarding card, so animating one never
    // moves the other.
    val swipeableCardState = rememberSwipeableCardState()
    val onboardingCardState = rememberSwipeableCardState()
    val scope = rememberCoroutineScope()
    val haptic = LocalHapticFeedback.current

    // Keyed on the selected index, so a haptic tick fires on each category change and also once on
    // first composition.
    LaunchedEffect(state.selectedCategoryIndex) {
        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
    }

    // Trigger swipe left or right on card depending on the new state if the user taps like or dislike button
    LaunchedEffect(state.topCard) {
        // With no top card there is nothing to swipe, so the channel is not read here.
        if (state.topCard == null) return@LaunchedEffect
        // Suspends until a button state is sent. A change of topCard cancels and restarts this
        // effect, so at most one receive is pending, and it belongs to the current top card.
        val buttonState = discoverResultChannel.receive()
        if (buttonState == DiscoverButtonState.NONE) {
            return@LaunchedEffect
        } else {
            // Waits 300 ms before swiping. If topCard changes during the pause, the effect is
            // cancelled and this button state is dropped.
            delay(300L)
            // Any state other than ACCEPT, including every value besides NONE, swipes left and
            // counts as a dislike.
            when (buttonState) {
                DiscoverButtonState.ACCEPT -> {
                    swipeableCardState.swipe(Direction.RIGHT)
                    eventHandler(DiscoverViewModel.LikeRecipe)
                }

                else -> {
                    swipeableCardState.swipe(Direction.LEFT)
                    eventHandler(DiscoverViewModel.DislikeRecipe)
                }
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ArlaTheme.colors.background),
        verticalArrangement = Arrangement.Top,
    ) {
        // weight(1f) gives this column all the height left after the bottom slider column. The top
        // padding is 4 spacing units on SHORT screens and 8 otherwise.
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(start = 5.spacing, top = (if (screenType() == ScreenType.SHORT) 4 else 8).spacing, end = 5.spacing)
                .weight(1f),
            verticalArrangement = Arrangement.Center,
        ) {
            // A category change cross-fades the whole card area. categoryIndex is the index this
            // content was composed for, so the outgoing category keeps its own intro colour while
            // it fades.
            AnimatedContent(
                targetState = state.selectedCategoryIndex,
                transitionSpec = {
                    fadeIn()
                        .togetherWith(fadeOut())
                }, label = "Current Category",
            ) { categoryIndex ->
                AnimatedVisibility(
                    visible = finishedAndNotLoading && state.topCard == null && state.bottomCard == null,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // Visible only when the slider is idle, nothing is loading, and both topCard
                    // and bottomCard are null.
                    DiscoverEmptyCardLambda.renderEmptyCard(this)
                }
                AnimatedVisibility(
                    visible = finishedAndNotLoading,
                    enter = scaleIn(spring(dampingRatio = 0.5f), initialScale = 0.8f),
                    exit = fadeOut(),
                ) {
                    // Caps the stack at 534 dp tall while letting it shrink to fit smaller
                    // screens.
                    Box(modifier = Modifier.heightIn(0.dp, 534.dp)) {
                        // The stack's own swipe callbacks send LikeRecipe or DislikeRecipe. The
                        // recipe argument is not used, so the events carry no recipe.
                        RecipeSwipeCardStack(
                            state = swipeableCardState,
                            topCard = state.topCard,
                            bottomCard = state.bottomCard,
                            onSwipeRight = { recipe ->
                                eventHandler(DiscoverViewModel.LikeRecipe)
                            },
                            onSwipeLeft = { recipe -> eventHandler(DiscoverViewModel.DislikeRecipe) },
                            onCardClick = { recipeId ->
                                eventHandler(
                                    DiscoverViewModel.ShowRecipe(
                                        recipeId,
                                    ),
                                )
                            },
                        )
                    }
                }
                AnimatedVisibility(
                    visible = !finishedAndNotLoading,
                    enter = fadeIn(),
                    exit = fadeOut(),
                ) {
                    // Shown while the slider moves or data loads. It presents the selected
                    // category's image and title with the colour for the index being animated.
                    CategoryIntroCard(
                        icon = state.selectedCategory.image,
                        color = getCategoryColor(categoryIndex),
                        title = stringResource(state.selectedCategory.title),
                    )
                }
            }
        }
        Column(
            modifier = Modifier.padding(vertical = 5.spacing),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth(),
                ) {
                    // The second callback turns a slider index into a CategoryChanged event. The
                    // third reports whether the slider has settled, which drives finishedSwiping.
                    CategorySlider(
                        state.categories.map { category -> Category(category.title, category.image) },
                        { index -> eventHandler(DiscoverViewModel.CategoryChanged(index)) },
                        { isFinished -> finishedSwiping = isFinished },
                    )
                }

                // Remembered without keys, so the flag survives recomposition and resets only if
                // this part leaves the composition.
                var showMatchHint by remember { mutableStateOf(false) }

                // Point the user to the results once enough recipes are liked
                LaunchedEffect(state.numberOfLikes) {
                    // Only a change that lands on exactly 4 likes shows the hint. Going from 4 to
                    // 5 does not, but dropping below 4 and returning would show it again.
                    if (state.numberOfLikes == 4) {
                        showMatchHint = true
                    }
                }

                LaunchedEffect(showMatchHint) {
                    // Runs on every change of showMatchHint, including the initial false. Each
                    // time the hint turns on, it is hidden again after 4 seconds.
                    delay(4000L)
                    showMatchHint = false
                }

                Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                    MatchCounterButton(
                        state.numberOfLikes,
                        stringResource(2131952293),
                        showMatchHint,
                        { eventHandler(DiscoverViewModel.ShowResults) },
                    )
                }
            }
            // The gap between the slider row and the label is the scaled spacing plus half a
            // spacing unit.
            Spacer(modifier = Modifier.height(scaledSpacing() + 0.5f.spacing))
            // Fades the category name out while the slider is moving and back in once it settles.
            val labelAlpha by animateFloatAsState(
                targetValue = if (finishedSwiping) 1f else 0f,
                label = "Category label opacity",
            )
            Text(
                text = stringResource(state.selectedCategory.title),
                modifier = Modifier.alpha(labelAlpha),
                color = ArlaTheme.colors.categoryLabel,
                style = ArlaTheme.typography.label,
            )
        }
    }

    // Should only show onboarding screen once.
    var onBoardingCompleted by remember { mutableStateOf(onboardingState.onboardingHasBeenShown) }

    // The completed flag is seeded from onboardingHasBeenShown only at first composition. Later
    // changes to onboardingState therefore neither show nor hide this panel; setting the flag true
    // fades it out.
    AnimatedVisibility(
        visible = !onBoardingCompleted,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // Insets match the card area, with an extra bottom padding of 35 spacing units.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ArlaTheme.colors.onboardingBackground)
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(
                    start = 5.spacing,
                    top = (if (screenType() == ScreenType.SHORT) 4 else 8).spacing,
                    end = 5.spacing,
                    bottom = 35.spacing,
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            DiscoverOnboardingCard(
                stringResource(2131952300),
                stringResource(2131952299),
                stringResource(2131952298),
                stringResource(2131952297),
                {
                    // The button path first calls swipe to move the card off to the left, then
                    // marks onboarding done locally and informs the model.
                    scope.launch {
                        onboardingCardState.swipe(Direction.LEFT)
                        onBoardingCompleted = true
                        eventHandler(DiscoverViewModel.OnboardingCompleted)
                    }
                },
                Modifier
                    .heightIn(0.dp, 534.dp)
                    .fillMaxHeight()
                    .swipeableCard(
                        onboardingCardState,
                        { direction ->
                            onBoardingCompleted = true
                            // When swipeableCard reports a swipe, in either direction, onboarding
                            // finishes the same way as the button path, minus the explicit swipe
                            // call; the direction is ignored.
                            eventHandler(DiscoverViewModel.OnboardingCompleted)
                        },
                        swipeThreshold = 0.25f,
                    ),
            )
        }
    }
}

/**
 * Accent colour of a category card, picked from the category index
 */
@Composable
fun getCategoryColor(index: Int): Color =
    when {
        // Checks run in order and the first match wins. Indices 0, 4, 8 and 12 get the primary
        // accent. 3, 6 and 9 get secondary, since the multiple-of-3 test precedes the even test. 2
        // and 10 get tertiary, and 1, 5 and 7 get quaternary.
        index == 0 || index % 4 == 0 -> ArlaTheme.colors.accentPrimary
        index % 3 == 0 -> ArlaTheme.colors.accentSecondary
        index % 2 == 0 -> ArlaTheme.colors.accentTertiary
        else -> ArlaTheme.colors.accentQuaternary
    }
