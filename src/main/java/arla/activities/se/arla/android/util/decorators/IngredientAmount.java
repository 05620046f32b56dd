/*
 * Holds a mutable amount together with a required unit type. Every getter asks the type for a unit
 * for the current amount through toUnit. Because of this, formatting, the base value and the
 * symbol follow any later setAmount call.
 */
package arla.activities.se.arla.android.util.decorators;

import arla.activities.se.arla.android.util.unit.ConvertableUnit;
import arla.activities.se.arla.android.util.unit.ConvertableUnitType;

public class IngredientAmount {

    public float amount;
    public final ConvertableUnitType unitType;

    public IngredientAmount(float amount, ConvertableUnitType unitType) {
        // Null is refused here because every getter dereferences unitType.
        if (unitType == null) {
            throw new IllegalArgumentException("The unit type cannot be null");
        }

        this.amount = amount;
        this.unitType = unitType;
    }

    public float getAmount() {
        return amount;
    }

    public final ConvertableUnit getUnit() {
        return unitType.toUnit(amount);
    }

    public String getFormattedAmount() {
        return getUnit().format(amount);
    }

    public double getBaseAmount() {
        return getUnit().toBase(amount);
    }

    public String getUnitName() {
        return getUnit().getSymbol();
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

}
