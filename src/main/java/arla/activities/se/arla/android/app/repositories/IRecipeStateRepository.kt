/*
 * Contract for per-recipe cooking progress: checked ingredients, checked steps and the chosen
 * portions, each keyed by a recipe id and read back through observeState. Every change is a
 * CoroutineScope extension, and check and uncheck come in pairs taking a typed IngredientIndex or
 * StepIndex.
 */
package arla.activities.se.arla.android.app.repositories

import arla.activities.se.arla.android.models.user.UserRecipeState

import dk.lorredor.components.composite.IngredientIndex
import dk.lorredor.components.composite.StepIndex

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface IRecipeStateRepository {
    /**
     * Takes no recipe id, unlike the other changing calls.
     */
    fun CoroutineScope.resetState()

    fun CoroutineScope.checkIngredient(
        id: Long,
        index: IngredientIndex,
    )

    fun CoroutineScope.setPortions(id: Long, portions: Int)

    fun CoroutineScope.uncheckIngredient(
        id: Long,
        index: IngredientIndex,
    )

    fun CoroutineScope.checkStep(id: Long, index: StepIndex)

    fun CoroutineScope.uncheckStep(id: Long, index: StepIndex)

    /**
     * Accepts a null id; a missing or expired state reads as a fresh one.
     */
    fun observeState(id: Long?): Flow<UserRecipeState>
}
