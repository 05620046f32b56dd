/*
 * Adapts a stored Recipe, the user's own rating and a favourite flag to the CombinedRecipe view
 * model. Most properties are getters that read the recipe again on each access. Ingredient rows
 * are scaled from the selected amount relative to the recipe's base amount. Both the ingredient
 * lists and the step lists ask the caller, through isChecked, whether each position is ticked.
 * Missing texts become empty strings instead of null.
 */
package arla.activities.se.arla.android.models.ui

import arla.activities.se.arla.android.R
import arla.activities.se.arla.android.util.decorators.RecipeIngredientDecorator
import arla.activities.se.arla.android.util.recipe.formatCookingTime
import dk.lorredor.components.composite.Ingredient
import dk.lorredor.components.composite.IngredientIndex
import dk.lorredor.components.composite.RecipeItem
import dk.lorredor.components.composite.RecipeStep
import dk.lorredor.components.composite.StepIndex
import dk.lorredor.components.composite.StepSection
import dk.lorredor.components.helpers.VisibleText
import dk.lorredor.components.helpers.ofResourceWithArgs
import dk.lorredor.recipecore.models.UID
import dk.lorredor.recipecore.realmModels.IngredientRow
import dk.lorredor.recipecore.realmModels.Recipe
import java.math.BigDecimal
import java.math.RoundingMode

internal class RealmRecipe(
        private val recipe: Recipe,
        private val userRating: Int?,
        override val isFavorite: Boolean
) : CombinedRecipe() {

    override val title: String
        get() = recipe.shortName

    override val description: String
        get() = recipe.shortPreamble ?: ""

    override val time: String
        get() = recipe.totalCookingTime.formatCookingTime() ?: ""

    override val pictureUri: String?
        get() = recipe.picture?.url

    /**
     * The average is rounded half-up to one decimal, so 4.25 becomes 4.3.
     */
    override val rating: Rating
        get() = Rating(
                userRating = userRating,
                average = BigDecimal(recipe.rating).setScale(1, RoundingMode.HALF_UP).toFloat(),
                count = recipe.ratingCount.toInt()
        )

    override val ingredientsAmount: VisibleText
        get() = uniqueIngredientText(recipe)

    override val nutritionalValues: CombinedNutritionalValues
        get() = CombinedNutritionalValues.fromRecipe(recipe)

    override val isNew: Boolean
        get() = recipe.isMarkedAsNowNew

    override val id: Long
        get() = recipe.legacyId

    /**
     * This and propertyCategoryNames are read once when the object is built, unlike the getters
     * around them.
     */
    override val recipeId: UID<Recipe> = recipe.uid

    val propertyCategoryNames = recipe.propertyCategories.map { it.name }

    override val isScalable: Boolean
        get() = recipe.amount?.isScalable ?: false

    /**
     * True only when the recipe has no amount at all; an amount whose value is 0 still gives false
     * here.
     */
    override val isDefaultAmountZero: Boolean
        get() = recipe.amount == null

    /**
     * A missing amount or a missing value gives 0.
     */
    override val defaultAmount: Int
        get() = recipe.amount?.value?.toInt() ?: 0

    override fun formatAmount(selectedAmount: Int?): String {
        val value = selectedAmount ?: defaultAmount
        // Only an explicit selection of 1 uses the singular name. A null selection falls back to
        // defaultAmount with the plural name, even when that default is 1.
        val unit = when {
            selectedAmount == 1 -> recipe.amount?.unit?.nameSingular
            else -> recipe.amount?.unit?.namePlural
        }

        // Without a unit, only the number is returned. Otherwise the result is the number, a space
        // and the unit name, as in "4 " followed by the plural name.
        return if (unit == null) {
            value.toString()
        } else {
            "$value $unit"
        }
    }

    override val tips: List<String> get() = recipe.tips.map { it.text }

    override fun getIngredients(
            selectedAmount: Int?,
            isChecked: (IngredientIndex) -> Boolean
    ): List<RecipeItem> {
        return recipe.ingredientGroups.mapIndexed { sectionIndex, ingredientGroup ->
            val title = ingredientGroup.title
            val ingredients = ingredientGroup.ingredientRows.mapIndexed { ingredientIndex, ingredient ->
                val recipeAmount = recipe.amount?.value ?: 1.0

                // A positive selection on a scalable recipe scales by selected over base. For
                // example, 6 selected for a recipe of 4 gives 1.5. A recipe with no amount is not
                // scaled.
                val scaleFactor = if (selectedAmount != null && recipe.amount?.isScalable == true && selectedAmount > 0) {
                    (selectedAmount / recipeAmount).toFloat()
                } else {
                    // A null, zero or negative selection, or a recipe that is not scalable, keeps
                    // the original amounts. A scalable amount with a null value divides by 1.0, so
                    // selecting 6 gives a factor of 6.
                    1.0f
                }

                val decorator = RecipeIngredientDecorator(ingredient, scaleFactor = scaleFactor)

                // The displayed name is the full description. The amount text joins the
                // decorator's name, amount and unit strings exactly as they are returned.
                Ingredient(
                        name = decorator.getFullDescription(),
                        amountText = decorator.getName() + decorator.getAmountText() + decorator.getUnitText(),
                        isChecked = isChecked(IngredientIndex(groupIndex = sectionIndex, ingredientIndex = ingredientIndex))
                )
            }

            RecipeItem(header = title, ingredientList = ingredients)
        }
    }

    override fun getStepSections(isChecked: (StepIndex) -> Boolean): List<StepSection> {
        // Section and step indexes are list positions, so checked state stays tied to the recipe's
        // current order of instructions and steps.
        return recipe.instructions.mapIndexed { sectionIndex, instruction ->
            val title = instruction.heading

            val steps = if (instruction.steps.isNotEmpty()) {
                instruction.steps.mapIndexed { stepIndex, step ->
                    RecipeStep(
                            description = step,
                            checked = isChecked(StepIndex(sectionIndex = sectionIndex, stepIndex = stepIndex))
                    )
                }
            } else {
                // An instruction without separate steps becomes a single step at index 0 built
                // from its text, so it can still be checked. Null text gives an empty description.
                listOf(RecipeStep(
                        description = instruction.text ?: "",
                        checked = isChecked(StepIndex(sectionIndex = sectionIndex, stepIndex = 0))
                ))
            }

            StepSection(header = title, stepList = steps)
        }
    }

    fun uniqueIngredientText(recipe: Recipe): VisibleText {
        val rows: List<IngredientRow> =
                recipe.ingredientGroups
                        .flatMap { it.ingredientRows }

        // Counts rows across all groups, and rows that share an ingredient id count once. Rows
        // with no ingredient share the null key, so ids 1, 1 and 2 plus two rows without an
        // ingredient give a count of 3.
        return rows
                .distinctBy { it.ingredient?.id }
                .size
                .run { ofResourceWithArgs(R.string.recipe_details_tab_one_uniqueingredient, this) }
    }

}
