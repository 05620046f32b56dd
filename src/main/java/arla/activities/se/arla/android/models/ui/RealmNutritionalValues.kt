/*
 * Turns a possibly null Nutrition record into a title and a list of nutrient rows ready for the
 * UI. The values property calls one builder per nutrient in a fixed display order. Each builder
 * returns null when the record or its field is missing, and listOfNotNull drops those rows. The
 * gram-based nutrients share buildNutritionalValue, while calories build their own text from kJ
 * and kcal. The two number formats live in the companion, so every instance shares them, and each
 * is created on first use.
 */
package arla.activities.se.arla.android.models.ui

import androidx.annotation.StringRes
import arla.activities.se.arla.android.R
import arla.activities.se.arla.android.util.Formatter
import dk.lorredor.components.ArlaIcon
import dk.lorredor.components.composite.NutritionalValue
import dk.lorredor.components.helpers.VisibleText
import dk.lorredor.components.helpers.concat
import dk.lorredor.components.helpers.ofResource
import dk.lorredor.components.helpers.ofResourceWithArgs
import dk.lorredor.components.helpers.ofText
import dk.lorredor.recipecore.realmModels.Nutrition

/** The recipe data carries no salt (Nutrition has none), so salt() finds nothing to show. */
private val Nutrition.salt: Double? get() = null

internal class RealmNutritionalValues(private val nutritionalValues: Nutrition?) : CombinedNutritionalValues() {

    companion object {
        /**
         * Used for kJ values and for every gram-based amount.
         */
        private val oneDecimalFormat by lazy { Formatter.createDecimalFormat(1) }
        /**
         * Used only for the kcal figure.
         */
        private val wholeFormat by lazy { Formatter.createDecimalFormat(0) }
    }

    /**
     * Returns a title describing what this nutritional values set is specified for.
     * This is a fixed resource text, or a resource text containing the specified text.
     */
    override val title: VisibleText
        get() =
            if (nutritionalValues?.nutritionSpecifiedFor.isNullOrEmpty())
                /**
                 * A null record and an empty nutritionSpecifiedFor both fall back to the fixed
                 * title.
                 */
                ofResource(R.string.nutrition_values_barchart_title)
            else
                ofResourceWithArgs(R.string.nutrition_values_barchart_per_x, nutritionalValues?.nutritionSpecifiedFor ?: "")

    /**
     * Returns the available nutritional values, ready to be presented in the UI.
     */
    override val values: List<NutritionalValue>
        get() = listOfNotNull(
                calories(),
                fibre(),
                fat(),
                carbohydrates(),
                salt(),
                protein()
        )

    // region Nutritional values

    private fun calories(): NutritionalValue? {
        // Without kcal there is no calories row, even when kJ is present.
        val energyKcal = nutritionalValues?.energyKcal ?: return null
        val decimalValue = wholeFormat.format(energyKcal)
        // After the elvis return above, nutritionalValues is known to be non-null, so it needs no
        // safe call here. A missing kJ value leaves kJValue null and selects the kcal-only branch
        // below.
        val kJValue = nutritionalValues.energyKj?.let { oneDecimalFormat.format(it) }

        // Per-specified values, or values without kJ, show only kcal. Otherwise kJ comes first, then "/" and kcal.
        val caloriesText = when {
            // For example, a record that is not specified per portion and has both kJ and kcal
            // shows the kJ number and label, then "/", then the kcal number and label.
            nutritionalValues.isSpecifiedPer || kJValue == null -> concat(
                    ofText(decimalValue),
                    ofText(" "),
                    ofResource(R.string.nutrition_values_barchart_kcal)
            )
            else -> concat(
                    ofText(kJValue),
                    ofText(" "),
                    ofResource(R.string.nutrition_values_barchart_kj)
            ).let {
                if (nutritionalValues.energyKcal != null) {
                    concat(
                            it,
                            ofText("/"),
                            ofText(decimalValue),
                            ofText(" "),
                            ofResource(R.string.nutrition_values_barchart_kcal)
                    )
                } else {
                    it
                }
            }
        }

        // The row label is always the calories resource; only the amount text varies.
        return NutritionalValue(
                icon = ArlaIcon.calories,
                text = ofResource(R.string.nutrition_values_barchart_calories),
                amountText = caloriesText
        )
    }

    private fun carbohydrates(): NutritionalValue? {
        // A missing record or a missing carbohydrate value drops the row, and fat and fibre follow
        // the same rule.
        val carbohydrates = nutritionalValues?.carbohydrate ?: return null

        return buildNutritionalValue(
                icon = ArlaIcon.carbohydrates,
                text = R.string.nutrition_values_barchart_carbohydrates,
                amount = carbohydrates,
                isSpecifiedPer = nutritionalValues.isSpecifiedPer
        )
    }

    // Protein is currently not shown.
    private fun protein(): NutritionalValue? = null

    private fun fat(): NutritionalValue? {
        val fat = nutritionalValues?.fat ?: return null

        return buildNutritionalValue(
                icon = ArlaIcon.fat,
                text = R.string.nutrition_values_barchart_fat,
                amount = fat,
                isSpecifiedPer = nutritionalValues.isSpecifiedPer
        )
    }

    private fun salt(): NutritionalValue? {
        val salt = nutritionalValues?.salt ?: return null

        // Salt always passes true here, so it would be labelled in grams whatever the record's
        // isSpecifiedPer is.
        return buildNutritionalValue(
                icon = ArlaIcon.salt,
                text = R.string.nutrition_values_barchart_salt,
                amount = salt,
                isSpecifiedPer = true
        )
    }

    private fun fibre(): NutritionalValue? {
        val fibre = nutritionalValues?.fiber ?: return null

        return buildNutritionalValue(
                icon = ArlaIcon.fibre,
                text = R.string.nutrition_values_barchart_fibre,
                amount = fibre,
                isSpecifiedPer = nutritionalValues.isSpecifiedPer
        )
    }

    // endregion

    private fun buildNutritionalValue(
            icon: ArlaIcon,
            @StringRes text: Int,
            amount: Double,
            isSpecifiedPer: Boolean
    ): NutritionalValue {
        // Per-specified amounts use the grams resource. Every other amount uses the
        // additional-info description resource instead.
        val descriptionRes = when {
            isSpecifiedPer -> R.string.nutrition_values_barchart_grams
            else -> R.string.under_recipe_additional_info_desc
        }

        // The formatted number is followed by a space and then the resource text, so the label
        // never touches the digits.
        val amountText = concat(
                ofText("${oneDecimalFormat.format(amount)} "),
                ofResource(descriptionRes)
        )

        return NutritionalValue(
                icon = icon,
                text = ofResource(text),
                amountText = amountText
        )
    }

}
