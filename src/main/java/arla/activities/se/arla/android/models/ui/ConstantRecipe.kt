/*
 * Private CombinedRecipe variant that keeps every value as given at construction, including
 * ready-built ingredient and step lists. Because those lists are stored finished, the amount and
 * checked-state arguments of the getters are not used. Equality, hashing and toString all cover
 * the same seventeen constructor values, one of them propertyIds, which CombinedRecipe does not
 * declare.
 */
package arla.activities.se.arla.android.models.ui

import dk.lorredor.components.composite.IngredientIndex
import dk.lorredor.components.composite.RecipeItem
import dk.lorredor.components.composite.StepIndex
import dk.lorredor.components.composite.StepSection
import dk.lorredor.components.helpers.VisibleText
import dk.lorredor.recipecore.models.UID
import dk.lorredor.recipecore.realmModels.Recipe

private class ConstantRecipe constructor(
    id: Long,
    recipeId: UID<Recipe>,
    title: String,
    description: String,
    isScalable: Boolean,
    defaultAmount: Int,
    pictureUri: String?,
    time: String,
    ingredientsAmount: VisibleText,
    rating: Rating,
    isNew: Boolean,
    isFavorite: Boolean,
    ingredients: List<RecipeItem>,
    stepSections: List<StepSection>,
    nutritionalValues: CombinedNutritionalValues,
    tips: List<String>,
    propertyIds: List<String>
) : CombinedRecipe() {

    override var id = id

    override var recipeId = recipeId

    override var title = title

    override var description = description

    override var isScalable = isScalable

    override var defaultAmount = defaultAmount

    override var pictureUri = pictureUri

    override var time = time

    override var ingredientsAmount = ingredientsAmount

    override var rating = rating

    override var isNew = isNew

    override var isFavorite = isFavorite

    /**
     * Not declared by CombinedRecipe; getIngredients returns this list as it stands.
     */
    var ingredients = ingredients

    /**
     * Returned as it stands by getStepSections.
     */
    var stepSections = stepSections

    override var nutritionalValues = nutritionalValues

    override var tips = tips

    /**
     * Extra to CombinedRecipe; here it is read only by equals, hashCode and toString.
     */
    var propertyIds = propertyIds

    /**
     * Computed from defaultAmount on each read, so it follows any later change to that var.
     */
    override val isDefaultAmountZero : Boolean
        get() = defaultAmount == 0

    /**
     * A null selection falls back to defaultAmount: null with a default of 4 gives "4 portioner",
     * and 2 gives "2 portioner". The suffix is the same for every number.
     */
    override fun formatAmount(selectedAmount: Int?) =
        "${selectedAmount ?: defaultAmount} portioner"

    /**
     * Both arguments are ignored; the stored list comes back unchanged whatever amount is selected
     * or which ingredients are checked.
     */
    override fun getIngredients(
        selectedAmount: Int?, isChecked: (IngredientIndex) -> Boolean
    ): List<RecipeItem> = ingredients

    /**
     * isChecked is ignored; the sections come back exactly as they were built.
     */
    override fun getStepSections(isChecked: (StepIndex) -> Boolean): List<StepSection> = stepSections

    /**
     * Compares all seventeen values, with lists and nested models compared through their own
     * equals, so the result depends on how those types define equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ConstantRecipe &&
                this.id == other.id &&
                this.recipeId == other.recipeId &&
                this.title == other.title &&
                this.description == other.description &&
                this.isScalable == other.isScalable &&
                this.defaultAmount == other.defaultAmount &&
                this.pictureUri == other.pictureUri &&
                this.time == other.time &&
                this.ingredientsAmount == other.ingredientsAmount &&
                this.rating == other.rating &&
                this.isNew == other.isNew &&
                this.isFavorite == other.isFavorite &&
                this.ingredients == other.ingredients &&
                this.stepSections == other.stepSections &&
                this.nutritionalValues == other.nutritionalValues &&
                this.tips == other.tips &&
                this.propertyIds == other.propertyIds
    }

    /**
     * Folds each field in the same order as equals with result = 31 * result + hash, so two equal
     * instances always produce the same value.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + recipeId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + isScalable.hashCode()
        // An Int is added directly, standing in as its own hash.
        result = 31 * result + defaultAmount
        // A null pictureUri contributes 0.
        result = 31 * result + (pictureUri?.hashCode() ?: 0)
        result = 31 * result + time.hashCode()
        result = 31 * result + ingredientsAmount.hashCode()
        result = 31 * result + rating.hashCode()
        result = 31 * result + isNew.hashCode()
        result = 31 * result + isFavorite.hashCode()
        result = 31 * result + ingredients.hashCode()
        result = 31 * result + stepSections.hashCode()
        result = 31 * result + nutritionalValues.hashCode()
        result = 31 * result + tips.hashCode()
        result = 31 * result + propertyIds.hashCode()
        return result
    }

    /**
     * Prints every field, including the full ingredient and step lists, so the string can be long.
     */
    override fun toString(): String =
        "ConstantRecipe(id=$id, recipeId=$recipeId, title=$title, description=$description, " +
                "isScalable=$isScalable, defaultAmount=$defaultAmount, pictureUri=$pictureUri, " +
                "time=$time, ingredientsAmount=$ingredientsAmount, rating=$rating, isNew=$isNew, " +
                "isFavorite=$isFavorite, ingredients=$ingredients, stepSections=$stepSections, " +
                "nutritionalValues=$nutritionalValues, tips=$tips, propertyIds=$propertyIds)"
}
