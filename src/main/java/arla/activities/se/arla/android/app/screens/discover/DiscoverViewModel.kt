/*
 * Drives a swipe-based recipe discovery screen. A mutable discovery state is kept per diet
 * category, its top and bottom recipes are turned into card details, and these are combined with
 * the loading flag, the selected category and the like count into one UI State. User actions
 * arrive through receive as Event objects, which send analytics, update the discovery state
 * through the repository, or navigate through routes. The first load, repository state emissions
 * and diet preference changes each reload a category. Onboarding visibility is kept apart, backed
 * by a user-core counter.
 */
package arla.activities.se.arla.android.app.screens.discover

import androidx.lifecycle.viewModelScope
import arla.activities.se.arla.android.app.ArlaViewModel
import arla.activities.se.arla.android.app.datasources.BlockType
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.TrackingEvent
import arla.activities.se.arla.android.app.repositories.DiscoveryState
import arla.activities.se.arla.android.app.repositories.IDiscoveryRepository
import arla.activities.se.arla.android.app.repositories.IPreferenceRepository
import arla.activities.se.arla.android.app.repositories.IRecipeRepository
import arla.activities.se.arla.android.models.discovery.DiscoverCategory
import dagger.hilt.android.lifecycle.HiltViewModel
import dk.lorredor.components.composite.RecipeSwipeCardData
import dk.lorredor.usercore.UserCoreDatabase
import dk.lorredor.usercore.models.UserControllableStateId.DISCOVER_ONBOARDING_CARD
import arla.activities.se.arla.android.util.user_prefs.UserPreferenceEnum
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
@OptIn(ExperimentalCoroutinesApi::class)
class DiscoverViewModel @Inject constructor(
    private val discoveryRepository: IDiscoveryRepository,
    private val recipeRepository: IRecipeRepository,
    preferenceRepository: IPreferenceRepository,
    tracker: ITracker,
    private val userCoreDatabase: UserCoreDatabase,
    private val dispatcher: CoroutineDispatcher,
) : ArlaViewModel(tracker) {
    /**
     * Navigation target used by ShowRecipe and ShowResults.
     */
    var routes = DiscoverRoutes()

    /**
     * Index into getSelectedDiets(). It starts at 0 and changes only through CategoryChanged.
     */
    private val selectedCategoryIndex = MutableStateFlow(0)

    private val likedRecipes = discoveryRepository.observeRecipes()

    /**
     * Shared eagerly with an empty list as the first value, so that .value can be read at once by
     * init and by reloads. Until preferences emit, readers see an empty list.
     */
    private val dietPreferences = preferenceRepository
        .observePreferences()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Seeded with the first selected diet. The [0] index throws if getSelectedDiets() returns an
     * empty list.
     */
    private val discoveryState = MutableStateFlow(
        DiscoveryState.forCategory(discoveryRepository.getSelectedDiets()[0]),
    )

    /**
     * Read once at construction and re-read only after OnboardingCompleted.
     */
    val onboardingState = MutableStateFlow(
        OnboardingState(userCoreDatabase.isStateLimitReached(DISCOVER_ONBOARDING_CARD)),
    )

    private val loading = discoveryState
        .map { it.isLoading }
        .distinctUntilChanged()

    /**
     * distinctUntilChanged restarts detail observation only when the recipe id changes, and
     * flatMapLatest cancels the previous observation. A null id gives a null card.
     */
    private val topRecipeId = discoveryState
        .map { it.topRecipe?.recipeId }
        .distinctUntilChanged()
        .flatMapLatest {
            if (it != null) {
                recipeRepository.observeRecipeDetails(it)
            } else {
                flowOf(null)
            }
        }

    /**
     * Same as the top card, applied to the bottom recipe.
     */
    private val bottomRecipeId = discoveryState
        .map { it.bottomRecipe?.recipeId }
        .distinctUntilChanged()
        .flatMapLatest {
            if (it != null) {
                recipeRepository.observeRecipeDetails(it)
            } else {
                flowOf(null)
            }
        }

    /**
     * An emission from any of the five sources rebuilds State, and categories are re-read from the
     * repository on each rebuild. Upstream work runs on the injected dispatcher, and
     * createInitialState is exposed until the first combination.
     */
    val state: StateFlow<State> = combine(
        loading,
        selectedCategoryIndex,
        likedRecipes,
        topRecipeId,
        bottomRecipeId,
    ) { isLoading, categoryIndex, likes, topCard, bottomCard ->
        State(isLoading, categoryIndex, discoveryRepository.getSelectedDiets(), likes.size, topCard, bottomCard)
    }
        .flowOn(dispatcher)
        .stateIn(viewModelScope, SharingStarted.Eagerly, createInitialState())

    init {
        // Loads category 0 with the preferences held at that moment, which may still be the empty
        // initial list.
        viewModelScope.launch {
            discoveryState.value = discoveryRepository.loadCategory(
                discoveryRepository.getSelectedDiets()[0],
                dietPreferences.value,
            )
        }

        // Each repository state emission reloads the currently selected category rather than
        // category 0.
        discoveryRepository.observeState()
            .onEach {
                discoveryState.value = discoveryRepository.loadCategory(
                    discoveryRepository.getSelectedDiets()[selectedCategoryIndex.value],
                    dietPreferences.value,
                )
            }.launchIn(viewModelScope)
        // Preference lists are routed through receive as DietChanged, including the empty initial
        // value from stateIn.
        dietPreferences.map { DietChanged(it) }.onEach { receive(it) }.launchIn(viewModelScope)
    }

    /**
     * Placeholder before any data arrives: loading, first category, no cards and zero likes.
     */
    private fun createInitialState(): State {
        return State(
            loading = true,
            selectedCategoryIndex = 0,
            categories = discoveryRepository.getSelectedDiets(),
        )
    }

    fun receive(event: Event) {
        when (event) {
            is ShowRecipe -> routes.showRecipeDetails(event.recipeId)
            ShowResults -> {
                // The like count comes from the last combined State, not a fresh query.
                tracker.trackEvent(TrackingEvent.MatchCounterPressed(state.value.numberOfLikes))
                routes.showResults()
            }

            LikeRecipe -> {
                // Tracking runs before the state update, so the events describe the card that was
                // swiped.
                trackSwipe(true)
                viewModelScope.launch {
                    // update may call refreshState again if discoveryState changes concurrently.
                    // loadInitialState runs only after the new state is stored.
                    discoveryState.update { current ->
                        discoveryRepository.refreshState(current)
                    }
                    discoveryRepository.loadInitialState()
                }
            }

            DislikeRecipe -> {
                trackSwipe(false)
                viewModelScope.launch {
                    // Dislike only advances to the next recipes; unlike LikeRecipe, it makes no
                    // loadInitialState call.
                    discoveryState.update { current ->
                        discoveryRepository.loadNextRecipes(current)
                    }
                }
            }

            is CategoryChanged -> {
                // Ignores reselecting the current index and any index at or past the end; with 3
                // categories, index 3 does nothing.
                if (selectedCategoryIndex.value != event.index &&
                    event.index < state.value.categories.size
                ) {
                    selectedCategoryIndex.value = event.index
                    viewModelScope.launch {
                        // The previous state is captured before the reset, because changeCategory
                        // receives it. A fresh state for the new diet is published immediately and
                        // then replaced by the loaded result.
                        val current = discoveryState.value
                        val diet = discoveryRepository.getSelectedDiets()[event.index]
                        discoveryState.value = DiscoveryState.forCategory(diet)
                        discoveryState.value = discoveryRepository.changeCategory(
                            diet,
                            current,
                        )
                    }
                }
            }

            is DietChanged -> {
                // Example: diets [A,B] against event [B,A] have equal size and containment, so
                // nothing reloads; [A,B] against [A] differ in size, so a reload runs.
                val current = discoveryState.value
                // Reload only when the set of enabled diets actually differs
                if (current.diets.size != event.enabledDiets.size ||
                    !current.diets.containsAll(event.enabledDiets)
                ) {
                    // The current category restarts at once, and updateDiets then receives the
                    // previous state together with the new diet list.
                    discoveryState.value = DiscoveryState.forCategory(current.category)
                    viewModelScope.launch {
                        discoveryState.value = discoveryRepository.updateDiets(current, event.enabledDiets)
                    }
                }
            }

            OnboardingCompleted -> {
                // Increments the shown-count first, then re-reads whether its limit is reached, so
                // the new count is reflected.
                userCoreDatabase.incrementState(DISCOVER_ONBOARDING_CARD)
                onboardingState.value = OnboardingState(
                    userCoreDatabase.isStateLimitReached(DISCOVER_ONBOARDING_CARD),
                )
            }
        }
    }

    /**
     * Does nothing without a top card. A like always sends AddToFavourites, while like and dislike
     * events also need a topRecipe in discoveryState, whose wasRecommended flag they report. The
     * local discoveryState shadows the property.
     */
    fun trackSwipe(liked: Boolean) {
        val currentState = state.value
        val discoveryState = discoveryState.value
        if (currentState.topCard != null) {
            if (liked) {
                trackEvent(TrackingEvent.AddToFavourites(currentState.topCard.id, currentState.topCard.title, BlockType.RECIPE_DISCOVER))
            }
            discoveryState.topRecipe?.let {
                if (liked) {
                    trackEvent(
                        TrackingEvent.DiscoverRecipeLike(
                            currentState.topCard.id,
                            currentState.topCard.title,
                            currentState.selectedCategory.title,
                            it.wasRecommended,
                        ),
                    )
                } else {
                    trackEvent(
                        TrackingEvent.DiscoverRecipeDislike(
                            currentState.topCard.id,
                            currentState.topCard.title,
                            currentState.selectedCategory.title,
                            it.wasRecommended,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Every user action handled by receive implements this.
     */
    sealed interface Event

    data object LikeRecipe : Event
    data object DislikeRecipe : Event
    class DietChanged(val enabledDiets: List<UserPreferenceEnum>) : Event
    class ShowRecipe(val recipeId: Long) : Event
    class CategoryChanged(val index: Int) : Event
    data object ShowResults : Event
    data object OnboardingCompleted : Event

    /**
     * Immutable UI snapshot built by the combine in state.
     */
    data class State(
        val loading: Boolean,
        val selectedCategoryIndex: Int,
        val categories: List<DiscoverCategory>,
        val numberOfLikes: Int = 0,
        val topCard: RecipeSwipeCardData? = null,
        val bottomCard: RecipeSwipeCardData? = null,
    ) {
        /**
         * Indexes categories directly, so selectedCategoryIndex must be within categories.
         */
        val selectedCategory: DiscoverCategory
            get() = categories[selectedCategoryIndex]
    }

    /**
     * Carries the limit check result from the user-core counter.
     */
    data class OnboardingState(val onboardingHasBeenShown: Boolean)
}
