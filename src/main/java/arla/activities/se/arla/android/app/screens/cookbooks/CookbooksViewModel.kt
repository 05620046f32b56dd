/*
 * Turns the database's cookbook flow into screen state and passes screen events on to navigation
 * routes. Each cookbook list the database emits becomes a list of thumbnails inside a StateFlow.
 * That StateFlow starts with a default State whose loading flag is true. The first emitted list
 * switches loading to false.
 */
package arla.activities.se.arla.android.app.screens.cookbooks

import androidx.lifecycle.viewModelScope
import arla.activities.se.arla.android.app.ArlaViewModel
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.util.extensions.coverImageResource
import dagger.hilt.android.lifecycle.HiltViewModel
import dk.lorredor.components.composite.CookbookThumbData
import dk.lorredor.usercore.UserCoreDatabase
import dk.lorredor.usercore.realmModels.Cookbook
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import net.jcip.annotations.Immutable

@HiltViewModel
class CookbooksViewModel @Inject constructor(
    userCoreDatabase: UserCoreDatabase,
    tracker: ITracker,
) : ArlaViewModel(tracker) {
    var routes = CookbookRoutes()

    private val cookbooks = userCoreDatabase.getCookbooksFlow()
    /**
     * SharingStarted.Eagerly starts collecting as soon as the view model is created, even before
     * any UI subscribes; until the database emits, state holds State() with loading true.
     */
    val state = cookbooks
        .map(::mapToState)
        .stateIn(viewModelScope, SharingStarted.Eagerly, State())

    sealed interface Event
    class ShowCookbook(val cookbookId: String) : Event
    data object GoBack : Event

    @Immutable
    data class State(
        val loading: Boolean = true,
        val cookbooks: List<CookbookThumbData> = emptyList(),
    )

    /**
     * routes is read when each event arrives, so events go to whichever CookbookRoutes is assigned
     * at that moment.
     */
    fun handleEvent(event: Event) = when (event) {
        is ShowCookbook -> routes.showCookbook(event.cookbookId)
        GoBack -> routes.goBack()
    }

    /**
     * An empty list still gives loading false with no cookbooks, so an empty result differs from
     * the not-yet-loaded state.
     */
    private fun mapToState(cookbooks: List<Cookbook>) =
        State(
            loading = false,
            cookbooks = cookbooks.map { cookbook ->
                CookbookThumbData(
                    id = cookbook.id,
                    title = cookbook.heading,
                    imageResource = cookbook.coverImageResource
                )
            }
        )
}
