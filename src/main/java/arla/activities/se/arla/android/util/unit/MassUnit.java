/*
 * Chooses between gram and kilogram for an amount, then formats the amount in the chosen unit by
 * dividing by that unit's factor.
 */
package arla.activities.se.arla.android.util.unit;

import arla.activities.se.arla.android.R;
import arla.activities.se.arla.android.util.Util;

public enum MassUnit implements ConvertableUnit {

    GRAM(Util.getStringRes(R.string.unit_weight_gram), Util.getStringRes(R.string.unit_weight_g), 1, 1), KILOGRAM(Util.getStringRes(R.string.unit_weight_kilogram), Util.getStringRes(R.string.unit_weight_kg), 1000, 1000);

    public static MassUnit[] all() {
        return new MassUnit[]{ GRAM, KILOGRAM };
    }

    /**
     * Rounds to the nearest whole number before choosing, so 999.6 is treated as 1000 and gets
     * kilogram.
     */
    public static MassUnit forAmount(double amount) {
        return forRounded(Math.round(amount));
    }

    /**
     * Picks gram when the absolute amount is below the kilogram threshold, kilogram otherwise.
     *
     * @param amount Rounded amount of measurement.
     * @return Mass unit, for example Gram.
     */
    public static MassUnit forRounded(long amount) {
        float absolute = amount;
        if (amount > 0) {
            // Positive amounts are negated so the single comparison below works on the magnitude
            // for both signs. For example, 999 becomes -999, which is above -1000, so gram; 1000
            // and -1500 both get kilogram.
            absolute = -amount;
        }

        if (absolute > -KILOGRAM.threshold) {
            return GRAM;
        }
        else {
            return KILOGRAM;
        }
    }


    @Override
    public String format(double amount) {
        return AmountFormatter.formatAmount(toBase(amount));
    }

    /**
     * Factor to BASE unit
     */
    public final long factor;

    /**
     * Only KILOGRAM's threshold is read when choosing a unit.
     */
    public final float threshold;

    public final String symbol;

    public final String name;

    MassUnit(String name, String symbol, long factor, float threshold) {
        this.name = name;
        this.symbol = symbol;
        this.factor = factor;
        this.threshold = threshold;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getName() {
        return name;
    }

    public double toBase(double amount) {
        // Example: 2500 with KILOGRAM gives 2.5, shown as "2 ½".
        return amount / factor;
    }

    public float getFactor() {
        return factor;
    }
}
