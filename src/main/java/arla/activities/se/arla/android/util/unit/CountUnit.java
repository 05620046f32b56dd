/*
 * Defines a single count unit whose amounts are rounded to its step and never fall below one step
 * before formatting.
 */
package arla.activities.se.arla.android.util.unit;

import arla.activities.se.arla.android.R;
import arla.activities.se.arla.android.util.Util;

public enum CountUnit implements ConvertableUnit {

    /**
     * A factor of 1 means toBase only rounds and clamps the amount.
     */
    COUNT(Util.getStringRes(R.string.unit_count_count), Util.getStringRes(R.string.unit_count_stk), 1, 0.25d);

    public static CountUnit[] all() {
        return new CountUnit[]{ COUNT };
    }

    @Override
    public String format(double amount) {
        return AmountFormatter.formatAmount(toBase(amount));
    }

    /**
     * Factor to BASE unit
     */
    public final float factor;

    public final String symbol;

    public final String name;

    public final double step;

    CountUnit(String name, String symbol, float factor, double step) {
        this.name = name;
        this.symbol = symbol;
        this.factor = factor;
        this.step = step;
    }

    public String getSymbol() {
        return symbol;
    }

    @Override
    public String getName() {
        return name;
    }

    public double toBase(double amount) {
        double ret = amount / factor;
        if (step != 0) {
            // With step 0.25, 2.6 becomes round(10.4) = 10, times 0.25 gives 2.5, which formats as
            // "2 ½".
            ret = Math.round(ret / step) * step;
        }
        return clampToStep(ret);
    }

    public final double clampToStep(double val) {
        double ret = 0;
        // Anything below one step, including zero and negatives, becomes the step itself, so 0.1
        // rounds to 0 and is shown as "¼".
        if (val < step) {
            ret = step;
        }
        else {
            ret = val;
        }
        return ret;
    }

    public float getFactor() {
        return factor;
    }
}
