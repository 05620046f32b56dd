/*
 * Private CombinedNutritionalValues variant holding a caller-supplied title and value list, with
 * equality, hashing and toString written over both fields.
 */
package arla.activities.se.arla.android.models.ui

import dk.lorredor.components.composite.NutritionalValue
import dk.lorredor.components.helpers.VisibleText

private class ConstantNutritionalValues(
    title: VisibleText,
    values: List<NutritionalValue>
) : CombinedNutritionalValues() {

    override var title = title

    override var values = values

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ConstantNutritionalValues && this.title == other.title
                && this.values == other.values
    }

    /**
     * Folds title and values with the 31 multiplier, so instances that are equal by equals always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + values.hashCode()
        return result
    }

    override fun toString(): String =
        "ConstantNutritionalValues(title=$title, values=$values)"
}
