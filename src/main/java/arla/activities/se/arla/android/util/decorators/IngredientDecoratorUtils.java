/*
 * Converts ingredient-row values into base amounts. It finds a ConvertableUnit by the singular
 * name of the row's amount unit and multiplies the value by that unit's factor.
 */
package arla.activities.se.arla.android.util.decorators;

import arla.activities.se.arla.android.util.unit.ConvertableUnit;
import arla.activities.se.arla.android.util.unit.ConvertableUnitType;

import dk.lorredor.recipecore.realmModels.AmountUnit;
import dk.lorredor.recipecore.realmModels.IngredientRow;

public class IngredientDecoratorUtils {

    public static float toBaseAmount(float value, IngredientRow ingredientRow) {
        final ConvertableUnit rowUnit = getRowUnit(ingredientRow);
        // A row with no matching unit yields 0, not the value. For example, a factor of 1000 turns
        // 2 into 2000.
        return rowUnit != null ? value * rowUnit.getFactor() : 0f;
    }

    public static ConvertableUnit getRowUnit(IngredientRow ingredientRow) {
        AmountUnit amountUnit = null;
        // Both the row's amount-unit wrapper and its unit may be null. Either case returns null
        // before findUnit is reached.
        if (ingredientRow.getAmountUnit() != null) {
            amountUnit = ingredientRow.getAmountUnit().getUnit();
        }
        if(amountUnit == null) {
            return null;
        }
        return ConvertableUnitType.findUnit(amountUnit.getNameSingular());
    }

}
