package arla.activities.se.arla.android.app.repositories

import arla.activities.se.arla.android.app.util.NetworkError
import arla.activities.se.arla.android.app.util.Result
import arla.activities.se.arla.android.models.discovery.DiscoverCategory
import arla.activities.se.arla.android.models.ui.DiscoveryRecipe

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * State-changing calls take the current DiscoveryState and return a new one inside Result, or a
 * NetworkError on failure.
 */
interface IDiscoveryRepository {
    fun observeState(): Flow<DiscoveryState>

    suspend fun refreshState(state: DiscoveryState): Result<NetworkError, DiscoveryState>

    /**
     * Returns a pair of recipes for the category and diets, and either side may be null.
     */
    suspend fun loadCategory(
        category: DiscoverCategory,
        diets: List<Diet>,
    ): Result<NetworkError, Pair<DiscoveryRecipe?, DiscoveryRecipe?>>

    fun getSelectedDiets(): List<Diet>

    fun CoroutineScope.refreshRecipes()

    /**
     * The stream can emit null as well as lists, so collectors must handle null.
     */
    fun observeRecipes(): Flow<List<DiscoveryRecipe>?>

    suspend fun updateDiets(
        state: DiscoveryState,
        diets: List<Diet>,
    ): Result<NetworkError, DiscoveryState>

    suspend fun loadNextRecipes(state: DiscoveryState): Result<NetworkError, DiscoveryState>

    suspend fun loadInitialState(): Result<NetworkError, DiscoveryState>

    suspend fun changeCategory(
        category: DiscoverCategory,
        state: DiscoveryState,
    ): Result<NetworkError, DiscoveryState>
}
