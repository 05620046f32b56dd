/*
 * Drives the recipe details screen: it reads a recipe id and a from-discover flag from saved
 * state, turns six repository flows into events, and sends those and every UI action through
 * receive. receive is the one place that replaces the immutable State held in a MutableStateFlow,
 * and the UI reads it through state. Most actions call repository extensions launched in
 * viewModelScope and then set a snackbar message; the resulting data comes back later through the
 * observed flows rather than being written directly. Navigation goes through the replaceable
 * routes object.
 */
package arla.activities.se.arla.android.app.screens.recipe

import android.content.Context
import android.text.format.DateUtils

import androidx.compose.runtime.Immutable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import arla.activities.se.arla.android.app.ArlaViewModel
import arla.activities.se.arla.android.app.datasources.BlockType
import arla.activities.se.arla.android.app.datasources.IRateOurApp
import arla.activities.se.arla.android.app.datasources.ISoundEffects
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.app.datasources.SoundEffect
import arla.activities.se.arla.android.app.datasources.TrackingEvent
import arla.activities.se.arla.android.app.repositories.IAlarmsRepository
import arla.activities.se.arla.android.app.repositories.IConstantsRepository
import arla.activities.se.arla.android.app.repositories.IRecipeRepository
import arla.activities.se.arla.android.app.repositories.IRecipeStateRepository
import arla.activities.se.arla.android.app.repositories.IShoppingListRepository
import arla.activities.se.arla.android.app.repositories.IUserProfileRepository
import arla.activities.se.arla.android.models.recipe.MarkAsFavoriteResult
import arla.activities.se.arla.android.models.sup.ProfileState
import arla.activities.se.arla.android.models.ui.CombinedRecipe
import arla.activities.se.arla.android.models.user.UserRecipeRating
import arla.activities.se.arla.android.models.user.UserRecipeState
import arla.activities.se.arla.android.models.user.containsIngredient
import arla.activities.se.arla.android.models.user.containsStep

import dagger.hilt.android.lifecycle.HiltViewModel

import dk.lorredor.components.DiscoverButtonState
import dk.lorredor.components.Snack
import dk.lorredor.components.composite.IngredientIndex
import dk.lorredor.components.composite.LoginDialogResult
import dk.lorredor.components.composite.RelatedRecipe
import dk.lorredor.components.composite.RecipeStep
import dk.lorredor.components.composite.StepIndex
import dk.lorredor.components.composite.StepSection

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * Injected by Hilt; the injected dispatcher is where the observed repository flows, and the
 * receive calls they trigger, run.
 */
@HiltViewModel
class RecipeDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val recipeRepository: IRecipeRepository,
    private val recipeStateRepository: IRecipeStateRepository,
    private val shoppingListRepository: IShoppingListRepository,
    userProfileRepository: IUserProfileRepository,
    private val constantsRepository: IConstantsRepository,
    private val alarmsRepository: IAlarmsRepository,
    private val rateOurApp: IRateOurApp,
    private val soundEffects: ISoundEffects,
    tracker: ITracker,
    private val dispatcher: CoroutineDispatcher,
) : ArlaViewModel(tracker = tracker) {
    companion object

    /**
     * Reading the required id fails fast with IllegalStateException when the "RecipeID" argument
     * is absent, so a view model without an id is never built.
     */
    val recipeId: Long = savedStateHandle["RecipeID"]
        ?: throw IllegalStateException("Required value was null.")

    /**
     * A var so the screen can swap in its own navigation callbacks; every navigation event in
     * receive calls through whatever instance is set at that moment.
     */
    var routes: RecipeDetailsRoutes = RecipeDetailsRoutes()

    /**
     * Cleared after the first RateRecipe, so only one rating is ever tracked per view model
     * instance.
     */
    private var shouldTrackRating = true

    /**
     * Missing "FromDiscover" counts as false; the value is copied into State once, where it hides
     * related recipes.
     */
    val fromDiscover: Boolean = savedStateHandle["FromDiscover"] ?: false

    /**
     * Only receive and its coroutines write this; consumers only see the read-only view below.
     */
    private val mutableState = MutableStateFlow(State(fromDiscover = fromDiscover))
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Holds the collection of related recipes for the current recipe, so a later RecipeChanged can
     * cancel it before starting another.
     */
    private var recipeJob: Job? = null

    /**
     * A snapshot of everything the screen shows; each change makes a new copy through
     * MutableStateFlow.update.
     */
    @Immutable
    data class State(
        val recipe: CombinedRecipe? = null,
        val relatedRecipes: List<RelatedRecipe> = emptyList(),
        val recipeState: UserRecipeState = UserRecipeState(),
        val addedToShoppingList: Boolean = false,
        val userRecipeRating: UserRecipeRating? = null,
        val screenState: ScreenState = ScreenState(),
        val fromDiscover: Boolean,
    ) {
        /**
         * The getters below are recomputed on every access and never stored, so they always match
         * the current recipe and recipeState.
         */
        val image get() = recipe?.imageResource
        /**
         * Passes the stored portion count and a predicate that tells getIngredients whether a
         * given index is checked in the user recipe state; with no recipe the list is empty.
         */
        val ingredients get() = recipe?.getIngredients(recipeState.numberOfPortions) { index -> recipeState.containsIngredient(index) } ?: emptyList()
        /**
         * Checked status of each step comes from the same user recipe state; with no recipe the
         * list is empty, which ToggleStep relies on indexing into.
         */
        val steps get() = recipe?.getStepSections { index -> recipeState.containsStep(index) } ?: emptyList()
        val portions get() = recipeState.numberOfPortions
        /**
         * True until observeRecipe delivers a non-null recipe, and again if it later emits null.
         */
        val isRecipeMissing get() = recipe == null
        /**
         * Related recipes are hidden whenever the screen was opened from discover, even if some
         * have loaded.
         */
        val shouldShowRelated get() = !fromDiscover && relatedRecipes.isNotEmpty()
        /**
         * Compares the stored rating timestamp with the device's current day; with no rating the
         * answer is false, so rating is allowed.
         */
        val isRatedToday get() = userRecipeRating?.let { rating -> DateUtils.isToday(rating.timestamp.time) } ?: false
    }

    /**
     * Transient UI flags kept apart from recipe data so they can be changed with a nested copy
     * without touching the rest.
     */
    @Immutable
    data class ScreenState(
        val hasShownRecipe: Boolean = false,
        val message: Snack<RecipeDetailsMessage>? = null,
        val showingLoginCard: Boolean = false,
    )

    /**
     * Sealed, so the when in receive must handle every event; adding an event requires a new
     * branch there.
     */
    sealed interface Event
    data object IncreasePortions : Event
    data object DecreasePortions : Event
    class ToggleIngredient(val index: IngredientIndex) : Event

    class ToggleStep(val index: StepIndex) : Event

    data object MarkRecipeAsShown : Event
    class ShowRecipe(val recipeId: Long) : Event
    data object AddToFavorites : Event
    class AddToShoppingList(val portions: Int) : Event
    data object RemoveFromShoppingList : Event
    class Share(val context: Context) : Event
    class RateRecipe(val rating: Int) : Event
    data object RemoveFromFavorites : Event
    class GoToCookingMode(val recipeId: Long) : Event
    data object DismissAlarm : Event
    data object ShowMealPlan : Event
    data object GoBack : Event
    data object TrackIngredientSectionVisible : Event
    data object TrackHowToSectionVisible : Event
    class DiscoverButtonClick(val state: DiscoverButtonState) : Event
    data object LoginDialogShown : Event
    class LoginDialogAction(val result: LoginDialogResult) : Event
    class ProfileStateChanged(val profileState: ProfileState) : Event
    class RecipeChanged(val recipe: CombinedRecipe?) : Event
    class RecipeRatingChanged(val recipeRating: UserRecipeRating?) : Event
    class RecipeStateChanged(val recipeState: UserRecipeState) : Event
    class AddedToShoppingListChanged(val addedToShoppingList: Boolean) : Event
    class RelatedRecipesChanged(val relatedRecipes: List<RelatedRecipe>) : Event
    class RemoveRelatedFromFavorites(val recipeId: Long) : Event
    class OnAlarm(val recipeId: Long) : Event
    class RecipeLoaded(val recipe: CombinedRecipe) : Event

    /**
     * Messages carried in a Snack in ScreenState.message; setting a new one replaces any earlier
     * message.
     */
    sealed class RecipeDetailsMessage

    data object RemovedFromShoppingList : RecipeDetailsMessage()
    data object AddedToShoppingList : RecipeDetailsMessage()
    data object RemovedFromFavorites : RecipeDetailsMessage()
    data object AddedToFavorites : RecipeDetailsMessage()
    data object RecipeRated : RecipeDetailsMessage()
    data object RecipeRateAgainTomorrow : RecipeDetailsMessage()
    /**
     * Carries the recipe id reported by the alarm, which OnAlarm passes on without comparing it to
     * this screen's recipe.
     */
    class RecipeAlarmFinished(val recipeId: Long) : RecipeDetailsMessage()

    /**
     * Each block maps a flow to an event and feeds it to receive; because flowOn comes after
     * onEach, receive itself runs on the injected dispatcher.
     */
    init {
        /**
         * Resets the user recipe state before any observer is started.
         */
        with(recipeStateRepository) { viewModelScope.resetState() }

        /**
         * Favourite data for this recipe becomes the stored rating, which isRatedToday reads.
         */
        recipeRepository.observeFavoriteRecipe(recipeId)
            .map { RecipeRatingChanged(it) }
            .onEach(::receive)
            .flowOn(dispatcher)
            .launchIn(viewModelScope)

        /**
         * distinctUntilChanged stops repeated equal profile states from re-triggering the login
         * retry in ProfileStateChanged.
         */
        userProfileRepository.observeProfile()
            .distinctUntilChanged()
            .map { ProfileStateChanged(it) }
            .onEach(::receive)
            .flowOn(dispatcher)
            .launchIn(viewModelScope)

        /**
         * Each emission, including null, replaces the recipe and restarts the related-recipes
         * collection.
         */
        recipeRepository.observeRecipe(id = recipeId)
            .map { RecipeChanged(it) }
            .onEach(::receive)
            .flowOn(dispatcher)
            .launchIn(viewModelScope)

        /**
         * Keyed by the raw saved-state value rather than the checked recipeId field.
         */
        recipeStateRepository.observeState(savedStateHandle["RecipeID"])
            .map { RecipeStateChanged(it) }
            .onEach(::receive)
            .flowOn(dispatcher)
            .launchIn(viewModelScope)

        // The recipe counts as added when the shopping list holds an item for this recipe id.
        shoppingListRepository.observeShoppingList()
            .map { shoppingList ->
                AddedToShoppingListChanged(shoppingList.any { it.id == savedStateHandle.get<Long>("RecipeID") })
            }
            .onEach(::receive)
            .flowOn(dispatcher)
            .launchIn(viewModelScope)

        /**
         * Every alarm emission becomes a finished-alarm message, whatever recipe it belongs to.
         */
        alarmsRepository.observeAlarms()
            .map { OnAlarm(it.recipeId) }
            .onEach(::receive)
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }

    /**
     * The single entry point for UI actions and flow updates; it may call itself, as
     * ProfileStateChanged does with AddToFavorites.
     */
    fun receive(event: Event) {
        when (event) {
            is IncreasePortions -> {
                // Both id and default must exist, so nothing happens before the recipe has loaded.
                val id = state.value.recipe?.id
                val default = state.value.recipe?.defaultAmount
                val current = state.value.portions

                if (id != null && default != null) {
                    // A null stored portion count starts from the recipe default, e.g. default 4
                    // and step 2 gives 6.
                    val new = (current ?: default) + constantsRepository.portionStep
                    with(recipeStateRepository) { viewModelScope.setPortions(id, new) }
                }
            }
            is DecreasePortions -> {
                val id = state.value.recipe?.id
                val default = state.value.recipe?.defaultAmount
                val current = state.value.portions

                if (id != null && default != null) {
                    // Clamped below by minPortions: if current were 1, step 1 and minimum 1,
                    // max(0, 1) keeps 1.
                    val new = maxOf(
                        (current ?: default) - constantsRepository.portionStep,
                        constantsRepository.minPortions,
                    )
                    with(recipeStateRepository) { viewModelScope.setPortions(id, new) }
                }
            }
            is ToggleIngredient -> {
                // Reads from the derived ingredients list, so an index outside the current groups
                // throws IndexOutOfBoundsException.
                val checked = state.value.ingredients[event.index.groupIndex].ingredientList[event.index.ingredientIndex].isChecked
                val ingredientName = state.value.ingredients[event.index.groupIndex].ingredientList[event.index.ingredientIndex].name
                if (checked) {
                    with(recipeStateRepository) { viewModelScope.uncheckIngredient(recipeId, event.index) }
                } else {
                    // Only checking is tracked; unchecking sends no tracking event.
                    state.value.recipe?.let {
                        trackEvent(TrackingEvent.IngredientCheck(it.id, it.title, ingredientName))
                    }
                    with(recipeStateRepository) { viewModelScope.checkIngredient(recipeId, event.index) }
                }
            }
            is MarkRecipeAsShown -> {
                // Marks the recipe as shown, dismisses any rate prompt, then calls startRecipe for
                // this id.
                mutableState.update { it.copy(screenState = it.screenState.copy(hasShownRecipe = true)) }
                rateOurApp.dismissRatePrompt()
                with(recipeRepository) { viewModelScope.startRecipe(recipeId) }
            }
            is AddToFavorites -> {
                // Tracking happens before the repository result is known, so it is sent even when
                // login is needed.
                rateOurApp.showRatePrompt()

                state.value.recipe?.let {
                    trackEvent(TrackingEvent.AddToFavourites(it.id, it.title, BlockType.RECIPE_PAGE))
                }

                viewModelScope.launch {
                    // The result decides the outcome: success shows a message and plays a sound;
                    // NeedsLogin opens the login card instead.
                    when (recipeRepository.fetchRecipe(recipeId)) {
                        MarkAsFavoriteResult.Success -> {
                            mutableState.update {
                                it.copy(screenState = it.screenState.copy(message = Snack(AddedToFavorites)))
                            }
                            soundEffects.play(SoundEffect.Favourite)
                        }
                        // While this card is showing, a later logged-in profile state makes
                        // ProfileStateChanged retry AddToFavorites.
                        MarkAsFavoriteResult.NeedsLogin -> mutableState.update { it.copy(screenState = it.screenState.copy(showingLoginCard = true)) }
                    }
                }
            }
            is RemoveFromFavorites -> {
                rateOurApp.showRatePrompt()
                // The message and sound are set right away, without waiting for the toggle to
                // finish.
                with(recipeRepository) { viewModelScope.toggleFavorite(recipeId) }
                mutableState.update {
                    it.copy(screenState = it.screenState.copy(message = Snack(RemovedFromFavorites)))
                }
                soundEffects.play(SoundEffect.Unfavourite)
            }
            is RemoveRelatedFromFavorites -> {
                rateOurApp.showRatePrompt()
                // Same as RemoveFromFavorites but for a related recipe's id, and without a sound
                // effect.
                with(recipeRepository) { viewModelScope.toggleFavorite(event.recipeId) }
                mutableState.update {
                    it.copy(screenState = it.screenState.copy(message = Snack(RemovedFromFavorites)))
                }
            }
            is AddToShoppingList -> {
                rateOurApp.showRatePrompt()
                state.value.recipe?.let {
                    trackEvent(TrackingEvent.AddToShoppingList(it.id, it.title, BlockType.RECIPE_PAGE))
                }
                // The portion count comes from the event rather than from State.portions;
                // addedToShoppingList changes only when the shopping list flow emits.
                with(shoppingListRepository) { viewModelScope.addRecipeToList(recipeId, event.portions) }
                mutableState.update {
                    it.copy(screenState = it.screenState.copy(message = Snack(AddedToShoppingList)))
                }
            }
            is RemoveFromShoppingList -> {
                rateOurApp.showRatePrompt()
                with(shoppingListRepository) { viewModelScope.removeRecipeFromList(recipeId) }
                mutableState.update {
                    it.copy(screenState = it.screenState.copy(message = Snack(RemovedFromShoppingList)))
                }
            }
            is ToggleStep -> {
                // Looks up the step in the derived step sections, so the recipe must be loaded and
                // the index valid.
                val checked = state.value.steps.findStep(event.index).checked
                if (checked) {
                    with(recipeStateRepository) { viewModelScope.uncheckStep(recipeId, event.index) }
                } else {
                    with(recipeStateRepository) { viewModelScope.checkStep(recipeId, event.index) }
                }
            }
            is Share -> {
                rateOurApp.showRatePrompt()
                state.value.recipe?.let {
                    trackEvent(TrackingEvent.Share(it.id, it.title))
                }
                // The event's Context is passed on to shareRecipe.
                with(recipeRepository) { viewModelScope.shareRecipe(event.context, recipeId) }
            }
            is RateRecipe -> {
                rateOurApp.showRatePrompt()

                // Keep track of the first rating for each recipe instance.
                if (shouldTrackRating) {
                    trackEvent(TrackingEvent.RateRecipe(event.rating.toString()))
                    shouldTrackRating = false
                }

                // A rating already made today is not sent again; the user only sees the
                // rate-again-tomorrow message. The first rating is still tracked above even if
                // rejected here.
                if (!state.value.isRatedToday) {
                    with(recipeRepository) { viewModelScope.rateRecipe(recipeId, event.rating) }
                    mutableState.update { it.copy(screenState = it.screenState.copy(message = Snack(RecipeRated))) }
                } else {
                    mutableState.update { it.copy(screenState = it.screenState.copy(message = Snack(RecipeRateAgainTomorrow))) }
                }
            }
            is ShowRecipe -> {
                // Opens the given recipe id, which may differ from this screen's recipe.
                routes.showRecipe(event.recipeId)
            }
            is GoToCookingMode -> {
                state.value.recipe?.let {
                    trackEvent(TrackingEvent.CookingModeOpenClose(it.title, true))
                }
                routes.showCookingMode(event.recipeId)
            }
            is DismissAlarm -> {
                // Clears every alarm, not only this recipe's.
                alarmsRepository.clearAlarms()
            }
            is ShowMealPlan -> {
                routes.showMealPlan(recipeId)
            }
            is GoBack -> {
                routes.goBack()
            }
            // Matched by equality instead of `is`, which behaves the same for this data object.
            TrackIngredientSectionVisible -> {
                state.value.recipe?.let {
                    trackEvent(TrackingEvent.RecipeViewIngredients(it.id, it.title))
                }
            }
            is TrackHowToSectionVisible -> {
                state.value.recipe?.let {
                    trackEvent(TrackingEvent.RecipeViewInstructions(it.id, it.title))
                }
            }
            is DiscoverButtonClick -> {
                // The discover callback runs before leaving the screen.
                routes.discoverButtonClick(event.state)
                routes.goBack()
            }
            is LoginDialogShown -> {
                tracker.trackScreenView(ScreenView.MotivatedLoginCard)
            }
            is LoginDialogAction -> {
                // Starting login leaves the card showing so the later profile change can retry;
                // any other result just closes the card.
                if (event.result == LoginDialogResult.StartLogin) {
                    tracker.trackEvent(TrackingEvent.MotivatedLoginCardLoginTapped)
                    routes.showLogin()
                } else {
                    mutableState.update {
                        it.copy(screenState = it.screenState.copy(showingLoginCard = false))
                    }
                }
            }
            is ProfileStateChanged -> {
                // Only acts if the login card is up, so logging in elsewhere does not add a
                // favourite by itself.
                if (event.profileState == ProfileState.LoggedIn && state.value.screenState.showingLoginCard) {
                    mutableState.update { it.copy(screenState = it.screenState.copy(showingLoginCard = false)) }
                    receive(AddToFavorites)
                }
            }
            is AddedToShoppingListChanged -> {
                mutableState.update { it.copy(addedToShoppingList = event.addedToShoppingList) }
            }
            is RecipeChanged -> {
                // Cancelled on every emission, so related recipes from an earlier recipe can't
                // keep arriving; a null recipe leaves no job running.
                recipeJob?.cancel()

                // The related lookup is keyed by the recipe's recipeId value, not by the numeric
                // id used elsewhere.
                event.recipe?.recipeId?.let { recipeUId ->
                    recipeJob = viewModelScope.launch {
                        recipeRepository.observeRecipeByUid(recipeUId).collect(RelatedRecipesCollector(this@RecipeDetailsViewModel))
                    }
                }

                mutableState.update { it.copy(recipe = event.recipe) }
            }
            is RecipeRatingChanged -> {
                mutableState.update { it.copy(userRecipeRating = event.recipeRating) }
            }
            is RecipeStateChanged -> {
                mutableState.update { it.copy(recipeState = event.recipeState) }
            }
            is RelatedRecipesChanged -> {
                mutableState.update { it.copy(relatedRecipes = event.relatedRecipes) }
            }
            is RecipeLoaded -> viewModelScope.launch(block = RecipeDetailsScreenView(this, event.recipe))
            is OnAlarm -> {
                mutableState.update {
                    it.copy(screenState = it.screenState.copy(message = Snack(RecipeAlarmFinished(event.recipeId))))
                }
            }
        }
    }

    /**
     * Indexes section first and then step within it; either index being out of range throws.
     */
    private fun List<StepSection>.findStep(index: StepIndex): RecipeStep = this[index.sectionIndex].stepList[index.stepIndex]
}
