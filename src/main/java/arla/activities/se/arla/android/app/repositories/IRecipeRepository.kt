package arla.activities.se.arla.android.app.repositories

import android.content.Context

import arla.activities.se.arla.android.app.util.NetworkError
import arla.activities.se.arla.android.app.util.Result
import arla.activities.se.arla.android.models.ui.FullRecipe
import arla.activities.se.arla.android.models.ui.RecipeDetails

import dk.lorredor.recipecore.models.UID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface IRecipeRepository {
    fun CoroutineScope.startRecipe(
        id: Long,
    )

    fun observeRecipe(id: Long): Flow<FullRecipe?>

    fun CoroutineScope.shareRecipe(context: Context, id: Long)

    fun observeRecipeDetails(id: Long): Flow<RecipeDetails?>

    fun observeRecipeByUid(id: UID): Flow<FullRecipe?>

    /**
     * Separates a network failure (NetworkError) from a successful fetch that found no recipe
     * (null).
     */
    suspend fun fetchRecipe(id: Long): Result<NetworkError, FullRecipe?>

    /**
     * Takes a nullable id, so callers need not check the id before observing.
     */
    fun observeFavoriteRecipe(id: Long?): Flow<Boolean>

    fun CoroutineScope.toggleFavorite(
        id: Long,
    )

    fun CoroutineScope.rateRecipe(
        id: Long,
        rating: Int,
    )
}
