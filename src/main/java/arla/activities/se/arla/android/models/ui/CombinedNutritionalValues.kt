/*
 * Sealed base for a titled list of nutritional values; the companion builds one from a recipe by
 * wrapping its nutrition in RealmNutritionalValues.
 */
package arla.activities.se.arla.android.models.ui

import dk.lorredor.components.composite.NutritionalValue
import dk.lorredor.components.helpers.VisibleText
import dk.lorredor.recipecore.realmModels.Recipe

sealed class CombinedNutritionalValues {
    abstract val title: VisibleText
    abstract val values: List<NutritionalValue>

    companion object {
        fun fromRecipe(
            recipe: Recipe
        ): CombinedNutritionalValues = RealmNutritionalValues(recipe.nutrition)
    }
}
