/*
 * Contract for recipe data and the user's actions on a recipe. Every call is keyed by a Long id
 * except observeRecipeByUid, which takes a UID<Recipe> and yields its matches as a list. Reads are
 * flows, while start, share, favourite and rate are CoroutineScope extensions that return Unit.
 */
package arla.activities.se.arla.android.app.repositories

import android.content.Context

import arla.activities.se.arla.android.models.recipe.MarkAsFavoriteResult
import arla.activities.se.arla.android.models.ui.CombinedRecipe
import arla.activities.se.arla.android.models.user.UserRecipeRating

import dk.lorredor.components.composite.RecipeSwipeCardData

import dk.lorredor.recipecore.models.UID
import dk.lorredor.recipecore.realmModels.Recipe

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface IRecipeRepository {
    fun CoroutineScope.startRecipe(
        id: Long,
    )

    /**
     * The id may be null, and the flow may emit null.
     */
    fun observeRecipe(id: Long?): Flow<CombinedRecipe?>

    fun CoroutineScope.shareRecipe(context: Context, id: Long)

    fun observeRecipeDetails(id: Long): Flow<RecipeSwipeCardData>

    fun observeRecipeByUid(id: UID<Recipe>): Flow<List<CombinedRecipe>>

    /**
     * Marks the recipe as a favourite, or answers NeedsLogin.
     */
    suspend fun fetchRecipe(id: Long): MarkAsFavoriteResult

    /**
     * The user's stored rating of the recipe, or null.
     */
    fun observeFavoriteRecipe(id: Long): Flow<UserRecipeRating?>

    fun CoroutineScope.toggleFavorite(
        id: Long,
    )

    fun CoroutineScope.rateRecipe(
        id: Long,
        rating: Int,
    )
}
