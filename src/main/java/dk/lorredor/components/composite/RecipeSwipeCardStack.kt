/*
 * Shows a stack of two recipe cards. The top card can be swiped away or accepted or rejected with
 * its buttons, and the card beneath previews what comes next. Incoming card data is copied into
 * two remembered mutable states, which are overwritten from the parameters whenever a card id
 * changes and are also advanced locally after each swipe. Both the gesture path and the button
 * path move the bottom card to the top before calling the matching swipe callback with the card
 * that left. One SwipeableCardState is shared by every card that becomes top, and its progress
 * also drives the look of the bottom card.
 */
package dk.lorredor.components.composite

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import dk.lorredor.components.DiscoverButtonState
import dk.lorredor.components.helpers.Direction
import dk.lorredor.components.helpers.SwipeableCardState
import dk.lorredor.components.helpers.swipeableCard
import dk.lorredor.components.theme.spacing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Swipeable Recipe Card Stack for swipe left or right
 *
 * @param state represents [SwipeableCardState] from [rememberSwipeableCardState]
 * @param topCard full data that will presented as [RecipeSwipeCardState.DEFAULT]
 * @param bottomCard full data that will presented as [RecipeSwipeCardState.NEXT]
 * @param onSwipeRight can be called from button or swipe gesture with card data
 * @param onSwipeLeft can be called from button or swipe gesture with card data
 * @param onCardClick can be triggerred for see recipe with recipe id
 */
@Composable
public fun RecipeSwipeCardStack(
    state: SwipeableCardState,
    topCard: RecipeSwipeCardData?,
    bottomCard: RecipeSwipeCardData?,
    onSwipeRight: (RecipeSwipeCardData) -> Unit,
    onSwipeLeft: (RecipeSwipeCardData) -> Unit,
    onCardClick: (recipeId: Long) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Initial values come from the first composition only; later parameter changes reach these
    // states through the LaunchedEffect blocks below, keyed on id rather than on the whole object.
    val currentTopCard = remember { mutableStateOf(topCard, RecipeCardMutationPolicy) }
    val currentBottomCard = remember { mutableStateOf(bottomCard, RecipeCardMutationPolicy) }

    // Keyed on the id, so the block reruns only when a different card arrives; a new top card also
    // resets the shared swipe state, since the same state object then drives a different card.
    LaunchedEffect(topCard?.id) {
        currentTopCard.setTopCard(topCard)
        state.resetWithoutAnimation()
    }
    // Unlike the top card, a new bottom card leaves the swipe state untouched.
    LaunchedEffect(bottomCard?.id) {
        currentBottomCard.setCurrentBottomCard(bottomCard)
    }

    // One interaction source is kept across recompositions for the top card's click handler; with
    // indication set to null, a tap shows no visual feedback.
    val source = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Drawn before the top card, so Box layers it underneath; its buttons are wired to a
        // handler that ignores them.
        currentBottomCard.getCurrentBottomCard()?.let {
            RecipeSwipeCard(
                state = RecipeSwipeCardState.NEXT,
                recipeState = DiscoverButtonState.NONE,
                recipeSwipeCardData = it,
                onDiscoverButtonClick = ::ignoreButtonState,
                elevation = state.bottomCardScale(),
                overlayAlpha = state.bottomCardAlpha(),
            )
        }
        // Keyed on the card, so the swipe gesture of a new top card reports that card.
        currentTopCard.getCurrentTopCard()?.let { data -> key(data.id) {
            RecipeSwipeCard(
                state = if (state.animating) RecipeSwipeCardState.ACTIVE else RecipeSwipeCardState.DEFAULT,
                recipeState = when (state.direction) {
                    // With no direction yet, neither accept nor reject is highlighted on the card.
                    null -> DiscoverButtonState.NONE
                    Direction.LEFT -> DiscoverButtonState.REJECT
                    Direction.RIGHT -> DiscoverButtonState.ACCEPT
                },
                recipeSwipeCardData = data,
                onDiscoverButtonClick = { option ->
                    scope.launchDiscoverAction(
                        state = state,
                        onSwipeRight = onSwipeRight,
                        data = data,
                        onSwipeLeft = onSwipeLeft,
                        currentBottomCard = currentBottomCard,
                        currentTopCard = currentTopCard,
                        option = option,
                    )
                },
                modifier = Modifier
                    .swipeableCard(
                        state = state,
                        onSwiped = { direction ->
                            onSwipeDirection(
                                direction = direction,
                                onSwipeLeft = onSwipeLeft,
                                data = data,
                                onSwipeRight = onSwipeRight,
                                currentBottomCard = currentBottomCard,
                                currentTopCard = currentTopCard,
                            )
                        },
                        onSwipeCancel = { /* no-op */ },
                        swipeThreshold = 0.25f,
                    )
                    .clickable(
                        interactionSource = source,
                        indication = null,
                    ) { onCardClick(data.id) },
                elevation = 1f,
                overlayAlpha = 0f,
            )
        } }
    }
}

// Reads the mutable current top card shown as [RecipeSwipeCardState.DEFAULT]
private fun MutableState<RecipeSwipeCardData?>.getCurrentTopCard(): RecipeSwipeCardData? = value

/**
 * Written both by the id-keyed effect and by the swipe handlers, so whichever writes last decides
 * which card is on top.
 */
private fun MutableState<RecipeSwipeCardData?>.setTopCard(updated: RecipeSwipeCardData?) {
    value = updated
}

// Reads the mutable current bottom card shown as [RecipeSwipeCardState.NEXT]
private fun MutableState<RecipeSwipeCardData?>.getCurrentBottomCard(): RecipeSwipeCardData? = value

/**
 * Only the id-keyed effect writes the bottom card; swipes read it but never clear it.
 */
private fun MutableState<RecipeSwipeCardData?>.setCurrentBottomCard(updated: RecipeSwipeCardData?) {
    value = updated
}

/**
 * Reads the top card shown as [RecipeSwipeCardState.DEFAULT]
 */
private fun State<RecipeSwipeCardData?>.getTopCard(): RecipeSwipeCardData? = value

/**
 * Reads the bottom card shown as [RecipeSwipeCardState.NEXT]
 */
private fun State<RecipeSwipeCardData?>.getBottomCard(): RecipeSwipeCardData? = value

/**
 * Fades the overlay on the bottom card as the top card moves away: progress 0 gives 0.8, progress
 * 0.5 gives 0.4 and progress 1 gives 0.
 */
@Composable
private fun SwipeableCardState.bottomCardAlpha(): Float {
    return (1f - progress) * 0.8f
}

/**
 * Passed as the bottom card's elevation, rising from 0.9 toward the top card's fixed 1f: progress
 * 0 gives 0.9, 0.5 gives 0.95 and 1 gives 1.0.
 */
@Composable
private fun SwipeableCardState.bottomCardScale(): Float {
    return 0.9f + (1f - 0.9f) * progress
}

/**
 * Handles the accept and reject buttons, which, unlike the gesture path, must play the swipe
 * themselves before the stack advances.
 */
private fun CoroutineScope.launchDiscoverAction(
    state: SwipeableCardState,
    onSwipeRight: (RecipeSwipeCardData) -> Unit,
    data: RecipeSwipeCardData,
    onSwipeLeft: (RecipeSwipeCardData) -> Unit,
    currentBottomCard: MutableState<RecipeSwipeCardData?>,
    currentTopCard: MutableState<RecipeSwipeCardData?>,
    option: DiscoverButtonState,
) {
    // Runs in the scope from rememberCoroutineScope, so the work is cancelled if the stack leaves
    // composition.
    launch {
        when (option) {
            DiscoverButtonState.ACCEPT -> {
                // Promotion and callback follow swipe in the same coroutine, so they run only once
                // swipe has returned.
                state.swipe(Direction.RIGHT)
                currentTopCard.setTopCard(currentBottomCard.getCurrentBottomCard())
                // The callback receives the card captured when the button was clicked, not the
                // newly promoted top card.
                onSwipeRight(data)
            }

            DiscoverButtonState.REJECT -> {
                state.swipe(Direction.LEFT)
                currentTopCard.setTopCard(currentBottomCard.getCurrentBottomCard())
                onSwipeLeft(data)
            }

            // A click carrying NONE leaves the stack and the swipe state unchanged.
            DiscoverButtonState.NONE -> Unit // no-op
        }
    }
}

/**
 * Called from the gesture's onSwiped callback after the card has already moved off, so unlike the
 * button path it does not call swipe itself and runs synchronously.
 */
private fun onSwipeDirection(
    direction: Direction,
    onSwipeLeft: (RecipeSwipeCardData) -> Unit,
    data: RecipeSwipeCardData,
    onSwipeRight: (RecipeSwipeCardData) -> Unit,
    currentBottomCard: MutableState<RecipeSwipeCardData?>,
    currentTopCard: MutableState<RecipeSwipeCardData?>,
) {
    // Both branches promote the bottom card first, so the next card shows as top even before the
    // caller supplies new data, and then report the card that was swiped.
    when (direction) {
        Direction.LEFT -> {
            currentTopCard.setTopCard(currentBottomCard.getCurrentBottomCard())
            onSwipeLeft(data)
        }

        Direction.RIGHT -> {
            currentTopCard.setTopCard(currentBottomCard.getCurrentBottomCard())
            onSwipeRight(data)
        }
    }
}

/**
 * Given to the bottom card so its buttons have a handler that does nothing while it is only a
 * preview.
 */
private fun ignoreButtonState(state: DiscoverButtonState) {
    // just ignore button state
}

/**
 * Preview harness: the stack reads its cards from two state holders, and either swipe removes the
 * first entry of the shared list.
 */
private class RecipeSwipeCardStackPreviewContent(
    private val cardState: SwipeableCardState,
    private val topCardState: State<RecipeSwipeCardData?>,
    private val bottomCardState: State<RecipeSwipeCardData?>,
    private val recipeCardList: SnapshotStateList<RecipeSwipeCardData>,
) {
    @Composable
    fun Content() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(spacing(6)),
        ) {
            // Both callbacks ignore the swiped card and simply remove index 0, so they treat the
            // list head as the card on top.
            RecipeSwipeCardStack(
                state = cardState,
                topCard = topCardState.getTopCard(),
                bottomCard = bottomCardState.getBottomCard(),
                onSwipeRight = { recipeCardList.removeAt(0) },
                onSwipeLeft = { recipeCardList.removeAt(0) },
                onCardClick = ::onCardIdClick,
            )
        }
    }

    /**
     * Card clicks do nothing in the preview.
     */
    private fun onCardIdClick(recipeId: Long) {
        // no-op
    }
}
