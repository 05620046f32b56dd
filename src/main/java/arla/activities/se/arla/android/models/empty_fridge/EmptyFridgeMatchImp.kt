/*
 * Wraps a recipe and its id, with each count recomputed through EmptyFridge on every access rather
 * than stored.
 */
package arla.activities.se.arla.android.models.empty_fridge

import arla.activities.se.arla.android.util.empty_fridge.EmptyFridge
import dk.lorredor.recipecore.realmModels.Recipe

class EmptyFridgeMatchImp(
    val recipeId: Long,
    val recipe: Recipe) {

    public val ingredientCount: Int
        get() = EmptyFridge.countDistinctIngredients(recipe)

    /**
     * Passes false, while matchCountIncludingMain passes true, so the two differ only in that
     * flag.
     */
    public val matchCount: Int
        get() = EmptyFridge.countRecipeIngredientMatches(recipe, false)

    public val matchCountIncludingMain: Int
        get() = EmptyFridge.countRecipeIngredientMatches(recipe, true)
}
