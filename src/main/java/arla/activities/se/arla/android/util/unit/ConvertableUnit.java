/*
 * Common contract for measurement units that convert and format amounts.
 */
package arla.activities.se.arla.android.util.unit;

public interface ConvertableUnit {
    String format(double amount);
    double toBase(double amount);

    String getSymbol();

    String getName();

    float getFactor();
}
