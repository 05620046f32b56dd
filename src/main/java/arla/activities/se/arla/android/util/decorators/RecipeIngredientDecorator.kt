/*
 * Wraps an IngredientRow with a scale factor to produce display text for amount, unit and full
 * description. getScaledQuantity multiplies the row's unit value by the factor. getAmountText and
 * getUnitText both pass that value to updateAmount, which creates an IngredientAmount once when
 * the unit type maps to a ConvertableUnitType and later only resets its amount. When no
 * convertible type exists, the amount is formatted with CountUnit.COUNT and the row's own unit
 * name is used. The scaled-quantity and zero checks dereference amountUnit with !!, so rows must
 * carry one.
 */
package arla.activities.se.arla.android.util.decorators

import android.text.TextUtils
import arla.activities.se.arla.android.R
import arla.activities.se.arla.android.util.BuildTarget
import arla.activities.se.arla.android.util.IngredientFormatterUtils
import arla.activities.se.arla.android.util.Util
import arla.activities.se.arla.android.util.unit.ConvertableUnitType
import arla.activities.se.arla.android.util.unit.CountUnit
import dk.lorredor.recipecore.realmModels.IngredientRow

class RecipeIngredientDecorator(
        @JvmField val ingredientRow: IngredientRow, @JvmField val scaleFactor: Float) {

    /**
     * Cached between calls. It stays null while the row's unit type has no ConvertableUnitType.
     */
    @JvmField
    var ingredientAmount: IngredientAmount? = null

    fun getName(): String {
        return ingredientRow.amountPrefix
    }

    fun getAmountText(): String {
        // A zero amount yields empty text, so no "0" is shown.
        if (isAmountZero()) {
            return ""
        }

        val scaledAmount = getScaledQuantity()

        updateAmount(scaledAmount)

        var format = if (ingredientAmount != null) ingredientAmount!!.getFormattedAmount()!! else CountUnit.COUNT.format(scaledAmount.toDouble())!!
        // The trailing space is added only to non-empty text, so callers can join amount and unit
        // directly.
        if (format.isNotEmpty()) {
            format += " "
        }
        return format
    }

    fun getUnitText(): String {
        val scaledQuantity = getScaledQuantity()
        updateAmount(scaledQuantity)
        var unitName = if (ingredientAmount != null) ingredientAmount!!.getUnitName()!! else getUnitName()

        if (!TextUtils.isEmpty(unitName)) {
            // On the DK, CHEASY and ARLA_PRO_DK targets, the singular and plural abbreviation
            // strings are dropped to empty text. Every other non-empty unit just gains a trailing
            // space.
            when (BuildTarget.getSelected()) {
                BuildTarget.DK, BuildTarget.CHEASY, BuildTarget.ARLA_PRO_DK -> unitName = if (unitName != Util.getStringRes(R.string.st_singular_abbr) && unitName != Util.getStringRes(R.string.st_plural_abbr)) {
                    "$unitName "
                } else {
                    ""
                }
                else -> unitName += " "
            }
        }
        return unitName
    }

    fun getFullDescription(): String {
        val builder = StringBuilder()

        val prefix = ingredientRow.prefix
        if (!TextUtils.isEmpty(prefix)) {
            builder.append(prefix).append(" ")
        }

        val scaledAmountUnit = getScaledQuantity()
        val formattedIngredientName = IngredientFormatterUtils.formatIngredientName(ingredientRow, scaledAmountUnit)
        if (!TextUtils.isEmpty(formattedIngredientName)) {
            builder.append(formattedIngredientName).append(" ")
        }

        val postfix = ingredientRow.postfix
        if (!TextUtils.isEmpty(postfix)) {
            builder.append(postfix)
        }

        return builder.toString()
    }

    fun getScaledQuantity(): Float {
        // Example: a scaleFactor of 2 and a unit value of 1.5 give 3.0.
        return (scaleFactor.toDouble() * ingredientRow.amountUnit!!.value).toFloat()
    }

    fun getUnitName(): String {
        return ingredientRow.amountUnit?.unit?.let {
            IngredientFormatterUtils.formatUnitName(it, getScaledQuantity())
        } ?: ""
    }

    fun isAmountZero(): Boolean {
        return ingredientRow.amountUnit!!.value == 0.0
    }

    fun updateAmount(scaledAmount: Float) {
        // The scaled value is converted to the row's base amount before being stored or updated.
        val baseAmount = IngredientDecoratorUtils.toBaseAmount(scaledAmount, ingredientRow)

        if (ingredientAmount == null) {
            ConvertableUnitType.fromKey(ingredientRow.amountUnit?.unit?.unitType)?.let {
                ingredientAmount = IngredientAmount(baseAmount, it)
            }
        } else {
            ingredientAmount?.setAmount(baseAmount)
        }
    }
}
