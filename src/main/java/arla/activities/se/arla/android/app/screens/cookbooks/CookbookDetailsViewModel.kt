/*
 * Builds the cookbook details screen state by combining one cookbook's flow with the flow of all
 * cookbooks. It turns the cookbook's recipes into display rows and every other cookbook into a
 * thumbnail. The combined flow runs upstream on the injected dispatcher and is held as a StateFlow
 * that starts from a loading State. UI events are not handled here: onEvent forwards each one to a
 * callback in routes, so navigation depends on whatever routes holds when the event arrives.
 */
package arla.activities.se.arla.android.app.screens.cookbooks

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import arla.activities.se.arla.android.app.ArlaViewModel
import arla.activities.se.arla.android.app.datasources.ITracker
import arla.activities.se.arla.android.util.extensions.coverImageResource
import arla.activities.se.arla.android.util.extensions.pictureResource
import arla.activities.se.arla.android.util.recipe.formatCookingTime

import dagger.hilt.android.lifecycle.HiltViewModel

import dk.lorredor.components.ArlaImageResource
import dk.lorredor.components.RecipeData
import dk.lorredor.components.composite.CookbookRecipe
import dk.lorredor.components.composite.CookbookThumbData
import dk.lorredor.recipecore.RecipeDatabase
import dk.lorredor.usercore.UserCoreDatabase
import dk.lorredor.usercore.realmModels.Cookbook

import java.math.BigDecimal
import java.math.RoundingMode

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn

import net.jcip.annotations.Immutable

@HiltViewModel
class CookbookDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val recipeDatabaseProvider: Provider<RecipeDatabase>,
    userCoreDatabase: UserCoreDatabase,
    tracker: ITracker,
    private val dispatcher: CoroutineDispatcher
) : ArlaViewModel(tracker) {

    /**
     * Read once at construction. checkNotNull throws IllegalStateException if the "CookbookID"
     * argument is missing. The same id later removes the current cookbook from the thumbnail list.
     */
    private val cookbookId: String =
        checkNotNull(savedStateHandle["CookbookID"])

    /**
     * The defaults describe the screen before the first combined emission arrives. convertToState
     * always sets loading to false, even when the cookbook is null.
     */
    @Immutable
    data class State(
        val loading: Boolean = true,
        val image: ArlaImageResource? = null,
        val cookbook: Cookbook? = null,
        val recipeList: List<CookbookRecipe> = emptyList(),
        val moreCookbooks: List<CookbookThumbData> = emptyList()
    )

    /**
     * Sealed, so the when in onEvent must cover every event type and stays exhaustive.
     */
    sealed interface Event

    data object GoBack : Event

    class ShowCookbook(val id: String) : Event

    class ShowRecipe(val id: Long) : Event

    /**
     * Mutable so that the host can install real navigation callbacks. Events sent before that go
     * to the default instance.
     */
    var routes: CookbookDetailsRoutes = CookbookDetailsRoutes()

    private val cookbookFlow = userCoreDatabase.getCookbookFlow(cookbookId)
    private val moreCookbooksFlow = userCoreDatabase.getCookbooksFlow()

    /**
     * combine waits until both flows have emitted, then rebuilds State whenever either one
     * changes. flowOn moves convertToState, including its recipe database query, onto the
     * dispatcher. Eagerly collection starts at construction and lasts as long as viewModelScope.
     */
    val state: StateFlow<State> =
        combine(cookbookFlow, moreCookbooksFlow, ::convertToState)
            .flowOn(dispatcher)
            .stateIn(viewModelScope, SharingStarted.Eagerly, State())

    fun onEvent(event: Event) {
        when (event) {
            is ShowCookbook -> routes.showCookbook(event.id)
            is ShowRecipe -> routes.showRecipe(event.id)
            is GoBack -> routes.goBack()
        }
    }

    /**
     * A null cookbook gives an empty recipe list and a null image, but the other cookbooks are
     * still mapped.
     */
    private fun convertToState(
        cookbook: Cookbook?,
        moreCookbooks: List<Cookbook>
    ): State {
        // Recipes are queried through the provider on every emission, then sorted by
        // demandNext30Days with the highest demand first. A rating of 4.25 is rounded HALF_UP to
        // one decimal, giving 4.3. A null cooking time becomes an empty string.
        val cookbookRecipes = cookbook?.let {
            recipeDatabaseProvider.get().getRecipesByIds(it.recipeIds)
                .sortedByDescending { recipe ->
                    recipe.demandNext30Days
                }
                .map { recipe ->
                    CookbookRecipe(
                        image = recipe.pictureResource,
                        recipe = RecipeData(
                            id = recipe.legacyId,
                            title = recipe.shortName,
                            time = recipe.totalCookingTime
                                .formatCookingTime().orEmpty(),
                            rating = BigDecimal(recipe.rating)
                                .setScale(1, RoundingMode.HALF_UP)
                                .toFloat(),
                            reviews = recipe.ratingCount.toInt(),
                            viewsText = null,
                            savesText = null
                        )
                    )
                }
        }.orEmpty()

        return State(
            loading = false,
            image = cookbook?.coverImageResource,
            cookbook = cookbook,
            recipeList = cookbookRecipes,
            moreCookbooks = moreCookbooks
                .filter { it.id != cookbookId }
                .map {
                    CookbookThumbData(
                        imageResource = it.coverImageResource,
                        title = it.heading,
                        id = it.id
                    )
                }
        )
    }

    companion object
}
