/*
 * Contract for the recipe discovery feed, split between suspend calls that work on DiscoveryState
 * values and flows that report changes. observeState emits Unit and carries no data. loadCategory
 * and loadInitialState take no prior state, while refresh, diet, paging and category changes take
 * the current one.
 */
package arla.activities.se.arla.android.app.repositories

import arla.activities.se.arla.android.models.discovery.DiscoverCategory
import arla.activities.se.arla.android.models.discovery.DiscoverySwipe
import arla.activities.se.arla.android.util.user_prefs.UserPreferenceEnum

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * State-changing calls take the current DiscoveryState and return a new one.
 */
interface IDiscoveryRepository {
    fun observeState(): Flow<Unit>

    suspend fun refreshState(state: DiscoveryState): DiscoveryState

    suspend fun loadCategory(
        category: DiscoverCategory,
        diets: List<UserPreferenceEnum>,
    ): DiscoveryState

    /**
     * Returns DiscoverCategory values, not the UserPreferenceEnum diets that updateDiets and
     * loadCategory take.
     */
    fun getSelectedDiets(): List<DiscoverCategory>

    fun CoroutineScope.refreshRecipes()

    fun observeRecipes(): Flow<List<DiscoverySwipe>>

    suspend fun updateDiets(
        state: DiscoveryState,
        diets: List<UserPreferenceEnum>,
    ): DiscoveryState

    suspend fun loadNextRecipes(state: DiscoveryState): DiscoveryState

    suspend fun loadInitialState()

    suspend fun changeCategory(
        category: DiscoverCategory,
        state: DiscoveryState,
    ): DiscoveryState
}
