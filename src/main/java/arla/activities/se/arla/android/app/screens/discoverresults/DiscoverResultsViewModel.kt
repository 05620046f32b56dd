/*
 * Turns discovery swipes, the profile state and a private hint flag into one eagerly shared State,
 * and handles the screen's events in receive(). Events go to the reassignable routes, to the
 * repositories in viewModelScope, or to tracking; only the favourite result and the login dialog
 * change the hint, which feeds back into State.
 */
package arla.activities.se.arla.android.app.screens.discoverresults

import androidx.lifecycle.viewModelScope
import arla.activities.se.arla.android.app.ArlaViewModel
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.app.datasources.ScreenView
import arla.activities.se.arla.android.app.datasources.TrackingEvent
import arla.activities.se.arla.android.app.repositories.IDiscoveryRepository
import arla.activities.se.arla.android.app.repositories.IRecipeRepository
import arla.activities.se.arla.android.app.repositories.IUserProfileRepository
import arla.activities.se.arla.android.models.recipe.MarkAsFavoriteResult
import arla.activities.se.arla.android.models.sup.ProfileState
import dagger.hilt.android.lifecycle.HiltViewModel
import dk.lorredor.components.ArlaImageResource
import dk.lorredor.components.RecipeData
import dk.lorredor.components.composite.LoginDialogResult
import dk.lorredor.components.helpers.VisibleText
import dk.lorredor.usercore.UserCoreDatabase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/** Discover's liked matches: favourite them, reset the list, open one, and the sign-in hint for guests. */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class DiscoverResultsViewModel @Inject constructor(
    private val discoveryRepository: IDiscoveryRepository,
    userProfileRepository: IUserProfileRepository,
    val recipeRepository: IRecipeRepository,
    tracker: ITracker,
    @Suppress("UNUSED_PARAMETER") userCoreDatabase: UserCoreDatabase,
    dispatcher: CoroutineDispatcher,
) : ArlaViewModel(tracker) {
    /**
     * Public and reassignable; each navigation event calls whatever routes object is current.
     */
    var routes = DiscoverResultsRoutes()

    /**
     * Stays None unless a favourite needs sign-in; a dialog action resets it.
     */
    private val loginHint = MutableStateFlow(LoginHint.None)

    // A guest with matches gets the snack hint unless a dialog is up.
    val state: StateFlow<State> = combine(
        discoveryRepository.observeRecipes().transformLatest { swipes -> with(SpecialFlatMapLatest(this@DiscoverResultsViewModel)) { transform(swipes) } },
        userProfileRepository.observeProfile(),
        loginHint
    ) { recipes, profile, hint ->
        val guestHint = if (profile == ProfileState.LoggedOut && recipes.isNotEmpty()) LoginHint.Snack else LoginHint.None
        // An explicit hint wins over the derived one. For example, a signed-out user with 3
        // matches gets Snack, which becomes Dialog after a favourite attempt that needs login and
        // Snack again once the dialog is answered. isLoading turns false with the first combined
        // value, replacing the initial State().
        State(false, recipes, if (hint == LoginHint.None) guestHint else hint)
    }.flowOn(dispatcher).stateIn(viewModelScope, SharingStarted.Eagerly, State())

    /**
     * The defaults describe the loading state shown before any data arrives.
     */
    data class State(
        val isLoading: Boolean = true,
        val recipes: List<RecipeMatch> = emptyList(),
        val loginHint: LoginHint = LoginHint.None,
    )

    enum class LoginHint { None, Snack, Dialog }

    class RecipeMatch(val image: ArlaImageResource?, val data: RecipeData, val text: VisibleText?, val isFavorite: Boolean)

    sealed interface Event
    data object Close : Event
    data object ResetList : Event
    data object ShowLogin : Event
    data object LoginSnackShown : Event
    data object LoginDialogShown : Event
    class LoginDialogAction(val result: LoginDialogResult) : Event
    class ShowRecipe(val recipeId: Long) : Event
    class MarkAsFavorite(val recipeId: Long) : Event
    class RemoveFromFavorites(val recipeId: Long) : Event

    fun receive(event: Event) {
        when (event) {
            Close -> routes.close()
            // refreshRecipes is called with viewModelScope as its receiver.
            ResetList -> with(discoveryRepository) { viewModelScope.refreshRecipes() }
            ShowLogin -> {
                trackEvent(TrackingEvent.MotivatedLoginCardLoginTapped)
                routes.showLogin()
            }
            // Snack and dialog appearances are tracked as the same screen view.
            LoginSnackShown, LoginDialogShown -> trackScreenView(ScreenView.MotivatedLoginCard)
            is LoginDialogAction -> {
                loginHint.value = LoginHint.None
                // Goes through receive(ShowLogin) so the tap is tracked before routing.
                if (event.result == LoginDialogResult.StartLogin) receive(ShowLogin)
            }
            is ShowRecipe -> routes.showRecipeDetails(event.recipeId)
            is MarkAsFavorite -> viewModelScope.launch {
                // Only a NeedsLogin result raises the dialog hint; any other result leaves the
                // hint as it is.
                if (recipeRepository.fetchRecipe(event.recipeId) == MarkAsFavoriteResult.NeedsLogin) loginHint.value = LoginHint.Dialog
            }
            is RemoveFromFavorites -> with(recipeRepository) { viewModelScope.toggleFavorite(event.recipeId) }
        }
    }
}
