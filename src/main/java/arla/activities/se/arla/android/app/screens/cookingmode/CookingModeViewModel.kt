package arla.activities.se.arla.android.app.screens.cookingmode

import android.content.Context
import android.text.format.DateUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import arla.activities.se.arla.android.app.ArlaViewModel
import arla.activities.se.arla.android.app.datasources.IRateOurApp
import arla.activities.se.arla.android.app.datasources.ISoundEffects
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.SoundEffect
import arla.activities.se.arla.android.app.datasources.TrackingEvent
import arla.activities.se.arla.android.app.repositories.AlarmCompleted
import arla.activities.se.arla.android.app.repositories.IAlarmsRepository
import arla.activities.se.arla.android.app.repositories.IConstantsRepository
import arla.activities.se.arla.android.app.repositories.IRecipeRepository
import arla.activities.se.arla.android.app.repositories.IRecipeStateRepository
import arla.activities.se.arla.android.models.alarms.Alarm
import arla.activities.se.arla.android.models.alarms.AlarmStatus
import arla.activities.se.arla.android.models.ui.CombinedRecipe
import arla.activities.se.arla.android.models.user.UserRecipeRating
import arla.activities.se.arla.android.models.user.UserRecipeState
import arla.activities.se.arla.android.models.user.containsIngredient
import arla.activities.se.arla.android.models.user.containsStep
import dagger.hilt.android.lifecycle.HiltViewModel
import dk.lorredor.components.ArlaImageResource
import dk.lorredor.components.Snack
import dk.lorredor.components.composite.IngredientIndex
import dk.lorredor.components.composite.RecipeItem
import dk.lorredor.components.composite.RecipeStep
import dk.lorredor.components.composite.StepIndex
import dk.lorredor.components.composite.StepSection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import org.threeten.bp.Duration
import javax.inject.Inject

/**
 * The view model used for interacting with the UI for all things cooking mode.
 */
@HiltViewModel
class CookingModeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val recipeRepository: IRecipeRepository,
    private val recipeStateRepository: IRecipeStateRepository,
    private val constantsRepository: IConstantsRepository,
    private val alarmRepository: IAlarmsRepository,
    private val rateOurApp: IRateOurApp,
    private val soundEffects: ISoundEffects,
    tracker: ITracker,
    private val dispatcher: CoroutineDispatcher
) : ArlaViewModel(tracker) {

    /**
     * Used to navigate to other screens or dialogs from the view model.
     */
    var routes = CookingModeRoutes()

    /**
     * Throws IllegalStateException while the view model is being built if "RecipeID" is missing,
     * so every member below may assume a recipe id.
     */
    private val recipeId: Long = checkNotNull(savedStateHandle.get<Long>("RecipeID"))

    /**
     * Only the first rating made on this screen is tracked; later changes to the
     * rating don't send more events.
     */
    private var shouldTrackRating = true

    private val mutableState = MutableStateFlow(State())

    /**
     * The state of the system on the cook screen.
     */
    val stateFlow = mutableState.asStateFlow()

    /**
     * Each repository flow is turned into an Event and passed to receive, so all state changes go
     * through one handler. The onEach sits above flowOn, so receive also runs on the dispatcher.
     * launchIn ties every collection to viewModelScope, so it stops when the view model is
     * cleared.
     */
    init {
        recipeRepository
            .observeFavoriteRecipe(recipeId)
            .map { OnUserRecipeRatingChanged(it) }
            .onEach(::receive)
            .flowOn(dispatcher)
            .launchIn(viewModelScope)

        recipeStateRepository
            .observeState(recipeId)
            .map { OnRecipeStatChanged(it) }
            .onEach(::receive)
            .flowOn(dispatcher)
            .launchIn(viewModelScope)

        // This flow supplies the user's rating, which isRatedToday reads to decide whether
        // RateRecipe may store a new rating.
        recipeRepository
            .observeRecipe(recipeId)
            .map { OnRecipeChanged(it) }
            .onEach(::receive)
            .flowOn(dispatcher)
            .launchIn(viewModelScope)

        alarmRepository
            .observeAlarm(recipeId)
            .map { OnAlarmChanged(it) }
            .onEach(::receive)
            .flowOn(dispatcher)
            .launchIn(viewModelScope)

        // This flow reports completed alarms for any recipe, not just this one; the
        // OnAlarmCompleted handler checks which recipe it was.
        alarmRepository
            .observeAlarms()
            .map { OnAlarmCompleted(it) }
            .onEach(::receive)
            .flowOn(dispatcher)
            .launchIn(viewModelScope)
    }

    /**
     * Throws IndexOutOfBoundsException when either index is out of range, including while steps is
     * still empty before the recipe has loaded.
     */
    fun List<StepSection>.findStep(index: StepIndex): RecipeStep {
        val stepSection = this[index.sectionIndex]
        return stepSection.stepList[index.stepIndex]
    }

    fun receive(event: Event) {
        when (event) {
            // Does nothing until the recipe, with its id and defaultAmount, has loaded. With no
            // saved servings it counts from defaultAmount: defaultAmount 4 and portionStep 2 give
            // 6. There is no upper limit here.
            IncreasePortions -> {
                stateFlow.value.recipe?.id?.let { recipeId ->
                    stateFlow.value.recipe?.defaultAmount?.let { defaultPortions ->
                        val nextNumber = (stateFlow.value.servings ?: defaultPortions) + constantsRepository.portionStep
                        with(recipeStateRepository) { viewModelScope.setPortions(recipeId, nextNumber) }
                    }
                }
            }
            // Clamped at minPortions: servings 2, portionStep 2 and minPortions 1 give maxOf(0, 1)
            // = 1.
            DecreasePortions -> {
                stateFlow.value.recipe?.id?.let { recipeId ->
                    stateFlow.value.recipe?.defaultAmount?.let { defaultPortions ->
                        val nextNumber = maxOf(
                            (stateFlow.value.servings ?: defaultPortions) - constantsRepository.portionStep,
                            constantsRepository.minPortions
                        )
                        with(recipeStateRepository) { viewModelScope.setPortions(recipeId, nextNumber) }
                    }
                }
            }
            is ToggleIngredient -> {
                // Indexes straight into the current ingredients, so the index must match the list
                // the UI is showing. The list is empty before the recipe loads, and any index then
                // throws.
                val isChecked = stateFlow.value.ingredients[event.index.groupIndex].ingredientList[event.index.ingredientIndex].isChecked

                val ingredient = stateFlow.value.ingredients[event.index.groupIndex].ingredientList[event.index.ingredientIndex]
                if (isChecked) {
                    with(recipeStateRepository) { viewModelScope.uncheckIngredient(recipeId, event.index) }
                } else {
                    stateFlow.value.recipe?.let { recipe ->
                        trackEvent(TrackingEvent.IngredientCheck(recipe.id, recipe.title, ingredient.name))
                    }
                    with(recipeStateRepository) { viewModelScope.checkIngredient(recipeId, event.index) }
                }

                // The sound plays on both branches.
                soundEffects.play(SoundEffect.Check)
            }
            is ToggleStep -> {
                val stepFound = stateFlow.value.steps.findStep(event.index)
                val isChecked = stepFound.checked
                if (isChecked) {
                    with(recipeStateRepository) { viewModelScope.uncheckStep(recipeId, event.index) }
                } else {
                    with(recipeStateRepository) { viewModelScope.checkStep(recipeId, event.index) }
                }
                soundEffects.play(SoundEffect.Check)
            }
            is ShowTimerDialog -> {
                routes.showTimerDialog(event.duration)
            }
            is ScheduleAlarm -> {
                // The rate prompt is asked for before the permission check, so it is asked for
                // even when no alarm gets scheduled.
                rateOurApp.showRatePrompt()
                // The alarm status is checked on each event. While permission is required, only
                // the dialog flag is set and the repository is not called;
                // AlarmPermissionDialogDismissed clears the flag again.
                when (alarmRepository.getAlarmStatus(event.context)) {
                    AlarmStatus.RequiresPermission -> mutableState.update { it.copy(showAlarmPermissionDialog = true) }
                    else -> with(alarmRepository) { viewModelScope.scheduleAlarm(event.context, recipeId, event.duration) }
                }
            }
            is PauseAlarm -> {
                when (alarmRepository.getAlarmStatus(event.context)) {
                    AlarmStatus.RequiresPermission -> mutableState.update { it.copy(showAlarmPermissionDialog = true) }
                    else -> with(alarmRepository) { viewModelScope.pauseAlarm(event.context, recipeId) }
                }
            }
            is ResumeAlarm -> {
                when (alarmRepository.getAlarmStatus(event.context)) {
                    AlarmStatus.RequiresPermission -> mutableState.update { it.copy(showAlarmPermissionDialog = true) }
                    else -> with(alarmRepository) { viewModelScope.resumeAlarm(event.context, recipeId) }
                }
            }
            is CancelAlarm -> {
                // As with ScheduleAlarm, the rate prompt comes before the permission check.
                rateOurApp.showRatePrompt()
                when (alarmRepository.getAlarmStatus(event.context)) {
                    AlarmStatus.RequiresPermission -> mutableState.update { it.copy(showAlarmPermissionDialog = true) }
                    else -> with(alarmRepository) { viewModelScope.cancelAlarm(event.context, recipeId) }
                }
            }
            DismissAlarm -> {
                // clearAlarms takes no recipe id, so it is not limited to this recipe's alarm.
                alarmRepository.clearAlarms()
            }
            CloseAndTrack -> {
                stateFlow.value.recipe?.let { recipe ->
                    trackEvent(
                        TrackingEvent.CookingModeOpenClose(
                            recipeName = recipe.title,
                            open = false
                        )
                    )
                }
                routes.close()
            }
            Close -> {
                routes.close()
            }
            is GoToRecipe -> {
                // Alarms are cleared before navigating, so the next screen starts without them.
                alarmRepository.clearAlarms()
                routes.goToRecipe(event.recipeId)
            }
            is Share -> {
                rateOurApp.showRatePrompt()
                stateFlow.value.recipe?.let { recipe ->
                    trackEvent(
                        TrackingEvent.Share(
                            recipeId = recipe.id,
                            recipeName = recipe.title
                        )
                    )
                }
                with(recipeRepository) { viewModelScope.shareRecipe(event.context, recipeId) }
            }
            is RateRecipe -> {
                rateOurApp.showRatePrompt()
                // Only the first RateRecipe on this view model is tracked, whether or not the
                // rating is then stored.
                if (shouldTrackRating) {
                    trackEvent(TrackingEvent.RateRecipe(event.rating.toString()))
                    shouldTrackRating = false
                }
                // A new rating is stored only when the last observed rating is not from today.
                // isRatedToday stays false until the repository has emitted a rating.
                if (!stateFlow.value.isRatedToday) {
                    with(recipeRepository) { viewModelScope.rateRecipe(recipeId, event.rating) }
                }
            }
            TrackIngredientSectionVisible -> {
                stateFlow.value.recipe?.let { recipe ->
                    trackEvent(
                        TrackingEvent.RecipeViewIngredients(
                            recipeId = recipe.id,
                            recipeName = recipe.title
                        )
                    )
                }
            }
            TrackHowToSectionVisible -> {
                stateFlow.value.recipe?.let { recipe ->
                    trackEvent(
                        TrackingEvent.RecipeViewInstructions(
                            recipeId = recipe.id,
                            recipeName = recipe.title
                        )
                    )
                }
            }
            is AlarmPermissionDialogDismissed -> {
                // The flag is cleared first, so the dialog closes whether or not the user chose to
                // open settings.
                mutableState.update { it.copy(showAlarmPermissionDialog = false) }
                if (event.openSettings) {
                    alarmRepository.resetAlarmsFor(event.context)
                }
            }
            is OnRecipeChanged -> mutableState.update {
                it.copy(recipe = event.recipe)
            }
            is OnRecipeStatChanged -> mutableState.update { it.copy(recipeState = event.recipeState) }
            is OnUserRecipeRatingChanged -> mutableState.update { it.copy(userRecipeRating = event.userRecipeRating) }
            is OnAlarmChanged -> mutableState.update { it.copy(currentAlarm = event.alarm) }
            is OnAlarmCompleted -> mutableState.update {
                it.copy(
                    currentSnack = when (event.alarmCompleted.recipeId) {
                        // A completion for this screen's recipe gets its own message; any other
                        // recipe's completion carries that recipe's id so the UI can point to it.
                        recipeId -> Snack(MyAlarmCompleted)
                        else -> Snack(OtherAlarmCompleted(event.alarmCompleted.recipeId))
                    }
                )
            }
        }
    }

    /**
     * The UI state of the cooking mode screen (what information should be shown on
     * the screen right now).
     */
    data class State(
        val recipe: CombinedRecipe? = null,
        val recipeState: UserRecipeState = UserRecipeState(),
        val showAlarmPermissionDialog: Boolean = false,
        val currentAlarm: Alarm? = null,
        val currentSnack: Snack<Message>? = null,
        val userRecipeRating: UserRecipeRating? = null
    ) {
        /**
         * DateUtils.isToday compares ratedAt with the current day in the device's time zone. It is
         * false when there is no rating.
         */
        val isRatedToday: Boolean get() = userRecipeRating?.let { DateUtils.isToday(it.timestamp.time) } ?: false

        /**
         * Recomputed on every read, scaled by numberOfPortions, with checked marks taken from
         * recipeState. Empty until the recipe has loaded.
         */
        val ingredients: List<RecipeItem> get() = recipe?.getIngredients(recipeState.numberOfPortions) { index: IngredientIndex -> recipeState.containsIngredient(index) } ?: emptyList()

        /**
         * Recomputed on every read, with checked marks taken from recipeState. Empty until the
         * recipe has loaded, which findStep and ToggleStep depend on.
         */
        val steps: List<StepSection> get() = recipe?.getStepSections { index: StepIndex -> recipeState.containsStep(index) } ?: emptyList()

        /**
         * Null until the user has set portions; the portion handlers then count from the recipe's
         * defaultAmount.
         */
        val servings: Int? get() = recipeState.numberOfPortions

        val image: ArlaImageResource? get() = recipe?.imageResource
    }

    /**
     * An alarm was completed, as reported by the alarm repository.
     */
    class OnAlarmCompleted(val alarmCompleted: AlarmCompleted) : Event

    /**
     * The user wants the set timer dialog to be shown, optionally with a preset duration.
     */
    class ShowTimerDialog(val duration: Duration? = null) : Event

    /**
     * The recipe was updated.
     */
    class OnRecipeChanged(val recipe: CombinedRecipe?) : Event

    /**
     * The user's own state for the recipe changed, such as the number of portions or
     * the checked ingredients and steps.
     */
    class OnRecipeStatChanged(val recipeState: UserRecipeState) : Event

    /**
     * Sent from the repository when the current user's rating of the recipe changed.
     */
    class OnUserRecipeRatingChanged(val userRecipeRating: UserRecipeRating?) : Event

    /**
     * The current active alarm changed, perhaps a new timer was set.
     */
    class OnAlarmChanged(val alarm: Alarm?) : Event

    /**
     * Events handled by [receive], sent by the UI or by the repositories. Each event
     * may change the state or talk to a repository.
     */
    sealed interface Event

    /**
     * The ingredient section became visible. Used for tracking.
     */
    data object TrackIngredientSectionVisible : Event

    /**
     * The how to section became visible. Used for tracking.
     */
    data object TrackHowToSectionVisible : Event

    /**
     * Sent when someone taps or dismisses the alarm permission dialog.
     */
    class AlarmPermissionDialogDismissed(val context: Context, val openSettings: Boolean) : Event

    /**
     * The user wants to leave the screen.
     */
    data object Close : Event

    /**
     * The user wants to leave the screen, and the closing is tracked.
     */
    data object CloseAndTrack : Event

    /**
     * The user wants to go to another recipe.
     */
    class GoToRecipe(val recipeId: Long) : Event

    /**
     * The user toggled one of the ingredients, it may be checked or unchecked.
     */
    class ToggleIngredient(val index: IngredientIndex) : Event

    /**
     * The user tapped one of the steps which may make it checked or unchecked.
     */
    class ToggleStep(val index: StepIndex) : Event

    /**
     * The user wants to increase the number of portions that the ingredients
     * use in the recipe.
     */
    data object IncreasePortions : Event

    /**
     * The user wants to decrease the number of portions that the ingredients
     * use in the recipe.
     */
    data object DecreasePortions : Event

    /**
     * The user wants to schedule an alarm for a certain amount of time.
     */
    class ScheduleAlarm(val context: Context, val duration: Duration) : Event

    /**
     * The user wants to pause the current running alarm.
     */
    class PauseAlarm(val context: Context) : Event

    /**
     * The user wants to resume the current alarm.
     */
    class ResumeAlarm(val context: Context) : Event

    /**
     * The user wants to completely cancel the current alarm.
     */
    class CancelAlarm(val context: Context) : Event

    /**
     * The user dismissed the alarm.
     */
    data object DismissAlarm : Event

    /**
     * The user wants to share the current recipe.
     */
    class Share(val context: Context) : Event

    /**
     * The user wants to rate the Recipe.
     */
    class RateRecipe(val rating: Int) : Event

    /**
     * Messages shown to the user in a snack.
     */
    sealed class Message

    /**
     * The alarm for this recipe has completed.
     */
    data object MyAlarmCompleted : Message()

    /**
     * The alarm for another recipe has finished.
     */
    class OtherAlarmCompleted(val recipeId: Long) : Message()

    companion object
}
