/*
 * Chooses a volume unit for an amount, checking units from the smallest threshold to the largest,
 * and formats the amount in that unit by dividing by its factor. Milliliter is chosen only while
 * its feature toggle is on.
 */
package arla.activities.se.arla.android.util.unit;

import arla.activities.se.arla.android.R;
import arla.activities.se.arla.android.util.Util;
import arla.activities.se.arla.android.util.features.FeatureToggles;

public enum VolumeUnit implements ConvertableUnit {

    ML(Util.getStringRes(R.string.unit_volume_milliliter), Util.getStringRes(R.string.unit_volume_ml), 1, 2.5f),
    TSP(Util.getStringRes(R.string.unit_volume_teaspoon), Util.getStringRes(R.string.unit_volume_tsp), 5, 25f),
    TBSP(Util.getStringRes(R.string.unit_volume_tablespoon), Util.getStringRes(R.string.unit_volume_tbsp), 15, 50f),
    DECILITER(Util.getStringRes(R.string.unit_volume_deciliter), Util.getStringRes(R.string.unit_volume_dl), 100, 1000f),
    LITER(Util.getStringRes(R.string.unit_volume_liter), Util.getStringRes(R.string.unit_volume_l), 1000, 1_000_000f);

    public static VolumeUnit[] all() {
        return new VolumeUnit[]{ ML, TSP, TBSP, DECILITER, LITER };
    }

    public static VolumeUnit forAmount(double amount) {
        // Rounds to the nearest whole number first, so 2.4 becomes 2 and 2.6 becomes 3 before the
        // threshold checks.
        return forRounded(Math.round(amount));
    }

    /**
     * Picks the first unit whose threshold is above the amount; milliliters only when enabled.
     *
     * @param amount Rounded amount of measurement.
     * @return Volume unit, for example Liter.
     */
    public static VolumeUnit forRounded(long amount) {
        // The checks run in rising threshold order and the first match wins. With the toggle off,
        // small amounts fall through to teaspoon, so 2 becomes 0.4 teaspoon, shown as "0.4".
        if (amount < ML.threshold && FeatureToggles.INSTANCE.isMilliliterUnitEnabled()) {
            return ML;
        }
        else if (amount < TSP.threshold) {
            return TSP;
        }
        else if (amount < TBSP.threshold) {
            return TBSP;
        }
        else if (amount < DECILITER.threshold) {
            // Example: 30 is at least 25 but below 50, so it gets TBSP and becomes 2. 1500 passes
            // every threshold, so it gets LITER and becomes 1.5, shown as "1 ½".
            return DECILITER;
        }
        else {
            return LITER;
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

    public final float threshold;

    public final String symbol;

    public final String name;

    VolumeUnit(String name, String symbol, long factor, float threshold) {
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
        return amount / factor;
    }

    public float getFactor() {
        return factor;
    }
}
