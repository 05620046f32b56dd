/*
 * Sealed recipe model that screens read through abstract members, whichever backing variant they
 * receive. Ingredients and step sections come from functions rather than properties, taking the
 * selected portion count and a checked-state callback, so a variant can build those lists per
 * call. The companion wraps a stored recipe, the user's rating and the favorite flag in
 * RealmRecipe.
 */
package arla.activities.se.arla.android.models.ui

import dk.lorredor.components.ArlaImageResource
import dk.lorredor.components.composite.IngredientIndex
import dk.lorredor.components.composite.RecipeItem
import dk.lorredor.components.composite.StepIndex
import dk.lorredor.components.composite.StepSection
import dk.lorredor.components.helpers.VisibleText
import dk.lorredor.components.webImageResource
import dk.lorredor.recipecore.models.UID
import dk.lorredor.recipecore.realmModels.Recipe

abstract sealed class CombinedRecipe {
    abstract val recipeId: UID<Recipe>
    abstract val id: Long

    abstract val title: String
    abstract val description: String
    abstract val isScalable: Boolean
    abstract val defaultAmount: Int
    abstract fun formatAmount(selectedAmount: Int?): String
    abstract val pictureUri: String?
    abstract val time: String
    abstract val ingredientsAmount: VisibleText
    abstract val rating: Rating
    abstract val isNew: Boolean
    abstract val isFavorite: Boolean
    /**
     * selectedAmount may be null; isChecked lets the caller report, by index, which ingredients
     * are ticked.
     */
    abstract fun getIngredients(selectedAmount: Int?, isChecked: (IngredientIndex) -> Boolean): List<RecipeItem>
    abstract fun getStepSections(isChecked: (StepIndex) -> Boolean): List<StepSection>
    abstract val nutritionalValues: CombinedNutritionalValues
    abstract val tips: List<String>

    /**
     * There is no backing field, so each read rebuilds the resource from pictureUri, and a null
     * URI gives null.
     */
    val imageResource: ArlaImageResource?
        get() = pictureUri?.let { uriString -> webImageResource(uriString) }

    abstract val isDefaultAmountZero : Boolean

    companion object {
        fun fromRecipe(
            recipe: Recipe,
            userRating: Int?,
            isFavorite: Boolean
        ): CombinedRecipe =
            RealmRecipe(recipe, userRating, isFavorite)
    }
}
