/*
 * Builds a DecimalFormat with the decimal and grouping separators supplied by Locales, grouping
 * turned off, and at most maxFractionDigits decimals.
 */
package arla.activities.se.arla.android.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class Formatter {

    public static DecimalFormat createDecimalFormat(final int maxFractionDigits) {
        final DecimalFormat decimalFormat = new DecimalFormat();
        final DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locales.systemLocale);

        decimalFormatSymbols.setDecimalSeparator(Locales.decimalSeparator());
        decimalFormatSymbols.setGroupingSeparator(Locales.groupingSeparator());

        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
        decimalFormat.setGroupingUsed(false);

        // For example, with 2 digits and '.' as the separator, 1234.567 formats as "1234.57", with
        // no grouping separator.
        decimalFormat.setMaximumFractionDigits(maxFractionDigits);

        return decimalFormat;
    }
}
